package gov.va.med.br.psd.psdInterface.common;

import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Utility class that features string, list and array operations
 *
 *
 */
public class StringAndListTools {
  final public static int getListSize(List aList) {
    if (aList != null) {
      return aList.size();
    }
    return 0;
  }

  final public static Object getListElement(List aList, int anIndex) {
    // An out-of-range index or a null list gives null instead of an exception, as does a stored
    // null element.
    if ((aList != null) && (aList.size() > anIndex) && (anIndex >= 0)) {
      return aList.get(anIndex);
    }
    return null;
  }

  /**
   * Returns a non-null String. If aString is null, returns an empty string "".
   *
   * @param aString
   * @return String
   */
  public static String getNonNullString(String aString) {
    if (aString == null) {
      aString = "";
    }
    return aString;
  }

  /**
   * returns a trimmed non-null string. If aString is null, an empty string is returned.
   *
   * @param aString
   * @return String
   */
  public static String getTrimmedString(String aString) {
    if (aString == null) {
      aString = "";
    } else {
      aString = aString.trim();
    }
    return aString;
  }

  
  /**
   * Splits an input string into an array of string values, based
   * on the specified delimiter.
   *
   * @param src String to be split.
   * @param delim Delimiter for substring.
   * @return Array of string values.
   */
  public static String[] split(String src, String delim) {
    return list2Array(src, delim);
  }

  /**
   * Splits an input string into an array of string values, based
   * on the specified delimiter.  Null values of substrings are also
   * included with a zero length string in the corresponding array position.
   *
   * @param src String to be split.
   * @param delim Delimiter for substring.
   * @return Array of string values.
   */
  public static String[] splitIncludeNulls(String src, String delim) {
    return list2Array(src, delim, true);
  }

  /**
   * Replace all occurrences of toReplace in the src string with the replaceWith string.
   *
   * @param src String, Source string.
   * @param toReplace String, String to replace in source.
   * @param replaceWith String, String to substitute with.
   * @return String
   */
  public static String substitute(String src, String toReplace, String replaceWith) {
    // An empty toReplace would match at every position, so the source is returned unchanged.
    if (toReplace.equals(replaceWith) || toReplace.length() == 0) {
      return src;
    }

    int pos = 0;
    int loc = 0;
    int len = replaceWith.length();
    do {
      pos = src.indexOf(toReplace, loc);
      if (pos < 0) {
        break;
      }
      src = src.substring(0, pos) + replaceWith + src.substring(pos + toReplace.length());
      // Scanning resumes after the inserted text, so matches inside replaceWith are not replaced
      // again. substitute("aaa", "a", "aa") returns "aaaaaa".
      loc = pos + len;
    }  while (true);
    return src;
  }

  /**
   * Replace all occurrences of toReplace in the src string with the replaceWith string. This function will
   * not replace any occurrcnes more than once.
   *
   * @param src String, Source string.
   * @param toReplace String, String to replace in source.
   * @param replaceWith String, String to substitute with.
   * @return String
   */
  public static String substituteOnce(String src, String toReplace, String replaceWith) {
    int pos = 0;

    if (toReplace.equals(replaceWith)) {
      return src;
    }

    do {
      pos = src.indexOf(toReplace, pos);
      if (pos < 0) {
        break;
      }

      src = src.substring(0, pos) + replaceWith + src.substring(pos + toReplace.length());
      // Skips past the inserted text, for the same reason as in substitute.
      pos += replaceWith.length();
    } while (true);

    return src;
  }


  /**
   * Replace all occurrences of replaceThis in the src string with the replaceWith string. Non case-sensative.
   *
   * @param src
   * @param replaceThis
   * @param replaceWith
   * @return String
   */
  public static String substituteIgnoreCase(String src, String replaceThis, String replaceWith) {
    // Matches are found in a lowercase copy and the positions are applied to src.
    String replaceThisLowerCase = replaceThis.toLowerCase();
    String srcLowerCase = src.toLowerCase();

    if (replaceThis.length() == 0) {
      return src;
    }

    int pos = 0;
    int loc = 0;
    int len = replaceWith.length();
    do {
      pos = srcLowerCase.indexOf(replaceThisLowerCase, loc);
      if (pos < 0) {
        break;
      }
      src = src.substring(0, pos) + replaceWith + src.substring(pos + replaceThis.length());
      // The lowercase copy is edited in step so its positions keep matching src.
      srcLowerCase = srcLowerCase.substring(0, pos) + replaceWith
          + srcLowerCase.substring(pos + replaceThis.length());
      loc = pos + len;
    } while (true);

    return src;
  }

