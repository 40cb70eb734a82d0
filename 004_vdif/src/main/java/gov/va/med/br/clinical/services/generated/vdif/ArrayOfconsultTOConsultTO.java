/*
 * Carries ConsultTO entries for the ArrayOfconsultTOConsultTO XML type in one list that the getter
 * creates on first access.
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
@XmlType(name = "ArrayOfconsultTOConsultTO", propOrder = { "consultTO" })
public class ArrayOfconsultTOConsultTO implements Serializable {

	// Without an explicit name, each element is called consultTO, and null entries are written as
	// nil.
	@XmlElement(nillable = true)
	protected List<ConsultTO> consultTO;

	/**
	 * Gets the value of the consultTO property.
	 * @return consultTO
	 */
	public List<ConsultTO> getConsultTO() {
		// Creates the list only once and reuses it on every later call.
		if (consultTO == null) {
			consultTO = new ArrayList<ConsultTO>();
		}
		return this.consultTO;
	}
}
