package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Provider complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Provider", propOrder = {
    "name",
    "userId",
    "loginSiteCode",
    "contextMenu",
    "vistaLocations"
})
public class Provider
    implements Serializable
{

    // Provider does not extend AbstractTO, so its content is only these five elements, in
    // propOrder order.
    protected String name;
    // required = true marks userId and loginSiteCode as required in the schema. The setters still
    // accept null, so getUserId and getLoginSiteCode can return null on an instance built in code.
    @XmlElement(required = true)
    protected String userId;
    @XmlElement(required = true)
    protected String loginSiteCode;
    protected String contextMenu;
    // vistaLocations is a wrapper object, not a Java list. Null means no vistaLocations element at
    // all, which differs from an empty wrapper.
    protected ArrayOfvistaLocationsItemString vistaLocations;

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
     * Gets the value of the userId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets the value of the userId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserId(String value) {
        this.userId = value;
    }

    /**
     * Gets the value of the loginSiteCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLoginSiteCode() {
        return loginSiteCode;
    }

    /**
     * Sets the value of the loginSiteCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLoginSiteCode(String value) {
        this.loginSiteCode = value;
    }

    /**
     * Gets the value of the contextMenu property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContextMenu() {
        return contextMenu;
    }

    /**
     * Sets the value of the contextMenu property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContextMenu(String value) {
        this.contextMenu = value;
    }

    /**
     * Gets the value of the vistaLocations property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfvistaLocationsItemString }
     *     
     */
    public ArrayOfvistaLocationsItemString getVistaLocations() {
        return vistaLocations;
    }

    /**
     * Sets the value of the vistaLocations property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfvistaLocationsItemString }
     *     
     */
    public void setVistaLocations(ArrayOfvistaLocationsItemString value) {
        this.vistaLocations = value;
    }

}
