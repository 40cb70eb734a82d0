package gov.va.med.br.dto;

import java.io.Serializable;

/**
 * Named by the deserialization whitelist (security.SafeClasses) only.
 */
public class TestDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
