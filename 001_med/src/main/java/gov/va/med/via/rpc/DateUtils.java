package gov.va.med.via.rpc;

import java.util.Calendar;

/**
 * Helpers for validating and converting date and timestamp values.
 */
public class DateUtils {


	
	/**
	 * Years of 0 or below are never leap. For example, 1900 is not leap but 2000 is.
	 */
	public static boolean isLeapYear(int year) {
		if (year <= 0) {
			return false;
		}
		// Must be divisible by 4
		if ((year % 4) != 0) {
			return false;
		}
		// Test for non-century
		if ((year % 100) != 0) {
			return true;
		}
		// Test for century
		if ((year % 400) == 0) {
			return true;
		}
		return false;
	}

	public static boolean isValidMonth(int month) {
		return ((month > 0) && (month < 13));
	}

	/**
	 * The month is not range-checked here, so months outside 1..12 get the 31-day limit. Pair this
	 * with isValidMonth.
	 */
	public static boolean isValidDay(int year, int month, int dy) {
		if (dy < 1 || dy > 31) {
			return false;
		}
		if (is30DayMonth(month)) {
			if (dy > 30) {
				return false;
			}
		}
		// Handle February
		if (month == 2) {
			// Maximum value of 29 for February
			if (dy > 29) {
				return false;
			}
			if (isLeapYear(year)) {
				// No further limits if leap year
			} else {
				if (dy > 28) {
					// Maximum of 28 if not leap year
					return false;
				}
			}
		}
		return true;
	}

	public static boolean is30DayMonth(int month) {
		return (month == 4 || month == 6 || month == 9 || month == 11);
	}

	
	// Parse a timestamp (yyyyMMdd.HHmmss) into a Calendar
	public static Calendar isoDateStringToCalendar(String dateString) {
		// Uses the current time as a base. set() leaves milliseconds at their current value, and
		// lenient Calendar rolls over out-of-range fields.
		Calendar retTime=Calendar.getInstance();
		if (dateString.indexOf('.') == -1) {
			dateString += ".000000";
		} else if (dateString.length() < 15) {
			for (int i = 0; i < 15; i++) {
				dateString += "0";
			}
		}
		Integer hour=new Integer(0); 
		Integer minute =new Integer(0) ;
		Integer second = new Integer(0);
		if (dateString.length() >= 11) {
			// Offsets 9, 11 and 13 skip the dot at offset 8.
			hour = new Integer (Integer.parseInt(RPCStringUtils
					.CSubstring(dateString, 9, 2)));
		}
		if (dateString.length() >= 13) {
			minute= new Integer (Integer.parseInt(RPCStringUtils
					.CSubstring(dateString, 11, 2)));
		}
		if (dateString.length() >= 15) {
			second =new Integer(Integer.parseInt(RPCStringUtils
					.CSubstring(dateString, 13, 2)));
		}
		retTime.set(	 
		Integer.parseInt(RPCStringUtils.CSubstring(dateString,0,4)),
		Integer.parseInt(RPCStringUtils.CSubstring(dateString,4,2))-1,
		Integer.parseInt(RPCStringUtils.CSubstring(dateString,6,2)),
		hour.intValue(),
		minute.intValue(),
		second.intValue()
		);		
		return retTime;
			}	
	
	/**
	 * Returns true only if parseInt accepts intStr; result is left as passed.
	 */
	public static boolean canParseInt(String intStr, Integer result) {
		try {
			Integer.parseInt(intStr);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	// Drop the seconds from the time part
	public static String trimSeconds(String timestamp) {
		int p = timestamp.indexOf(".");
		if (p == -1) {
			return timestamp;
		}
		String[] parts = RPCStringUtils.split(timestamp, ".");
		// Time parts under 5 digits are returned unchanged. "20240101.123045" becomes
		// "20240101.1230".
		if (parts[1].length() < 5) {
			return timestamp;
		}
		parts[1] = RPCStringUtils.CSubstring(parts[1], 0, 4);
		return parts[0] + '.' + parts[1];
	}

	// Set the seconds of the time part to zero
	public static String zeroSeconds(String timestamp) {
		int p = timestamp.indexOf(".");
		if (p == -1) {
			return timestamp + ".000000";
		}
		String[] parts = RPCStringUtils.split(timestamp, ".");
		// Pads a short time part to 6 digits, so ".12" becomes ".120000".
		if (parts[1].length() < 5) {
			return (timestamp + RPCStringUtils.CSubstring("000000", 0,
					6 - parts[1].length()));
		}
		parts[1] = RPCStringUtils.CSubstring(parts[1], 0, 4) + "00";
		return parts[0] + '.' + parts[1];
	}

	// Strip the time fraction value from the datetime
	public static String trimTime(String timestamp) {
		int p = timestamp.indexOf(".");
		if (p == -1) {
			return timestamp;
		}
		String[] parts = RPCStringUtils.split(timestamp, ".");
		return parts[0];
	}

	public static boolean isValidDateRange(String startDate, String endDate) {

		// Identical strings are rejected, as are a start after the end, a start in the future and
		// any parse failure.
		if (startDate.equals(endDate)) {
			return false;
		}
		try {
			Calendar fromDT = isoDateStringToCalendar(startDate);
			Calendar toDT = isoDateStringToCalendar(endDate);
			if (fromDT.compareTo(toDT) > 0 || fromDT.compareTo(Calendar.getInstance())>0) {
				return false;
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	// Returns an empty string when the time part ends in zero
	String subtractSecond(String timestamp) {
		String[] parts = RPCStringUtils.split(timestamp, ".");
		if (parts.length >= 2 && parts[1].endsWith("0")) {
			return "";
		}
		return timestamp;
	}
}
