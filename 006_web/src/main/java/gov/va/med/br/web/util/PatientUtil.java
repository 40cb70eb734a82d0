/*
 * Static helpers that copy a PatientDTO by writing it to an in-memory object stream and reading it
 * back, and that pull two values out of the free text of a TextTO: the primary eligibility and the
 * rated disabilities. The two text parsers share no state and return null on null, blank or
 * unmatched text. They split the text at the labels "Primary Eligibility:" and "Rated
 * Disabilities:", so the eligibility value is whatever lies between the two labels.
 */
package gov.va.med.br.web.util;

import gov.va.med.br.clinical.services.generated.vdif.TextTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.RatedDisabilityDTO;
import gov.va.med.br.security.SafeClasses;
import gov.va.med.br.security.SafeObjectInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** 
 * Utility class for working with the Patient class.
 *
 */
public class PatientUtil {

	/** Logger instance for this class */
	private static final Logger log = LogManager.getLogger(PatientUtil.class);
	
	/**
	 * Serialization techniques to copy PatientStateUser object to temp object
	 * 
	 * @param patientStateUser
	 * @return
	 * @throws ClassNotFoundException
	 */
	public static PatientDTO serializedCopyPatientDTO(PatientDTO patientStateUser) throws IOException, ClassNotFoundException {
		PatientDTO temp = new PatientDTO();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bos);
		// The copy goes through a byte array, so every object reachable from the argument must be
		// serializable or writeObject throws NotSerializableException, which is an IOException.
		out.writeObject(patientStateUser);
		ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
		// The bytes are read back through SafeObjectInputStream with the class list from
		// SafeClasses.getList(), and a ClassNotFoundException from readObject goes to the caller.
		ObjectInputStream in = new SafeObjectInputStream(bis, SafeClasses.getList());
		temp = (PatientDTO) in.readObject();
		return temp;
	}
	
	/**
	 * Get Primary Eligibility information from TextTO
	 * 
	 * @param textTO
	 * @return
	 */
	public static String getPrimaryEligibility(TextTO textTO) {
		//Check for Invalid input.
		if(textTO == null || textTO.getText() == null || textTO.getText().trim().isEmpty()) {
			return null;
		}
		
		String text = textTO.getText();
		
		int index1 = text.indexOf("Primary Eligibility:");
		if(index1 < 0) {
			return null;
		}
		// 20 is the length of "Primary Eligibility:", so index1 now points just past the label; if
		// the label ends the text there is no value and null is returned.
		index1 += 20;
		if(index1 >= text.length()) {
			return null;
		}
		// The first "Rated Disabilities:" ends the value; without that label the value runs to the
		// end of the text.
		int index2 = text.indexOf("Rated Disabilities:");
		if(index2 < 0) {
			index2 = text.length();
		}
		String potentialEligibilityValue = text.substring(index1, index2).trim();
		
		// A value containing UNSPECIFIED anywhere is treated as absent.
		if(potentialEligibilityValue.isEmpty() || potentialEligibilityValue.contains("UNSPECIFIED")) {
			return null;
		}
		// Parentheses and the word VERIFIED are stripped, e.g. "ABC (VERIFIED)" becomes "ABC".
		return potentialEligibilityValue.replaceAll("[()]", "").replace("VERIFIED", "").trim();		
	}
	
	/**
	 * Get Rates Disabilities information from TextTO
	 * 
	 * @param textTO
	 * @return
	 */
	public static RatedDisabilityDTO[] getRatedDisabilities(TextTO textTO) {
		//Check for Invalid input.
		if(textTO == null || textTO.getText() == null || textTO.getText().trim().isEmpty()) {
			return null;
		}
		
		String text = textTO.getText();
		// Unlike the eligibility parser, this takes the last occurrence of the label, and
		// everything after it is the disability list; 19 is the label's length.
		int index1 = text.lastIndexOf("Rated Disabilities:");
		if(index1 < 0) {
			return null;
		}
		index1 += 19;
		if(index1 >= text.length()) {
			return null;
		}
		String potentialRatedDisabilitiesString = text.substring(index1).trim();

		if(potentialRatedDisabilitiesString.isEmpty() || potentialRatedDisabilitiesString.contains("NONE STATED")) {
			return null;
		}
		
		//get the number of Rated Disabilities
		String patternString = "\\((.*?)\\)";
		// Splitting on each parenthesised group leaves the names between groups, e.g. "ARTHRITIS
		// (10% SC) TINNITUS (20% SC)" gives ["ARTHRITIS ", " TINNITUS "], because split drops the
		// trailing empty string.
		String[] disabilitiesStrings = potentialRatedDisabilitiesString.split(patternString);
		if(disabilitiesStrings == null || disabilitiesStrings.length == 0) {
			return null;
		}
		
		//create objects from the Rated Disabilities array
		Pattern pattern = Pattern.compile(patternString);
		Matcher matcher = pattern.matcher(potentialRatedDisabilitiesString);
		RatedDisabilityDTO[] ratedDisabilities = new RatedDisabilityDTO[disabilitiesStrings.length];
		int i = 0;
		RatedDisabilityDTO ratedDisability = null;
		String percentageServiceString = null;
		// Each match pairs with the name at the same index i, and group(1) is the text inside the
		// parentheses, e.g. "10% SC".
		while (matcher.find()) {
		  ratedDisability = new RatedDisabilityDTO();
		  ratedDisability.setDisability(disabilitiesStrings[i].trim());
		  percentageServiceString = matcher.group(1);
		  if(percentageServiceString.contains("SC")) {
			  ratedDisability.setConnected("YES");
		  }
		  else {
			  ratedDisability.setConnected("NO");
		  }

		  // The percent is the text before the first '%', e.g. "10" from "10% SC"; if it is not an
		  // integer the error is logged and setPercent is skipped.
		  String percentageString = new StringTokenizer(percentageServiceString, "%").nextToken();
		  try {
			  ratedDisability.setPercent(Integer.parseInt(percentageString));
		  }
		  catch (NumberFormatException ex) {
			  log.error("Invalid Rated Disability Percentage: "+percentageString+". Percentage left at 0.");
		  }
		  ratedDisabilities[i] = ratedDisability;
		  i++;
		}
		return ratedDisabilities;
		
	}
	
}
