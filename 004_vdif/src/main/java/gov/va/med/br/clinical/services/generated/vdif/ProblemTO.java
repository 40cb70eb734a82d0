package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProblemTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProblemTO", propOrder = {
    "removed",
    "verified",
    "comments",
    "acuity",
    "id",
    "status",
    "providerNarrative",
    "onsetDate",
    "modifiedDate",
    "resolvedDate",
    "exposures",
    "noteNarrative",
    "priority",
    "observer",
    "facility",
    "type",
    "comment",
    "organizationalProperties",
    "timestamp",
    "location",
    "icd",
    "serviceConnected"
})
public class ProblemTO
    extends AbstractTO
    implements Serializable
{

    // These are Boolean wrappers, not primitives, so an element missing from the XML stays null
    // rather than becoming false. No serialVersionUID is declared, so adding, removing or renaming
    // a field changes the computed one and stops objects serialized earlier from being read back.
    protected Boolean removed;
    // verified and removed are independent; nothing here stops a problem from being both removed
    // and verified.
    protected Boolean verified;
    // comments, a TaggedNoteArray, and comment, a String further down, are separate elements;
    // setting one never fills the other.
    protected TaggedNoteArray comments;
    protected TaggedText acuity;
    // id, status and the three date fields are plain text; no parsing, format or order check
    // happens here, so a resolvedDate earlier than onsetDate passes through unchanged.
    protected String id;
    protected String status;
    protected String providerNarrative;
    protected String onsetDate;
    protected String modifiedDate;
    protected String resolvedDate;
    // exposures, noteNarrative and providerNarrative are independent strings; none is built from
    // another in this class.
    protected String exposures;
    protected String noteNarrative;
    // priority is text, not a number, so the type implies no ordering between values.
    protected String priority;
    // observer, facility, type, location and organizationalProperties refer to other bound types.
    // Java serialization of a problem only succeeds if each non-null one is Serializable too.
    protected AuthorTO observer;
    protected TaggedText facility;
    // Unlike type on PhoneNumTO and QueryBean, this type is an ObservationTypeTO and marshals as a
    // nested element, not as text.
    protected ObservationTypeTO type;
    protected String comment;
    // organizationalProperties is a wrapper object, not a list; null omits the element, which
    // differs from an empty wrapper.
    protected TaggedTextArray organizationalProperties;
    // timestamp is separate from modifiedDate; neither is kept in step with the other here.
    protected String timestamp;
    protected HospitalLocationTO location;
    // icd is one string with no code-format check.
    protected String icd;
    protected Boolean serviceConnected;

    /**
     * Gets the value of the removed property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRemoved() {
        // May return null when the element was absent; using the result directly in a condition
        // unboxes it and throws NullPointerException.
        return removed;
    }

    /**
     * Sets the value of the removed property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRemoved(Boolean value) {
        // Passing null drops the element from marshalled output instead of writing false.
        this.removed = value;
    }

    /**
     * Gets the value of the verified property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isVerified() {
        return verified;
    }

    /**
     * Sets the value of the verified property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setVerified(Boolean value) {
        this.verified = value;
    }

    /**
     * Gets the value of the comments property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedNoteArray }
     *     
     */
    public TaggedNoteArray getComments() {
        // Returns the stored instance itself, not a copy, so changes made through it show in this
        // problem.
        return comments;
    }

    /**
     * Sets the value of the comments property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedNoteArray }
     *     
     */
    public void setComments(TaggedNoteArray value) {
        this.comments = value;
    }

    /**
     * Gets the value of the acuity property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedText }
     *     
     */
    public TaggedText getAcuity() {
        return acuity;
    }

    /**
     * Sets the value of the acuity property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedText }
     *     
     */
    public void setAcuity(TaggedText value) {
        this.acuity = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Gets the value of the providerNarrative property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProviderNarrative() {
        return providerNarrative;
    }

    /**
     * Sets the value of the providerNarrative property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProviderNarrative(String value) {
        this.providerNarrative = value;
    }

    /**
     * Gets the value of the onsetDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOnsetDate() {
        return onsetDate;
    }

    /**
     * Sets the value of the onsetDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOnsetDate(String value) {
        this.onsetDate = value;
    }

    /**
     * Gets the value of the modifiedDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModifiedDate() {
        return modifiedDate;
    }

    /**
     * Sets the value of the modifiedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModifiedDate(String value) {
        this.modifiedDate = value;
    }

    /**
     * Gets the value of the resolvedDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResolvedDate() {
        return resolvedDate;
    }

    /**
     * Sets the value of the resolvedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResolvedDate(String value) {
        this.resolvedDate = value;
    }

    /**
     * Gets the value of the exposures property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExposures() {
        return exposures;
    }

    /**
     * Sets the value of the exposures property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExposures(String value) {
        this.exposures = value;
    }

    /**
     * Gets the value of the noteNarrative property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoteNarrative() {
        return noteNarrative;
    }

    /**
     * Sets the value of the noteNarrative property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoteNarrative(String value) {
        this.noteNarrative = value;
    }

    /**
     * Gets the value of the priority property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPriority() {
        return priority;
    }

    /**
     * Sets the value of the priority property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPriority(String value) {
        this.priority = value;
    }

    /**
     * Gets the value of the observer property.
     * 
     * @return
     *     possible object is
     *     {@link AuthorTO }
     *     
     */
    public AuthorTO getObserver() {
        return observer;
    }

    /**
     * Sets the value of the observer property.
     * 
     * @param value
     *     allowed object is
     *     {@link AuthorTO }
     *     
     */
    public void setObserver(AuthorTO value) {
        this.observer = value;
    }

    /**
     * Gets the value of the facility property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedText }
     *     
     */
    public TaggedText getFacility() {
        return facility;
    }

    /**
     * Sets the value of the facility property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedText }
     *     
     */
    public void setFacility(TaggedText value) {
        this.facility = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link ObservationTypeTO }
     *     
     */
    public ObservationTypeTO getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObservationTypeTO }
     *     
     */
    public void setType(ObservationTypeTO value) {
        this.type = value;
    }

    /**
     * Gets the value of the comment property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the value of the comment property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Gets the value of the organizationalProperties property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedTextArray }
     *     
     */
    public TaggedTextArray getOrganizationalProperties() {
        return organizationalProperties;
    }

    /**
     * Sets the value of the organizationalProperties property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedTextArray }
     *     
     */
    public void setOrganizationalProperties(TaggedTextArray value) {
        this.organizationalProperties = value;
    }

    /**
     * Gets the value of the timestamp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return
     *     possible object is
     *     {@link HospitalLocationTO }
     *     
     */
    public HospitalLocationTO getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value
     *     allowed object is
     *     {@link HospitalLocationTO }
     *     
     */
    public void setLocation(HospitalLocationTO value) {
        this.location = value;
    }

    /**
     * Gets the value of the icd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIcd() {
        return icd;
    }

    /**
     * Sets the value of the icd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIcd(String value) {
        this.icd = value;
    }

    /**
     * Gets the value of the serviceConnected property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isServiceConnected() {
        // null means the flag was not sent, and callers must not read that as false.
        return serviceConnected;
    }

    /**
     * Sets the value of the serviceConnected property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setServiceConnected(Boolean value) {
        this.serviceConnected = value;
    }

}
