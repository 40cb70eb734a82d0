/*
 * Holds the reply bound to the XML root element GetIVMedsResponse. Its one child,
 * TaggedMedicationArrays, is read and written by JAXB straight through the field, because access
 * is by field and not through the getter and setter.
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
@XmlRootElement(name = "GetIVMedsResponse")
public class GetIVMedsResponse implements Serializable {

	// The XML name is set here, so renaming the field does not change the element on the wire.
	@XmlElement(name = "TaggedMedicationArrays", required = true)
	protected TaggedMedicationArrays taggedMedicationArrays;
	
	public TaggedMedicationArrays getTaggedMedicationArrays() {
		return taggedMedicationArrays;
	}
	
	// Stores the value as passed, with no null check.
	public void setTaggedMedicationArrays(final TaggedMedicationArrays value) {
		taggedMedicationArrays = value;
	}

}
