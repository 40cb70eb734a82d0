package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Most String getters go through Util.nullToEmpty. getInstitutionKey and getIcdSecondary return
 * the raw field, which can be null if it was set that way.
 */
public class PCEEncounterDTO extends BaseDTO implements Serializable
{
	private static final Logger log = LogManager.getLogger(PCEEncounterDTO.class);
	
	private PatientDTO queryPatient;
	private String cptCodes = "";
	private String cptQuantity = "";
	private String icdPrimary = "";
	/**
	 * The empty-array default lets getIcdSecondaryStrippedOfTrailingZeros return an empty array
	 * instead of failing when nothing was set.
	 */
	private String[] icdSecondary = new String[0];
	private String pceHospitalLocationIEN = "";
	private String scCondition = "";
	private String cvCondition = "";
	private String aoCondition = "";
	private String irCondition = "";
	private String mstCondition = "";
	private String eceCondition = "";
	private String csvCondition = "";
	private String institutionKey = "";
	private String newRecordIEN = "";
	private String newVistFieldVistDateString = "";
	private boolean editMode = false;

	public PCEEncounterDTO() {}
	
	/**
	 * The argument order differs from the field order: cptCodes is fourth but cptQuantity is last,
	 * and institutionKey is not taken at all, so it stays "". Nulls are stored as passed.
	 */
	public PCEEncounterDTO(String thePceHospitalLocationIEN, PatientDTO theQueryPatient, String theIcdPrimary, String theCptCodes, 
							String[] theIcdSecondary, String theScCondition, String theCvCondition, String theAoCondition,
							String theIrCondition, String theMstCondition, String theEceCondition, String theCsvCondition, 
							String theNewRecordIEN, String theNewVistFieldVistDateString, boolean theEditMode, String theCptQuantity) {
		
		pceHospitalLocationIEN = thePceHospitalLocationIEN;
		queryPatient = theQueryPatient;
		icdPrimary = theIcdPrimary;
		cptCodes = theCptCodes;
		icdSecondary = theIcdSecondary;
		scCondition = theScCondition;
		cvCondition = theCvCondition;
		aoCondition = theAoCondition;
		irCondition = theIrCondition;
		mstCondition = theMstCondition;
		eceCondition = theEceCondition;
		csvCondition = theCsvCondition;
		newRecordIEN = theNewRecordIEN;
		newVistFieldVistDateString = theNewVistFieldVistDateString;
		editMode = theEditMode;
		cptQuantity = theCptQuantity;
	}
	
	/**
	 * @return Returns the pCEHospitalLocationIEN.
	 */
	public String getPceHospitalLocationIEN()
	{
		return Util.nullToEmpty(pceHospitalLocationIEN);
	}
	/**
	 * @param thePceHospitalLocationIEN The pCEHospitalLocationIEN to set.
	 */
	public void setPceHospitalLocationIEN(String thePceHospitalLocationIEN)
	{
		pceHospitalLocationIEN = thePceHospitalLocationIEN;
	}
	/**
	 * @return Returns the newRecordIEN.
	 */
	public String getNewRecordIEN()
	{
		return Util.nullToEmpty(newRecordIEN);
	}
	
