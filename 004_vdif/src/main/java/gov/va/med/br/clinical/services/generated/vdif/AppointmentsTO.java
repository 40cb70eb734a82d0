package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-level binding means JAXB reads and writes these fields directly, so the getters and
 * setters below play no part in the XML mapping. Every value is a String, so dates and identifiers
 * pass through with no parsing or format check.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppointmentsTO", propOrder = { "appointmentDate", "appointmentDateBMS", "wardLocation",
		"dateAppointmentMade", "dateAppointmentMadeBMS", "currentStatus", "patientIEN" })
public class AppointmentsTO implements Serializable {

	// Each field name must stay listed in propOrder above. Renaming one without updating that list
	// makes JAXB context creation fail, and the list also fixes the element order.
	protected String appointmentDate;
	protected String appointmentDateBMS;
	protected String wardLocation;
	protected String dateAppointmentMade;
	protected String dateAppointmentMadeBMS;
	protected String currentStatus;
	protected String patientIEN;

	/**
	 * Gets the value of the appointmentDate property.
	 * @return appointmentDate
	 */
	public String getAppointmentDate() {
		return appointmentDate;
	}

	/**
	 * Sets the value of the appointmentDate property.
	 * @param value appointmentDate
	 */
	public void setAppointmentDate(String value) {
		// Stores the reference as given. A null value is accepted and leaves the element out when
		// marshalled.
		this.appointmentDate = value;
	}

	/**
	 * Gets the value of the appointmentDateBMS property.
	 * @return appointmentDateBMS
	 */
	public String getAppointmentDateBMS() {
		return appointmentDateBMS;
	}

	/**
	 * Sets the value of the appointmentDateBMS property.
	 * @param value appointmentDateBMS
	 */
	public void setAppointmentDateBMS(String value) {
		this.appointmentDateBMS = value;
	}

	/**
	 * Gets the value of the wardLocation property.
	 * @return wardLocation
	 */
	public String getWardLocation() {
		return wardLocation;
	}

	/**
	 * Sets the value of the wardLocation property.
	 * @param value wardLocation
	 */
	public void setWardLocation(String value) {
		this.wardLocation = value;
	}

	/**
	 * Gets the value of the dateAppointmentMade property.
	 * @return dateAppointmentMade
	 */
	public String getDateAppointmentMade() {
		return dateAppointmentMade;
	}

	/**
	 * Sets the value of the dateAppointmentMade property.
	 * @param value dateAppointmentMade
	 */
	public void setDateAppointmentMade(String value) {
		this.dateAppointmentMade = value;
	}

	/**
	 * Gets the value of the dateAppointmentMadeBMS property.
	 * @return dateAppointmentMadeBMS
	 */
	public String getDateAppointmentMadeBMS() {
		return dateAppointmentMadeBMS;
	}

	/**
	 * Sets the value of the dateAppointmentMadeBMS property.
	 * @param value dateAppointmentMadeBMS
	 */
	public void setDateAppointmentMadeBMS(String value) {
		this.dateAppointmentMadeBMS = value;
	}

	/**
	 * Gets the value of the currentStatus property.
	 * @return currentStatus
	 */
	public String getCurrentStatus() {
		return currentStatus;
	}

	/**
	 * Sets the value of the currentStatus property.
	 * @param value currentStatus
	 */
	public void setCurrentStatus(String value) {
		this.currentStatus = value;
	}

	/**
	 * Gets the value of the patientIEN property.
	 * @return patientIEN
	 */
	public String getPatientIEN() {
		return patientIEN;
	}

	/**
	 * Sets the value of the patientIEN property.
	 * @param value patientIEN
	 */
	public void setPatientIEN(String value) {
		this.patientIEN = value;
	}
}
