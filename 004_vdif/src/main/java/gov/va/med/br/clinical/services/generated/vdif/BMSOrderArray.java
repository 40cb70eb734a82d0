package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BMSOrderArray complex type.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BMSOrderArray", propOrder = {"target", "criteria", "fault", "count", "text", "orders"})
public class BMSOrderArray
		implements Serializable {

	/**
	 * Instantiates a new BMS order array.
	 */
	public BMSOrderArray() {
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
	 * The orders.
	 */
	protected ArrayOfordersTOOrdersTO orders;

	/**
	 * Gets the value of the target property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getTarget() {
		// JAXB binds the fields directly because of field access, so these accessors are not
		// called during marshalling. Logic placed here will not apply to unmarshalled data.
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
		// A fault and orders can both be present. Setting one leaves the other untouched, so
		// callers decide which takes precedence.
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
		// Count is independent of orders. No code here ties it to the size of the orders array,
		// and it may be null, in which case unboxing throws.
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
	 * Gets the value of the orders property.
	 *
	 * @return possible object is
	 *         {@link ArrayOfordersTOOrdersTO }
	 */
	public ArrayOfordersTOOrdersTO getOrders() {
		return orders;
	}

	/**
	 * Sets the value of the orders property.
	 *
	 * @param value allowed object is
	 *              {@link ArrayOfordersTOOrdersTO }
	 */
	public void setOrders(ArrayOfordersTOOrdersTO value) {
		// The orders element is written last, following propOrder. Renaming the field requires the
		// same change in propOrder.
		this.orders = value;
	}

}
