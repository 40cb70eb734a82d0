package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedRadiologyRptArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedRadiologyRptArray", propOrder = {
    "rpts"
})
public class TaggedRadiologyRptArray
    extends AbstractTaggedArrayTO
    implements Serializable
{

    // The element name comes from this field, so it is written as "rpts". A null value means no
    // element on output, and a missing element leaves this null after reading.
    protected ArrayOfradiologyReportTORadiologyReportTO rpts;

    /**
     * Gets the value of the rpts property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfradiologyReportTORadiologyReportTO }
     *     
     */
    public ArrayOfradiologyReportTORadiologyReportTO getRpts() {
        return rpts;
    }

    /**
     * Sets the value of the rpts property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfradiologyReportTORadiologyReportTO }
     *     
     */
    public void setRpts(ArrayOfradiologyReportTORadiologyReportTO value) {
        this.rpts = value;
    }

}
