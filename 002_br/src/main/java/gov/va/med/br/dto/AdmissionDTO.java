/*
 * Carries one admission record: a key, an admission type string and an AdmissionBO. The type is
 * returned as stored and may be null. The AdmissionBO is created on first read if it is absent, so
 * getAdmission never returns null, even after setAdmission(null).
 */
package gov.va.med.br.dto;

import gov.va.med.br.bo.AdmissionBO;

import java.io.Serializable;

public class AdmissionDTO extends BaseDTO implements Serializable
{
	private long admissionKey;

	private String admissionType;

	private AdmissionBO admission;

	public AdmissionDTO(long admissionKey)
	{
		// Builds a blank record for a known key, with an empty type and a fresh AdmissionBO.
		this(admissionKey, "", new AdmissionBO());
	}

	public AdmissionDTO(String admissionType, AdmissionBO admission)
	{
		this(0, admissionType, admission);
	}

	public AdmissionDTO(long admissionKey, String admissionType, AdmissionBO admission)
	{
		this.admissionKey = admissionKey;
		this.admissionType = admissionType;
		this.admission = admission;
	}

	public long getAdmissionKey()
	{
		return admissionKey;
	}

	public void setAdmissionKey(long admissionKey)
	{
		this.admissionKey = admissionKey;
	}

	public AdmissionBO getAdmission()
	{
		if (admission == null)
		{
			admission = new AdmissionBO();
		}
		return admission;
	}

	public void setAdmission(AdmissionBO admission)
	{
		this.admission = admission;
	}

	public String getAdmissionType()
	{
		return admissionType;
	}

	public void setAdmissionType(String admissionType)
	{
		this.admissionType = admissionType;
	}
}
