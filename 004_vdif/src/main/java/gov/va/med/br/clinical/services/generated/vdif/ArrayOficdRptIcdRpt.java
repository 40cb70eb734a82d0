/*
 * Holds IcdRpt entries for the ArrayOficdRptIcdRpt XML type in a lazily created list.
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
@XmlType(name = "ArrayOficdRptIcdRpt", propOrder = { "icdRpt" })
public class ArrayOficdRptIcdRpt implements Serializable {

	// The elements take the field name icdRpt, and a null entry is written as nil.
	@XmlElement(nillable = true)
	protected List<IcdRpt> icdRpt;

	/**
	 * Gets the value of the icdRpt property.
	 * @return icdRpt
	 */
	public List<IcdRpt> getIcdRpt() {
		// Replaces a null field with an empty list on the first call.
		if (icdRpt == null) {
			icdRpt = new ArrayList<IcdRpt>();
		}
		return this.icdRpt;
	}
}
