package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike GetCytologyReportsResponse, this response carries a plain TaggedTextArray, not a
 * report-specific array type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taggedTextArray" })
@XmlRootElement(name = "GetCytopathologyReportsResponse")
public class GetCytopathologyReportsResponse implements Serializable {

	// The element name TaggedTextArray is fixed here; the field name does not reach the XML. Null
	// if absent.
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
