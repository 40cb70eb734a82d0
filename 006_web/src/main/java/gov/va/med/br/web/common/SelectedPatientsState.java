package gov.va.med.br.web.common;

import gov.va.med.br.dto.PatientSearchResultDTO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * State information pertaining to the patients currently selected for a user session. When this object is stored in the session, the user has access to work with these patients.
 */
public class SelectedPatientsState implements Serializable
{
	private static final long serialVersionUID = 541591498726709387L;

	/**
	 * the individual patient information
	 */
	private ArrayList<PatientSearchResultDTO> patients = new ArrayList<PatientSearchResultDTO>();

	/**
	 * @return Returns the selectedPatients, or null if none are selected.
	 */
	public PatientSearchResultDTO[] getSelectedPatients()
	{
		// Returns null, not an empty array, when nothing is selected. getSelectedPatientKeys
		// returns an empty array instead.
		if (patients.size() < 1){return null;}
		return( patients.toArray( new PatientSearchResultDTO[patients.size()]) );
	}
	
	public Long[] getSelectedPatientKeys()
	{
		ArrayList<Long> patientKeys = new ArrayList<Long>();
		for(int i=0; i<patients.size(); i++)
		{
			PatientSearchResultDTO currentPatient = patients.get(i);
			// Keys come back in list order. A patient added twice appears twice.
			patientKeys.add(currentPatient.getPatientKey());
		}
		return ( patientKeys.toArray(new Long[patientKeys.size()]));
	}

	/**
	 * @return selectedPatientCount Return the selectedPatientCount
	 */
	public int getSelectedPatientCount()
	{
		if (patients == null)
		{
			return(0);
		}
		else
		{
			// Only trims spare capacity; the size returned is unchanged.
			patients.trimToSize();
			return(patients.size());
		}
	}

	/**
	 * Add a PatientSearchResultDTO to the selected patient list.
	 *
	 * @param newPatient
	 */
	public void addPatient(PatientSearchResultDTO newPatient)
	{
		// No duplicate check: the same patient can be added more than once.
		patients.add(newPatient);
	}

	/**
	 * Add a array of PatientSearchResultDTO's to the selected patient list.
	 *
	 * @param newPatients
	 */
	public void addPatients(PatientSearchResultDTO[] newPatients)
	{
		if (newPatients != null)
		{
			// Null elements in the array are added as is, and later key lookups on them would
			// throw.
			for (int i = 0; i < newPatients.length; i++)
			{
				addPatient(newPatients[i]);
			}
		}
	}

	/**
	 * Remove a patient from the current list based on their surrogate key.
	 *
	 * @param patientKeyToRemove
	 */
	public void removePatient(long patientKeyToRemove)
	{
		ArrayList<Integer> patientIndexesToRemove = new ArrayList<Integer>();	
		// Matches by key rather than identity, so every entry with this key is removed, duplicates
		// included.
		for(int i=0; i<patients.size(); i++)
		{
			PatientSearchResultDTO currentPatient = patients.get(i);
			if(currentPatient.getPatientKey() == patientKeyToRemove)
			{ //The patient is not referring to the same object
				patientIndexesToRemove.add(new Integer(i));
			}
		}
		//removes the patient objects starting from the highest index so you don't mess up the remaining indexes
		for(int i=patientIndexesToRemove.size() - 1; i>=0; i--)
		{
			int indexToRemove = patientIndexesToRemove.get(i).intValue();
			patients.remove(indexToRemove);
		}
		patients.remove(new Long(patientKeyToRemove));
	}

	/**
	 * Remove all of the patients from the current list.
	 *
	 */
	public void removeAllPatients()
	{
		patients.clear();
	}
}
