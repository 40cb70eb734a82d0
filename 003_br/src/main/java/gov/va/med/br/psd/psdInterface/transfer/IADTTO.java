package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IVistaDate;

import java.util.List;

/**
 * 
 * Immutable transfer object for ADT data as used by clients of the PSD system.
 *
 */
public interface IADTTO {
	/**
	 * Get the patientMovements
	 * @return Returns the patientMovements.
	 */
	public List getPatientMovements();
	/**
	 * Get the service
	 * @return Returns the service.
	 */
	public String getService();
	/**
	 * Get the transactionType
	 * @return Returns the transactionType.
	 */
	public String getTransactionType();
	/**
	 * Get the movementType
	 * @return Returns the movementType.
	 */
	public String getMovementType();
	/**
	 * Get the wardLocation
	 * @return Returns the wardLocation.
	 */
	public String getWardLocation();
	/**
	 * Get the roomBed
	 * @return Returns the roomBed.
	 */
	public String getRoomBed();
	/**
	 * Get the treatingSpecialty
	 * @return Returns the treatingSpecialty.
	 */
	public String getTreatingSpecialty();
	/**
	 * Get the provider
	 * @return Returns the provider.
	 */
	public String getProvider();
	/**
	 * Get the attendingPhysician
	 * @return Returns the attendingPhysician.
	 */
	public String getAttendingPhysician();
	/**
	 * Get the lodgerWardLocation
	 * @return Returns the lodgerWardLocation.
	 */
	public String getLodgerWardLocation();
	/**
	 * Get the lodgerRoom
	 * @return Returns the lodgerRoom.
	 */
	public String getLodgerRoom();
	/**
	 * Get the currentMovement
	 * @return Returns the currentMovement.
	 */
	public IVistaDate getCurrentMovement();
	/**
	 * Get the dischargeDate
	 * @return Returns the dischargeDate.
	 */
	public IVistaDate getDischargeDate();
	/**
	 * Get the currentAdmission
	 * @return Returns the currentAdmission.
	 */
	public IVistaDate getCurrentAdmission();
	/**
	 * Get the lastAdmissionDate
	 * @return Returns the lastAdmissionDate.
	 */
	public IVistaDate getLastAdmissionDate();
	/**
	 * Get the requestedDate
	 * @return Returns the requestedDate.
	 */
	public String getRequestedDate();
	
	/**
	 * 
	 * @return String representation of the object.
	 */
	public String toString();
}
