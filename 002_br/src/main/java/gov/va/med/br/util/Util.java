package gov.va.med.br.util;

import gov.va.med.br.bo.ParameterOutOfRangeException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Static helpers for strings, dates (including VistA FileMan dates) and SQL text.
 */
public final class Util {

	private static final Logger log = LogManager.getLogger(Util.class);

	/** Default pattern of the date strings shown and entered on the pages. */
	private static final String DEFAULT_DATE_FORMAT = "MM/dd/yyyy";

	private Util() {
	}

	/**
	 * @return true when the string is null or has no characters
	 */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * @return the string, or "" for null
	 */
	public static String nullToEmpty(String value) {
		return value == null ? "" : value;
	}

	/**
	 * @return the string as a replaceAll replacement that is inserted literally, or "" for null
	 */
	public static String literalReplacement(String value) {
		return Matcher.quoteReplacement(nullToEmpty(value));
	}

	/**
	 * @return the string cut to at most maxLength characters; null stays null
	 */
	public static String truncate(String value, int maxLength) {
		if (value == null || value.length() <= maxLength) {
			return value;
		}
		return value.substring(0, maxLength);
	}

	/**
	 * Pads the string on the left with padChar up to length characters, e.g. ("12345678", '0', 9)
	 * gives "012345678". A longer string is returned unchanged; null counts as "".
	 */
	public static String leftPadWithChar(String value, char padChar, int length) {
		StringBuilder sb = new StringBuilder(nullToEmpty(value));
		while (sb.length() < length) {
			sb.insert(0, padChar);
		}
		return sb.toString();
	}

	/**
	 * Cuts text into lines: every line break ends a line, and a line longer than maxLength is
	 * split into pieces of at most maxLength characters. Null or empty text gives no lines.
	 */
	public static String[] strToStrArray(String text, int maxLength) {
		List<String> lines = new ArrayList<String>();
		if (!isEmpty(text)) {
			for (String line : text.split("\r\n|\r|\n", -1)) {
				if (line.length() == 0) {
					lines.add(line);
				}
				for (int start = 0; start < line.length(); start += maxLength) {
					lines.add(line.substring(start, Math.min(line.length(), start + maxLength)));
				}
			}
		}
		return lines.toArray(new String[lines.size()]);
	}

	/**
	 * @return "Y" for true, "N" for false
	 */
	public static String boolToYN(boolean value) {
		return value ? "Y" : "N";
	}

	/**
	 * @return true when the value starts with Y or y ("Y", "YES"); false otherwise, also for null
	 */
	public static boolean ynToBool(String value) {
		return value != null && value.trim().toUpperCase().startsWith("Y");
	}

	/**
	 * @return "YES" for 'Y', "NO" for 'N' (either case), "UNKNOWN" for anything else, including
	 *         the unset (char) 0 (BRInstitutionDAO compares with "YES")
	 */
	public static String getYesNoUnknownString(char value) {
		switch (Character.toUpperCase(value)) {
		case 'Y':
			return "YES";
		case 'N':
			return "NO";
		default:
			return "UNKNOWN";
		}
	}

	/**
	 * @return "Male", "Female" or "Unknown" for M, F or U (either case)
	 * @throws ParameterOutOfRangeException for any other character
	 */
	public static String getGenderString(char gender) throws ParameterOutOfRangeException {
		switch (Character.toUpperCase(gender)) {
		case 'M':
			return "Male";
		case 'F':
			return "Female";
		case 'U':
			return "Unknown";
		default:
			throw new ParameterOutOfRangeException("Unknown gender character: '" + gender + "'");
		}
	}

