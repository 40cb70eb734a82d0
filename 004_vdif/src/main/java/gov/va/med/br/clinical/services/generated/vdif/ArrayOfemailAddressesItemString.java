/*
 * Wraps a list of strings for the ArrayOfemailAddressesItemString XML type, which the getter
 * creates on first use.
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
@XmlType(name = "ArrayOfemailAddressesItemString", propOrder = { "emailAddressesItem" })
public class ArrayOfemailAddressesItemString implements Serializable {

	// Each string becomes an emailAddressesItem element; a null is written as nil and an empty
	// string as an empty element, so the two stay distinct.
	@XmlElement(nillable = true)
	protected List<String> emailAddressesItem;

	/**
	 * Gets the value of the emailAddressesItem property.
	 * @return emailAddressesItem
	 */
	public List<String> getEmailAddressesItem() {
		// Creates the list only when it is still null.
		if (emailAddressesItem == null) {
			emailAddressesItem = new ArrayList<String>();
		}
		return this.emailAddressesItem;
	}
}
