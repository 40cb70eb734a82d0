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
    "getSpecialties"
})
@XmlRootElement(name = "GetSpecialtiesResponse")
public class GetSpecialtiesResponse
    implements Serializable
{

    @XmlElement(name = "GetSpecialties", required = true)
    protected GetSpecialties2 getSpecialties;

    /**
     * Gets the value of the getSpecialties property.
     * 
     * @return
     *     possible object is
     *     {@link GetSpecialties2 }
     *     
     */
    public GetSpecialties2 getGetSpecialties() {
        return getSpecialties;
    }

    /**
     * Sets the value of the getSpecialties property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetSpecialties2 }
     *     
     */
    public void setGetSpecialties(GetSpecialties2 value) {
        this.getSpecialties = value;
    }

}
