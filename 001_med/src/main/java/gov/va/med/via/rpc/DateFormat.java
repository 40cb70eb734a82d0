package gov.va.med.via.rpc;

/**
 * Supported date formats.
 */

public enum DateFormat
{
	/**
	 * Plain constants, with no conversion logic attached.
	 */
	VISTA, ISO, UTC;
}
