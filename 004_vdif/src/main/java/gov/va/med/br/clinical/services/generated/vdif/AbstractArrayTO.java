/*
 * Base XML-bound transfer object for array-style results. It adds a nullable count to the fault
 * inherited from AbstractTO, and AbstractTaggedArrayTO extends it further with a tag.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes the protected fields directly and skips the accessors.
 * Count is this type's only own element and is written after the inherited fault.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractArrayTO", propOrder = {
    "count"
})
@XmlSeeAlso({
    // Listing subclasses lets a JAXB context built on this class also bind them, so data declared
    // as this type can be read back as the concrete subclass.
    TaggedOrderArrays.class,
    TaggedAllergyArrays.class,
    TaggedAppointmentArrays.class,
    TaggedChemHemRptArrays.class,
    TaggedConsultArrays.class,
    TaggedCytologyRptArrays.class,
    TaggedIcdRptArrays.class,
    TaggedVitalSignArrays.class,
    TaggedMicrobiologyRptArrays.class,
    TaggedProblemArrays.class,
    TaggedNoteArrays.class,
    GetSpecialties2 .class,
    TaggedSurgicalPathologyRptArrays.class,
    TaggedVitalSignSetArrays.class,
    PersonArray.class,
    DataSourceArray.class,
    SiteArray.class,
    LabTestArray.class,
    AbstractTaggedArrayTO.class
})
public class AbstractArrayTO
    extends AbstractTO
    implements Serializable
{

    protected Long count;

    /**
     * Gets the value of the count property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCount() {
        return count;
    }

    /**
     * Sets the value of the count property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCount(Long value) {
        this.count = value;
    }

}
