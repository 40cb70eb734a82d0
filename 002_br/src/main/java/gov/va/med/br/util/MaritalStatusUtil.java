/*
 * Converts a marital status into one of D, M, S, A, W or U. The input may be a full word or
 * already a one-letter code, and null or anything unrecognised becomes U.
 */
package gov.va.med.br.util;

/**
 *
 * Maps marital status descriptions to single letter codes.
 */
public class MaritalStatusUtil {

	public static String getMaritalStatusCode(String maritalStatusString){

		if(maritalStatusString == null){
			return "U";
		}

		// Matching is exact and case-sensitive, so "Married" falls through to U.
		if(maritalStatusString.equals("DIVORCED")){
			return "D";
		}else if(maritalStatusString.equals("MARRIED")){
			return "M";
		}else if(maritalStatusString.equals("SINGLE")){
			return "S";
		}else if(maritalStatusString.equals("NEVER MARRIED")){
			return "S";
		}else if(maritalStatusString.equals("SEPARATED")){
			// SEPARATED maps to A, not S.
			return "A";
		}else if(maritalStatusString.equals("WIDOW/WIDOWER")){
			return "W";
		}else if(maritalStatusString.equals("WIDOWED")){
			return "W";
		}else if(maritalStatusString.equals("D")){
			// One-letter codes pass through unchanged, so converting an already converted value
			// gives the same result.
			return "D";
		}else if(maritalStatusString.equals("M")){
			return "M";
		}else if(maritalStatusString.equals("S")){
			return "S";
		}else if(maritalStatusString.equals("A")){
			return "A";
		}else if(maritalStatusString.equals("W")){
			return "W";
		}else if(maritalStatusString.equals("U")){
			return "U";
		}else{
			return "U";
		}
	}

}
