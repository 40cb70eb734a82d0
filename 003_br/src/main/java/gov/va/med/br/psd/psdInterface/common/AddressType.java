package gov.va.med.br.psd.psdInterface.common;

/**
 * The kinds of address the patient service returns. Values are compared with ==.
 */
public enum AddressType {
	MAIN,
	TEMPORARY,
	CONFIDENTIAL,
	NEXT_OF_KIN,
	ALT_NEXT_OF_KIN,
	DESIGNEE,
	EMERGENCY_CONTACT,
	ALT_EMERGENCY_CONTACT
}
