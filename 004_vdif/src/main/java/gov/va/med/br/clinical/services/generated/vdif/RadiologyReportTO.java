package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RadiologyReportTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RadiologyReportTO", propOrder = {
    "accessionNumber",
    "caseNumber",
    "id",
    "title",
    "timestamp",
    "author",
    "text",
    "facility",
    "status",
    "cptCode",
    "clinicalHx",
    "impression",
    "imagingExamTO"
})
public class RadiologyReportTO
    extends AbstractTO
    implements Serializable
{

    // accessionNumber, caseNumber and id are three separate text identifiers, and none is derived
    // from another here. AbstractTO elements come first in the marshalled content, then these in
    // propOrder order.
    protected String accessionNumber;
    protected String caseNumber;
    protected String id;
    protected String title;
    // timestamp is text with no parsing or format check.
    protected String timestamp;
    // author, facility and imagingExamTO refer to other bound types. Getters return the same
    // instance, not a copy, and Java serialization needs each non-null one to be Serializable.
    protected AuthorTO author;
    protected String text;
    protected TaggedText facility;
    protected String status;
    // cptCode is a single string; there is no list field for a report with several codes.
    protected String cptCode;
    // clinicalHx, impression and text are separate elements; setting one leaves the others null.
    protected String clinicalHx;
    protected String impression;
    // No @XmlElement renames this field, so imagingExamTO is also the element name; renaming the
    // field changes the XML.
    protected ImagingExamTO imagingExamTO;

    /**
     * Gets the value of the accessionNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccessionNumber() {
        return accessionNumber;
    }

    /**
     * Sets the value of the accessionNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccessionNumber(String value) {
        this.accessionNumber = value;
    }

    /**
     * Gets the value of the caseNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCaseNumber() {
        return caseNumber;
    }

    /**
     * Sets the value of the caseNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCaseNumber(String value) {
        this.caseNumber = value;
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
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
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
     * Gets the value of the author property.
     * 
     * @return
     *     possible object is
     *     {@link AuthorTO }
     *     
     */
    public AuthorTO getAuthor() {
        return author;
    }

    /**
     * Sets the value of the author property.
     * 
     * @param value
     *     allowed object is
     *     {@link AuthorTO }
     *     
     */
    public void setAuthor(AuthorTO value) {
        this.author = value;
    }

    /**
     * Gets the value of the text property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        // Returns null when the element was absent; it is never built from impression or
        // clinicalHx.
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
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
     * Gets the value of the cptCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCptCode() {
        return cptCode;
    }

    /**
     * Sets the value of the cptCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCptCode(String value) {
        this.cptCode = value;
    }

    /**
     * Gets the value of the clinicalHx property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClinicalHx() {
        return clinicalHx;
    }

    /**
     * Sets the value of the clinicalHx property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClinicalHx(String value) {
        this.clinicalHx = value;
    }

    /**
     * Gets the value of the impression property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImpression() {
        return impression;
    }

    /**
     * Sets the value of the impression property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImpression(String value) {
        this.impression = value;
    }

    /**
     * Gets the value of the imagingExamTO property.
     * 
     * @return
     *     possible object is
     *     {@link ImagingExamTO }
     *     
     */
    public ImagingExamTO getImagingExamTO() {
        // May return null, because nothing marks the exam as required.
        return imagingExamTO;
    }

    /**
     * Sets the value of the imagingExamTO property.
     * 
     * @param value
     *     allowed object is
     *     {@link ImagingExamTO }
     *     
     */
    public void setImagingExamTO(ImagingExamTO value) {
        this.imagingExamTO = value;
    }

}
