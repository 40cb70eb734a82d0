/*
 * Wraps AdmissionTO entries for the XML type ArrayOfAdmissionTO; its one getter creates the list
 * on first call and then keeps returning that list, so callers add entries through it.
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
@XmlType(name = "ArrayOfAdmissionTO", propOrder = { "admissionTO" })
public class ArrayOfAdmissionTO implements Serializable {

	// Each entry is written as an AdmissionTO element, and because nil is allowed, a list of [a,
	// null, b] becomes three elements with the middle one marked nil.
	@XmlElement(name = "AdmissionTO", nillable = true)
	protected List<AdmissionTO> admissionTO;

	/**
	 * Gets the value of the admissionTO property.
	 * @return admissionTO
	 */
	public List<AdmissionTO> getAdmissionTO() {
		if (admissionTO == null) {
			admissionTO = new ArrayList<AdmissionTO>();
		}
		return this.admissionTO;
	}
}
