/*
 * Root of the transfer-object hierarchy. Each subclass, directly or through AbstractArrayTO,
 * carries one optional fault, and Serializable lets instances also travel by Java serialization.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, the fault field itself is the XML element. It comes first in each subclass's
 * content, ahead of the properties that subclass declares.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractTO", propOrder = {
    "fault"
})
@XmlSeeAlso({
    // This list makes the listed transfer objects known to a JAXB context built only on
    // AbstractTO. A new subclass left out of it may not resolve by its type name during
    // unmarshalling unless it is registered some other way.
    TextTO.class,
    TaggedText.class,
    UserTO.class,
    NoteResultTO.class,
    PersonsTO.class,
    InpatientStayTO.class,
    AddressTO.class,
    PhoneNumTO.class,
    PersonTO.class,
    HospitalLocationTO.class,
    SiteTO.class,
    DataSourceTO.class,
    TimeSlotTO.class,
    VisitRelatedTos.class,
    DischargeDiagnosesTO.class,
    AdtTO.class,
    MedicationTO.class,
    AuthorTO.class,
    SignatureStatusTO.class,
    OrderTypeTO.class,
    OrderTO.class,
    AllergyTO.class,
    ObservationTypeTO.class,
    SymptomTO.class,
    AppointmentTO.class,
    ChemHemRpt.class,
    LabSpecimenTO.class,
    LabResultTO.class,
    LabTestTO.class,
    CytologyRptTO.class,
    OrdersTO.class,
    IcdRpt.class,
    VitalSignTO.class,
    QualifierTO.class,
    MicrobiologyRptTO.class,
    NoteTO.class,
    ProblemTO.class,
    RadiologyReportTO.class,
    ImagingExamTO.class,
    SurgicalPathologyRpt.class,
    VisitTO.class,
    AbstractArrayTO.class,
    VitalSignSetTO.class
})
public class AbstractTO
    implements Serializable
{

    protected FaultTO fault;

    /**
     * Gets the value of the fault property.
     * 
     * @return
     *     possible object is
     *     {@link FaultTO }
     *     
     */
    public FaultTO getFault() {
        return fault;
    }

    /**
     * Sets the value of the fault property.
     * 
     * @param value
     *     allowed object is
     *     {@link FaultTO }
     *     
     */
    public void setFault(FaultTO value) {
        this.fault = value;
    }

}
