package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOftaggedTextTaggedText complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOftaggedTextTaggedText"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="taggedText" type="{urn:med-va-gov}taggedText" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftaggedTextTaggedText", propOrder = { "taggedText" })
public class ArrayOftaggedTextTaggedText implements Serializable {

	// A null item is written as an xsi:nil element rather than skipped. The field name must keep
	// matching the propOrder entry and the schema element.
	@XmlElement(nillable = true)
	protected List<TaggedText> taggedText;

	/**
	 * Gets the value of the taggedText property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the taggedText property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTaggedText().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TaggedText }
	 * 
	 * 
	 */
	public List<TaggedText> getTaggedText() {
		// The getter never returns null; the list is built on the first call and reused. Both an
		// empty list and a never-created one give no elements.
		if (taggedText == null) {
			taggedText = new ArrayList<TaggedText>();
		}
		return this.taggedText;
	}

}
