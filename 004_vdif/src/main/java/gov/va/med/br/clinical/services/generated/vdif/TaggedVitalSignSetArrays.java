package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedVitalSignSetArrays complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedVitalSignSetArrays", propOrder = {
    "arrays"
})
public class TaggedVitalSignSetArrays
    extends AbstractArrayTO
    implements Serializable
{

    // The only property listed in propOrder. JAXB accesses it directly, so any checks added to
    // setArrays run for callers but never during unmarshalling. It stays null until set.
    protected ArrayOftaggedVitalSignSetArrayTaggedVitalSignSetArray arrays;

    /**
     * Gets the value of the arrays property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOftaggedVitalSignSetArrayTaggedVitalSignSetArray }
     *     
     */
    public ArrayOftaggedVitalSignSetArrayTaggedVitalSignSetArray getArrays() {
        return arrays;
    }

    /**
     * Sets the value of the arrays property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOftaggedVitalSignSetArrayTaggedVitalSignSetArray }
     *     
     */
    public void setArrays(ArrayOftaggedVitalSignSetArrayTaggedVitalSignSetArray value) {
        this.arrays = value;
    }

}
