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
    "taggedMedicationArrays"
})
@XmlRootElement(name = "GetOutpatientMedsResponse")
public class GetOutpatientMedsResponse
    implements Serializable
{

    @XmlElement(name = "TaggedMedicationArrays", required = true)
    protected TaggedMedicationArrays taggedMedicationArrays;

    /**
     * Gets the value of the taggedMedicationArrays property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedMedicationArrays }
     *     
     */
    public TaggedMedicationArrays getTaggedMedicationArrays() {
        return taggedMedicationArrays;
    }

    /**
     * Sets the value of the taggedMedicationArrays property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedMedicationArrays }
     *     
     */
    public void setTaggedMedicationArrays(TaggedMedicationArrays value) {
        this.taggedMedicationArrays = value;
    }

}
