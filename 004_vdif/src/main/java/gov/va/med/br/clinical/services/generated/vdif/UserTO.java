package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserTO complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserTO", propOrder = {
    "id",
    "name",
    "ssn",
    "duz",
    "siteId",
    "office",
    "phone",
    "pager",
    "service",
    "title",
    "orderRole",
    "userClass",
    "greeting",
    "siteMesage",
    "ids",
    "emailAddresses",
    "username",
    "vistaDUZ",
    "divisions",
    "valid",
    "faultTO"
})
public class UserTO
    extends AbstractTO
    implements Serializable
{

    // JAXB binds every field directly and writes them in the propOrder sequence from id to
    // faultTO, and a field missing from that list stops the context from being built. No
    // serialVersionUID is declared, so the JVM derives one from the class shape, and any field
    // change breaks reading older serialized instances.
    protected String id;
    protected String name;
    // Stored and returned exactly as set, so whatever string the setter receives is what gets
    // marshalled.
    protected String ssn;
    // Without this name the element would be "duz". JAXB reads and writes it as "DUZ", and the
    // accessors are getDUZ and setDUZ to match. Keep the name attribute if the field is renamed.
    @XmlElement(name = "DUZ")
    protected String duz;
    protected String siteId;
    // office through greeting are free-form strings. Each is null when its element is missing and
    // left out when null.
    protected String office;
    protected String phone;
    protected String pager;
    protected String service;
    protected String title;
    protected String orderRole;
    protected String userClass;
    protected String greeting;
    // The element name is taken from this field as written. Any rename changes the XML name and
    // must be repeated in propOrder.
    protected String siteMesage;
    // A nested TaggedTextArray, not a list. It is null when the element is missing, so check it
    // before reading its results.
    protected TaggedTextArray ids;
    // One string field, not a list. Nothing here splits or checks it.
    protected String emailAddresses;
    // username is its own element, separate from name and id. None of them is derived from another
    // here.
    protected String username;
    // A separate element from DUZ. Both are independent strings, and nothing here keeps them
    // equal.
    protected String vistaDUZ;
    // Null when missing. The setter keeps the caller's object by reference, so changes made to it
    // later show up here.
    protected ArrayOfdivisionDivision divisions;
    // A Boolean wrapper, so isValid returns null when the element was missing. Unboxing that in a
    // condition throws NullPointerException.
    protected Boolean valid;
    // Named faultTO, so the element is "faultTO", unlike the fault elements of TaggedResults and
    // TextArrayTO. It may be set alongside user data.
    protected FaultTO faultTO;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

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
        this.ssn = value;
    }

    /**
     * Gets the value of the duz property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDUZ() {
        return duz;
    }

    /**
     * Sets the value of the duz property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDUZ(String value) {
        this.duz = value;
    }

    /**
     * Gets the value of the siteId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSiteId() {
        return siteId;
    }

    /**
     * Sets the value of the siteId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSiteId(String value) {
        this.siteId = value;
    }

    /**
     * Gets the value of the office property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOffice() {
        return office;
    }

    /**
     * Sets the value of the office property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOffice(String value) {
        this.office = value;
    }

    /**
     * Gets the value of the phone property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Sets the value of the phone property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPhone(String value) {
        this.phone = value;
    }

    /**
     * Gets the value of the pager property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPager() {
        return pager;
    }

    /**
     * Sets the value of the pager property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPager(String value) {
        this.pager = value;
    }

    /**
     * Gets the value of the service property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getService() {
        return service;
    }

    /**
     * Sets the value of the service property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setService(String value) {
        this.service = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the orderRole property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderRole() {
        return orderRole;
    }

    /**
     * Sets the value of the orderRole property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderRole(String value) {
        this.orderRole = value;
    }

    /**
     * Gets the value of the userClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserClass() {
        return userClass;
    }

    /**
     * Sets the value of the userClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserClass(String value) {
        this.userClass = value;
    }

    /**
     * Gets the value of the greeting property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGreeting() {
        return greeting;
    }

    /**
     * Sets the value of the greeting property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGreeting(String value) {
        this.greeting = value;
    }

    /**
     * Gets the value of the siteMesage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSiteMesage() {
        return siteMesage;
    }

    /**
     * Sets the value of the siteMesage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSiteMesage(String value) {
        this.siteMesage = value;
    }

    /**
     * Gets the value of the ids property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedTextArray }
     *     
     */
    public TaggedTextArray getIds() {
        return ids;
    }

    /**
     * Sets the value of the ids property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedTextArray }
     *     
     */
    public void setIds(TaggedTextArray value) {
        this.ids = value;
    }

    /**
     * Gets the value of the emailAddresses property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmailAddresses() {
        return emailAddresses;
    }

    /**
     * Sets the value of the emailAddresses property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmailAddresses(String value) {
        this.emailAddresses = value;
    }

    /**
     * Gets the value of the username property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the value of the username property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsername(String value) {
        this.username = value;
    }

    /**
     * Gets the value of the vistaDUZ property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVistaDUZ() {
        return vistaDUZ;
    }

    /**
     * Sets the value of the vistaDUZ property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVistaDUZ(String value) {
        this.vistaDUZ = value;
    }

    /**
     * Gets the value of the divisions property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfdivisionDivision }
     *     
     */
    public ArrayOfdivisionDivision getDivisions() {
        return divisions;
    }

    /**
     * Sets the value of the divisions property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfdivisionDivision }
     *     
     */
    public void setDivisions(ArrayOfdivisionDivision value) {
        this.divisions = value;
    }

    /**
     * Gets the value of the valid property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isValid() {
        return valid;
    }

    /**
     * Sets the value of the valid property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setValid(Boolean value) {
        this.valid = value;
    }

    /**
     * Gets the value of the faultTO property.
     * 
     * @return
     *     possible object is
     *     {@link FaultTO }
     *     
     */
    public FaultTO getFaultTO() {
        return faultTO;
    }

    /**
     * Sets the value of the faultTO property.
     * 
     * @param value
     *     allowed object is
     *     {@link FaultTO }
     *     
     */
    public void setFaultTO(FaultTO value) {
        this.faultTO = value;
    }

}
