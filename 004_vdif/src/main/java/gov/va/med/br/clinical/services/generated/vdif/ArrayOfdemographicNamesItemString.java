/*
 * Wraps a list of plain strings for the ArrayOfdemographicNamesItemString XML type, created by the
 * getter on its first call.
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
@XmlType(name = "ArrayOfdemographicNamesItemString", propOrder = { "demographicNamesItem" })
public class ArrayOfdemographicNamesItemString implements Serializable {

	// Each string is a demographicNamesItem element, and a null string is written as nil, which
	// keeps it apart from an empty string written as an empty element.
	@XmlElement(nillable = true)
	protected List<String> demographicNamesItem;

	/**
	 * Gets the value of the demographicNamesItem property.
	 * @return demographicNamesItem
	 */
	public List<String> getDemographicNamesItem() {
		// The field stays null until this check creates an empty list.
		if (demographicNamesItem == null) {
			demographicNamesItem = new ArrayList<String>();
		}
		return this.demographicNamesItem;
	}
}
