package gov.va.med.br.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Unlike most DTOs here, the getters return fields unwrapped, so unset Strings and Dates come back
 * as null.
 */
public class PCEVisitDTO extends BaseDTO implements Serializable 
{
	private String type;
	private Date dateOfVisit;
	/**
	 * No setter exists, so the key is fixed at construction. It is 0 from the no-argument
	 * constructor.
	 */
	private long visitKey;
	private Date dateOfMovement;
	private String location;
	private String visitType;
	private PatientDTO queryPatient;

	/**
	 * type and visitType are separate String arguments, so swapping them still compiles.
	 */
	public PCEVisitDTO(String type, Date dateOfVisit, long visitKey, Date dateOfMovement, String location, String visitType)
	{
		this.type = type;
		this.dateOfVisit = dateOfVisit;
		this.visitKey = visitKey;
		this.dateOfMovement = dateOfMovement;
		this.location = location;
		this.visitType = visitType;
	}
	
	public PCEVisitDTO()
	{
		this.visitKey = 0;
	}
	
	public PCEVisitDTO(long visitKey)
	{
		this.visitKey = visitKey;
	}

	/**
	 * @return the queryPatient
	 */
	public PatientDTO getQueryPatient() 
	{
		return queryPatient;
	}

	/**
	 * @return the dateOfMovement
	 */
	public Date getDateOfMovement() {
		return dateOfMovement;
	}

	/**
	 * @param dateOfMovement the dateOfMovement to set
	 */
	public void setDateOfMovement(Date dateOfMovement) {
		this.dateOfMovement = dateOfMovement;
	}

	/**
	 * @return the dateOfVisit
	 */
	public Date getDateOfVisit() {
		return dateOfVisit;
	}

	/**
	 * @param dateOfVisit the dateOfVisit to set
	 */
	public void setDateOfVisit(Date dateOfVisit) {
		this.dateOfVisit = dateOfVisit;
	}

	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * @param location the location to set
	 */
	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the visitType
	 */
	public String getVisitType() {
		return visitType;
	}

	/**
	 * @param visitType the visitType to set
	 */
	public void setVisitType(String visitType) {
		this.visitType = visitType;
	}

	/**
	 * @return the visitKey
	 */
	public long getVisitKey() {
		return visitKey;
	}	
}
