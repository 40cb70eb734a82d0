package gov.va.med.br.bo;

import java.io.Serializable;

/**
 * Named by the deserialization whitelist (security.SafeClasses) only.
 */
public class TypedCodeBO implements Serializable {

	private static final long serialVersionUID = 1L;
}
