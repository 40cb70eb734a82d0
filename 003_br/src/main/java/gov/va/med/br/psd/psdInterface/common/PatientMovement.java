/*
 * Holds one movement as a mutable bean whose setters store values unchanged, with no null guard.
 * Date setters take VistaDate while the getters return IVistaDate, so readers see only the date
 * and its FileMan text. A date left unset reads as null, and a text field set to null also reads
 * as null.
 */
package gov.va.med.br.psd.psdInterface.common;

import java.io.Serializable;

/**
 * One admission, discharge or transfer movement of a patient. Text fields default to "" and the
 * dates to null.
 */
public class PatientMovement implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The four dates start null and have no fallback value, so a caller must check each one before
	 * calling getDate.
	 */
	private VistaDate _movementDate = null;
	private VistaDate _admissionDate = null;
	private VistaDate _dischargeDate = null;
	private VistaDate _lastAdmissionDate = null;
	private String _transactionType = "";
	private String _movementType = "";
	/**
	 * Service, provider, specialty and physician are free text stored as given; nothing here
	 * checks them against code lists.
	 */
	private String _service = "";
	private String _provider = "";
	private String _treatingSpecialty = "";
	private String _attendingPhysician = "";
	private String _wardLocation = "";
	private String _roomBed = "";
	private String _lodgerWardLoc = "";
	private String _lodgerRoom = "";
	/**
	 * Unlike the other dates, the request date is plain text, stored and returned unparsed, and it
	 * defaults to "" rather than null.
	 */
	private String _requestDate = "";

	/**
	 * The declared return type is IVistaDate, so callers cannot reach VistaDate members through
	 * this getter.
	 */
	public IVistaDate getMovementDate() {
		return _movementDate;
	}

	public void setMovementDate(VistaDate movementDate) {
		_movementDate = movementDate;
	}

	public IVistaDate getAdmissionDate() {
		return _admissionDate;
	}

	public void setAdmissionDate(VistaDate admissionDate) {
		_admissionDate = admissionDate;
	}

	public IVistaDate getDischargeDate() {
		return _dischargeDate;
	}

	public void setDischargeDate(VistaDate dischargeDate) {
		_dischargeDate = dischargeDate;
	}

	/**
	 * The movement rows carry no last admission date, so this stays null.
	 */
	public IVistaDate getLastAdmissionDate() {
		return _lastAdmissionDate;
	}

	public String getTransactionType() {
		return _transactionType;
	}

	public void setTransactionType(String transactionType) {
		_transactionType = transactionType;
	}

	public String getMovementType() {
		return _movementType;
	}

	public void setMovementType(String movementType) {
		_movementType = movementType;
	}

	public String getService() {
		return _service;
	}

	public void setService(String service) {
		_service = service;
	}

	public String getProvider() {
		return _provider;
	}

	public void setProvider(String provider) {
		_provider = provider;
	}

	public String getTreatingSpecialty() {
		return _treatingSpecialty;
	}

	public void setTreatingSpecialty(String treatingSpecialty) {
		_treatingSpecialty = treatingSpecialty;
	}

	public String getAttendingPhysician() {
		return _attendingPhysician;
	}

	public void setAttendingPhysician(String attendingPhysician) {
		_attendingPhysician = attendingPhysician;
	}

	public String getWardLocation() {
		return _wardLocation;
	}

	public void setWardLocation(String wardLocation) {
		_wardLocation = wardLocation;
	}

	public String getRoomBed() {
		return _roomBed;
	}

	public void setRoomBed(String roomBed) {
		_roomBed = roomBed;
	}

	public String getLodgerWardLoc() {
		return _lodgerWardLoc;
	}

	public void setLodgerWardLoc(String lodgerWardLoc) {
		_lodgerWardLoc = lodgerWardLoc;
	}

	public String getLodgerRoom() {
		return _lodgerRoom;
	}

	public void setLodgerRoom(String lodgerRoom) {
		_lodgerRoom = lodgerRoom;
	}

	public String getRequestDate() {
		return _requestDate;
	}

	/**
	 * Takes the text as given and checks no format, so any string, null included, is kept.
	 */
	public void setRequestDate(String requestDate) {
		_requestDate = requestDate;
	}
}
