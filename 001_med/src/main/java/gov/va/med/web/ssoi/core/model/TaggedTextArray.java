package gov.va.med.web.ssoi.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for taggedTextArray complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="taggedTextArray">
 *   &lt;complexContent>
 *     &lt;extension base="{http://vistaLink.va.gov/data/transferObjects}AbstractArrayTO">
 *       &lt;sequence>
 *         &lt;element name="results" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{http://vistaLink.va.gov/data/transferObjects}taggedText" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="textOnly" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "taggedTextArray", propOrder = { "results", "textOnly" })
public class TaggedTextArray extends AbstractArrayTO implements Serializable
{
	// Null when the results element is absent. An empty Results object still writes an empty
	// results element.
	protected Results			results;
	// Kept as a Boolean so a missing element stays null and is not read as false.
	protected Boolean			textOnly;

	/**
	 * Gets the value of the results property.
	 * 
	 * @return possible object is {@link Results }
	 */
	public Results getResults()
	{
		return results;
	}

	/**
	 * Sets the value of the results property.
	 * 
	 * @param value
	 *            allowed object is {@link Results }
	 */
	public void setResults(Results value)
	{
		this.results = value;
	}

	/**
	 * Gets the value of the textOnly property.
	 * 
	 * @return possible object is {@link Boolean }
	 */
	public Boolean isTextOnly()
	{
		// May return null, so unboxing the result directly in a condition throws
		// NullPointerException when textOnly was absent.
		return textOnly;
	}

	/**
	 * Sets the value of the textOnly property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 */
	public void setTextOnly(Boolean value)
	{
		this.textOnly = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * <p>
	 * The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{http://vistaLink.va.gov/data/transferObjects}taggedText" maxOccurs="unbounded" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "taggedText" })
	public static class Results implements Serializable
	{
		// Null until unmarshalling fills it or the getter first runs. Null and empty both write no
		// taggedText elements.
		protected List<TaggedText>	taggedText;

		/**
		 * Gets the value of the taggedText property.
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
		 * taggedText property.
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getTaggedText().add(newItem);
		 * </pre>
		 * 
		 */
		public List<TaggedText> getTaggedText()
		{
			// Created on first access, so the getter never returns null. Items added to the
			// returned list are marshalled in list order.
			if (taggedText == null) {
				taggedText = new ArrayList<TaggedText>();
			}
			return this.taggedText;
		}

	}

}
