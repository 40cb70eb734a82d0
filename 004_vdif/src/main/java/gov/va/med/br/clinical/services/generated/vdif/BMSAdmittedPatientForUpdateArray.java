package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BMSAdmittedPatientForUpdateArray complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BMSAdmittedPatientForUpdateArray"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="target" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="criteria" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="fault" type="{urn:med-va-gov}faultTO" minOccurs="0"/&gt;
 *         &lt;element name="count" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="text" type="{urn:med-va-gov}text" minOccurs="0"/&gt;
 *         &lt;element name="FilterMovementIEN" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="FilterClosedEncounter" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="admittedPatients" type="{urn:med-va-gov}ArrayOfAdmittedPatientForUpdateTO" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BMSAdmittedPatientForUpdateArray", propOrder = { "target",
		"criteria", "fault", "count", "text", "filterMovementIEN",
		"filterClosedEncounter", "admittedPatients" })
public class BMSAdmittedPatientForUpdateArray implements Serializable {

	// Field names must equal the propOrder entries, and propOrder sets the element order on the
	// wire. Renaming a field without updating propOrder breaks JAXB context creation.
	protected String target;
	protected String criteria;
	protected FaultTO fault;
	// A Long, not a long, so a missing count stays null. Unboxing a null count throws
	// NullPointerException.
	protected Long count;
	protected Text text;
	// The name is given explicitly because the schema element is capitalized. Dropping it changes
	// the bound element to filterMovementIEN, and incoming values would not bind, leaving the
	// field null.
	@XmlElement(name = "FilterMovementIEN")
	protected String filterMovementIEN;
	// The explicit uppercase name matches the schema. The Boolean wrapper keeps "not sent" (null)
	// distinct from false.
	@XmlElement(name = "FilterClosedEncounter")
	protected Boolean filterClosedEncounter;
	// Holds the update-specific array type, not ArrayOfAdmittedPatientTO, so the two response
	// classes are not interchangeable.
	protected ArrayOfAdmittedPatientForUpdateTO admittedPatients;

	/**
	 * Gets the value of the target property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * Sets the value of the target property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTarget(String value) {
		this.target = value;
	}

	/**
	 * Gets the value of the criteria property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCriteria() {
		return criteria;
	}

	/**
	 * Sets the value of the criteria property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCriteria(String value) {
		this.criteria = value;
	}

	/**
	 * Gets the value of the fault property.
	 * 
	 * @return possible object is {@link FaultTO }
	 * 
	 */
	public FaultTO getFault() {
		return fault;
	}

	/**
	 * Sets the value of the fault property.
	 * 
	 * @param value
	 *            allowed object is {@link FaultTO }
	 * 
	 */
	public void setFault(FaultTO value) {
		this.fault = value;
	}

	/**
	 * Gets the value of the count property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getCount() {
		return count;
	}

	/**
	 * Sets the value of the count property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setCount(Long value) {
		this.count = value;
	}

	/**
	 * Gets the value of the text property.
	 * 
	 * @return possible object is {@link Text }
	 * 
	 */
	public Text getText() {
		return text;
	}

	/**
	 * Sets the value of the text property.
	 * 
	 * @param value
	 *            allowed object is {@link Text }
	 * 
	 */
	public void setText(Text value) {
		this.text = value;
	}

	/**
	 * Gets the value of the filterMovementIEN property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFilterMovementIEN() {
		return filterMovementIEN;
	}

	/**
	 * Sets the value of the filterMovementIEN property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFilterMovementIEN(String value) {
		this.filterMovementIEN = value;
	}

	/**
	 * Gets the value of the filterClosedEncounter property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isFilterClosedEncounter() {
		// The result can be null when the element is absent, so using it in a condition without a
		// null check can throw NullPointerException.
		return filterClosedEncounter;
	}

	/**
	 * Sets the value of the filterClosedEncounter property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setFilterClosedEncounter(Boolean value) {
		this.filterClosedEncounter = value;
	}

	/**
	 * Gets the value of the admittedPatients property.
	 * 
	 * @return possible object is {@link ArrayOfAdmittedPatientForUpdateTO }
	 * 
	 */
	public ArrayOfAdmittedPatientForUpdateTO getAdmittedPatients() {
		return admittedPatients;
	}

	/**
	 * Sets the value of the admittedPatients property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfAdmittedPatientForUpdateTO }
	 * 
	 */
	public void setAdmittedPatients(ArrayOfAdmittedPatientForUpdateTO value) {
		// The reference is kept as passed, so later changes to that object affect what this object
		// marshals.
		this.admittedPatients = value;
	}

}
