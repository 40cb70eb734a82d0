/*
 * Wraps one TaggedAllergyArrays as the GetAllergiesResponse root element; JAXB binds the field
 * directly, and the accessors neither check nor copy it.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taggedAllergyArrays" })
@XmlRootElement(name = "GetAllergiesResponse")
public class GetAllergiesResponse implements Serializable {

	// The Java field is named taggedAllergyArrays, but this annotation maps it to the element
	// TaggedAllergyArrays.
	@XmlElement(name = "TaggedAllergyArrays", required = true)
	protected TaggedAllergyArrays taggedAllergyArrays;

	public TaggedAllergyArrays getTaggedAllergyArrays() {
		return taggedAllergyArrays;
	}

	public void setTaggedAllergyArrays(TaggedAllergyArrays value) {
		this.taggedAllergyArrays = value;
	}

}
