/*
 * Holds AppointmentsTO entries, each a set of string appointment fields, for the
 * ArrayOfAppointmentsTO XML type; the getter hands out the one list that JAXB and callers share.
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
@XmlType(name = "ArrayOfAppointmentsTO", propOrder = { "appointmentsTO" })
public class ArrayOfAppointmentsTO implements Serializable {

	// Names each element AppointmentsTO and allows nil, so a null entry survives a round trip as a
	// nil element.
	@XmlElement(name = "AppointmentsTO", nillable = true)
	protected List<AppointmentsTO> appointmentsTO;

	/**
	 * Gets the value of the appointmentsTO property.
	 * @return appointmentsTO
	 */
	public List<AppointmentsTO> getAppointmentsTO() {
		// Before any entry is stored the field is null; this creates an empty list so the first
		// call returns something callers can add to.
		if (appointmentsTO == null) {
			appointmentsTO = new ArrayList<AppointmentsTO>();
		}
		return this.appointmentsTO;
	}

}
