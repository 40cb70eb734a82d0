package gov.va.med.br.dto;

import java.io.Serializable;

/**
 * Both fields start as "", but the getters return them unwrapped, so a null passed to the
 * constructor or a setter comes back as null.
 */
public class PCEVisitLocationDTO extends BaseDTO implements Serializable 
{
	
	private String pceHospitalLocationIEN="";
	private String pceHospitalLocationName="";

	public PCEVisitLocationDTO()
	{
		super();
	}
	
	/**
	 * IEN comes first, then name. Both are Strings, so a swap still compiles.
	 */
	public PCEVisitLocationDTO(String pceHospitalLocationIEN, String pceHospitalLocationName)
	{
		this.pceHospitalLocationIEN=pceHospitalLocationIEN; 
		this.pceHospitalLocationName=pceHospitalLocationName; 
	}

	/**
	 * Get the hospital location  IEN
	 * 
	 * @return String containing location or "" if not set.
	 */
	public String getPceHospitalLocationIEN() 
	{
		return pceHospitalLocationIEN;
	}

	/**
	 * Set the hospital location IEN.
	 * 
	 * @param String containing hospital location IEN.
	 */
	public void setPceHospitalLocationIEN(String pceHospitalLocationIEN) 
	{
		this.pceHospitalLocationIEN = pceHospitalLocationIEN;
	}

	/**
	 * Get the hospital location name.
	 * 
	 * @return String containing location name.
	 */
	public String getPceHospitalLocationName() 
	{
		return pceHospitalLocationName;
	}

	/**
	 * Set the hospital location name.
	 * 
	 * @param String containing location name.
	 */
	public void setPceHospitalLocationName(String pceHospitalLocationName) 
	{
		this.pceHospitalLocationName = pceHospitalLocationName;
	}
	
}
