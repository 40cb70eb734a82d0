package gov.va.med.web.ssoi.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for taggedText complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="taggedText">
 *   &lt;complexContent>
 *     &lt;extension base="{http://vistaLink.va.gov/data/transferObjects}AbstractTO">
 *       &lt;sequence>
 *         &lt;element name="tag" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="text" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="textArray" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="textArray" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="taggedResults" minOccurs="0">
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
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "taggedText", propOrder = { "tag", "text", "textArray", "taggedResults" })
public class TaggedText extends AbstractTO implements Serializable
{
	// With FIELD access, JAXB reads and writes these fields directly rather than going through the
	// getters. The field names must match the names in propOrder, so renaming one means changing
	// propOrder as well.
	protected String					tag;
	// Each of these fields is null when its element is absent from the XML. An element that is
	// present but empty gives an empty string instead.
	protected String					text;
	// A wrapper element whose repeated children are also named textArray. Null means the wrapper
	// was absent, which is not the same as a wrapper with no children.
	protected TextArray					textArray;
	// Holds further TaggedText objects, so results can nest to any depth. Code that walks them
	// must recurse and must handle null at each level.
	protected TaggedResults				taggedResults;

	/**
	 * Gets the value of the tag property.
	 */
	public String getTag()
	{
		return tag;
	}

	/**
	 * Sets the value of the tag property.
	 */
	public void setTag(String value)
	{
		this.tag = value;
	}

	/**
	 * Gets the value of the text property.
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * Sets the value of the text property.
	 */
	public void setText(String value)
	{
		this.text = value;
	}

	/**
	 * Gets the value of the textArray property.
	 * 
	 * @return possible object is {@link TextArray }
	 */
	public TextArray getTextArray()
	{
		return textArray;
	}

	/**
	 * Sets the value of the textArray property.
	 * 
	 * @param value
	 *            allowed object is {@link TextArray }
	 */
	public void setTextArray(TextArray value)
	{
		this.textArray = value;
	}

	/**
	 * Gets the value of the taggedResults property.
	 * 
	 * @return possible object is {@link TaggedResults }
	 */
	public TaggedResults getTaggedResults()
	{
		return taggedResults;
	}

	/**
	 * Sets the value of the taggedResults property.
	 * 
	 * @param value
	 *            allowed object is {@link TaggedResults }
	 */
	public void setTaggedResults(TaggedResults value)
	{
		this.taggedResults = value;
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
	public static class TaggedResults implements Serializable
	{
		// Null until unmarshalling fills it or the getter first runs. A null list and an empty
		// list both write no taggedText elements.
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
			// Even a read-only call replaces null with a new empty list. The getter never returns
			// null, and items added to the returned list become part of this object.
			if (taggedText == null) {
				taggedText = new ArrayList<TaggedText>();
			}
			return this.taggedText;
		}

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
	 *         &lt;element name="textArray" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "textArray" })
	public static class TextArray implements Serializable
	{
		// Null until unmarshalling fills it or the getter creates it. Strings in it are written as
		// repeated textArray elements, in list order.
		protected List<String>		textArray;

		/**
		 * Gets the value of the textArray property.
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
		 * textArray property.
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getTextArray().add(newItem);
		 * </pre>
		 * 
		 */
		public List<String> getTextArray()
		{
			// Lazy creation means this getter never returns null. Changes made through the
			// returned list are kept in this object.
			if (textArray == null) {
				textArray = new ArrayList<String>();
			}
			return this.textArray;
		}

	}

}
