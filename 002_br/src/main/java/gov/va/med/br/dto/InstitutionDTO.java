package gov.va.med.br.dto;

import gov.va.med.term.access.Institution;

import java.io.Serializable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Ordered and compared by display text, not by id.
 */
public class InstitutionDTO extends BaseDTO implements Comparable, Serializable {
	
    private Institution institution = null;
    private boolean active = true;

    private static final Logger log = LogManager.getLogger(InstitutionDTO.class);
	public InstitutionDTO()
	{
		super();
	}
    public InstitutionDTO(Institution theInstitution)
    {
        this(theInstitution, true);
    }
    public InstitutionDTO(Institution theInstitution, boolean theActive)
    {
        institution = theInstitution;
        active = theActive;
    }
    
    @Override
    public int compareTo(Object o)
    {
        // Throws ClassCastException for anything but an InstitutionDTO, and NullPointerException
        // for null.
        InstitutionDTO institutionToCompare = (InstitutionDTO)o;
        return this.getDisplayText().compareTo( institutionToCompare.getDisplayText() );
    }

    public Institution getInstitution() 
    {
        return institution;
    }
    public void setInstitution(Institution theInstitution) 
    {
        institution = theInstitution;
    }
    public String getName()
    {
    	if (institution != null) 
    	{
    		return institution.getName();
    	} 
    	else 
    	{
    		// Shown after clear(), when no institution is held.
    		return "No Data";
    	}
    }
    public String getStationNumber()
    {
        if (institution == null) 
        {
            return "";
        }
        return institution.getStationNumber();
    }
    
    public String getKeyString()
    {
        if (institution == null) 
        {
            return "";
        }
        return institution.getKeyString();
    }

    public Long getId()
    {
        if (institution == null) 
        {
            // A missing institution reports id 0.
            return new Long(0);
        }
        return institution.getId();
    }

    /**
     * Appends the station number in parentheses to the station name,
     * unless the name already contains it.
     * 
     * @return the String that contains the Display Text of the object
     */
    public String getDisplayText()
    {
    	// Name "Main" with station "500" gives "Main (500)"; name "Main (500)" is returned as is.
    	StringBuffer strReturn = new StringBuffer();
        if (institution != null) 
        {
        	String stationNameDisplay = institution.getName();
        	// If the Station number is null it will send a format String like this (null)
        	String stationNumberDisplay = "("+institution.getStationNumber()+")";
        	if (stationNameDisplay != null)
        	{
        		strReturn.append( stationNameDisplay);
        	}
        	else
        	{
        		log.warn("Institution name is null");
        	}
        	// Checking the raw station number keeps "(null)" out of the text. A null name also
        	// skips the suffix, so a null name always yields "".
        	if (institution != null &&
        			institution.getStationNumber() != null &&
        			stationNameDisplay != null &&
        			stationNameDisplay.indexOf(stationNumberDisplay) < 0 )
        	{
        		strReturn.append(" "+stationNumberDisplay);
        	}
        	else
        	{
        		// the station number is not appended to the String
            	log.debug("Institution station number is null for institution name/id: {}/{}", stationNameDisplay,institution.getId());
        	}
        } 
        else 
        {
        	log.warn("Institution is null");
        }
        return strReturn.toString();
    }
    /**
     * set up for return to selection list
     *
     */
    public void clear() 
    {
        institution = null;
    }
    public boolean isActive() 
    {
        return active;
    }
    public void setActive(boolean theActive) 
    {
        active = theActive;
    }

    /**
     * Two DTOs without an institution are equal only when they are the same object. Otherwise
     * display texts are matched ignoring case.
     */
    @Override
    public boolean equals(Object o) 
    {
        if ( o == null )
        {
            return false;
        }

        if ( o == this )
        {
            return true;
        }

        if ( !(o instanceof InstitutionDTO) )
        {
            return false;
        }

        InstitutionDTO c = (InstitutionDTO) o;

        if ( c.institution != null && institution != null )
        {
        	return ( this.getDisplayText().equalsIgnoreCase( c.getDisplayText() ) ); 
        }
        
        return false;
    }

    @Override
    public int hashCode()
    {
        int hash = 1;
        // The display text is hashed ignoring case, in the same way that equals compares it.
        String text = getDisplayText();
        int textHash = 0;
        for (int i = 0; text != null && i < text.length(); i++)
        {
            textHash = 31 * textHash + Character.toLowerCase(Character.toUpperCase(text.charAt(i)));
        }
        hash = 31 * hash + textHash;
        
        return hash;
    }
    public String getKeyStringAll() {
    	// An empty key, as after clear(), is sent as "0" for the all-institutions choice.
    	if (getKeyString().isEmpty()) {
    		// special handling for 'all' institutions option
    		return "0";
    	}
    	return getKeyString();
    }
    public String getDisplayTextAll() {
    	// The empty text of a cleared DTO is shown as "All".
    	if (getDisplayText().isEmpty()) {
    		// special handling for 'all' institutions option
    		return "All";
    	}
    	return getDisplayText();
    }
}
