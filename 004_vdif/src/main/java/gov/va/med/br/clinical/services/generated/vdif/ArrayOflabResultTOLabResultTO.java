/*
 * Holds LabResultTO entries for the ArrayOflabResultTOLabResultTO XML type in one list that is
 * created on demand.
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
@XmlType(name = "ArrayOflabResultTOLabResultTO", propOrder = { "labResultTO" })
public class ArrayOflabResultTOLabResultTO implements Serializable {

	// Without an explicit name, each element is called labResultTO, and a null entry is kept as a
	// nil element.
	@XmlElement(nillable = true)
	protected List<LabResultTO> labResultTO;

	/**
	 * Gets the value of the labResultTO property.
	 * @return labResultTO
	 */
	public List<LabResultTO> getLabResultTO() {
		// The first call stores an empty list here, so the getter never returns null.
		if (labResultTO == null) {
			labResultTO = new ArrayList<LabResultTO>();
		}
		return this.labResultTO;
	}
}
