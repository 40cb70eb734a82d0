package gov.va.med.br.psd.psdInterface.common;

import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Enumerated list of services that can be requested from a Query.
 *
 *
 */
public class RequestedServices extends PSIntEnumeration {
  private RequestedServices() {
  }

  /**
   * _types and _nextOrdinal are declared above the constants so they are initialized before any
   * constant is built. Declared below, _types would still be null here. Each constant appends
   * itself, so its _ordinal equals its index in _types.
   */
  private RequestedServices(int id, String desc) {
    super(desc, id);
    _types.add(this);
  }

  /**
   * @param id
   * @return RequestedServices the enumerated value identified by the id parameter, or null.
   */
  public static RequestedServices getTypeForId(int id) {
    // Lookup is by the service id (1 to 8), not by the list index (0 to 7).
    return (RequestedServices) getTypeForId(_types, id);
  }

  /**
   * @param desc
   * @return RequestedServices the enumerated value identified by the description, or null.
   */
  public static RequestedServices getTypeForDescription(String desc) {
    return (RequestedServices) getTypeForDescription(_types, desc);
  }

  /**
   * @return List a list of structured request types.
   */
  public static List getTypes() {
    // Read-only view, so callers cannot add or remove values.
    return Collections.unmodifiableList(_types);
  }

  /**
   * readResolve used to replace the de-serialized object value with the corresponding static enumerated
   * value from the _types list. Returns the actual object with the _types list.
   *
   * @return Object
   * @exception ObjectStreamException
   */
  private Object readResolve() throws ObjectStreamException {
    // Relies on _ordinal matching the list index. Appending new constants at the end keeps
    // existing serialized ordinals valid; reordering them would not.
    return _types.get(_ordinal);
  }

  /** List of all of the values of the enumeration. */
  private static List _types = new ArrayList();

  /**
   * Keeps track of the ordinal position of the constants created. This is used to implement readResolve().
   */
  private static int _nextOrdinal = 0;

  /** Ordinal position of the object in the _types list. */
  private final int _ordinal = _nextOrdinal++;
  private static final long serialVersionUID = 1L;

  /** PRIMARY_DEMOGRAPHICS */
  public final static RequestedServices PRIMARY_DEMOGRAPHICS = new RequestedServices(1, "Primary Demographics");
  
  /** SECONDARY_DEMOGRAPHICS */
  public final static RequestedServices SECONDARY_DEMOGRAPHICS = new RequestedServices(2, "Secondary Demographics");
  
  /** TERTIARY_DEMOGRAPHICS */
  public final static RequestedServices TERTIARY_DEMOGRAPHICS = new RequestedServices(3, "Tertiary Demographics");
  
  /** ADDRESS_DEMOGRAPHICS */
  public final static RequestedServices ADDRESS_DEMOGRAPHICS = new RequestedServices(4, "Address Demographics");
  
  /** CONTACT_DEMOGRAPHICS */
  public final static RequestedServices CONTACT_DEMOGRAPHICS = new RequestedServices(5, "Contact Demographics");

  /** Admission, Discharge, Transfer */
  public final static RequestedServices ADT = new RequestedServices(6, "Admission Discharge Transfer");
  
  /** ENROLLMENT_ELIGIBILITY */
  public final static RequestedServices ENROLLMENT_ELIGIBILITY = new RequestedServices(7, "Enrollment/Eligibility");
  
  /** INCOMPETENCE_INFORMATION */
  public final static RequestedServices INCOMPETENCE_INFORMATION = new RequestedServices(8, "Incompetence Information");
}
