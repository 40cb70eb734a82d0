package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Returns a TaggedTextArray like the cytopathology and discharge diagnosis responses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taggedTextArray" })
@XmlRootElement(name = "GetImmunizationsResponse")
public class GetImmunizationsResponse implements Serializable {

	// The element name is fixed as TaggedTextArray; this can be null if the element is absent.
	@XmlElement(name = "TaggedTextArray", required = true)
	protected TaggedTextArray taggedTextArray;

	/**
	 * Gets the value of the taggedTextArray property.
	 * 
	 * @return possible object is {@link TaggedTextArray }
	 * 
	 */
	public TaggedTextArray getTaggedTextArray() {
		return taggedTextArray;
	}

	/**
	 * Sets the value of the taggedTextArray property.
	 * 
	 * @param value
	 *            allowed object is {@link TaggedTextArray }
	 * 
	 */
	public void setTaggedTextArray(TaggedTextArray value) {
		this.taggedTextArray = value;
	}

}
