/*
 * Wraps ActivityTO entries for the ArrayOfactivityActivityTO XML type in a list created on first
 * access.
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
@XmlType(name = "ArrayOfactivityActivityTO", propOrder = { "activity" })
public class ArrayOfactivityActivityTO implements Serializable {

	// No name is given here, so the elements take the field name activity rather than the entry
	// type name; null entries are written as nil.
	@XmlElement(nillable = true)
	protected List<ActivityTO> activity;

	/**
	 * Gets the value of the activity property.
	 * @return activity
	 */
	public List<ActivityTO> getActivity() {
		// Creates an empty list when none is stored yet, so the getter never returns null.
		if (activity == null) {
			activity = new ArrayList<ActivityTO>();
		}
		return this.activity;
	}
}
