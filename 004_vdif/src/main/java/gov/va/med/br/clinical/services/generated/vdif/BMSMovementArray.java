package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BMSMovementArray complex type.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BMSMovementArray", propOrder = {"target", "criteria", "fault", "count", "text", "movements"})
public class BMSMovementArray
		implements Serializable {

	/**
	 * Instantiates a new BMS movement array.
	 */
	public BMSMovementArray() {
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
	 * The movements.
	 */
	protected ArrayOfMovementsTO movements;

	/**
	 * Gets the value of the target property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getTarget() {
		// JAXB uses field access here, so it reads and writes the fields directly and skips these
		// accessors. A check added to a getter or setter will not run when XML is unmarshalled.
		// This getter returns null when the target element was absent.
		return target;
	}

	/**
	 * Sets the value of the target property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setTarget(String value) {
		// Each name in propOrder must match a field name. Renaming this field without updating
		// propOrder makes the JAXB context fail to build.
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
		// A fault can arrive next to data. This class does not clear movements or count when a
		// fault is set, so callers must check the fault themselves.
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
		// Count is stored apart from movements, and nothing here keeps it equal to the number of
		// movements. It is null when the element is missing, and unboxing a null Long throws.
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
	 * Gets the value of the movements property.
	 *
	 * @return possible object is
	 *         {@link ArrayOfMovementsTO }
	 */
	public ArrayOfMovementsTO getMovements() {
		return movements;
	}

	/**
	 * Sets the value of the movements property.
	 *
	 * @param value allowed object is
	 *              {@link ArrayOfMovementsTO }
	 */
	public void setMovements(ArrayOfMovementsTO value) {
		// The reference is stored as given. Later changes the caller makes to the same object show
		// through this getter.
		this.movements = value;
	}

}
