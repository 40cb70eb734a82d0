/*
 * Round-trips one admission time through VistaDate's text and Date forms, then checks the
 * date-only and age helpers.
 */
package gov.va.med.br.psd.psdInterface.common;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class VistaDateTest {

	@Test
	public void convertsFileManDatesBothWays() {
		// Calendar months are zero-based, so 5 is June; the time is in the default zone.
		Date admission = new GregorianCalendar(2025, 5, 2, 9, 30).getTime();

		assertEquals(admission, new VistaDate("3250602.093").getDate());
		assertEquals("3250602.093", new VistaDate(admission).getLegacyDate());
		// Unlike getLegacyDate, this form omits the time fraction.
		assertEquals("3250602", VistaDate.convertJavaDateToFmDate(admission));
		assertEquals(75, VistaDate.getAge(new VistaDate("2500315").getDate(), admission));
	}
}
