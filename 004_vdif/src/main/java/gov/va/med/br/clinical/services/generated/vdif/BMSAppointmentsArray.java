package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BMSAppointmentsArray complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BMSAppointmentsArray"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="target" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="criteria" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="fault" type="{urn:med-va-gov}faultTO" minOccurs="0"/&gt;
 *         &lt;element name="count" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="text" type="{urn:med-va-gov}text" minOccurs="0"/&gt;
 *         &lt;element name="appointments" type="{urn:med-va-gov}ArrayOfAppointmentsTO" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BMSAppointmentsArray", propOrder = { "target", "criteria",
		"fault", "count", "text", "appointments" })
public class BMSAppointmentsArray implements Serializable {

	// Field names must match the propOrder entries, whose order sets the XML element sequence.
	// Renaming or reordering fields without updating propOrder breaks the binding.
	protected String target;
	protected String criteria;
	// Null unless the response carried a fault element. Read it before relying on count or
	// appointments.
	protected FaultTO fault;
	// Boxed so that a missing element stays null. Unboxing a null count throws
	// NullPointerException.
	protected Long count;
	protected Text text;
	protected ArrayOfAppointmentsTO appointments;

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
		// Can return null; check it before doing arithmetic.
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
	 * Gets the value of the appointments property.
	 * 
	 * @return possible object is {@link ArrayOfAppointmentsTO }
	 * 
	 */
	public ArrayOfAppointmentsTO getAppointments() {
		// Null when the appointments element was absent.
		return appointments;
	}

	/**
	 * Sets the value of the appointments property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfAppointmentsTO }
	 * 
	 */
	public void setAppointments(ArrayOfAppointmentsTO value) {
		// Stores the passed reference without copying it.
		this.appointments = value;
	}

}
