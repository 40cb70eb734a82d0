/*
 * Wraps ChemHemRpt entries for the ArrayOfchemHemRptChemHemRpt XML type in a list that is created
 * when first requested.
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
@XmlType(name = "ArrayOfchemHemRptChemHemRpt", propOrder = { "chemHemRpt" })
public class ArrayOfchemHemRptChemHemRpt implements Serializable {

	// The elements are named chemHemRpt after the field, and nil allows null entries to be written
	// in place.
	@XmlElement(nillable = true)
	protected List<ChemHemRpt> chemHemRpt;

	/**
	 * Gets the value of the chemHemRpt property.
	 * @return chemHemRpt
	 */
	public List<ChemHemRpt> getChemHemRpt() {
		if (chemHemRpt == null) {
			chemHemRpt = new ArrayList<ChemHemRpt>();
		}
		// Returns the live field, so callers add entries to it directly.
		return this.chemHemRpt;
	}
}
