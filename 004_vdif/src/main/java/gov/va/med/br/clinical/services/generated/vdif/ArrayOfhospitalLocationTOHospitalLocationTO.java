/*
 * Keeps HospitalLocationTO entries for the ArrayOfhospitalLocationTOHospitalLocationTO XML type in
 * one list that the getter creates and then shares.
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
@XmlType(name = "ArrayOfhospitalLocationTOHospitalLocationTO", propOrder = { "hospitalLocationTO" })
public class ArrayOfhospitalLocationTOHospitalLocationTO implements Serializable {

	// With no name given, each element is named hospitalLocationTO after the field, and nil marks
	// null entries so their positions stay the same.
	@XmlElement(nillable = true)
	protected List<HospitalLocationTO> hospitalLocationTO;

	/**
	 * Gets the value of the hospitalLocationTO property.
	 * @return hospitalLocationTO
	 */
	public List<HospitalLocationTO> getHospitalLocationTO() {
		if (hospitalLocationTO == null) {
			hospitalLocationTO = new ArrayList<HospitalLocationTO>();
		}
		// Returns the field, not a copy, so changes made by callers go into later output.
		return this.hospitalLocationTO;
	}
}
