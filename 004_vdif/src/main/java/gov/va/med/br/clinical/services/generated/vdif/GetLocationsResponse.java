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
    "taggedHospitalLocationArray"
})
@XmlRootElement(name = "GetLocationsResponse")
public class GetLocationsResponse
    implements Serializable
{

    @XmlElement(name = "TaggedHospitalLocationArray", required = true)
    protected TaggedHospitalLocationArray taggedHospitalLocationArray;

    /**
     * Gets the value of the taggedHospitalLocationArray property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedHospitalLocationArray }
     *     
     */
    public TaggedHospitalLocationArray getTaggedHospitalLocationArray() {
        return taggedHospitalLocationArray;
    }

    /**
     * Sets the value of the taggedHospitalLocationArray property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedHospitalLocationArray }
     *     
     */
    public void setTaggedHospitalLocationArray(TaggedHospitalLocationArray value) {
        this.taggedHospitalLocationArray = value;
    }

}
