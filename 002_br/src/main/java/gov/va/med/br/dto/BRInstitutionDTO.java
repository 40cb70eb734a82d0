package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Sorting uses the display text, while equals and hashCode use only the key.
 */
public class BRInstitutionDTO implements Comparable, Serializable
{
    private static final Logger log = LogManager.getLogger(BRInstitutionDTO.class);

    private long key = 0L;
    private CodeDTO serviceArea = null;
    private InstitutionDTO institution = null;
    private char activeYN = 0;
    private long numberOfActiveStaff = 0L;

	public BRInstitutionDTO() {}
    
    /**
     *  Compares two BRInstitutionDTOs by their display text.
     */
    public int compareTo(Object o)
    {
        // A non-BRInstitutionDTO argument throws ClassCastException, and null throws
        // NullPointerException.
        BRInstitutionDTO institutionToCompare = (BRInstitutionDTO)o;
        return this.getDisplayText().compareTo(institutionToCompare.getDisplayText());
    }
    
    /**
     * Constructor with key.
     * @param key
     */
    public BRInstitutionDTO(long key)
    {
        this.key = key;
    }
    
    public BRInstitutionDTO(long key, CodeDTO serviceArea, InstitutionDTO institution, char active)
    {
        this.key = key;
        this.serviceArea = serviceArea;
        this.institution = institution;
        this.activeYN = active;
    }
    
    /**
     * Clears all properties to default/blank values.
     */
    public void clear()
    {
        // Restores the same state the no-argument constructor gives.
        this.key = 0L;
        this.serviceArea = null;
        this.institution = null;
        this.activeYN = 0;
        this.numberOfActiveStaff = 0L;
    }
    
    /**
     * Return surrogate key
     * @return
     */
    public long getKey()
    {
        return key;
    }
    
    /**
     * Set surrogate key
     * @param key
     */
    public void setKey(long key)
    {
        this.key = key;
    }
    
    /**
     * Created on demand here, but getDisplayText reads the field directly, so a null institution
     * is left out of the display text rather than created.
     */
    public InstitutionDTO getInstitution()
    {
        if (this.institution == null)
        {
            this.institution = new InstitutionDTO();
        }
        return this.institution;
    }
    
    public void setInstitution(InstitutionDTO institution)
    {
        this.institution = institution;
    }
    
    /** 
     * Returns the service area for the BRInstitution
     * @return the service area (code/description)
     */
    public CodeDTO getServiceArea()
    {
        return this.serviceArea;
    }
    
    /** 
     * Sets the service area for the BRInstitution
     * @param serviceArea
     */
    public void setServiceArea(CodeDTO serviceArea)
    {
        this.serviceArea = serviceArea;
    }    
   
    
    /** 
     * Returns a display value suitable for displaying at the user interface level
     * @return the display text
     */
    public String getDisplayText()
    {
        // Builds "name (station number) - service area". Example: name "Alpha", station "123",
        // area "East" give "Alpha (123) - East". If the name already contains "(123)", the number
        // is not repeated. Without an institution the result starts with " - East", and with
        // nothing set it is "".
        StringBuffer strReturn = new StringBuffer();
        
        if (institution != null)
        {
            String stationNameDisplay = institution.getName();
            // With a null station number this string holds "(null)", but it is appended only after
            // the null check below.
            String stationNumberDisplay = "(" + institution.getStationNumber() + ")";            
                        
            if (stationNameDisplay != null)
            {
                strReturn.append(stationNameDisplay);
            }
            else
            {
                log.debug("Institution name is null");
            }
            
            // Append (station number) only when it isn't already shown in the station name
            if ( (institution != null) && (institution.getStationNumber()) != null && 
                    (stationNameDisplay != null) && (stationNameDisplay.indexOf(stationNumberDisplay) < 0) )
            {
                strReturn.append(" " + stationNumberDisplay);
            }
            if (institution.getStationNumber() == null)
            {
                log.debug("Institution station number is null for institution name/id: {}/{}", stationNameDisplay, 
                        institution.getId());
            }
        }
        else
        {
            log.debug("Institution is null");
        }

        // The service area is appended only when both it and its description are non-null.
        if (this.serviceArea != null &&  this.serviceArea.getDescription() != null)
        {
            strReturn.append(" - " + this.serviceArea.getDescription());
        }
        else
        {
            log.debug("serviceArea or description is null");
        }
               
        return strReturn.toString();
    }

    
    public char getActiveYN()
    {
        return activeYN;
    }

    public void setActiveYN(char activeYN)
    {
        this.activeYN = activeYN;
    }

    public String getActiveString()
    {
        return Util.getYesNoUnknownString(activeYN);
    }

    public long getNumberOfActiveStaff()
    {
        return numberOfActiveStaff;
    }

    public void setNumberOfActiveStaff(long numberOfActiveStaff)
    {
        this.numberOfActiveStaff = numberOfActiveStaff;
    }

    /**
     * Two BRInstitutionDTO's are the same if their keys
     * are the same.
     * @param o
     * @return true if equal else false
     */

    public boolean equals(Object o)
    {
        boolean equals = false;

        if (o == null)
        {
            return equals;
        }

        // Are the two objects the same instance?
        if (o == this)
        {
            return true;
        }

        // Is it the wrong type?
        if (!(o instanceof BRInstitutionDTO))
        {
            return equals;
        }

        // Okay now we can compare
        BRInstitutionDTO c = (BRInstitutionDTO) o;
        // Only the key is compared, so two unsaved instances that both have key 0 are equal.
        equals = (Long.compare(this.key, c.key)==0)?true:false;

        return equals;
    }

    /**
     * We derive the hash code from the key
     */
    public int hashCode()
    {
        // Casting the long key to int stays consistent with equals, since equal keys always give
        // equal hashes.
        return (int) key;
    }
}
