/*
 * Wraps ListPatientTO entries for the ArrayOfListPatientTO XML type; the class offers only this
 * getter, so all filling happens through the list it returns.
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
@XmlType(name = "ArrayOfListPatientTO", propOrder = { "listPatientTO" })
public class ArrayOfListPatientTO implements Serializable {

	// Each entry maps to a ListPatientTO element, and a null entry is written as a nil element
	// instead of being skipped.
	@XmlElement(name = "ListPatientTO", nillable = true)
	protected List<ListPatientTO> listPatientTO;

	/**
	 * Gets the value of the listPatientTO property.
	 * @return listPatientTO
	 */
	public List<ListPatientTO> getListPatientTO() {
		// The field is null until first requested, and this replaces it with an empty list.
		if (listPatientTO == null) {
			listPatientTO = new ArrayList<ListPatientTO>();
		}
		return this.listPatientTO;
	}
}
