package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userTO"
})
@XmlRootElement(name = "LoginVDIFResponse")
public class LoginVDIFResponse
    implements Serializable
{

    // The login reply holds one UserTO. Because required=true is not enforced on unmarshal, a
    // reply without UserTO yields null here rather than an exception.
    @XmlElement(name = "UserTO", required = true)
    protected UserTO userTO;

    /**
     * Gets the value of the userTO property.
     * 
     * @return
     *     possible object is
     *     {@link UserTO }
     *     
     */
    public UserTO getUserTO() {
        return userTO;
    }

    /**
     * Sets the value of the userTO property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserTO }
     *     
     */
    public void setUserTO(UserTO value) {
        this.userTO = value;
    }

}
