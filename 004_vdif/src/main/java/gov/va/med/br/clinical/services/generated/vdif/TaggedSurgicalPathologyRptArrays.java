package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedSurgicalPathologyRptArrays complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedSurgicalPathologyRptArrays", propOrder = {
    "arrays"
})
public class TaggedSurgicalPathologyRptArrays
    extends AbstractArrayTO
    implements Serializable
{

    // Bound through the field, not the accessors, so any logic added to getArrays or setArrays is
    // skipped during unmarshalling. The field name must keep matching the propOrder entry. A
    // missing element leaves it null.
    protected ArrayOftaggedSurgicalPathologyRptArrayTaggedSurgicalPathologyRptArray arrays;

    /**
     * Gets the value of the arrays property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOftaggedSurgicalPathologyRptArrayTaggedSurgicalPathologyRptArray }
     *     
     */
    public ArrayOftaggedSurgicalPathologyRptArrayTaggedSurgicalPathologyRptArray getArrays() {
        return arrays;
    }

    /**
     * Sets the value of the arrays property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOftaggedSurgicalPathologyRptArrayTaggedSurgicalPathologyRptArray }
     *     
     */
    public void setArrays(ArrayOftaggedSurgicalPathologyRptArrayTaggedSurgicalPathologyRptArray value) {
        this.arrays = value;
    }

}
