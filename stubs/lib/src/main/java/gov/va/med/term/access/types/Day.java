/*
 * Replacement of an outside library (the standard-data service's client, TERM) for this
 * project's build: not the real library. Written from the calls the project makes; its data is
 * the small file gov/va/med/term/access/standard-data.xml shipped beside it.
 */
package gov.va.med.term.access.types;

import java.io.Serializable;

/**
 * A calendar day of the standard data. The project names only the class (in its list of classes
 * it accepts when deserializing); it reads no member of it, and the data here holds no day.
 */
public class Day implements Serializable {

	private static final long serialVersionUID = 1L;
}