  /**
   * Insert toInsert in the src at position pos.
   *
   * @param src String, the source string.
   * @param toInsert String, the string to be inserted.
   * @param pos int, the position to insert toInsert.
   * @return String
   */
  public static String insert(String src, String toInsert, int pos) {
    // A position at or below 0 prepends and one at or past the end appends, so no index is out of
    // range.
    if (pos > 0) {
      if (pos >= src.length()) {
        src = src + toInsert;
      } else {
        src = src.substring(0, pos) + toInsert + src.substring(pos);
      }
    } else {
      src = toInsert + src;
    }

    return src;
  }

  /**
   * Insert toInsert in the src string every place toInsertBetween is found twice in a row.
   *
   * @param src String, the source string.
   * @param toInsertBetween String, Segments between toInsertBetween will be split and inserted.
   * @param toInsert String, the string to be inserted.
   * @return String
   */
  public static String insertBetween(String src, String toInsertBetween, String toInsert) {
    int pos;

    if (toInsertBetween.equals(toInsert)) {
      return src;
    }

    while (true) {
      pos = src.indexOf(toInsertBetween + toInsertBetween);
      if (pos < 0) {
        break;
      }
      // Each insertion splits one doubled pair, and the loop repeats until none remain.
      // insertBetween(",,,", ",", " ") returns ", , ,".
      src = insert(src, toInsert, pos + toInsertBetween.length());
    }

    return src;
  }

  /**
   * Subtracts out all characters in chars from toProcess.
   *
   * @param toProcess String, the string to be processed.
   * @param chars String, characters to subtract out of toProcess.
   * @return String
   */
  public static String subtract(String toProcess, String chars) {
    StringBuffer sbOut = new StringBuffer(512);
    // Every character of chars acts as a delimiter, so joining the tokens drops all of them.
    // subtract("(555) 123", "() ") returns "555123".
    StringTokenizer stIn = new StringTokenizer(toProcess, chars);
    while (stIn.hasMoreElements()) {
      sbOut.append(stIn.nextToken());
    }
    return sbOut.toString();
  }

  /**
   * Removes maskChars from mask, then removes the remaining mask characters from toProcess.
   * A null toProcess returns null; a null mask or maskChars returns a copy of toProcess.
   *
   *
   * @param toProcess
   * @param mask
   * @param maskChars
   * @return String
   */
  public static String subtractMask(String toProcess, String mask, String maskChars) {
    String rc = null;

    if (toProcess == null) {
      return rc;
    }

    rc = new String(toProcess);
    if (mask == null || maskChars == null) {
      return rc;
    }
    // first subtract out all characters found in mask
    mask = subtract(mask, maskChars);
    if (mask == null) {
      return rc;
    }

    // next subtract all characters found in toProcess that are in mask
    rc = subtract(toProcess, mask);
    if (rc == null) {
      return rc;
    }

    return rc;
  }

  /**
   * Given a list of string elements delineated by a single or multi-character delimeter,
   * returns an array containing each individual element. Dangling last elements are
   * automatically detected and returned.
   *
   * @param list List to process.
   * @param delim Delimiter for items in the list.
   * @return String array of the individual list elements.
   */
  public static String[] list2Array(String list, String delim) {
    return list2Array(list, delim, false);
  }

  /**
   * Given a list of string elements delineated by a single or multi-character delimeter,
   * returns an array containing each individual element. Dangling last elements are
   * automatically detected and returned.
   *
   * @param list List to process.
   * @param delim Delimiter for items in the list.
   * @param includeNulls If set to true, empty strings will be included in the result.
   * @return String array of the individual list elements.
   */
  public static String[] list2Array(String list, String delim, boolean includeNulls) {
    String[] array = null;
    int startPos = 0;
    int endPos = 0;
    // delim is read before list is checked, so a null delim throws even when list is null.
    int len = delim.length();
    int ndx = 0;
    if (list == null) {
      return null;
    }

    // The first pass only counts elements to size the array, and the second pass fills it. Both
    // must skip or keep empty segments the same way.
    while (true) {
      endPos = list.indexOf(delim, startPos);
      if (endPos < 0) {
        break;
      }
      ++ndx;

      // Empty segments between adjacent delimiters are counted only when includeNulls is set.
      if (!(includeNulls == true || endPos != startPos)) {
        ndx--;
      }
      startPos = endPos + len;
    }

    // Counts the final piece after the last delimiter. list2Array("a,,b,", ",") gives {"a","b"};
    // with includeNulls it gives {"a","","b",""}.
    if (list.length() > 0) {
      String dlo = list.substring(list.length() - 1);
      if (startPos == list.length()) {
        if (includeNulls == true) {
          ndx++;
        }
      } else {
        if (startPos < list.length()) {
          ndx++;
        }
      }
    }

    if (ndx > 0) {
      array = new String[ndx];
      startPos = 0;
      ndx = 0;
      while (true) {
        endPos = list.indexOf(delim, startPos);
        if (endPos < 0) {
          if (startPos == list.length()) {
            if (includeNulls == true) {
              array[ndx] = "";
            }
          } else {
            if (startPos < list.length()) {
              array[ndx] = list.substring(startPos, list.length());
            }
          }
          break;
        }
        if (endPos == startPos) {
          if (includeNulls == true) {
            array[ndx++] = list.substring(startPos, endPos);
          }
        } else {
          array[ndx++] = list.substring(startPos, endPos);
        }
        startPos = endPos + len;
      }
    } else {
      // When nothing was counted, for example "" or ",," without includeNulls, the whole input is
      // returned as a single element.
      array = new String[1];
      array[0] = list;
    }
    return array;
  }

