package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CytologyRptTO complex type.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CytologyRptTO", propOrder = {"title", "facility", "specimen", "timestamp", "author", "exam", "status"})
public class CytologyRptTO
		extends AbstractTO
		implements Serializable {

	/**
	 * Instantiates a new cytology rpt TO.
	 */
	public CytologyRptTO() {
	}

	/**
	 * The title.
	 */
	protected String title;

	/**
	 * The facility.
	 */
	protected ArrayOftaggedTextTaggedText facility;

	/**
	 * The specimen.
	 */
	protected ArrayOflabSpecimenTOLabSpecimenTO specimen;

	/**
	 * The timestamp.
	 */
	protected String timestamp;

	/**
	 * The author.
	 */
	protected AuthorTO author;

	/**
	 * The exam.
	 */
	protected String exam;

	/**
	 * The status.
	 */
	protected String status;

	/**
	 * Gets the value of the title property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getTitle() {
		// Only fields declared in this class are listed in propOrder. Fields inherited from
		// AbstractTO are not part of this list.
		return title;
	}

	/**
	 * Sets the value of the title property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setTitle(String value) {
		this.title = value;

	}

	/**
	 * Gets the value of the facility property.
	 *
	 * @return possible object is
	 *         {@link ArrayOftaggedTextTaggedText }
	 */
	public ArrayOftaggedTextTaggedText getFacility() {
		// facility is an array wrapper that may hold several tagged entries. It is null when the
		// element was absent and is stored by reference.
		return facility;
	}

	/**
	 * Sets the value of the facility property.
	 *
	 * @param value allowed object is
	 *              {@link ArrayOftaggedTextTaggedText }
	 */
	public void setFacility(ArrayOftaggedTextTaggedText value) {
		this.facility = value;

	}

	/**
	 * Gets the value of the specimen property.
	 *
	 * @return possible object is
	 *         {@link ArrayOflabSpecimenTOLabSpecimenTO }
	 */
	public ArrayOflabSpecimenTOLabSpecimenTO getSpecimen() {
		// specimen is also an array wrapper, null when missing. Callers check for null before
		// reading its entries.
		return specimen;
	}

	/**
	 * Sets the value of the specimen property.
	 *
	 * @param value allowed object is
	 *              {@link ArrayOflabSpecimenTOLabSpecimenTO }
	 */
	public void setSpecimen(ArrayOflabSpecimenTOLabSpecimenTO value) {
		this.specimen = value;

	}

	/**
	 * Gets the value of the timestamp property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getTimestamp() {
		// The timestamp is text and is not parsed or validated here.
		return timestamp;
	}

	/**
	 * Sets the value of the timestamp property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setTimestamp(String value) {
		this.timestamp = value;

	}

	/**
	 * Gets the value of the author property.
	 *
	 * @return possible object is
	 *         {@link AuthorTO }
	 */
	public AuthorTO getAuthor() {
		return author;
	}

	/**
	 * Sets the value of the author property.
	 *
	 * @param value allowed object is
	 *              {@link AuthorTO }
	 */
	public void setAuthor(AuthorTO value) {
		this.author = value;

	}

	/**
	 * Gets the value of the exam property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getExam() {
		return exam;
	}

	/**
	 * Sets the value of the exam property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setExam(String value) {
		this.exam = value;

	}

	/**
	 * Gets the value of the status property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getStatus() {
		// status is free text with no fixed set of values enforced by this class.
		return status;
	}

	/**
	 * Sets the value of the status property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setStatus(String value) {
		this.status = value;

	}

}
