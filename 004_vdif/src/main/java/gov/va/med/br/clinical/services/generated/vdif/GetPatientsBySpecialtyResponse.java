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
    "taggedPatientArray"
})
@XmlRootElement(name = "GetPatientsBySpecialtyResponse")
public class GetPatientsBySpecialtyResponse
    implements Serializable
{

    @XmlElement(name = "TaggedPatientArray", required = true)
    protected TaggedPatientArray taggedPatientArray;

    /**
     * Gets the value of the taggedPatientArray property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedPatientArray }
     *     
     */
    public TaggedPatientArray getTaggedPatientArray() {
        return taggedPatientArray;
    }

    /**
     * Sets the value of the taggedPatientArray property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedPatientArray }
     *     
     */
    public void setTaggedPatientArray(TaggedPatientArray value) {
        this.taggedPatientArray = value;
    }

}
