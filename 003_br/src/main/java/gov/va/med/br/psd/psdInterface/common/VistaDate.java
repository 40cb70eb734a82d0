package gov.va.med.br.psd.psdInterface.common;

import gov.va.med.br.psl.vista.PLVistaLinkUtil;
import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A date as VistA holds it. FileMan internal dates are YYYMMDD[.HHMMSS]: YYY is the year minus
 * 1700 (2025 is 325), the time keeps only its significant digits (".1" is 10:00, ".143" is 14:30).
 * An imprecise date with month or day 00 is read as June or the 1st, as PLVistaLinkUtil does.
 */
public class VistaDate implements IVistaDate, Serializable {
	private static final long serialVersionUID = 1L;
	private static Logger _logger = LogManager.getLogger(VistaDate.class);

	private String _legacyDate = null;
	private Date _date = null;

	/**
	 * @param fileManDate FileMan internal date text; text that is not one leaves getDate() null
	 */
	public VistaDate(String fileManDate) {
		_legacyDate = fileManDate;
		_date = toJavaDate(fileManDate);
		if (_date == null) {
			_logger.warn("Not a FileMan date: \"" + fileManDate + "\"");
		}
	}

	/**
	 * @param date the date; its FileMan text keeps the time of day unless it is midnight
	 */
	public VistaDate(Date date) {
		_date = date;
		_legacyDate = (date == null) ? null : toFileMan(date, true);
	}

	public Date getDate() {
		return _date;
	}

	public String getLegacyDate() {
		return _legacyDate;
	}

	/**
	 * @return the FileMan date (YYYMMDD, no time) of the given date
	 */
	public static String convertJavaDateToFmDate(Date date) {
		return toFileMan(date, false);
	}

	/**
	 * @return the current date and time of this server
	 */
	public static Date currentDateInThisTimeZone() {
		return Calendar.getInstance().getTime();
	}

	/**
	 * @return the age in whole years at asOf of someone born at birth; 0 when either date is
	 *         missing
	 */
	public static int getAge(Date birth, Date asOf) {
		if (birth == null || asOf == null) {
			return 0;
		}
		return PLVistaLinkUtil.getAge(birth, asOf);
	}

	/**
	 * The date as MM/dd/yyyy, with HH:mm:ss when it has a time of day.
	 */
	public String toString() {
		if (_date == null) {
			return String.valueOf(_legacyDate);
		}
		String fm = toFileMan(_date, true);
		String format = (fm.indexOf('.') < 0) ? "MM/dd/yyyy" : "MM/dd/yyyy HH:mm:ss";
		return new SimpleDateFormat(format).format(_date);
	}

	private static Date toJavaDate(String fileManDate) {
		return Util.vistaInternalDateToJavaDate(fileManDate);
	}

	private static String toFileMan(Date date, boolean withTime) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		StringBuilder sb = new StringBuilder();
		sb.append(String.format("%03d%02d%02d", cal.get(Calendar.YEAR) - 1700, cal.get(Calendar.MONTH) + 1,
				cal.get(Calendar.DAY_OF_MONTH)));
		if (withTime) {
			String time = String.format("%02d%02d%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
					cal.get(Calendar.SECOND));
			// FileMan drops the trailing zeros of the time, and the whole time at midnight
			int end = time.length();
			while (end > 0 && time.charAt(end - 1) == '0') {
				end--;
			}
			if (end > 0) {
				sb.append('.').append(time, 0, end);
			}
		}
		return sb.toString();
	}
}
