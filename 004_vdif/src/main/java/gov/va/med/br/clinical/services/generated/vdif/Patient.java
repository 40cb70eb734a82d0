package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike the other types here, Patient has no superclass, so its XML carries only these eleven
 * elements, in this order. Field access binds the fields directly, and propOrder must list every
 * field name exactly or JAXB context creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Patient", propOrder = {
    "name",
    "localPid",
    "localSiteId",
    "mpiPid",
    "vistaLocationsList",
    "vistaLocations",
    "ssn",
    "inPatient",
    "age",
    "gender",
    "scPercentage"
})
public class Patient
    implements Serializable
{

    // An absent element leaves its field null, and no field has a default.
    protected String name;
    protected String localPid;
    protected String localSiteId;
    protected String mpiPid;
    // vistaLocationsList and vistaLocations are two separate elements, a wrapped list and a single
    // string. Marshalling writes both as held, and nothing here keeps them in step.
    protected ArrayOfvistaLocationsItemString vistaLocationsList;
    protected String vistaLocations;
    // Held as a plain string with no format check.
    protected String ssn;
    // inPatient, age and scPercentage are strings, not booleans or numbers, so callers must parse
    // them and handle null or non-numeric text.
    protected String inPatient;
    protected String age;
    protected String gender;
    protected String scPercentage;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the localPid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocalPid() {
        // localPid and localSiteId are independent strings, and nothing here checks that one is
        // set when the other is.
        return localPid;
    }

    /**
     * Sets the value of the localPid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocalPid(String value) {
        this.localPid = value;
    }

    /**
     * Gets the value of the localSiteId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocalSiteId() {
        return localSiteId;
    }

    /**
     * Sets the value of the localSiteId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocalSiteId(String value) {
        this.localSiteId = value;
    }

    /**
     * Gets the value of the mpiPid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMpiPid() {
        return mpiPid;
    }

    /**
     * Sets the value of the mpiPid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMpiPid(String value) {
        this.mpiPid = value;
    }

    /**
     * Gets the value of the vistaLocationsList property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfvistaLocationsItemString }
     *     
     */
    public ArrayOfvistaLocationsItemString getVistaLocationsList() {
        // Returns the wrapper object itself, which is null when the element is absent, so check
        // before reading its items.
        return vistaLocationsList;
    }

    /**
     * Sets the value of the vistaLocationsList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfvistaLocationsItemString }
     *     
     */
    public void setVistaLocationsList(ArrayOfvistaLocationsItemString value) {
        // Replacing the list does not update vistaLocations.
        this.vistaLocationsList = value;
    }

    /**
     * Gets the value of the vistaLocations property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVistaLocations() {
        return vistaLocations;
    }

    /**
     * Sets the value of the vistaLocations property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVistaLocations(String value) {
        // Replacing the string does not update vistaLocationsList.
        this.vistaLocations = value;
    }

    /**
     * Gets the value of the ssn property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSsn() {
        return ssn;
    }

    /**
     * Sets the value of the ssn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSsn(String value) {
        // Stores the value as given, and null omits the element on marshal.
        this.ssn = value;
    }

    /**
     * Gets the value of the inPatient property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInPatient() {
        return inPatient;
    }

    /**
     * Sets the value of the inPatient property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInPatient(String value) {
        this.inPatient = value;
    }

    /**
     * Gets the value of the age property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAge() {
        return age;
    }

    /**
     * Sets the value of the age property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAge(String value) {
        this.age = value;
    }

    /**
     * Gets the value of the gender property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGender() {
        return gender;
    }

    /**
     * Sets the value of the gender property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGender(String value) {
        this.gender = value;
    }

    /**
     * Gets the value of the scPercentage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScPercentage() {
        return scPercentage;
    }

    /**
     * Sets the value of the scPercentage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScPercentage(String value) {
        this.scPercentage = value;
    }

}
