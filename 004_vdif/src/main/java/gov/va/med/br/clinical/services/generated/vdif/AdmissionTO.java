package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Does not extend AbstractTO, so it carries no fault element. propOrder names all sixteen fields.
 * A field added without an entry there makes JAXBContext creation fail, and reordering the list
 * changes the element order on the wire. No serialVersionUID is declared, so adding or removing a
 * field also breaks reading older serialized copies.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdmissionTO", propOrder = {
    "admissionIEN",
    "patientIEN",
    "reservationDateTime",
    "lengthOfStay",
    "admittingDiagnosis",
    "surgery",
    "wardLocation",
    "wardLocationID",
    "treatingSpecialty",
    "medicalCenterDivision",
    "dateTimeCancelled",
    "cancelledBy",
    "providerID",
    "scheduledBy",
    "roomBed",
    "roomBedID"
})
public class AdmissionTO
    implements Serializable
{

    // admissionIEN and patientIEN are independent strings. Nothing here checks that the admission
    // belongs to the patient. Kept as text, so leading zeros survive.
    protected String admissionIEN;
    protected String patientIEN;
    // Every date-time field in this class is text in whatever form the sender uses. Nothing here
    // parses or orders them, so compare them only after parsing, never as plain strings.
    protected String reservationDateTime;
    // Text, not a number. It is not computed from reservationDateTime or dateTimeCancelled, so it
    // can disagree with them.
    protected String lengthOfStay;
    // Free text. Nothing ties the diagnosis to surgery or treatingSpecialty.
    protected String admittingDiagnosis;
    protected String surgery;
    // wardLocation and wardLocationID are set separately. A change to one leaves the other as it
    // was, so the pair can point at different wards.
    protected String wardLocation;
    protected String wardLocationID;
    // Free text. No list of allowed specialties or divisions is checked here.
    protected String treatingSpecialty;
    protected String medicalCenterDivision;
    // dateTimeCancelled and cancelledBy are independent. Either may be set without the other, and
    // this class treats the object no differently either way.
    protected String dateTimeCancelled;
    protected String cancelledBy;
    // providerID and scheduledBy are unrelated fields, and neither is checked against the other.
    protected String providerID;
    protected String scheduledBy;
    // roomBed and roomBedID follow the same rule as the ward pair: each is set on its own and can
    // drift from the other.
    protected String roomBed;
    protected String roomBedID;

    /**
     * Gets the value of the admissionIEN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAdmissionIEN() {
        return admissionIEN;
    }

    /**
     * Sets the value of the admissionIEN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAdmissionIEN(String value) {
        // Stores the argument as given: null is allowed and nothing is trimmed or checked. Every
        // setter in this class works this way.
        this.admissionIEN = value;
    }

    /**
     * Gets the value of the patientIEN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPatientIEN() {
        return patientIEN;
    }

    /**
     * Sets the value of the patientIEN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPatientIEN(String value) {
        this.patientIEN = value;
    }

    /**
     * Gets the value of the reservationDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReservationDateTime() {
        return reservationDateTime;
    }

    /**
     * Sets the value of the reservationDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReservationDateTime(String value) {
        this.reservationDateTime = value;
    }

    /**
     * Gets the value of the lengthOfStay property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLengthOfStay() {
        return lengthOfStay;
    }

    /**
     * Sets the value of the lengthOfStay property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLengthOfStay(String value) {
        this.lengthOfStay = value;
    }

    /**
     * Gets the value of the admittingDiagnosis property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAdmittingDiagnosis() {
        return admittingDiagnosis;
    }

    /**
     * Sets the value of the admittingDiagnosis property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAdmittingDiagnosis(String value) {
        this.admittingDiagnosis = value;
    }

    /**
     * Gets the value of the surgery property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSurgery() {
        return surgery;
    }

    /**
     * Sets the value of the surgery property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSurgery(String value) {
        this.surgery = value;
    }

    /**
     * Gets the value of the wardLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWardLocation() {
        return wardLocation;
    }

    /**
     * Sets the value of the wardLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWardLocation(String value) {
        this.wardLocation = value;
    }

    /**
     * Gets the value of the wardLocationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWardLocationID() {
        return wardLocationID;
    }

    /**
     * Sets the value of the wardLocationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWardLocationID(String value) {
        this.wardLocationID = value;
    }

    /**
     * Gets the value of the treatingSpecialty property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTreatingSpecialty() {
        return treatingSpecialty;
    }

    /**
     * Sets the value of the treatingSpecialty property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTreatingSpecialty(String value) {
        this.treatingSpecialty = value;
    }

    /**
     * Gets the value of the medicalCenterDivision property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMedicalCenterDivision() {
        return medicalCenterDivision;
    }

    /**
     * Sets the value of the medicalCenterDivision property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMedicalCenterDivision(String value) {
        this.medicalCenterDivision = value;
    }

    /**
     * Gets the value of the dateTimeCancelled property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateTimeCancelled() {
        return dateTimeCancelled;
    }

    /**
     * Sets the value of the dateTimeCancelled property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateTimeCancelled(String value) {
        this.dateTimeCancelled = value;
    }

    /**
     * Gets the value of the cancelledBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCancelledBy() {
        return cancelledBy;
    }

    /**
     * Sets the value of the cancelledBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCancelledBy(String value) {
        this.cancelledBy = value;
    }

    /**
     * Gets the value of the providerID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProviderID() {
        return providerID;
    }

    /**
     * Sets the value of the providerID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProviderID(String value) {
        this.providerID = value;
    }

    /**
     * Gets the value of the scheduledBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScheduledBy() {
        return scheduledBy;
    }

    /**
     * Sets the value of the scheduledBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScheduledBy(String value) {
        this.scheduledBy = value;
    }

    /**
     * Gets the value of the roomBed property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRoomBed() {
        return roomBed;
    }

    /**
     * Sets the value of the roomBed property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRoomBed(String value) {
        this.roomBed = value;
    }

    /**
     * Gets the value of the roomBedID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRoomBedID() {
        return roomBedID;
    }

    /**
     * Sets the value of the roomBedID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRoomBedID(String value) {
        this.roomBedID = value;
    }

}
