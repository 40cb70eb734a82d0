package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedVitalSignArrays complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedVitalSignArrays", propOrder = {
    "arrays"
})
public class TaggedVitalSignArrays
    extends AbstractArrayTO
    implements Serializable
{

    // The getter and setter only read and write this reference, with no copying or checks. A
    // shared array object changes here whenever it is changed anywhere else it is held.
    protected ArrayOftaggedVitalSignArrayTaggedVitalSignArray arrays;

    /**
     * Gets the value of the arrays property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOftaggedVitalSignArrayTaggedVitalSignArray }
     *     
     */
    public ArrayOftaggedVitalSignArrayTaggedVitalSignArray getArrays() {
        return arrays;
    }

    /**
     * Sets the value of the arrays property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOftaggedVitalSignArrayTaggedVitalSignArray }
     *     
     */
    public void setArrays(ArrayOftaggedVitalSignArrayTaggedVitalSignArray value) {
        this.arrays = value;
    }

}
