/*
 * Parses date strings by trying an ordered array of DateFormat objects and returning the first
 * non-null result. A pattern string may carry a "(strict)" marker, which buildDateFormatArray
 * removes before turning off lenient parsing. The static parseDate and isValidDate methods share
 * one parser that is built on first use under the class lock. That parser gets its own clones of
 * the default formats, and its synchronized parse lets only one thread at a time use those
 * formats.
 */
package gov.va.med.br.psl.common;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SimpleDateParser {
	/**
	 * Shared default parser, created on the first call of parseDate(String) while the class lock
	 * is held.
	 */
	protected static SimpleDateParser simpleDateParser = null;

	protected DateFormat[] dateFormats = null;

	/**
	 * Index of the format that matched in the last successful parse; it is left unchanged when
	 * nothing matches.
	 */
	protected int dateFormatsIndex = 0;

	/**
	 * Order matters because parse returns the first match and ignores text after the matched
	 * prefix. For example, "05-03-12 10:30" fails both hh:mm patterns for lack of an am/pm marker,
	 * so it is read by "yy-MM-dd HH:mm".
	 */
	public static final String[] DEFAULT_DATE_FORMAT_STR_ARRAY = {
		"yy-MM-dd hh:mm a (strict)",
		"yy-MM-dd hh:mma (strict)",		
		"yy-MM-dd HH:mm (strict)",
		"M-d-yy (strict)",
		"yy-MM-dd (strict)",
		"M/d/yy",
		"yy.M.d",
		"EEE, MMM d, ''yy",
        "EEE, MMM d, yy",
        "EEEE, MMMM d, ''yy",
        "EEEE, MMMM d, yy",
        "MMM d, ''yy",
        "MMM d, yy",
        "MMMM d, ''yy",
        "MMMM d, yy",
		"EEE MMM d hh:mm:ss z yy"};

	// Built lazily from DEFAULT_DATE_FORMAT_STR_ARRAY by the default constructor.
	private static DateFormat[] defaultDateFormats = null;

	public SimpleDateParser() {
		// The class lock guards the lazy build of defaultDateFormats, and parseDate uses the same
		// lock.
		synchronized (SimpleDateParser.class) {
			if (defaultDateFormats == null) {
				defaultDateFormats = buildDateFormatArray(DEFAULT_DATE_FORMAT_STR_ARRAY);
			}
			// Every instance built this way gets its own copies of the static default formats.
			this.dateFormats = new DateFormat[defaultDateFormats.length];
			for (int i=0; i<defaultDateFormats.length; i++ ) {
				// Each instance clones the formats, so one instance's synchronized parse never
				// shares a formatter with another instance.
				this.dateFormats[i] = (DateFormat) defaultDateFormats[i].clone();
			}
		}
	}

	public SimpleDateParser(String dateFormatStr) {
		DateFormat dateFormat = new SimpleDateFormat(dateFormatStr);
		// The string is passed to SimpleDateFormat as it stands: a "(strict)" marker is not
		// handled here, and the format stays lenient.
		dateFormat.setTimeZone(TimeZone.getDefault());
		this.dateFormats = new DateFormat[] {dateFormat};
	}

	public SimpleDateParser(String[] dateFormatStrArray) {
		this.dateFormats = buildDateFormatArray(dateFormatStrArray);
	}

	public SimpleDateParser(DateFormat dateFormat) {
		this.dateFormats = new DateFormat[] {dateFormat};
	}

	public SimpleDateParser(DateFormat[] dateFormats) {
		// The caller's array is stored as given, not copied.
		this.dateFormats = dateFormats;
	}

	/**
	 * The new formats go at the front, so they are tried before the existing ones. For example, 2
	 * new formats and 16 defaults give 18 formats, with the new ones at indexes 0 and 1.
	 */
	public void prependDateFormats(String[] dateFormatStrArray) {
		DateFormat[] newDateFormats = buildDateFormatArray(dateFormatStrArray);
		DateFormat[] resultingDateFormats = new DateFormat[newDateFormats.length + dateFormats.length];
		System.arraycopy(newDateFormats, 0, resultingDateFormats, 0, newDateFormats.length);
		System.arraycopy(dateFormats, 0, resultingDateFormats, newDateFormats.length, dateFormats.length);
		dateFormats = resultingDateFormats;
	}

	public synchronized Date parse(String dateStr) {
		Date date = null;
		for (int i=0; i<dateFormats.length; i++ ) {
			// A fresh ParsePosition(0) starts each attempt at the beginning of the string, and a
			// failed attempt returns null instead of throwing.
			date = dateFormats[i].parse(dateStr, new ParsePosition(0));
			if (date != null) {
				dateFormatsIndex = i;
				return date;
			}
		}
		return null;
	}

	public static DateFormat[] buildDateFormatArray(String[] dateFormatStrArray) {
		DateFormat[] dateFormats = new DateFormat[dateFormatStrArray.length];
		String dateFormatStr = null;
		DateFormat dateFormat = null;
		for (int i=0; i<dateFormatStrArray.length; i++ ) {
			dateFormatStr = dateFormatStrArray[i];
			// The marker is found regardless of case, then cut out and the rest trimmed. For
			// example, "yy-MM-dd (strict)" becomes "yy-MM-dd" with lenient parsing off, so a month
			// of 13 is rejected rather than rolled into the next year.
			int idx = dateFormatStr.toLowerCase().indexOf("(strict)");
			if (idx >= 0) {
				dateFormatStr = dateFormatStr.substring(0, idx) + dateFormatStr.substring(idx + "(strict)".length());
				dateFormatStr = dateFormatStr.trim();
			}
			dateFormat = new SimpleDateFormat(dateFormatStr);
			if (idx >= 0) dateFormat.setLenient(false);
			dateFormat.setTimeZone(TimeZone.getDefault());
			dateFormats[i] = dateFormat;
		}
		return dateFormats;
	}

	public static Date parseDate(String dateStr) {
		SimpleDateParser parser;
		synchronized (SimpleDateParser.class) {
			if (simpleDateParser == null) {
				simpleDateParser = new SimpleDateParser();
			}
			parser = simpleDateParser;
		}

		return parser.parse(dateStr);
	}

	
	public static boolean isValidDate(String dateStr) {

		return parseDate(dateStr) != null;
	}
	
	/**
	 * Each call builds a new single-format lenient parser.
	 */
	public static Date parseDate(String dateStr,
			String dateFormatStr) {
				SimpleDateParser simpleDateParser = new SimpleDateParser(
						dateFormatStr);
		
				return simpleDateParser.parse(dateStr);
			}
}
