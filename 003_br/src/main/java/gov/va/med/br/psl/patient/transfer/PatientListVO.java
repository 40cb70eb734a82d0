/*
 * Result holder for a patient search, keeping a raw list of patients and a raw list of error
 * messages. PSLManager receives it from the DAO. getPatient treats a null or empty patient list,
 * or a non-empty error list, as no match, and more than one patient as duplicate ICNs. The add
 * methods let results be built up one patient or one error at a time, or merged from another list
 * object.
 */
package gov.va.med.br.psl.patient.transfer;

import java.io.Serializable;
import java.util.ArrayList;

public class PatientListVO implements Serializable, IPatientListVO {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Both lists start as null, not empty, and are created only when something is added. Readers
	 * must check for null before calling size or iterating.
	 */
	private ArrayList patients = null;
	private ArrayList errors = null;
	
	
	public PatientListVO(){
		
	}
	
	public PatientListVO(ArrayList patientList){
		this.patients = patientList;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPatientListVO#getPatients()
	 */
	@Override
	public ArrayList getPatients() {
		return this.patients;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPatientListVO#setPatients(java.util.ArrayList)
	 */
	@Override
	public void setPatients(ArrayList patients) {
		this.patients = patients;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPatientListVO#getErrors()
	 */
	@Override
	public ArrayList getErrors() {
		return this.errors;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPatientListVO#setErrors(java.util.ArrayList)
	 */
	@Override
	public void setErrors(ArrayList errors) {
		this.errors = errors;
	}

	/**
	 * Merges another result into this one. When this side's list is null, it adopts the other
	 * object's list instance rather than a copy. Otherwise it appends the other's items: 2
	 * patients here plus 3 there gives 5. The error list is merged in the same way. A null
	 * argument throws NullPointerException.
	 */
	public void add (PatientListVO patientListVO){
		if (this.patients == null){
			this.patients = patientListVO.getPatients();
		}else if (patientListVO.getPatients() != null){
			this.patients.addAll(patientListVO.getPatients());
		}
		if (this.errors == null){
			this.errors = patientListVO.getErrors();
		}else if (patientListVO.getErrors() != null){
			this.errors.addAll(patientListVO.getErrors());
		}
		
	} //end add()

	/**
	 * Creates the patient list on first use, so the first call on a fresh object leaves a list of
	 * size 1.
	 */
	public void addPatient (PatientVO patientVO){
		if (this.patients == null){
			this.patients = new ArrayList();
		}
		this.patients.add(patientVO);
	} //end addPatient()

	/**
	 * Creates the error list lazily, in the same way as addPatient does.
	 */
	public void addError (String error){
		if (this.errors == null){
			this.errors = new ArrayList();
		}
		this.errors.add(error);
	} //end addError()

	
} //end class
