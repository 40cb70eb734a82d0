/*
 * Holds MovementsTO entries for the ArrayOfMovementsTO XML type in one list that is created on
 * demand and then shared by every caller.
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
@XmlType(name = "ArrayOfMovementsTO", propOrder = { "movementsTO" })
public class ArrayOfMovementsTO implements Serializable {

	// Writes entries as MovementsTO elements, with null entries marked nil, so their positions in
	// the list are kept.
	@XmlElement(name = "MovementsTO", nillable = true)
	protected List<MovementsTO> movementsTO;

	/**
	 * Gets the value of the movementsTO property.
	 * @return movementsTO
	 */
	public List<MovementsTO> getMovementsTO() {
		// Creates the list only once; later calls skip this and return the existing one.
		if (movementsTO == null) {
			movementsTO = new ArrayList<MovementsTO>();
		}
		return this.movementsTO;
	}
}
