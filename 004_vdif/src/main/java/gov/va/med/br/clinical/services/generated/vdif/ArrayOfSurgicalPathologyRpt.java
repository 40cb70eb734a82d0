/*
 * Collects SurgicalPathologyRpt entries for the ArrayOfSurgicalPathologyRpt XML type, exposing
 * them only through a getter that creates the list on first use and returns that live list
 * afterwards.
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
@XmlType(name = "ArrayOfSurgicalPathologyRpt", propOrder = { "surgicalPathologyRpt" })
public class ArrayOfSurgicalPathologyRpt implements Serializable {

	// Each list item becomes a SurgicalPathologyRpt element, and with nil allowed, a null item is
	// written as an empty nil element in its place.
	@XmlElement(name = "SurgicalPathologyRpt", nillable = true)
	protected List<SurgicalPathologyRpt> surgicalPathologyRpt;

	/**
	 * Gets the value of the surgicalPathologyRpt property.
	 * @return surgicalPathologyRpt
	 */
	public List<SurgicalPathologyRpt> getSurgicalPathologyRpt() {
		if (surgicalPathologyRpt == null) {
			surgicalPathologyRpt = new ArrayList<SurgicalPathologyRpt>();
		}
		// Callers get the field itself rather than a copy, so changes they make go straight into
		// what is marshalled.
		return this.surgicalPathologyRpt;
	}
}
