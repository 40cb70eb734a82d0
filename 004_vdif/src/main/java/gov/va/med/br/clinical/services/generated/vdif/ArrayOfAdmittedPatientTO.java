/*
 * Gathers AdmittedPatientTO entries for the ArrayOfAdmittedPatientTO XML type behind a getter that
 * creates the list when it is first needed.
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
@XmlType(name = "ArrayOfAdmittedPatientTO", propOrder = { "admittedPatientTO" })
public class ArrayOfAdmittedPatientTO implements Serializable {

	// Entries appear as AdmittedPatientTO elements, and a null entry is kept as a nil element, so
	// the list size matches the element count.
	@XmlElement(name = "AdmittedPatientTO", nillable = true)
	protected List<AdmittedPatientTO> admittedPatientTO;

	/**
	 * Gets the value of the admittedPatientTO property.
	 * @return admittedPatientTO
	 */
	public List<AdmittedPatientTO> getAdmittedPatientTO() {
		if (admittedPatientTO == null) {
			admittedPatientTO = new ArrayList<AdmittedPatientTO>();
		}
		// The list returned is the field itself, so adding or removing items changes what is
		// marshalled later.
		return this.admittedPatientTO;
	}
}
