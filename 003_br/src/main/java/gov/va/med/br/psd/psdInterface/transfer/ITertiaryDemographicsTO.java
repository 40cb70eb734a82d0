package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IName;
import gov.va.med.br.psd.psdInterface.common.IVistaDate;

import java.util.List;

/**
 * Read-only view of the tertiary demographic fields. getMultipleBirthIndicator returns a primitive
 * boolean and cannot report an absent value. getAliases returns a raw List whose element type is
 * not declared here.
 */
public interface ITertiaryDemographicsTO {
	/**
	 * Get the aliases
	 * @return Returns the aliases.
	 */
	public List getAliases();
	/**
	 * Get the name components
	 * @return Returns the nameComponents.
	 */
	public IName getNameComponents();
	/**
	 * @return Returns the occupation.
	 */
	public String getOccupation();
	/**
	 * @return Returns the cityOfBirth.
	 */
	public String getCityOfBirth();
	/**
	 * @return Returns the stateOfBirth.
	 */
	public String getStateOfBirth();
	/**
	 * @return Returns the whoEnteredPatientVPID.
	 */
	public String getWhoEnteredPatientVPID();
	/**
	 * @return Returns the whoEnteredPatient.
	 */
	public String getWhoEnteredPatient();
	/**
	 * @return Returns the datePatientEntered.
	 */
	public IVistaDate getDatePatientEntered();
	/**
	 * @return Returns the fathersName.
	 */
	public String getFathersName();
	/**
	 * @return Returns the mothersName.
	 */
	public String getMothersName();
	/**
	 * @return Returns the mothersMaidenName.
	 */
	public String getMothersMaidenName();
	/**
	 * @return Returns the multipleBirthIndicator.
	 */
	public boolean getMultipleBirthIndicator();
	/**
	 * 
	 * @return String representation of the object.
	 */
	public String toString();
}