  /**
   * Given an array, return a delimited list of the array elements. e.g.
   * array2DelimitedList({"abc", "def"}, ",") returns "abc,def". An array of zero
   * length will return null.
   *
   * @param array Array of strings to delimit.
   * @param delim Delimter for array elements.
   * @return String result.
   */
  public static String array2DelimitedList(String[] array, String delim) {
    StringBuffer rc = null;

    // A null array throws here rather than returning null.
    if (array.length == 0) {
      return null;
    }

    if (array.length > 0) {
      rc = new StringBuffer("");
      for (int i = 0; i < array.length; i++) {
        if (i > 0) {
          rc.append(delim);
        }
        // A null element is appended as the text "null".
        rc.append(array[i]);
      }
    }

    return rc != null ? rc.toString() : "";
  }

  /**
   * CHecks to see if the srch string is contained in the array.
   *
   * @param srch String, value to search for.
   * @param array String[], array to search.
   * @return boolean
   */
  public static final boolean containedInArray(String srch, String[] array) {
    boolean bRC = false;
    for (int i = 0; i < array.length; i++) {
      if (srch.equals(array[i])) {
        bRC = true;
        break;
      }
    }
    return bRC;
  }

  /**
   * Finds the first array element that starts with the srch string, ignoring case.
   *
   * @param srch String, the search criteria.
   * @param array String[], the array to search.
   * @return String, the first value in array that starts with srch, or null.
   */
  public static final String containedInArrayStart(String srch, String[] array) {
    String rc = null;
    for (int i = 0; i < array.length; i++) {
      // Locale.ENGLISH keeps case folding the same whatever the default locale. An empty srch
      // matches the first element.
      if (array[i].toLowerCase(Locale.ENGLISH).startsWith(srch.toLowerCase(Locale.ENGLISH))) {
        rc = array[i];
        break;
      }
    }
    return rc;
  }

  /**
   * Pads the front of the input string up to but not more than length len using the pad string.
   *
   * @param in String to pad.
   * @param pad Pad string.
   * @param len Maximum length of resultant string.
   * @return String
   */
  public static final String padFront(String in, String pad, int len) {

    if (in.length() > len) {
      // A longer input keeps its last len characters, so padFront("123456", "0", 4) returns
      // "3456", while padFront("42", "0", 5) returns "00042".
      return in.substring(in.length() - len);
    }

    int padLen = len - in.length();
    StringBuffer sbout = new StringBuffer(len);
    for (int ndx = 0; ndx < padLen; ndx++) {
      sbout = sbout.append(pad);
    }
    sbout.append(in);
    return sbout.toString();
  }

  /**
   * Extends the back of a string that is shorter than Len by the pad. Truncates the string on the back if it is longer than Len.
   *
   * @param in String, the input to pad.
   * @param pad String, the padded extension to apply to in.
   * @param len int, the maximum length of in after pad is applied.
   * @return String
   */
  public static final String padBack(String in, String pad, int len) {
    String out;

    // if in is larger then len, truncate it from the back
    if (in.length() > len) {
      return in.substring(0, len);
    }

    // build a stringbuffer from in
    StringBuffer sbout = new StringBuffer(in);

    // keep adding on pad until we run out of space
    while (sbout.length() < len) {
      sbout = sbout.append(pad);
    }

    // we may have gone over, so truncate on the back
    out = sbout.toString();

    // Cuts off any overshoot from a multi-character pad, so padBack("ab", "xyz", 4) returns
    // "abxy".
    return out.substring(0, len);
  }

