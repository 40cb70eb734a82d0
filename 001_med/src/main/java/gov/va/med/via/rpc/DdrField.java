package gov.va.med.via.rpc;

/**
 * Value holder for a DDR field
 */
public class DdrField
{
	/**
	 * The field number is held as a string, as in "0.01".
	 */
	private String fmNumber;
	/**
	 * hasExternal and externalVal are set independently, and neither setter changes the other. The
	 * default constructor leaves every field null or false.
	 */
	private boolean hasExternal;
	private String val;
	private String externalVal;

	/**
	 * Default constructor
	 */
	public DdrField()
	{
	}
	
	/**
	 * Create a DDR field for use in filing
	 * @param fmNumber The Fileman field number
	 * @param fExternal Does this field have an external value.
	 */
	public DdrField(String fmNumber, boolean fExternal)
	{
		this.fmNumber = fmNumber;
		hasExternal = fExternal;
	}
	
	/**
	 * Get the external value for this field.
	 * This is used if the DDR field has an external value.
	 * @return The external value
	 */
	public String getExternalVal()
	{
		return externalVal;
	}
	
	/**
	 * Set the external value for this field.
	 * This is used if the DDR field has an external value.
	 * @param externalVal The external value to set
	 */
	public void setExternalVal(String externalVal)
	{
		this.externalVal = externalVal;
	}
	
	/**
	 * Get the fileman field number
	 * @return The number (e.g. 0.01)
	 */
	public String getFmNumber()
	{
		return fmNumber;
	}
	
	/**
	 * Set the fileman field number
	 * @param fmNumber For example 0.01
	 */
	public void setFmNumber(String fmNumber)
	{
		this.fmNumber = fmNumber;
	}
	
	/**
	 * Check for an external value
	 * @return false if no external value.
	 */
	public boolean isHasExternal()
	{
		return hasExternal;
	}
	
	/**
	 * Set the flag for whether this field has an external value
	 * @param hasExternal True if a DD field has an external value
	 */
	public void setHasExternal(boolean hasExternal)
	{
		this.hasExternal = hasExternal;
	}
	
	/**
	 * Get the value
	 * @return The value
	 */
	public String getVal()
	{
		return val;
	}
	
	/**
	 * Set the value
	 * @param val The value
	 */
	public void setVal(String val)
	{
		this.val = val;
	}
}
