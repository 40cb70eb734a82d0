package gov.va.med.br.psl.patient.transfer;

import java.util.ArrayList;

public interface IPatientListVO {

	/**
	 * @return a list of zero or more PatientVO (s)
	 */
	public ArrayList getPatients();
	/**
	 * @param patients a list of 0 or more PatientVO(s)
	 */
	public void setPatients(ArrayList patients);
	/**
	 * @return a list of 0 or more error messages
	 */
	public ArrayList getErrors();
	/**
	 * @param errors a list of 0 or more error messages
	 */
	public void setErrors(ArrayList errors);
	
}
