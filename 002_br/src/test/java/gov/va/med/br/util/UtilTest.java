/*
 * Covers Util's SQL text builders, FileMan date conversion, strict parsing, date arithmetic, and
 * name, number and line formatting. Expected dates are built in the JVM's default zone, so they
 * compare with Util's local-zone results.
 */
package gov.va.med.br.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class UtilTest {

	/**
	 * Parses in the default time zone, as Util's Calendar and systemDefault conversions do.
	 */
	private static Date date(String text) throws ParseException {
		return new SimpleDateFormat("MM/dd/yyyy HH:mm").parse(text);
	}

	@Test
	public void buildsPlaceholderListsAndEscapesLiterals() {
		assertEquals("SELECT * FROM ROLES where ROLE_CODE in (?,?,?)",
				Util.createMultiItemQuery("SELECT * FROM ROLES where ROLE_CODE in ", Arrays.asList(4, 9, 12)));
		assertEquals("SELECT * FROM V WHERE K IN (?) ORDER BY NAME",
				Util.createMultiItemQuery("SELECT * FROM V WHERE K IN ", Arrays.asList(7L), " ORDER BY NAME"));
		// The input ends in a backslash and a quote. Util doubles the backslash first and then
		// each quote.
		assertEquals("O''BRIEN \\\\''", Util.escapeStringForOracle("O'BRIEN \\'"));
		assertEquals("", Util.escapeStringForOracle(null));
	}

	@Test
	public void convertsFileManDates() throws ParseException {
		// Year 1700 + 325 = 2025, month 01, day 15; the time ".143" is padded to 143000, which
		// reads as 14:30:00.
		assertEquals(date("01/15/2025 14:30"), Util.vistaInternalDateToJavaDate("3250115.143"));
		// an imprecise date (month and day 00) reads as the 1st of June
		assertEquals(date("06/01/1999 00:00"), Util.vistaInternalDateToJavaDate("2990000"));
		assertNull(Util.vistaInternalDateToJavaDate(""));
		assertNull(Util.vistaInternalDateToJavaDate("JAN 15,2025"));
		assertEquals("3250115", Util.dateTimeStringToVistaInternalDateString("01/15/2025"));
		assertNull(Util.dateTimeStringToVistaInternalDateString(""));
	}

	@Test
	public void parsesStrictlyAndComputesDateDifferences() throws ParseException {
		// Month 13 fails the non-lenient parse, so strToDate returns null instead of a date rolled
		// into the next year.
		assertNull(Util.strToDate("13/45/2020"));
		assertNull(Util.parseDate("", "MM/dd/yyyy"));
		assertEquals("", Util.formatDate(null, "MM/dd/yyyy"));
		// calendar days, whatever the time of day
		assertEquals(2L, Util.getDifferenceInDays(date("03/07/2020 23:00"), date("03/09/2020 01:00")));
		// Going 30 days back from 30 March 2021 lands on 28 February, since 2021 has no 29
		// February.
		assertEquals(date("02/28/2021 10:00"), Util.getDateFromOffset(date("03/30/2021 10:00"), -30));
		// the day before the birthday the age is still one year less
		assertEquals(44, Util.getDifferenceInYears(date("03/20/1980 00:00"), date("03/19/2025 00:00")));
		// A java.sql.Date end takes the epoch-millisecond path; on the birthday itself the age
		// becomes 45.
		assertEquals(45, Util.getDifferenceInYears(date("03/20/1980 00:00"), new java.sql.Date(date("03/20/2025 00:00").getTime())));
	}

	@Test
	public void formatsNamesNumbersAndNoteLines() {
		assertEquals("DOE, JOHN Q", Util.formatName("JOHN", "Q", "DOE", "L, F M"));
		assertEquals("DOE, JOHN", Util.formatName("JOHN", null, "DOE", "L, F M"));
		assertEquals("012-34-5678", Util.formatSocialSecurityNumber(12345678));
		// "abcdef" splits at 4 into "abcd" and "ef", the blank line stays as "", and then comes
		// "gh".
		assertArrayEquals(new String[] { "abcd", "ef", "", "gh" }, Util.strToStrArray("abcdef\n\ngh", 4));
		assertEquals(0, Util.strToStrArray(null, 245).length);
	}
}
