/*
 * Checks how MaritalStatusUtil.getMaritalStatusCode maps descriptions, an existing code, lower
 * case and null.
 */
package gov.va.med.br.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MaritalStatusUtilTest {

	@Test
	public void mapsDescriptionsAndCodesExactly() {
		assertEquals("S", MaritalStatusUtil.getMaritalStatusCode("NEVER MARRIED"));
		assertEquals("A", MaritalStatusUtil.getMaritalStatusCode("SEPARATED"));
		assertEquals("W", MaritalStatusUtil.getMaritalStatusCode("W"));
		// A lower-case description is not matched and falls back to "U", as null does.
		assertEquals("U", MaritalStatusUtil.getMaritalStatusCode("married"));
		assertEquals("U", MaritalStatusUtil.getMaritalStatusCode(null));
	}
}
