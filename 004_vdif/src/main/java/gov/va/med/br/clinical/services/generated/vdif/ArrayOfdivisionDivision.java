/*
 * Holds Division entries for the ArrayOfdivisionDivision XML type in a list that is created when
 * first needed.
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
@XmlType(name = "ArrayOfdivisionDivision", propOrder = { "division" })
public class ArrayOfdivisionDivision implements Serializable {

	// The elements are named division after the field, and null entries are kept as nil elements.
	@XmlElement(nillable = true)
	protected List<Division> division;

	/**
	 * Gets the value of the division property.
	 * @return division
	 */
	public List<Division> getDivision() {
		if (division == null) {
			division = new ArrayList<Division>();
		}
		// The same list is returned each time, so callers fill it in place.
		return this.division;
	}

}
