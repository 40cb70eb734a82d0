package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BMSAdmittedPatientArray complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BMSAdmittedPatientArray"&gt;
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
 *         &lt;element name="admittedPatients" type="{urn:med-va-gov}ArrayOfAdmittedPatientTO" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BMSAdmittedPatientArray", propOrder = { "target", "criteria",
		"fault", "count", "text", "filterMovementIEN",
		"filterClosedEncounter", "admittedPatients" })
public class BMSAdmittedPatientArray implements Serializable {

	// Field names must match the propOrder entries, whose order fixes the element sequence in the
	// XML. Renaming a field without updating propOrder stops the JAXB context from building.
	protected String target;
	protected String criteria;
	protected FaultTO fault;
	// Boxed so an absent element stays null; unboxing an absent count throws NullPointerException.
	protected Long count;
	protected Text text;
	// The explicit name is needed because the schema element starts with an uppercase letter.
	// Without it JAXB would use filterMovementIEN, and an incoming FilterMovementIEN element would
	// not bind, leaving the field null.
	@XmlElement(name = "FilterMovementIEN")
	protected String filterMovementIEN;
	// The explicit name keeps the uppercase element name from the schema. The Boolean wrapper lets
	// an absent element stay null instead of becoming false.
	@XmlElement(name = "FilterClosedEncounter")
	protected Boolean filterClosedEncounter;
	protected ArrayOfAdmittedPatientTO admittedPatients;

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
		// Returns a Boolean that can be null when the element was not sent, so using it directly
		// in a condition can throw NullPointerException.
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
	 * @return possible object is {@link ArrayOfAdmittedPatientTO }
	 * 
	 */
	public ArrayOfAdmittedPatientTO getAdmittedPatients() {
		// Null when no admittedPatients element was present.
		return admittedPatients;
	}

	/**
	 * Sets the value of the admittedPatients property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfAdmittedPatientTO }
	 * 
	 */
	public void setAdmittedPatients(ArrayOfAdmittedPatientTO value) {
		// Stores the given reference without copying it.
		this.admittedPatients = value;
	}

}
