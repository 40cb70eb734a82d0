/*
 * Holds the reply bound to the root element GetImoMedsResponse. Its one required child,
 * TaggedMedicationArrays, is read and written by JAXB through the field.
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
@XmlRootElement(name = "GetImoMedsResponse")
public class GetImoMedsResponse implements Serializable {

	@XmlElement(name = "TaggedMedicationArrays", required = true)
	protected TaggedMedicationArrays taggedMedicationArrays;
	
	public TaggedMedicationArrays getTaggedMedicationArrays() {
		return taggedMedicationArrays;
	}
	
	// Stores the reference as given; null is not rejected here.
	public void setTaggedMedicationArrays(final TaggedMedicationArrays value) {
		taggedMedicationArrays = value;
	}

}
