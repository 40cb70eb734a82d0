/*
 * Holds CytologyRptTO entries for the ArrayOfcytologyRptTOCytologyRptTO XML type in a single list
 * that is created on demand.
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
@XmlType(name = "ArrayOfcytologyRptTOCytologyRptTO", propOrder = { "cytologyRptTO" })
public class ArrayOfcytologyRptTOCytologyRptTO implements Serializable {

	// The elements take the field name cytologyRptTO, and a null entry is written as a nil
	// element.
	@XmlElement(nillable = true)
	protected List<CytologyRptTO> cytologyRptTO;

	/**
	 * Gets the value of the cytologyRptTO property.
	 * @return cytologyRptTO
	 */
	public List<CytologyRptTO> getCytologyRptTO() {
		if (cytologyRptTO == null) {
			cytologyRptTO = new ArrayList<CytologyRptTO>();
		}
		// Hands back the stored list itself, so items added here are what gets marshalled.
		return this.cytologyRptTO;
	}
}