	/**
	 * Formats a name by a pattern in which L stands for the last, F for the first and M for the
	 * middle name; every other character is copied. "L, F M" gives "DOE, JOHN Q". Null names count
	 * as "", and the result is trimmed.
	 */
	public static String formatName(String first, String middle, String last, String format) {
		StringBuilder sb = new StringBuilder();
		String pattern = nullToEmpty(format);
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			if (c == 'L') {
				sb.append(nullToEmpty(last));
			} else if (c == 'F') {
				sb.append(nullToEmpty(first));
			} else if (c == 'M') {
				sb.append(nullToEmpty(middle));
			} else {
				sb.append(c);
			}
		}
		return sb.toString().trim();
	}

	/**
	 * @return the nine digit number as ddd-dd-dddd, padding leading zeros back: 12345678 gives
	 *         "012-34-5678"
	 */
	public static String formatSocialSecurityNumber(int ssn) {
		String digits = leftPadWithChar(String.valueOf(ssn), '0', 9);
		return digits.substring(0, 3) + "-" + digits.substring(3, 5) + "-" + digits.substring(5);
	}

	/**
	 * Builds the SQL for a multi-item IN clause: the query text followed by one "?" placeholder per
	 * item, e.g. "... IN " with three items gives "... IN (?,?,?)". The caller binds the items in
	 * list order.
	 */
	public static String createMultiItemQuery(String query, List<?> items) {
		StringBuilder sb = new StringBuilder(query);
		sb.append('(');
		for (int i = 0; i < items.size(); i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append('?');
		}
		sb.append(')');
		return sb.toString();
	}

	/**
	 * As createMultiItemQuery(String, List), with the suffix (e.g. " ORDER BY NAME") appended after
	 * the placeholders.
	 */
	public static String createMultiItemQuery(String query, List<?> items, String suffix) {
		return createMultiItemQuery(query, items) + nullToEmpty(suffix);
	}

	/**
	 * Escapes a value to be put between single quotes in SQL text: each quote is doubled, and so
	 * is each backslash, which the database (MariaDB) otherwise reads as an escape character.
	 * Null gives "".
	 */
	public static String escapeStringForOracle(String value) {
		return nullToEmpty(value).replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * @return the date formatted by the SimpleDateFormat pattern, or "" for a null date
	 */
	public static String formatDate(Date date, String format) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(format).format(date);
	}

	/**
	 * @return today's date formatted by the pattern
	 */
	public static String getTodaysDateString(String format) {
		return formatDate(new Date(), format);
	}

	/**
	 * Parses a date string strictly by the pattern ("13/01/2020" fails for MM/dd/yyyy). Null or
	 * empty text gives null, so a cleared field clears the date.
	 *
	 * @throws ParseException when the text does not match the pattern
	 */
	public static Date parseDate(String dateString, String format) throws ParseException {
		if (isEmpty(dateString)) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		sdf.setLenient(false);
		return sdf.parse(dateString);
	}

	/**
	 * @return the MM/dd/yyyy date, or null when the text is empty or not such a date
	 */
	public static Date strToDate(String dateString) {
		return strToDate(dateString, DEFAULT_DATE_FORMAT);
	}

	/**
	 * @return the date parsed by the pattern, or null when the text is empty or does not match
	 */
	public static Date strToDate(String dateString, String format) {
		try {
			return parseDate(dateString, format);
		} catch (ParseException e) {
			log.error("Unable to parse date '{}' with pattern {}", dateString, format);
			return null;
		}
	}

	/**
	 * @return the date moved by the given number of days (negative moves back)
	 */
	public static Date getDateFromOffset(Date date, int days) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_MONTH, days);
		return cal.getTime();
	}

	/**
	 * @return the number of calendar days from start to end (negative when end is earlier); the
	 *         time of day does not count
	 */
	public static long getDifferenceInDays(Date start, Date end) {
		return ChronoUnit.DAYS.between(toLocalDate(start), toLocalDate(end));
	}

	/**
	 * @return the number of whole years from start to end, as an age: born 20 Mar 1980, on 19 Mar
	 *         2025 this is 44. 0 when either date is null.
	 */
	public static int getDifferenceInYears(Date start, Date end) {
		if (start == null || end == null) {
			return 0;
		}
		return Period.between(toLocalDate(start), toLocalDate(end)).getYears();
	}

	/**
	 * Converts a VistA FileMan internal date, YYYMMDD[.HHMMSS] with YYY the years since 1700
	 * ("3250115.1430" is 15 Jan 2025 14:30), to a Date. A zero month or day (an imprecise date)
	 * reads as June or the 1st, as PLVistaLinkUtil does; the time is right-padded with zeros (".14" is 14:00).
	 *
	 * @return the date, or null when the text is empty or not a FileMan date
	 */
	public static Date vistaInternalDateToJavaDate(String fmDate) {
		if (isEmpty(fmDate) || !fmDate.trim().matches("\\d{7}(\\.\\d{0,6})?")) {
			return null;
		}
		String value = fmDate.trim();
		int year = 1700 + Integer.parseInt(value.substring(0, 3));
		int month = Integer.parseInt(value.substring(3, 5));
		month = month == 0 ? 6 : month;
		int day = Math.max(1, Integer.parseInt(value.substring(5, 7)));
		String time = value.length() > 8 ? value.substring(8) : "";
		time = (time + "000000").substring(0, 6);

		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month - 1, day, Integer.parseInt(time.substring(0, 2)),
				Integer.parseInt(time.substring(2, 4)), Integer.parseInt(time.substring(4, 6)));
		return cal.getTime();
	}

	/**
	 * Converts an MM/dd/yyyy date string to a FileMan internal date, YYYMMDD with YYY the years
	 * since 1700: "01/15/2025" gives "3250115".
	 *
	 * @return the FileMan date, or null when the text is empty or not such a date
	 */
	public static String dateTimeStringToVistaInternalDateString(String dateString) {
		Date date = strToDate(dateString, DEFAULT_DATE_FORMAT);
		if (date == null) {
			return null;
		}
		LocalDate ld = toLocalDate(date);
		return String.valueOf(ld.getYear() - 1700) + leftPadWithChar(String.valueOf(ld.getMonthValue()), '0', 2)
				+ leftPadWithChar(String.valueOf(ld.getDayOfMonth()), '0', 2);
	}

	private static LocalDate toLocalDate(Date date) {
		// java.sql.Date does not support toInstant(), so go through the milliseconds.
		return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
