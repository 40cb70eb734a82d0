/*
 * Keeps BMSPatient entries for the ArrayOfBMSPatient XML type in a list that the getter creates
 * when it is first asked for.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfBMSPatient", propOrder = { "bmsPatient" })
public class ArrayOfBMSPatient implements Serializable {

	// Sets the element name to BMSPatient; the field is named bmsPatient, so without this name the
	// elements would be written as bmsPatient.
	@XmlElement(name = "BMSPatient", nillable = true)
	protected List<BMSPatient> bmsPatient;

	/**
	 * Gets the value of the bmsPatient property.
	 * @return bmsPatient
	 */
	public List<BMSPatient> getBMSPatient() {
		if (bmsPatient == null) {
			bmsPatient = new ArrayList<BMSPatient>();
		}
		// Returns the same list on every call, so items added through it stay in this object.
		return this.bmsPatient;
	}
}
