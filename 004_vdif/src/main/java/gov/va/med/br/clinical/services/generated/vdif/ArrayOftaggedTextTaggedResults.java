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
 * Java class for ArrayOftaggedTextTaggedResults complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOftaggedTextTaggedResults"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="taggedText" type="{urn:med-va-gov}taggedResults" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftaggedTextTaggedResults", propOrder = { "taggedText" })
public class ArrayOftaggedTextTaggedResults implements Serializable {

	// The field and the element are named taggedText while the items are TaggedResults, as the
	// schema declares. A null item marshals as an xsi:nil element.
	@XmlElement(nillable = true)
	protected List<TaggedResults> taggedText;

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
	 * {@link TaggedResults }
	 * 
	 * 
	 */
	public List<TaggedResults> getTaggedText() {
		// Lazy creation means the getter never returns null. Adding to the returned list changes
		// what this object marshals.
		if (taggedText == null) {
			taggedText = new ArrayList<TaggedResults>();
		}
		return this.taggedText;
	}

}
