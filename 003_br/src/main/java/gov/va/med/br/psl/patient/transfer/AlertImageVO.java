package gov.va.med.br.psl.patient.transfer;

import java.io.Serializable;

/**
 * The image of a patient look-up alert (IAlertVO).
 */
public class AlertImageVO implements Serializable {
	private static final long serialVersionUID = 1L;
}
