package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MicrobiologyRptTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MicrobiologyRptTO", propOrder = { "title", "timestamp",
		"facility", "specimen", "labTests", "sample", "text" })
public class MicrobiologyRptTO extends AbstractTO implements Serializable {

	// JAXB reads and writes these fields directly, not through the accessors. Each field name is
	// therefore its XML element name and must stay listed in propOrder. Renaming or adding a field
	// without updating propOrder stops the JAXB context from being built. A null field is left out
	// of the marshalled XML.
	protected String title;
	// Kept as a raw string; it is never parsed or checked for format here.
	protected String timestamp;
	protected ArrayOftaggedTextTaggedText facility;
	protected ArrayOflabSpecimenTOLabSpecimenTO specimen;
	protected LabTestArray labTests;
	protected String sample;
	protected String text;

	/**
	 * Gets the value of the title property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the value of the title property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTitle(String value) {
		this.title = value;
	}

	/**
	 * Gets the value of the timestamp property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTimestamp() {
		return timestamp;
	}

	/**
	 * Sets the value of the timestamp property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTimestamp(String value) {
		this.timestamp = value;
	}

	/**
	 * Gets the value of the facility property.
	 * 
	 * @return possible object is {@link ArrayOftaggedTextTaggedText }
	 * 
	 */
	public ArrayOftaggedTextTaggedText getFacility() {
		// Returns the stored object itself, so changing its contents changes this report.
		return facility;
	}

	/**
	 * Sets the value of the facility property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOftaggedTextTaggedText }
	 * 
	 */
	public void setFacility(ArrayOftaggedTextTaggedText value) {
		// The caller's object is stored as is, not copied, so later changes the caller makes to it
		// show up in this report.
		this.facility = value;
	}

	/**
	 * Gets the value of the specimen property.
	 * 
	 * @return possible object is {@link ArrayOflabSpecimenTOLabSpecimenTO }
	 * 
	 */
	public ArrayOflabSpecimenTOLabSpecimenTO getSpecimen() {
		return specimen;
	}

	/**
	 * Sets the value of the specimen property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOflabSpecimenTOLabSpecimenTO }
	 * 
	 */
	public void setSpecimen(ArrayOflabSpecimenTOLabSpecimenTO value) {
		this.specimen = value;
	}

	/**
	 * Gets the value of the labTests property.
	 * 
	 * @return possible object is {@link LabTestArray }
	 * 
	 */
	public LabTestArray getLabTests() {
		return labTests;
	}

	/**
	 * Sets the value of the labTests property.
	 * 
	 * @param value
	 *            allowed object is {@link LabTestArray }
	 * 
	 */
	public void setLabTests(LabTestArray value) {
		this.labTests = value;
	}

	/**
	 * Gets the value of the sample property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSample() {
		return sample;
	}

	/**
	 * Sets the value of the sample property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSample(String value) {
		this.sample = value;
	}

	/**
	 * Gets the value of the text property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getText() {
		return text;
	}

	/**
	 * Sets the value of the text property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setText(String value) {
		this.text = value;
	}

}
