/*
 * Wraps one TaggedMedicationArrays as the GetAllMedsResponse root element; JAXB binds the field
 * directly, and the accessors pass the object through unchanged.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taggedMedicationArrays" })
@XmlRootElement(name = "GetAllMedsResponse")
public class GetAllMedsResponse implements Serializable {

	// Marked required in the schema, though getTaggedMedicationArrays can still return null when
	// the value was never set.
	@XmlElement(name = "TaggedMedicationArrays", required = true)
	protected TaggedMedicationArrays taggedMedicationArrays;

	public TaggedMedicationArrays getTaggedMedicationArrays() {
		return taggedMedicationArrays;
	}

	public void setTaggedMedicationArrays(TaggedMedicationArrays value) {
		this.taggedMedicationArrays = value;
	}

}
