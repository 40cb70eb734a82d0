/*
 * Wraps InpatientStayTO entries for the ArrayOfinpatientStayTOInpatientStayTO XML type in a list
 * that the getter creates once and then returns on every call.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfinpatientStayTOInpatientStayTO", propOrder = { "inpatientStayTO" })
public class ArrayOfinpatientStayTOInpatientStayTO implements Serializable {

	// Each element is named inpatientStayTO after the field, and null entries are written as nil
	// elements.
	@XmlElement(nillable = true)
	protected List<InpatientStayTO> inpatientStayTO;

	/**
	 * Gets the value of the inpatientStayTO property.
	 * @return inpatientStayTO
	 */
	public List<InpatientStayTO> getInpatientStayTO() {
		if (inpatientStayTO == null) {
			inpatientStayTO = new ArrayList<InpatientStayTO>();
		}
		// Returns the live list, so items added through it remain in this object.
		return this.inpatientStayTO;
	}
}
