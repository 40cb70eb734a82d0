package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedOrderArrays complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedOrderArrays", propOrder = {
    "arrays"
})
public class TaggedOrderArrays
    extends AbstractArrayTO
    implements Serializable
{

    // JAXB reads and writes this field directly and bypasses the getter and setter. The field name
    // is the element name and must match the propOrder entry, or building the JAXB context fails.
    protected ArrayOftaggedOrderArrayTaggedOrderArray arrays;

    /**
     * Gets the value of the arrays property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOftaggedOrderArrayTaggedOrderArray }
     *     
     */
    public ArrayOftaggedOrderArrayTaggedOrderArray getArrays() {
        return arrays;
    }

    /**
     * Sets the value of the arrays property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOftaggedOrderArrayTaggedOrderArray }
     *     
     */
    public void setArrays(ArrayOftaggedOrderArrayTaggedOrderArray value) {
        this.arrays = value;
    }

}
