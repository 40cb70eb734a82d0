/*
 * Keeps AllergyTO entries for the ArrayOfallergyTOAllergyTO XML type in one list that is created
 * on demand.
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
@XmlType(name = "ArrayOfallergyTOAllergyTO", propOrder = { "allergyTO" })
public class ArrayOfallergyTOAllergyTO implements Serializable {

	// With no name set, each element is named allergyTO after the field, and nil keeps the place
	// of null entries.
	@XmlElement(nillable = true)
	protected List<AllergyTO> allergyTO;

	/**
	 * Gets the value of the allergyTO property.
	 * @return allergyTO
	 */
	public List<AllergyTO> getAllergyTO() {
		if (allergyTO == null) {
			allergyTO = new ArrayList<AllergyTO>();
		}
		// The same list is returned each time, so edits persist in this object.
		return this.allergyTO;
	}
}
