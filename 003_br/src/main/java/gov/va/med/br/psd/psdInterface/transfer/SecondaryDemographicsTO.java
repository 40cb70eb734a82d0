/*
 * Holds a patient's secondary demographics as a serializable bean: ethnicity and race lists, who
 * assigned security, its source and time, and the primary care provider. Values go in through
 * setters and come out through the ISecondaryDemographicsTO getters. The three String getters pass
 * their field through StringAndListTools.getNonNullString, while the list and date getters return
 * the field exactly as stored.
 */
package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IVistaDate;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;
import gov.va.med.br.psd.psdInterface.common.VistaDate;

import java.io.Serializable;
import java.util.List;

/**
 * Transfer object for the secondary demographics of a patient: ethnicities, races, security and
 * primary care provider.
 */
public class SecondaryDemographicsTO implements Serializable, ISecondaryDemographicsTO {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until setEthnicities is called, and getEthnicities returns it without a null check, so
	 * callers must allow for null; the same holds for _races.
	 */
	private List _ethnicities = null;
	private List _races = null;
	private String _securityAssignedBy = "";
	private String _securitySource = "";
	/**
	 * Stored as the concrete VistaDate but handed out as IVistaDate by its getter; null until set.
	 */
	private VistaDate _dateTimeSecurityAssigned = null;
	private String _primaryCareProvider = "";

	public List getEthnicities() {
		return _ethnicities;
	}

	public void setEthnicities(List ethnicities) {
		_ethnicities = ethnicities;
	}

	public List getRaces() {
		return _races;
	}

	public void setRaces(List races) {
		_races = races;
	}

	public String getSecurityAssignedBy() {
		return StringAndListTools.getNonNullString(_securityAssignedBy);
	}

	public void setSecurityAssignedBy(String securityAssignedBy) {
		_securityAssignedBy = securityAssignedBy;
	}

	public String getSecuritySource() {
		return StringAndListTools.getNonNullString(_securitySource);
	}

	public void setSecuritySource(String securitySource) {
		_securitySource = securitySource;
	}

	public IVistaDate getDateTimeSecurityAssigned() {
		return _dateTimeSecurityAssigned;
	}

	public void setDateTimeSecurityAssigned(VistaDate dateTimeSecurityAssigned) {
		_dateTimeSecurityAssigned = dateTimeSecurityAssigned;
	}

	public String getPrimaryCareProvider() {
		return StringAndListTools.getNonNullString(_primaryCareProvider);
	}

	public void setPrimaryCareProvider(String primaryCareProvider) {
		_primaryCareProvider = primaryCareProvider;
	}
}
