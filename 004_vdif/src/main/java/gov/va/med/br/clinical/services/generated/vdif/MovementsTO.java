package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MovementsTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MovementsTO", propOrder = { "patientIEN", "admissionIEN",
		"transactionTypeID", "typeOfMovementIEN", "movementIEN",
		"movementDate", "movementDateBMS", "patientMovementIEN",
		"wardLocation", "wardLocationID", "roomBed", "roomBedID",
		"enteredDate", "enteredDateBMS", "enteredBy", "patientLocation" })
public class MovementsTO implements Serializable {

	// Field access means element names follow field names and element order follows propOrder, not
	// declaration order. Every field must appear in propOrder. This class does not extend
	// AbstractTO, so it carries only the fields below. No serialVersionUID is declared, so the
	// default is computed from the class structure. Changing the fields makes instances serialized
	// before the change unreadable.
	protected String patientIEN;
	protected String admissionIEN;
	// transactionTypeID and typeOfMovementIEN are boxed Longs, while the other identifiers are
	// strings. Null means the value was not sent. Unboxing a null into a long throws
	// NullPointerException.
	protected Long transactionTypeID;
	protected Long typeOfMovementIEN;
	protected String movementIEN;
	// movementDate and movementDateBMS are stored separately as raw strings. Neither is parsed,
	// checked or derived from the other, so a caller that updates one must update the other
	// itself.
	protected String movementDate;
	protected String movementDateBMS;
	protected String patientMovementIEN;
	// wardLocation and wardLocationID, like roomBed and roomBedID, are set separately. Nothing
	// here keeps a name consistent with its ID.
	protected String wardLocation;
	protected String wardLocationID;
	protected String roomBed;
	protected String roomBedID;
	// Like the movement dates, enteredDate and enteredDateBMS are separate unparsed strings that
	// are never kept in step here.
	protected String enteredDate;
	protected String enteredDateBMS;
	protected String enteredBy;
	protected String patientLocation;

	/**
	 * Gets the value of the patientIEN property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPatientIEN() {
		return patientIEN;
	}

	/**
	 * Sets the value of the patientIEN property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPatientIEN(String value) {
		this.patientIEN = value;
	}

	/**
	 * Gets the value of the admissionIEN property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAdmissionIEN() {
		return admissionIEN;
	}

	/**
	 * Sets the value of the admissionIEN property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAdmissionIEN(String value) {
		this.admissionIEN = value;
	}

	/**
	 * Gets the value of the transactionTypeID property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getTransactionTypeID() {
		// May return null; check it before unboxing to a primitive.
		return transactionTypeID;
	}

	/**
	 * Sets the value of the transactionTypeID property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setTransactionTypeID(Long value) {
		this.transactionTypeID = value;
	}

	/**
	 * Gets the value of the typeOfMovementIEN property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getTypeOfMovementIEN() {
		return typeOfMovementIEN;
	}

	/**
	 * Sets the value of the typeOfMovementIEN property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setTypeOfMovementIEN(Long value) {
		this.typeOfMovementIEN = value;
	}

	/**
	 * Gets the value of the movementIEN property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMovementIEN() {
		return movementIEN;
	}

	/**
	 * Sets the value of the movementIEN property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMovementIEN(String value) {
		this.movementIEN = value;
	}

	/**
	 * Gets the value of the movementDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMovementDate() {
		return movementDate;
	}

	/**
	 * Sets the value of the movementDate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMovementDate(String value) {
		this.movementDate = value;
	}

	/**
	 * Gets the value of the movementDateBMS property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMovementDateBMS() {
		return movementDateBMS;
	}

	/**
	 * Sets the value of the movementDateBMS property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMovementDateBMS(String value) {
		this.movementDateBMS = value;
	}

	/**
	 * Gets the value of the patientMovementIEN property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPatientMovementIEN() {
		return patientMovementIEN;
	}

	/**
	 * Sets the value of the patientMovementIEN property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPatientMovementIEN(String value) {
		this.patientMovementIEN = value;
	}

	/**
	 * Gets the value of the wardLocation property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWardLocation() {
		return wardLocation;
	}

	/**
	 * Sets the value of the wardLocation property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setWardLocation(String value) {
		this.wardLocation = value;
	}

	/**
	 * Gets the value of the wardLocationID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWardLocationID() {
		return wardLocationID;
	}

	/**
	 * Sets the value of the wardLocationID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setWardLocationID(String value) {
		this.wardLocationID = value;
	}

	/**
	 * Gets the value of the roomBed property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRoomBed() {
		return roomBed;
	}

	/**
	 * Sets the value of the roomBed property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRoomBed(String value) {
		this.roomBed = value;
	}

	/**
	 * Gets the value of the roomBedID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRoomBedID() {
		return roomBedID;
	}

	/**
	 * Sets the value of the roomBedID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRoomBedID(String value) {
		this.roomBedID = value;
	}

	/**
	 * Gets the value of the enteredDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEnteredDate() {
		return enteredDate;
	}

	/**
	 * Sets the value of the enteredDate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEnteredDate(String value) {
		this.enteredDate = value;
	}

	/**
	 * Gets the value of the enteredDateBMS property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEnteredDateBMS() {
		return enteredDateBMS;
	}

	/**
	 * Sets the value of the enteredDateBMS property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEnteredDateBMS(String value) {
		this.enteredDateBMS = value;
	}

	/**
	 * Gets the value of the enteredBy property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEnteredBy() {
		return enteredBy;
	}

	/**
	 * Sets the value of the enteredBy property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEnteredBy(String value) {
		this.enteredBy = value;
	}

	/**
	 * Gets the value of the patientLocation property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPatientLocation() {
		return patientLocation;
	}

	/**
	 * Sets the value of the patientLocation property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPatientLocation(String value) {
		this.patientLocation = value;
	}

}
