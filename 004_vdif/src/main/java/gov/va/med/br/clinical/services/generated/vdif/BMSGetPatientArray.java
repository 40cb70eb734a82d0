package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BMSGetPatientArray complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BMSGetPatientArray"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="target" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="criteria" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="fault" type="{urn:med-va-gov}faultTO" minOccurs="0"/&gt;
 *         &lt;element name="count" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="text" type="{urn:med-va-gov}text" minOccurs="0"/&gt;
 *         &lt;element name="patients" type="{urn:med-va-gov}ArrayOfBMSPatient" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BMSGetPatientArray", propOrder = { "target", "criteria",
		"fault", "count", "text", "patients" })
public class BMSGetPatientArray implements Serializable {

	// Field names double as propOrder entries, which fix the element sequence. Renaming a field
	// without updating propOrder stops the JAXB context from building.
	protected String target;
	protected String criteria;
	// Null unless a fault element was received. Check it before trusting count or patients.
	protected FaultTO fault;
	// A Long wrapper, because the element may be omitted. A null count fails when unboxed to long.
	protected Long count;
	protected Text text;
	protected ArrayOfBMSPatient patients;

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
		// May return null; callers must check before using it as a number.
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
	 * Gets the value of the patients property.
	 * 
	 * @return possible object is {@link ArrayOfBMSPatient }
	 * 
	 */
	public ArrayOfBMSPatient getPatients() {
		// Null when the patients element was not present.
		return patients;
	}

	/**
	 * Sets the value of the patients property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfBMSPatient }
	 * 
	 */
	public void setPatients(ArrayOfBMSPatient value) {
		// The reference is stored as given, so later changes to the argument are visible here.
		this.patients = value;
	}

}
