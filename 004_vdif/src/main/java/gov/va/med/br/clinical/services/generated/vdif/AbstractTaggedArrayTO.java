/*
 * Array transfer object that adds a string tag to the count and fault inherited through
 * AbstractArrayTO. Every class listed below shares that tag.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds tag directly. In XML it follows fault and count, because a subclass's
 * elements come after those of its superclasses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractTaggedArrayTO", propOrder = {
    "tag"
})
@XmlSeeAlso({
    UserArray.class,
    TaggedInpatientStayArray.class,
    TaggedTextArray.class,
    TaggedMedicationArrays.class,
    TaggedHospitalLocationArray.class,
    TaggedNoteArray.class,
    TaggedPatientArray.class,
    TaggedRadiologyRptArray.class,
    TaggedVisitArray.class,
    TimeSlotArray.class,
    TaggedMedicationArray.class,
    TaggedOrderArray.class,
    TaggedAllergyArray.class,
    TaggedAppointmentArray.class,
    TaggedChemHemRptArray.class,
    TaggedConsultArray.class,
    TaggedCytologyRptArray.class,
    TaggedIcdRptArray.class,
    TaggedVitalSignArray.class,
    TaggedMicrobiologyRptArray.class,
    TaggedProblemArray.class,
    TaggedSurgicalPathologyRptArray.class,
    TaggedVitalSignSetArray.class
})
public class AbstractTaggedArrayTO
    extends AbstractArrayTO
    implements Serializable
{

    // The tag is a free-form string with no checks, and it stays null when the element is absent
    // from the XML.
    protected String tag;

    /**
     * Gets the value of the tag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTag() {
        return tag;
    }

    /**
     * Sets the value of the tag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTag(String value) {
        this.tag = value;
    }

}
