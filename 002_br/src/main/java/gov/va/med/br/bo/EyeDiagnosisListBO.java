package gov.va.med.br.bo;

import gov.va.med.br.dto.CodeDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class is used to manage a list of eye diagnoses that pertain to an
 * applicant. The list is ordered: the first two diagnoses are the Primary Eye
 * Diagnosis and Secondary Eye Diagnosis, and any other diagnoses are listed
 * after the first two.
 * 
 * This class is a wrapper for CodeDTO.
 */
public class EyeDiagnosisListBO implements BO, Serializable {
	private static final long serialVersionUID = 3751262951134741450L;
	CodeDTO primaryVisionLossCause = new CodeDTO();   // use getPrimaryEyeDiagnosis and setPrimaryEyeDiagnosis to reference
	CodeDTO secondaryVisionLossCause = new CodeDTO(); // use getSecondaryEyeDiagnosis and setSecondaryEyeDiagnosis to reference
	ArrayList<CodeDTO> otherVisionLossCauses = new ArrayList<CodeDTO>();  // use getOtherEyeDiagnoses and addOtherEyeDiagnosis and clearOtherEyeDiagnoses to reference

	public EyeDiagnosisListBO() {
	}
	
	// Construct from individual CodeDTO members
	public EyeDiagnosisListBO(CodeDTO primaryVisionLossCause,
			                  CodeDTO secondaryVisionLossCause,
			                  CodeDTO[] otherVisionLossCauses)
	{
		this.primaryVisionLossCause = primaryVisionLossCause;
		this.secondaryVisionLossCause = secondaryVisionLossCause;
		// Copying into a new ArrayList keeps the list growable for addOtherEyeDiagnosis; the list
		// from Arrays.asList alone is fixed-size and tied to the caller's array. The array must
		// not be null.
		this.otherVisionLossCauses = new ArrayList<CodeDTO>(Arrays.asList(otherVisionLossCauses));
	}
	
	// Construct from an array of eye diagnoses in the order of
	// primary, secondary, others
	public EyeDiagnosisListBO(CodeDTO[] orderedVisionLossCauses) {
		// A null array leaves all three fields at their empty defaults.
		if (orderedVisionLossCauses == null) {
			return;
		}
		
		// Shorter arrays leave the missing primary or secondary slot as an empty CodeDTO, not
		// null.
		if (orderedVisionLossCauses.length > 0) {
			primaryVisionLossCause = orderedVisionLossCauses[0];
		}
		if (orderedVisionLossCauses.length > 1) {
			secondaryVisionLossCause = orderedVisionLossCauses[1];
		}

		// Everything after index 1 goes to the other diagnoses: an array of 5 gives 3 others, in
		// array order.
		for (int i = 2; i < orderedVisionLossCauses.length; i++) {
			otherVisionLossCauses.add(orderedVisionLossCauses[i]);
		}
	}
	
	/**
	 * A null set through a constructor or setter is replaced here with an empty CodeDTO and
	 * stored, so the getter never returns null.
	 */
	public CodeDTO getPrimaryEyeDiagnosis() {
		if (primaryVisionLossCause == null) {
			primaryVisionLossCause = new CodeDTO();
		}
		return primaryVisionLossCause;
	}
	
	public CodeDTO getSecondaryEyeDiagnosis() {
		if (secondaryVisionLossCause == null) {
			secondaryVisionLossCause = new CodeDTO();
		}
		return secondaryVisionLossCause;
	}
	
	/**
	 * Always returns a fresh array, which is empty rather than null when there are no other
	 * diagnoses.
	 */
	public CodeDTO[] getOtherEyeDiagnoses() {
		if (otherVisionLossCauses == null || otherVisionLossCauses.size() < 1) {
			return new CodeDTO[0];
		}
		
		return otherVisionLossCauses.toArray(
				new CodeDTO[otherVisionLossCauses.size()]);
	}
	
