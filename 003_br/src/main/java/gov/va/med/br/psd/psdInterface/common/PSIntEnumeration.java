package gov.va.med.br.psd.psdInterface.common;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * Base of the typesafe enumerations of the patient service interface (RequestedServices,
 * RequestType). Each value carries a numeric id and a description; a subclass keeps its values in
 * its own list and looks them up through the two protected helpers.
 */
public abstract class PSIntEnumeration implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _description = null;
	private int _id = 0;

	protected PSIntEnumeration() {
	}

	protected PSIntEnumeration(String description, int id) {
		_description = description;
		_id = id;
	}

	/**
	 * @return int the id of this value
	 */
	public int getId() {
		return _id;
	}

	/**
	 * @return String the description of this value
	 */
	public String getDescription() {
		return _description;
	}

	/**
	 * @return the value of the list whose id is id, or null
	 */
	protected static PSIntEnumeration getTypeForId(List types, int id) {
		Iterator iter = types.iterator();
		while (iter.hasNext()) {
			PSIntEnumeration type = (PSIntEnumeration) iter.next();
			if (type.getId() == id) {
				return type;
			}
		}
		return null;
	}

	/**
	 * @return the value of the list whose description is desc, or null
	 */
	protected static PSIntEnumeration getTypeForDescription(List types, String desc) {
		Iterator iter = types.iterator();
		while (iter.hasNext()) {
			PSIntEnumeration type = (PSIntEnumeration) iter.next();
			if (type.getDescription() != null && type.getDescription().equals(desc)) {
				return type;
			}
		}
		return null;
	}

	public String toString() {
		return _description;
	}
}
