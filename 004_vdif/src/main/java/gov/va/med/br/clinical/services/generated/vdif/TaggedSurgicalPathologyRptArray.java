package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedSurgicalPathologyRptArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedSurgicalPathologyRptArray", propOrder = {
    "rpts"
})
public class TaggedSurgicalPathologyRptArray
    extends AbstractTaggedArrayTO
    implements Serializable
{

    // Uses the same element name "rpts" as the radiology array but holds a different type. JAXB
    // tells the two apart by the enclosing type, not by this name.
    protected ArrayOfSurgicalPathologyRpt rpts;

    /**
     * Gets the value of the rpts property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfSurgicalPathologyRpt }
     *     
     */
    public ArrayOfSurgicalPathologyRpt getRpts() {
        return rpts;
    }

    /**
     * Sets the value of the rpts property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfSurgicalPathologyRpt }
     *     
     */
    public void setRpts(ArrayOfSurgicalPathologyRpt value) {
        this.rpts = value;
    }

}
