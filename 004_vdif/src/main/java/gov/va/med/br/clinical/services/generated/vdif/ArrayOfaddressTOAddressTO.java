/*
 * Holds AddressTO entries for the ArrayOfaddressTOAddressTO XML type in a single list made on
 * demand.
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
@XmlType(name = "ArrayOfaddressTOAddressTO", propOrder = { "addressTO" })
public class ArrayOfaddressTOAddressTO implements Serializable {

	// With no explicit name, each element is named after the field, addressTO, and nil marks null
	// entries.
	@XmlElement(nillable = true)
	protected List<AddressTO> addressTO;

	/**
	 * Gets the value of the addressTO property.
	 * @return addressTO
	 */
	public List<AddressTO> getAddressTO() {
		if (addressTO == null) {
			addressTO = new ArrayList<AddressTO>();
		}
		// Returns the stored list, so callers add addresses by adding to it directly.
		return this.addressTO;
	}
}
