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
    "taggedVitalSignArrays"
})
@XmlRootElement(name = "GetLatestVitalSignsResponse")
public class GetLatestVitalSignsResponse
    implements Serializable
{

    @XmlElement(name = "TaggedVitalSignArrays", required = true)
    protected TaggedVitalSignArrays taggedVitalSignArrays;

    /**
     * Gets the value of the taggedVitalSignArrays property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedVitalSignArrays }
     *     
     */
    public TaggedVitalSignArrays getTaggedVitalSignArrays() {
        return taggedVitalSignArrays;
    }

    /**
     * Sets the value of the taggedVitalSignArrays property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedVitalSignArrays }
     *     
     */
    public void setTaggedVitalSignArrays(TaggedVitalSignArrays value) {
        this.taggedVitalSignArrays = value;
    }

}
