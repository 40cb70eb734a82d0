package gov.va.med.br.psl.vista;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * The PLVistaLinkUtil class contains the methods 
 * to make various conversions  
 *  
 */
public class PLVistaLinkUtil {
	
	private final static Logger _logger = Logger.getLogger(PLVistaLinkUtil.class);
/** DATE_LENGTH_FOR_TIME The length of the numbers for the time */
	public final static int DATE_LENGTH_FOR_TIME = 6;
	
	
	/**
	 * This method is used to check if the M screen code
	 * contains a SET, KILL, or WRITE command 
	 *
	 * @param mCode String
	 * @return String mCode, or an empty string if it was rejected
	 */
	public static String checkMScreen(String mCode) {
		
		// A fixed locale keeps the upper-casing, and so the command checks, independent of the
		// server's default locale; a null argument throws NullPointerException.
		mCode = mCode.toUpperCase(Locale.ENGLISH);
		// Empty input is returned as is. Otherwise the code must start with I, and a SET, KILL or
		// WRITE word, full or abbreviated, with a space before it and a space or colon after it,
		// makes the result an empty string.
		if (mCode.equals("")){
			//no-op
		}
		else if (!mCode.startsWith("I")) {
			//error message: M code must start by IF
				mCode = "";
		}
		else if (mCode.indexOf(" S ") > -1 || mCode.indexOf(" S:") > -1 ||
				 mCode.indexOf(" SET ") > -1 || mCode.indexOf(" SET:") > -1){ 
			//error message: M code contains SET
			mCode = "";
		}
		else if (mCode.indexOf(" K ") > -1 || mCode.indexOf(" K:") > -1 ||
				 mCode.indexOf(" KILL ") > -1 || mCode.indexOf(" KILL:") > -1){ 
			//error message: M code contains KILL
			mCode = "";
		}
		else if (mCode.indexOf(" W ") > -1 || mCode.indexOf(" W:") > -1 ||
				 mCode.indexOf(" WRITE ") > -1 || mCode.indexOf(" WRITE:") > -1){ 
			//error message: M code contains WRITE
			mCode = "";
		}

		return mCode;
	}
	
	/**
	 * This method converts a FileMan date to a Java Date 
	 *
	 * @param fmDate String
	 * @return Date
	 */
	public static Date setFmDateToDate(String fmDate) throws ParseException {
		
		
		Date val = new Date();
		String parseString = "";
		
		// Requires a non-null string; input shorter than seven characters returns null.
		if (fmDate.equals("")) return null;
		else if (fmDate.length() < 7) return null;
		
		try {
			String dd = fmDate.substring(5,7);
			String mm = fmDate.substring(3,5);
			String yy = fmDate.substring(1, 3);
			
			// A zero day or month becomes the 1st or June, so an imprecise date still parses.
			if (dd.equals("00")){ dd = "01"; }
			if (mm.equals("00")){ mm = "06"; }
			// The first digit plus 17 is added as an int, then yy is appended as text: "3250115"
			// gives "20" + "25", so 01/15/2025.
			parseString = mm + "/" + dd + "/" + 
				String.valueOf(17 + Integer.parseInt(fmDate.substring(0,1)) + yy);
		
			SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy");
	        val = fmt.parse(parseString);
		}

		catch (ParseException ex) {		
			_logger.error("Could not parse date");	
			throw(ex);		
		}
		
		return val;
		
	}
	