	/**
	 * Result length is 2 plus the count of others, e.g. 3 others gives length 5. Slots 0 and 1 are
	 * never null.
	 */
	public CodeDTO[] getEyeDiagnosisList() {
		CodeDTO[] eyeDiagnosisList = null;
		
		if (otherVisionLossCauses == null) {
			eyeDiagnosisList = new CodeDTO[2];
		} else {
		    eyeDiagnosisList = new CodeDTO[2 + otherVisionLossCauses.size()];
		}
		
		if (primaryVisionLossCause == null) {
			primaryVisionLossCause = new CodeDTO();
		}
		
		if (secondaryVisionLossCause == null) {
			secondaryVisionLossCause = new CodeDTO();
		}
		eyeDiagnosisList[0] = primaryVisionLossCause;
		eyeDiagnosisList[1] = secondaryVisionLossCause;
		
		for (int i = 0; i < eyeDiagnosisList.length - 2; i++) {
			eyeDiagnosisList[i + 2] = otherVisionLossCauses.get(i);
		}
		
		return eyeDiagnosisList;
	}
	
	/**
	 * Returns the live list, so changes made by the caller change this object.
	 */
	public ArrayList<CodeDTO> getOtherVisionLossCauses() {
		return otherVisionLossCauses;
	}
	
	public void setOtherVisionLossCauses(ArrayList<CodeDTO> otherVisionLossCauses) {
		this.otherVisionLossCauses = otherVisionLossCauses;
	}
	
	/**
	 * Returns a new array each call; writing into it does not change the list.
	 */
	public CodeDTO[] getArrayOtherVisionLossCauses() {
		return otherVisionLossCauses.toArray(new CodeDTO[otherVisionLossCauses.size()]);
	}
	
	public void setArrayOtherVisionLossCauses(CodeDTO[] otherVisionLossCauses) {
		this.otherVisionLossCauses = new ArrayList<CodeDTO>(Arrays.asList(otherVisionLossCauses));
	}
	
	/**
	 * Primary Diagnosis is position 0, Secondary Diagnosis is position 1
	 * Other Diagnoses are positions >= 2
	 * This method will return null if the position doesn't exist
	 */
	public CodeDTO getEyeDiagnosis(int orderPosition) {
		// Position 4 with 3 others maps to list index 2; position 5 returns null.
		if (orderPosition == 0) {
			if (primaryVisionLossCause == null) {
				primaryVisionLossCause = new CodeDTO();
			}
			return primaryVisionLossCause;
		}
		if (orderPosition == 1) {
			if (secondaryVisionLossCause == null) {
				secondaryVisionLossCause = new CodeDTO();
			}
			return secondaryVisionLossCause;
		}
		if (orderPosition >= otherVisionLossCauses.size() + 2) {
			return null;
		}
		return otherVisionLossCauses.get(orderPosition - 2);
	}
	
	public void setPrimaryEyeDiagnosis(CodeDTO primaryVisionLossCause) {
		this.primaryVisionLossCause = primaryVisionLossCause;
	}
	
	public void setSecondaryEyeDiagnosis(CodeDTO secondaryVisionLossCause) {
		this.secondaryVisionLossCause = secondaryVisionLossCause;
	}
	
	public void addOtherEyeDiagnosis(CodeDTO eyeDiagnosis) {
		otherVisionLossCauses.add(eyeDiagnosis);	
	}
	
	/**
	 * The list is replaced rather than emptied, so a list taken earlier from
	 * getOtherVisionLossCauses keeps its entries.
	 */
	public void clearOtherEyeDiagnoses() {
		otherVisionLossCauses = new ArrayList<CodeDTO>();
	}

	@Override
	public void clear() {
		primaryVisionLossCause = new CodeDTO();
		secondaryVisionLossCause = new CodeDTO();
		otherVisionLossCauses = new ArrayList<CodeDTO>();
	}
}
