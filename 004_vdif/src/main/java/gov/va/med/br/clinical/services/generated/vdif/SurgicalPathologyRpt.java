package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SurgicalPathologyRpt complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SurgicalPathologyRpt">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractTO">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="title" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="timestamp" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="author" type="AuthorTO"/>
 *         &lt;element name="facility" type="TaggedText"/>
 *         &lt;element name="specimen" type="LabSpecimenTO"/>
 *         &lt;element name="clinicalHX" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="exam" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="diagnosis" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="comment" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SurgicalPathologyRpt", propOrder = {
        "id", "title", "timestamp", "author", "facility", "specimen", "clinicalHX", "description", "exam",
        "diagnosis", "comment" })
public class SurgicalPathologyRpt extends AbstractTO implements Serializable {
    // Binding is by field, so JAXB reads and writes these fields directly and ignores the getters
    // and setters. Each field name is also its element name and must match its entry in propOrder.
    // Adding, renaming or dropping a field without changing propOrder makes the JAXB context fail
    // to build. Elements are written after those of AbstractTO, from id to comment.
    protected String id;
    protected String title;
    // This is a plain string, so nothing here parses or checks its format; any ordering or
    // comparison by time is up to the caller.
    protected String timestamp;
    // These three hold nested objects of their own schema types. A null in any of them leaves out
    // the whole nested element when marshalling.
    protected AuthorTO author;
    protected TaggedText facility;
    protected LabSpecimenTO specimen;
    // The field name, including its letter case, is the element name clinicalHX. Changing the case
    // changes the XML that is read and written.
    protected String clinicalHX;
    protected String description;
    protected String exam;
    protected String diagnosis;
    protected String comment;

    public String getId() {
        // Returns null when the id element was absent from the input or was never set.
        return id;
    }

    public void setId(String value) {
        // Stores the value as given. Passing null clears it, and the element is then left out of
        // marshalled output.
        this.id = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the timestamp property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    /**
     * Gets the value of the author property.
     * 
     * @return
     *         possible object is
     *         {@link AuthorTO }
     * 
     */
    public AuthorTO getAuthor() {
        // Returns the same object that is held in the field, so changes made through it also
        // change this report.
        return author;
    }

    /**
     * Sets the value of the author property.
     * 
     * @param value
     *            allowed object is
     *            {@link AuthorTO }
     * 
     */
    public void setAuthor(AuthorTO value) {
        // Keeps the caller's reference without copying it. Later edits to that object show up when
        // this report is marshalled.
        this.author = value;
    }

    /**
     * Gets the value of the facility property.
     * 
     * @return
     *         possible object is
     *         {@link TaggedText }
     * 
     */
    public TaggedText getFacility() {
        return facility;
    }

    /**
     * Sets the value of the facility property.
     * 
     * @param value
     *            allowed object is
     *            {@link TaggedText }
     * 
     */
    public void setFacility(TaggedText value) {
        this.facility = value;
    }

    /**
     * Gets the value of the specimen property.
     * 
     * @return
     *         possible object is
     *         {@link LabSpecimenTO }
     * 
     */
    public LabSpecimenTO getSpecimen() {
        return specimen;
    }

    /**
     * Sets the value of the specimen property.
     * 
     * @param value
     *            allowed object is
     *            {@link LabSpecimenTO }
     * 
     */
    public void setSpecimen(LabSpecimenTO value) {
        this.specimen = value;
    }

    /**
     * Gets the value of the clinicalHX property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getClinicalHX() {
        // Null when the element was missing. Callers that join or print the report's text sections
        // must handle each one being null on its own.
        return clinicalHX;
    }

    /**
     * Sets the value of the clinicalHX property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setClinicalHX(String value) {
        this.clinicalHX = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the exam property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getExam() {
        return exam;
    }

    /**
     * Sets the value of the exam property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setExam(String value) {
        this.exam = value;
    }

    /**
     * Gets the value of the diagnosis property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getDiagnosis() {
        return diagnosis;
    }

    /**
     * Sets the value of the diagnosis property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setDiagnosis(String value) {
        this.diagnosis = value;
    }

    /**
     * Gets the value of the comment property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the value of the comment property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setComment(String value) {
        // Replaces any earlier comment outright. Nothing is appended.
        this.comment = value;
    }

}
