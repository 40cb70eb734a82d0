/*
 * Carries AdmittedPatientForUpdateTO entries for the ArrayOfAdmittedPatientForUpdateTO XML type in
 * a single list, which JAXB fills when reading and callers edit before writing.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB binds the list field directly and not the getter, so the field stays
 * null until a list is stored there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAdmittedPatientForUpdateTO", propOrder = { "admittedPatientForUpdateTO" })
public class ArrayOfAdmittedPatientForUpdateTO implements Serializable {

	@XmlElement(name = "AdmittedPatientForUpdateTO", nillable = true)
	protected List<AdmittedPatientForUpdateTO> admittedPatientForUpdateTO;

	/**
	 * Gets the value of the admittedPatientForUpdateTO property.
	 * @return admittedPatientForUpdateTO
	 */
	public List<AdmittedPatientForUpdateTO> getAdmittedPatientForUpdateTO() {
		// Turns that null into an empty list on the first call, so callers never need their own
		// null check before adding items.
		if (admittedPatientForUpdateTO == null) {
			admittedPatientForUpdateTO = new ArrayList<AdmittedPatientForUpdateTO>();
		}
		return this.admittedPatientForUpdateTO;
	}
}