	/**
	 * This method converts a FileMan date & time to a Java Date 
	 *
	 * @param dateTime String
	 * @return Date
	 */
	public static Date convertDateTime(String dateTime) {
	
		Date val = new Date();
		String parseString = "";
        Pattern dateTimePattern = null;
        Matcher matcher = null;
		
		if(dateTime!=null && !dateTime.equals("")){
			try{
				//Have to determine if the string is VistA format first then must parse the string.
				dateTimePattern = Pattern.compile("[0-9]{7}\\.[0-9]{2,6}");
				matcher = dateTimePattern.matcher(dateTime);
				if(!matcher.matches()){
					_logger.error("Invalid date time returned from M");
					return null;
				}
			}
			catch(Exception ree){
				_logger.error("Invalid date time returned from M");	
				return null;
			}
				
			try {
				String dd = dateTime.substring(5,7);
				String mm = dateTime.substring(3,5);
				// The three-digit year is an offset from 1700: 325 becomes 2025.
				String yy = dateTime.substring(0, 3);
				String time = dateTime.substring(8, dateTime.length());
				// Time is right-padded to HHmmss, so ".14" is read as 14:00:00.
				if(time.length() < DATE_LENGTH_FOR_TIME){
					//pad trailing zeros
					int diff = DATE_LENGTH_FOR_TIME-time.length();
					for (int i=0; i < diff; i++)
						time += "0";
				}
				
				if (dd.equals("00")){ dd = "01"; }
				if (mm.equals("00")){ mm = "06"; }
				yy = new Integer(1700+Integer.parseInt(yy)).toString();
			
				parseString = mm + dd + yy + "." + time;
				SimpleDateFormat fmt = new SimpleDateFormat("MMddyyyy.HHmmss");
		        val = fmt.parse(parseString);
			}
	
			catch (ParseException ex) {	
				_logger.error("Invalid date time returned from M");
				return null;
			}
		}else{
			return null;
		}
		
		return val;
	}
	
	/**
	 * This method converts a Java Date to a FileMan date 
	 *
	 * @param date Date
	 * @return String
	 */
	public static String setJavaDateToFmDate(Date date) {
		
		String MONTHS = "Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec)";
		// Slices Date.toString(), whose form is "EEE MMM dd HH:mm:ss zzz yyyy"; the year offset
		// assumes a three-letter zone name.
		String x = date.toString();
		String dd = x.substring(8, 10);
		String mm = x.substring(4, 7);
		String yy = x.substring(24, 28);
		
		int mmm = MONTHS.indexOf(mm);
		// Each month name takes four characters in MONTHS, so Jan at 0 gives 1 and Dec at 44 gives
		// 12.
		int month = (mmm + 4) / 4;
		mm = String.valueOf(month);
		if (mm.length() == 1) { mm = "0" + mm; }
		
		String fmDate = "";
		int i = Integer.valueOf(yy);
		
		// The leading digit counts centuries from 1700: 15 Jan 2025 gives "3" + "25" + "01" + "15"
		// = 3250115.
		if (i < 1900)  fmDate = "1"; 
		else if (i < 2000) fmDate = "2";
		else if (i < 3000) fmDate = "3";
		else if (i < 400) fmDate = "4";
		
		fmDate = fmDate + yy.substring(2,4) + mm + dd;
		return fmDate;
	
	}
	
	/**
	 * Method used to take a date of birth and 
	 * return an age integer
	 *
	 * @param dob Date
	 * @param todayOrDod Date
	 * @return int
	 */
	public static int getAge(Date dob, Date todayOrDod) {
		Calendar dateOfBirth = new GregorianCalendar();
		dateOfBirth.setTime(dob);
		Calendar today = new GregorianCalendar();
		today.setTime(todayOrDod);
			 
		int age = 0;		 
		// Returns -1 when the reference year precedes the birth year.
		if (today.get(Calendar.YEAR) < dateOfBirth.get(Calendar.YEAR)) {
			return -1;
		}
		// One is subtracted while the birthday is still ahead in the reference year: born 20 Mar
		// 1980, on 19 Mar 2025 the age is 44.
		if (today.get(Calendar.MONTH) == dateOfBirth.get(Calendar.MONTH)) {

			if (today.get(Calendar.DAY_OF_MONTH) >= dateOfBirth.get(Calendar.DAY_OF_MONTH)) {
				age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
			} else {
				age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR) - 1;
			}
		} else if (today.get(Calendar.MONTH) > dateOfBirth.get(Calendar.MONTH)) {
			age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
		} else if (today.get(Calendar.MONTH) < dateOfBirth.get(Calendar.MONTH)) {
			age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR) - 1;
		}
	return age;
  }
}
