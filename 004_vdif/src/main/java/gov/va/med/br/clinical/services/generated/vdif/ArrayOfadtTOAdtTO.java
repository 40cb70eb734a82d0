/*
 * Wraps AdtTO entries for the ArrayOfadtTOAdtTO XML type behind a getter that creates the list
 * lazily.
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
@XmlType(name = "ArrayOfadtTOAdtTO", propOrder = { "adtTO" })
public class ArrayOfadtTOAdtTO implements Serializable {

	// The elements take the field name adtTO, and a null entry is written as nil.
	@XmlElement(nillable = true)
	protected List<AdtTO> adtTO;

	/**
	 * Gets the value of the adtTO property.
	 * @return adtTO
	 */
	public List<AdtTO> getAdtTO() {
		// The field is null until this first call stores an empty list.
		if (adtTO == null) {
			adtTO = new ArrayList<AdtTO>();
		}
		return this.adtTO;
	}
}