	/**
	 * @param theNewRecordIEN The newRecordIEN to set.
	 */
	public void setNewRecordIEN(String theNewRecordIEN)
	{
		newRecordIEN = theNewRecordIEN;
	}
	/**
	 * @return Returns the AOCondition.
	 */
	public String getAoCondition()
	{
		return Util.nullToEmpty(aoCondition);
	}
	/**
	 * @param theAOCondition The AOCondition to set.
	 */
	public void setAoCondition(String theAOCondition)
	{
		aoCondition = theAOCondition;
	}
	/**
	 * @return Returns the cptCodes.
	 */
	public String getCptCodes()
	{
		return Util.nullToEmpty(cptCodes);
	}
	/**
	 * @param theCptCodes The cptCodes to set.
	 */
	public void setCptCodes(String theCptCodes)
	{
		cptCodes = theCptCodes;
	}
	/**
	 * @return Returns the CSVCondition.
	 */
	public String getCsvCondition()
	{
		return Util.nullToEmpty(csvCondition);
	}
	/**
	 * @param theCSVCondition The CSVCondition to set.
	 */
	public void setCsvCondition(String theCSVCondition)
	{
		csvCondition = theCSVCondition;
	}
	/**
	 * @return Returns the ECECondition.
	 */
	public String getEceCondition()
	{
		return Util.nullToEmpty(eceCondition);
	}
	/**
	 * @param theECECondition The ECECondition to set.
	 */
	public void setEceCondition(String theECECondition)
	{
		eceCondition = theECECondition;
	}
	/**
	 * @return Returns the editMode.
	 */
	public boolean isEditMode()
	{
		return editMode;
	}
	/**
	 * @param theEditMode The editMode to set.
	 */
	public void setEditMode(boolean theEditMode)
	{
		editMode = theEditMode;
	}
	/**
	 * @return Returns the icdPrimary.
	 */
	public String getIcdPrimary()
	{
		return Util.nullToEmpty(icdPrimary);
	}
	/**
	 * @param theIcdPrimary The icdPrimary to set.
	 */
	public void setIcdPrimary(String theIcdPrimary)
	{
		icdPrimary = theIcdPrimary;
	}
	/**
	 * @return Returns the irCondition.
	 */
	public String getIrCondition()
	{
		return Util.nullToEmpty(irCondition);
	}
	/**
	 * @param theIrCondition The irCondition to set.
	 */
	public void setIrCondition(String theIrCondition)
	{
		this.irCondition = theIrCondition;
	}
	/**
	 * @return Returns the mSTCondition.
	 */
	public String getMstCondition()
	{
		return Util.nullToEmpty(mstCondition);
	}
	/**
	 * @param theMSTCondition The mSTCondition to set.
	 */
	public void setMstCondition(String theMSTCondition)
	{
		mstCondition = theMSTCondition;
	}
	/**
	 * @return Returns the newVistFieldVistDateString.
	 */
	public String getNewVistFieldVistDateString()
	{
		return Util.nullToEmpty(newVistFieldVistDateString);
	}
	/**
	 * @param theNewVistFieldVistDateString The newVistFieldVistDateString to set.
	 */
	public void setNewVistFieldVistDateString(String theNewVistFieldVistDateString)
	{
		newVistFieldVistDateString = theNewVistFieldVistDateString;
	}
	/**
	 * @return Returns the queryPatient.
	 */
	public PatientDTO getQueryPatient()
	{
		return queryPatient;
	}
	/**
	 * @param theQueryPatient The queryPatient to set.
	 */
	public void setQueryPatient(PatientDTO theQueryPatient)
	{
		queryPatient = theQueryPatient;
	}
	/**
	 * @return Returns the SCCondition.
	 */
	public String getScCondition()
	{
		return Util.nullToEmpty(scCondition);
	}
	/**
	 * @param theSCCondition The SCCondition to set.
	 */
	public void setScCondition(String theSCCondition)
	{
		this.scCondition = theSCCondition;
	}
	
	public String getCptQuantity() {
		return Util.nullToEmpty(cptQuantity);
	}

	public void setCptQuantity(String cptQuantity) {
		this.cptQuantity = cptQuantity;
	}

	/**
	 * @return Returns the cvCondition.
	 */
	public String getCvCondition()
	{
		return Util.nullToEmpty(cvCondition);
	}
	/**
	 * @param cvConditic The cvCondition to set.
	 */
	public void setCvCondition(String cvConditic)
	{
		this.cvCondition = cvConditic;
	}
	/**
	 * @return Returns the institutionKey.
	 */
	public String getInstitutionKey()
	{
		return institutionKey;
	}
	/**
	 * @param theInstitutionKey The institutionKey to set.
	 */
	public void setInstitutionKey( String theInstitutionKey )
	{
		institutionKey = theInstitutionKey;
	}
	/**
	 * @return Returns the icdSecondary.
	 */
	public String[] getIcdSecondary()
	{
		// Returns the stored array itself, not a copy.
		return icdSecondary;
	}
	/**
	 * @param theIcdSecondary The icdSecondary to set.
	 */
	public void setIcdSecondary(String[] theIcdSecondary)
	{
		// A null array makes getIcdSecondaryStrippedOfTrailingZeros throw NullPointerException.
		icdSecondary = theIcdSecondary;
	}

	/**
	 * Removes trailing zeros after the decimal point of each secondary diagnosis,
	 * and the point itself when nothing follows it. Leading zeros and letter
	 * prefixes are kept. Empty entries stay null.
	 * 
	 * @return the processed String Diagnosis
	 */
	public String[] getIcdSecondaryStrippedOfTrailingZeros()
	{
		// The result has the same length as the input, so positions line up, and empty entries are
		// left null.
		String[] secondaryDiagnosis = new String[ this.icdSecondary.length ]; 
		for(int i = 0; i < this.icdSecondary.length; i++)
		{
			String currentIcdSecondary = icdSecondary[i];
			if(!Util.isEmpty(currentIcdSecondary))
			{
				String originalValue = currentIcdSecondary.trim();
				log.debug("The Original Value of the Secondary Diagnosis --> = {}",originalValue);
			
				// "250.00" becomes "250", "250.01" stays "250.01", and "250.10" becomes "250.1".
				String newValueDiagnosis = originalValue;
				if(newValueDiagnosis.indexOf('.') >= 0)
				{
					newValueDiagnosis = newValueDiagnosis.replaceAll("0+$", "");
					if(newValueDiagnosis.endsWith("."))
					{
						newValueDiagnosis = newValueDiagnosis.substring(0, newValueDiagnosis.length() - 1);
					}
				}
				secondaryDiagnosis[i] = newValueDiagnosis;
			
				log.debug("The final result of the Secondary Diagnosis --> = {}",newValueDiagnosis);
			}
		}
		return secondaryDiagnosis;
	}
}
