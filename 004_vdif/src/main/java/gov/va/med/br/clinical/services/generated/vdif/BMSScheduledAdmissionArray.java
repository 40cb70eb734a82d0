package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BMSScheduledAdmissionArray complex type.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BMSScheduledAdmissionArray", propOrder = {"target", "criteria", "fault", "count", "text", "admissions"})
public class BMSScheduledAdmissionArray
		implements Serializable {

	/**
	 * Instantiates a new BMS scheduled admission array.
	 */
	public BMSScheduledAdmissionArray() {
	}

	/**
	 * The target.
	 */
	protected String target;

	/**
	 * The criteria.
	 */
	protected String criteria;

	/**
	 * The fault.
	 */
	protected FaultTO fault;

	/**
	 * The count.
	 */
	protected Long count;

	/**
	 * The text.
	 */
	protected Text text;

	/**
	 * The admissions.
	 */
	protected ArrayOfAdmissionTO admissions;

	/**
	 * Gets the value of the target property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getTarget() {
		// Accessors are bypassed by JAXB because fields are bound directly. Validation added to
		// these methods would not run on incoming XML.
		return target;
	}

	/**
	 * Sets the value of the target property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setTarget(String value) {
		this.target = value;

	}

	/**
	 * Gets the value of the criteria property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getCriteria() {
		return criteria;
	}

	/**
	 * Sets the value of the criteria property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setCriteria(String value) {
		this.criteria = value;

	}

	/**
	 * Gets the value of the fault property.
	 *
	 * @return possible object is
	 *         {@link FaultTO }
	 */
	public FaultTO getFault() {
		return fault;
	}

	/**
	 * Sets the value of the fault property.
	 *
	 * @param value allowed object is
	 *              {@link FaultTO }
	 */
	public void setFault(FaultTO value) {
		// A fault may be set together with admissions. Nothing here clears the data when a fault
		// is present.
		this.fault = value;
	}

	/**
	 * Gets the value of the count property.
	 *
	 * @return possible object is
	 *         {@link Long }
	 */
	public Long getCount() {
		return count;
	}

	/**
	 * Sets the value of the count property.
	 *
	 * @param value allowed object is
	 *              {@link Long }
	 */
	public void setCount(Long value) {
		// Count is not derived from admissions and may differ from its size. A null Long throws
		// when unboxed.
		this.count = value;
	}

	/**
	 * Gets the value of the text property.
	 *
	 * @return possible object is
	 *         {@link Text }
	 */
	public Text getText() {
		return text;
	}

	/**
	 * Sets the value of the text property.
	 *
	 * @param value allowed object is
	 *              {@link Text }
	 */
	public void setText(Text value) {
		this.text = value;
	}

	/**
	 * Gets the value of the admissions property.
	 *
	 * @return possible object is
	 *         {@link ArrayOfAdmissionTO }
	 */
	public ArrayOfAdmissionTO getAdmissions() {
		return admissions;
	}

	/**
	 * Sets the value of the admissions property.
	 *
	 * @param value allowed object is
	 *              {@link ArrayOfAdmissionTO }
	 */
	public void setAdmissions(ArrayOfAdmissionTO value) {
		// The caller's object is stored by reference, not copied.
		this.admissions = value;
	}

}
