package gov.va.med.via.rpc;

import java.util.regex.Pattern;

/**
 * String helpers for the RPC and site table code.
 */
public class RPCStringUtils {

	/**
	 * Splits on a literal delimiter and keeps empty pieces, also trailing ones: "a,,b," gives
	 * "a", "", "b", "". A null or empty string gives an empty array.
	 */
	public static String[] split(String s, String delimiter) {
		if (isNullOrEmpty(s)) {
			return new String[0];
		}
		return s.split(Pattern.quote(delimiter), -1);
	}

	/**
	 * Trims every element in place and returns the same array.
	 */
	public static String[] trimArray(String[] values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null) {
				values[i] = values[i].trim();
			}
		}
		return values;
	}

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(String s) {
		return isNullOrEmpty(s);
	}

	/**
	 * Substring by start and length: CSubstring("20240115", 4, 2) gives "01".
	 */
	public static String CSubstring(String s, int start, int length) {
		return s.substring(start, start + length);
	}
}
