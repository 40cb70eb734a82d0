/*
 * Adds an item count to the fault of AbstractTO; with field access, JAXB writes the inherited
 * fault and then count.
 */
package gov.va.med.web.ssoi.core.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the array transfer objects: the number of items they hold.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractArrayTO", propOrder = { "count" })
public class AbstractArrayTO extends AbstractTO implements Serializable {

	private static final long serialVersionUID = -1459296322985360547L;

	// A Long, so an unset count stays null rather than 0.
	protected Long count;

	public Long getCount() {
		return count;
	}

	public void setCount(Long value) {
		this.count = value;
	}

}
