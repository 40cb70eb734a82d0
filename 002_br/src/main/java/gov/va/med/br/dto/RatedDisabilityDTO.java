package gov.va.med.br.dto;

import java.io.Serializable;

/**
 * The base class for holding the data for a rated disability.
 *
 */
public class RatedDisabilityDTO  extends BaseDTO implements Serializable {

	/**
	 * Stored without a range check, so values outside 0 to 100 are kept as given.
	 */
	private int percent = 0; //the disability percentage
	/**
	 * Held as a String, not a boolean. No set of values is enforced, and it stays null until set.
	 */
	private String connected; //was it service-connected
	private String disability; //the disability name
	
	public RatedDisabilityDTO() {
	}

	/** 
	 * @param connected - whether the disability is service-connected
	 * @param disability - the disability name
	 * @param percent - the percentage for the disability
	 */
	public RatedDisabilityDTO(String connected, String disability,
			int percent) {
		// All three values are stored unchanged, and null strings stay null.
		this.connected = connected;
		this.disability = disability;
		this.percent = percent;
	}

	/**
	 * Was the item service-connected?
	 * @return value of connected
	 */
	public String getConnected() {
		return this.connected;
	}

	/**
	 * Was the item service-connected?
	 * @param connected the connected value to set
	 */
	public void setConnected(String connected) {
		this.connected = connected;
	}

	/**
	 * @return the disability
	 */
	public String getDisability() {
		return this.disability;
	}

	/**
	 * @param disability the disability to set
	 */
	public void setDisability(String disability) {
		this.disability = disability;
	}

	/**
	 * @return the percent of the disability
	 */
	public int getPercent() {
		return percent;
	}

	/**
	 * @param percent the percentage of disability to set
	 */
	public void setPercent(int percent) {
		this.percent = percent;
	}

}
