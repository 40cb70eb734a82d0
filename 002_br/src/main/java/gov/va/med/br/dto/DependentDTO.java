package gov.va.med.br.dto;

import gov.va.med.br.bo.PersonBO;

import java.io.Serializable;

/**
 *  Holds the key and person information of a dependent.
 */
@SuppressWarnings("serial")
public class DependentDTO extends BaseDTO implements Serializable
{
    //---------------
    // Instance Variables
    //---------------

    /** Key for this dependent. */
    private long dependentKey = 0;

    /** Demographic information including legal name and address */
    private PersonBO personInfo = null;

    
    /**
     *  Constructor
     */
    public DependentDTO()
    {
    }

    /**
     *  Constructor
     *
     *  @param dependentKey dependent key
     *  @param personInfo person information
     */
    public DependentDTO(long dependentKey, PersonBO personInfo)
    {
        this.dependentKey = dependentKey;
        // The PersonBO is held by reference, so changes made through getPersonInfo affect the
        // caller's object.
        this.personInfo  = personInfo;
    }

    /**
     * Get the dependent key.
     *
     * @return Returns the dependent key
     */
    public long getDependentKey()
    {
        return dependentKey;
    }
    
    /**
     * Get the person information, creating an empty one if none is set.
     *
     * @return Returns the personInfo.
     */
    public PersonBO getPersonInfo()
    {
        // A missing PersonBO is created once and kept, so repeated calls return the same blank
        // object and edits to it persist.
        if (personInfo == null)
        {
            personInfo = new PersonBO();
        }

        return personInfo;
    }
}
