package gov.va.med.br.psd.psdInterface.common;

import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

/**
 * Enumerated list of the kinds of request sent to the patient service.
 */
public class RequestType extends PSIntEnumeration {
	private static final long serialVersionUID = 1L;

	/** List of all of the values of the enumeration; declared before the constants. */
	private static List _types = new ArrayList();

	/** Ordinal position of the next constant created, used by readResolve(). */
	private static int _nextOrdinal = 0;

	/** Ordinal position of the object in the _types list. */
	private final int _ordinal = _nextOrdinal++;

	private RequestType(int id, String desc) {
		super(desc, id);
		_types.add(this);
	}

	/**
	 * Replaces a de-serialized value with the matching constant, so values compare with ==.
	 */
	private Object readResolve() throws ObjectStreamException {
		return _types.get(_ordinal);
	}

	/** Retrieve the data of one patient. */
	public final static RequestType RETRIEVE_PATIENT_DATA = new RequestType(1, "Retrieve Patient Data");
}
