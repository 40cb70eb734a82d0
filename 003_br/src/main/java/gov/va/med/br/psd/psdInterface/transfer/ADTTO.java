/*
 * Carries one patient's admission, discharge and transfer data as a serializable value object:
 * four IVistaDate dates, a requested date kept as a string, ten text fields and a list of patient
 * movements. Callers fill it through the setters, which store each value as given, and read it
 * back through the IADTTO getters. Most text getters route the field through
 * StringAndListTools.getNonNullString, while the date, requested-date and movement-list getters
 * return the stored reference itself. toString builds a multi-line report of the top-level fields
 * that hold a value, followed by an indented block for each PatientMovement in the list.
 */
package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IVistaDate;
import gov.va.med.br.psd.psdInterface.common.PatientMovement;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ADTTO implements Serializable, IADTTO {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The four date fields start null and stay null until their setter is called, and toString
	 * prints each one only when it is non-null.
	 */
	private IVistaDate _currentAdmission = null;

	private IVistaDate _currentMovement = null;

	private IVistaDate _dischargeDate = null;

	private IVistaDate _lastAdmissionDate = null;

	/**
	 * Unlike the other dates this one is a plain String, so toString prints it as text and skips
	 * it when it is null or empty.
	 */
	private String _requestedDate = null;

	/**
	 * Text fields start as "". toString leaves out a field that is null or empty.
	 */
	private String _service = "";

	private String _transactionType = "";

	private String _movementType = "";
	
	private String _wardLocation = "";

	private String _roomBed = "";

	private String _treatingSpecialty = "";

	private String _provider = "";

	private String _attendingPhysician = "";

	private String _lodgerWardLocation = "";

	private String _lodgerRoom = "";

	/**
	 * A raw List that toString expects to hold only PatientMovement objects; it stays null until
	 * setPatientMovements is called.
	 */
	private List _patientMovements = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getPatientMovements()
	 */
	public List getPatientMovements() {
		// Returns the stored list itself, so changes a caller makes to it are seen by this object
		// and by toString.
		return _patientMovements;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getService()
	 */
	public String getService() {
		// Passes the field through StringAndListTools.getNonNullString rather than returning it
		// directly; every text getter except getTreatingSpecialty does the same.
		return StringAndListTools.getNonNullString(_service);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getTransactionType()
	 */
	public String getTransactionType() {
		return StringAndListTools.getNonNullString(_transactionType);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getMovementType()
	 */
	public String getMovementType() {
		return StringAndListTools.getNonNullString(_movementType);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getWardLocation()
	 */
	public String getWardLocation() {
		return StringAndListTools.getNonNullString(_wardLocation);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getRoomBed()
	 */
	public String getRoomBed() {
		return StringAndListTools.getNonNullString(_roomBed);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getTreatingSpecialty()
	 */
	public String getTreatingSpecialty() {
		// Returns the field directly, so a null passed to setTreatingSpecialty comes back from
		// here as null.
		return _treatingSpecialty;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getProvider()
	 */
	public String getProvider() {
		return StringAndListTools.getNonNullString(_provider);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getAttendingPhysician()
	 */
	public String getAttendingPhysician() {
		return StringAndListTools.getNonNullString(_attendingPhysician);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getLodgerWardLocation()
	 */
	public String getLodgerWardLocation() {
		return StringAndListTools.getNonNullString(_lodgerWardLocation);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getLodgerRoom()
	 */
	public String getLodgerRoom() {
		return StringAndListTools.getNonNullString(_lodgerRoom);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getCurrentMovement()
	 */
	public IVistaDate getCurrentMovement() {
		return _currentMovement;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getDischargeDate()
	 */
	public IVistaDate getDischargeDate() {
		return _dischargeDate;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getCurrentAdmission()
	 */
	public IVistaDate getCurrentAdmission() {
		return _currentAdmission;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getLastAdmissionDate()
	 */
	public IVistaDate getLastAdmissionDate() {
		return _lastAdmissionDate;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.va.med.br.psd.psdInterface.transfer.IADTTO#getRequestedDate()
	 */
	public String getRequestedDate() {
		return _requestedDate;
	}

	/**
	 * Keeps a reference to the caller's list rather than a copy of it.
	 */
	public void setPatientMovements(List list) {
		_patientMovements = list;
	}

	public void setService(String svc) {
		_service = svc;
	}

	public void setTransactionType(String type) {
		_transactionType = type;
	}

	public void setMovementType(String type) {
		_movementType = type;
	}

	public void setWardLocation(String loc) {
		_wardLocation = loc;
	}

	public void setRoomBed(String rmBed) {
		_roomBed = rmBed;
	}

	public void setTreatingSpecialty(String specialty) {
		_treatingSpecialty = specialty;
	}

	public void setProvider(String provider) {
		_provider = provider;
	}

	public void setAttendingPhysician(String physician) {
		_attendingPhysician = physician;
	}

	public void setLodgerWardLocation(String loc) {
		_lodgerWardLocation = loc;
	}

	public void setLodgerRoom(String rm) {
		_lodgerRoom = rm;
	}

	public void setCurrentMovement(IVistaDate dt) {
		_currentMovement = dt;
	}
	
	public void setCurrentAdmission(IVistaDate dt) {
		_currentAdmission = dt;
	}
	
	public void setDischargeDate(IVistaDate dt) {
		_dischargeDate = dt;
	}
	
	public void setLastAdmissionDate(IVistaDate dt) {
		_lastAdmissionDate = dt;
	}
	
	public void setRequestedDate(String dt) {
		_requestedDate = dt;
	}

	/**
	 * Builds one line per populated field, each starting with a space and ending in a newline, in
	 * a fixed order that differs from the field declarations. For example, with only the service
	 * set to "MED" and one movement whose ward location is "3A", whose other text getters return
	 * "" and whose dates are null, the result is the header line, " Service: MED", " Patient
	 * Movements: " and "     Ward Location: 3A".
	 */
	public String toString() {

		StringBuffer sb = new StringBuffer();
		PatientMovement[] pmArr = null;

		sb.append("ADTTO Object \n");

		// Text fields need both checks: the null test guards the equals call, and the equals test
		// drops the "" defaults.
		if (_attendingPhysician != null && _attendingPhysician.equals("") == false) {
			sb.append(" Attending Physician: ");
			sb.append(_attendingPhysician);
			sb.append("\n");
		}
		// Top-level dates are printed with their own toString, whereas the movement dates below
		// use getLegacyDate.
		if (_currentAdmission != null) {
			sb.append(" Current Admission Date: ");
			sb.append(_currentAdmission.toString());
			sb.append("\n");
		}
		if (_currentMovement != null) {
			sb.append(" Current Movement Date: ");
			sb.append(_currentMovement.toString());
			sb.append("\n");
		}
		if (_dischargeDate != null) {
			sb.append(" Discharge Date: ");
			sb.append(_dischargeDate.toString());
			sb.append("\n");
		}
		if (_lastAdmissionDate != null) {
			sb.append(" Last Admission Date: ");
			sb.append(_lastAdmissionDate.toString());
			sb.append("\n");
		}
		if (_transactionType != null && _transactionType.equals("") == false) {
			sb.append(" Transaction Type: ");
			sb.append(_transactionType);
			sb.append("\n");
		}
		if (_movementType != null && _movementType.equals("") == false) {
			sb.append(" Movement Type: ");
			sb.append(_movementType);
			sb.append("\n");
		}
		if (_service != null && _service.equals("") == false) {
			sb.append(" Service: ");
			sb.append(_service);
			sb.append("\n");
		}
		if (_provider != null && _provider.equals("") == false) {
			sb.append(" Provider: ");
			sb.append(_provider);
			sb.append("\n");
		}
		if (_treatingSpecialty != null && _treatingSpecialty.equals("") == false) {
			sb.append(" Treating Specialty: ");
			sb.append(_treatingSpecialty);
			sb.append("\n");
		}
		if (_wardLocation != null && _wardLocation.equals("") == false) {
			sb.append(" Ward Location: ");
			sb.append(_wardLocation);
			sb.append("\n");
		}
		if (_roomBed != null && _roomBed.equals("") == false) {
			sb.append(" Room and Bed: ");
			sb.append(_roomBed);
			sb.append("\n");
		}
		if (_lodgerWardLocation != null && _lodgerWardLocation.equals("") == false) {
			sb.append(" Lodger Ward Location: ");
			sb.append(_lodgerWardLocation);
			sb.append("\n");
		}
		if (_lodgerRoom != null && _lodgerRoom.equals("") == false) {
			sb.append(" Lodger Room: ");
			sb.append(_lodgerRoom);
			sb.append("\n");
		}
		if (_requestedDate != null && _requestedDate.equals("") == false) {
			sb.append(" Requested Date: ");
			sb.append(_requestedDate.toString());
			sb.append("\n");
		}
		
		// Works on a copy of the list, so the formatting leaves the stored list unchanged.
		List temp = null;
		if (getPatientMovements() != null) {
			temp = new ArrayList(getPatientMovements());
		}
		if (temp != null) {
			// Converting into a PatientMovement array makes every element a precondition: an
			// element of any other type makes toArray throw ArrayStoreException.
			pmArr = (PatientMovement[]) temp
					.toArray(new PatientMovement[temp.size()]);
		}
		
		// This heading is always written, even when the list is null or empty, in which case
		// nothing follows it.
		sb.append(" Patient Movements: ");
		sb.append("\n");

		if (pmArr != null) {
			for (int i = 0; i < pmArr.length; i++) {
				
				// Movement text values are tested with equals on the getter's result and no null
				// check, so each of these getters must return non-null here or a
				// NullPointerException ends the report.
				if (pmArr[i].getAttendingPhysician().equals("") == false) {
					sb.append("     Attending Physician: ");
					sb.append(pmArr[i].getAttendingPhysician());
					sb.append("\n");
				}
				// Movement dates, by contrast, are checked for null and skipped when absent.
				if (pmArr[i].getAdmissionDate() != null) {
					sb.append("     Admission Date: ");
					sb.append(pmArr[i].getAdmissionDate().getLegacyDate());
					sb.append("\n");
				}
				if (pmArr[i].getMovementDate() != null) {
					sb.append("     Movement Date: ");
					sb.append(pmArr[i].getMovementDate().getLegacyDate());
					sb.append("\n");
				}
				if (pmArr[i].getDischargeDate() != null) {
					sb.append("     Discharge Date: ");
					sb.append(pmArr[i].getDischargeDate().getLegacyDate());
					sb.append("\n");
				}
				if (pmArr[i].getLastAdmissionDate() != null) {
					sb.append("     Last Admission Date: ");
					sb.append(pmArr[i].getLastAdmissionDate().getLegacyDate());
					sb.append("\n");
				}
				if (pmArr[i].getTransactionType().equals("") == false) {
					sb.append("     Transaction Type: ");
					sb.append(pmArr[i].getTransactionType());
					sb.append("\n");
				}
				if (pmArr[i].getMovementType().equals("") == false) {
					sb.append("     Movement Type: ");
					sb.append(pmArr[i].getMovementType());
					sb.append("\n");
				}
				if (pmArr[i].getService().equals("") == false) {
					sb.append("     Service: ");
					sb.append(pmArr[i].getService());
					sb.append("\n");
				}
				if (pmArr[i].getProvider().equals("") == false) {
					sb.append("     Provider: ");
					sb.append(pmArr[i].getProvider());
					sb.append("\n");
				}
				if (pmArr[i].getTreatingSpecialty().equals("") == false) {
					sb.append("     Treating Specialty: ");
					sb.append(pmArr[i].getTreatingSpecialty());
					sb.append("\n");
				}
				if (pmArr[i].getWardLocation().equals("") == false) {
					sb.append("     Ward Location: ");
					sb.append(pmArr[i].getWardLocation());
					sb.append("\n");
				}
				if (pmArr[i].getRoomBed().equals("") == false) {
					sb.append("     Room Bed: ");
					sb.append(pmArr[i].getRoomBed());
					sb.append("\n");
				}
				if (pmArr[i].getLodgerWardLoc().equals("") == false) {
					sb.append("     Lodger Ward Location: ");
					sb.append(pmArr[i].getLodgerWardLoc());
					sb.append("\n");
				}
				if (pmArr[i].getLodgerRoom().equals("") == false) {
					sb.append("     Lodger Room: ");
					sb.append(pmArr[i].getLodgerRoom());
					sb.append("\n");
				}
				if (pmArr[i].getRequestDate().equals("") == false) {
					sb.append("     Request Date: ");
					sb.append(pmArr[i].getRequestDate());
					sb.append("\n");
				}
			}
		}
		return sb.toString();
	}

}