  /**
   * Returns true if the string contains only numbers.
   *
   * @param value String, the string to test.
   * @return boolean
   */
  public static final boolean isNumeric(String value) {
    if (value.length() < 1) {
      return false;
    }

    char[] array = value.toCharArray();
    for (int i = array.length - 1; i > -1; i--) {
      // Character.isDigit also accepts digits from other scripts. Signs, decimal points and spaces
      // make the result false.
      if (Character.isDigit(array[i]) && array[i] != ' ') {
        continue;
      }
      return false;
    }

    return true;
  }

  /**
   * Tests if String value is null or empty or all spaces.
   *
   * @param value String, the string to test.
   * @return boolean
   */
  public static boolean isEmpty(String value) {
    boolean empty = false;

    // trim() drops every character up to and including space, so tabs and newlines alone also
    // count as empty.
    if (value == null || value.trim().length() == 0) {
      empty = true;
    }
    return empty;
  }

  /**
   * Removes spaces, tabs, and newlines from the end of the input string.
   *
   * @param toProcess String
   * @return String
   */
  public static String trimEnd(String toProcess) {
    int pos = -1;

    // Determine length of the string after removal of trailing spaces, tabs, and newlines.
    char[] car = toProcess.toCharArray();
    for (pos = car.length - 1; pos >= 0; pos--) {
      // Only space, tab and '\n' are removed, so a trailing '\r' is kept.
      if (car[pos] == ' ' || car[pos] == '\t' || car[pos] == '\n') {
        continue;
      }
      break;
    }

    // Resize the string only if trailing whitespace was found.
    if (pos + 1 < car.length) {
      toProcess = toProcess.substring(0, pos + 1);
    }

    return toProcess;
  }

  /**
   * Remove the line feeds from the input string if the string contains multiple lines.
   *
   * @param s String, input string
   * @param insertSpace boolean, If set to true then a space is put between concatenated strings.
   * @return String
   */
  public static String removeNewLines(String s, boolean insertSpace) {
    if (s.length() > 0) {
      String[] lines = splitIncludeNulls(s, "\n");
      // A single line is returned unchanged.
      if (lines.length >= 2) {
        String t = "";
        for (int i = 0; i < lines.length; i++) {
          // Empty lines, including the one after a trailing '\n', become "\n\n" to keep paragraph
          // breaks.
          if (lines[i].length() < 1) {
            t = t.concat("\n\n");
          } else if (insertSpace) {
            // The space follows every line, including the last, so removeNewLines("a\nb", true)
            // returns "a b ".
            t = t.concat(lines[i] + " ");
          } else {
            t = t.concat(lines[i]);
          }
        }
        s = t;
      }
    }

    return s;
  }

  /**
   * Search the String src for any characters found in chars.
   *
   * @param src String to search through.
   * @param chars String to search for.
   * @return boolean
   */
  public static boolean containsAny(String src, String chars) {
    // An empty chars string always gives false.
    char[] c = chars.toCharArray();
    for (int i = 0; i < c.length; i++) {
      if (src.indexOf(c[i]) >= 0) {
        return true;
      }
    }

    return false;
  }

  /**
   * Converts a String to an int by calling Integer.parseInt(), but catches
   * the NumberFormatException and returns the specified default value.
   * This method is more robust for user input.
   *
   * @param   stringValue   the String to convert.
   * @param   defaultValue  the value to return if the string won't parse.
   * @return  int value of the String, or defaultValue if it can't be converted.
   */
  public static int stringToInt(String stringValue, int defaultValue) {
    int returnValue = defaultValue;
    if (stringValue == null) {
      return defaultValue;
    }
    try {
      // Surrounding spaces, decimals and values outside the int range all fail to parse and yield
      // the default.
      returnValue = Integer.parseInt(stringValue);
    }
    catch (NumberFormatException e) {
      returnValue = defaultValue;
    }
    return returnValue;
  }

  public static int stringToInt(String stringValue) {
    // A default of 0 means an unparsable value cannot be told apart from "0".
    return stringToInt(stringValue, 0);
  }

  public static long stringToLong(String stringValue, long defaultValue) {
    long returnValue = defaultValue;
    if (stringValue == null) {
      return defaultValue;
    }
    try {
      returnValue = Long.parseLong(stringValue);
    }
    catch (NumberFormatException e) {
      returnValue = defaultValue;
    }
    return returnValue;
  }

  public static long stringToLong(String stringValue) {
    // A default of 0 means an unparsable value cannot be told apart from "0".
    return stringToLong(stringValue, 0);
  }

}
