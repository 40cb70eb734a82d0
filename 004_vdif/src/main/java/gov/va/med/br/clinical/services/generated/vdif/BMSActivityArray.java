package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BMSActivityArray complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BMSActivityArray"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="target" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="criteria" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="fault" type="{urn:med-va-gov}faultTO" minOccurs="0"/&gt;
 *         &lt;element name="count" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="text" type="{urn:med-va-gov}text" minOccurs="0"/&gt;
 *         &lt;element name="activities" type="{urn:med-va-gov}ArrayOfactivityActivityTO" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BMSActivityArray", propOrder = { "target", "criteria",
		"fault", "count", "text", "activities" })
public class BMSActivityArray implements Serializable {

	// Fields are bound directly, and their names must match the propOrder entries, which fix the
	// element sequence. Renaming or reordering here without changing propOrder changes the XML or
	// stops the JAXB context from building.
	protected String target;
	protected String criteria;
	// Null when the response carries no fault element. Check it before trusting count or
	// activities.
	protected FaultTO fault;
	// A boxed Long, because the element may be absent. Null means no count was sent, and unboxing
	// it to a long throws NullPointerException.
	protected Long count;
	protected Text text;
	protected ArrayOfactivityActivityTO activities;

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
		// May return null; callers must check before doing arithmetic on it.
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
	 * Gets the value of the activities property.
	 * 
	 * @return possible object is {@link ArrayOfactivityActivityTO }
	 * 
	 */
	public ArrayOfactivityActivityTO getActivities() {
		// Null when the activities element is absent. The wrapper list inside it is created
		// lazily, so it is never null once this object exists.
		return activities;
	}

	/**
	 * Sets the value of the activities property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfactivityActivityTO }
	 * 
	 */
	public void setActivities(ArrayOfactivityActivityTO value) {
		// The reference is stored as given, so later changes to that object show up here.
		this.activities = value;
	}

}
