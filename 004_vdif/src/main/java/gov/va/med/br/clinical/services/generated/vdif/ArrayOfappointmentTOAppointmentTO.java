/*
 * Holds AppointmentTO entries for the ArrayOfappointmentTOAppointmentTO XML type, which JAXB and
 * callers reach through this one lazily created list.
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
@XmlType(name = "ArrayOfappointmentTOAppointmentTO", propOrder = { "appointmentTO" })
public class ArrayOfappointmentTOAppointmentTO implements Serializable {

	// Elements default to the field name appointmentTO, and a list of [a, null] is written as two
	// elements, the second marked nil.
	@XmlElement(nillable = true)
	protected List<AppointmentTO> appointmentTO;

	/**
	 * Gets the value of the appointmentTO property.
	 * @return appointmentTO
	 */
	public List<AppointmentTO> getAppointmentTO() {
		// Supplies an empty list the first time, so the caller is never handed null.
		if (appointmentTO == null) {
			appointmentTO = new ArrayList<AppointmentTO>();
		}
		return this.appointmentTO;
	}
}
