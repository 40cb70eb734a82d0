package gov.va.med.br.dto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

//=======================================================================================
//	Class Description
//=======================================================================================

/**
 * This class stores a collection of valid codes (lookup values) 
 */
public class ValidCodesDTO {
	
	//=======================================================================================
	//	Class Memebers
	//=======================================================================================

	private static final String CLASS_NAME = "ValidCodesDTO";


	private static final Logger log = LogManager.getLogger(ValidCodesDTO.class);


	/**
	 * Every value must be a CodeDTO[], and every key must be a String; the casts in the lookup
	 * methods depend on this.
	 */
	private HashMap validCodesByType = new HashMap();	// "Collection" of valid codes of different types
														//	Key  = Type of valid codes as string
														//	Data = CodeDTO[] - CodeDTO Array

	//=======================================================================================
	//	Public Methods
	//=======================================================================================

	//---------------------------------------------------------------------------------------
	//	Constructors
	//---------------------------------------------------------------------------------------

	public ValidCodesDTO () {
	}

	/**
	 * Keeps the caller's map itself, not a copy. A null map makes every lookup below throw
	 * NullPointerException.
	 */
	public ValidCodesDTO (HashMap validCodesbyType) {
		this.validCodesByType = validCodesbyType;
	}
	
	//---------------------------------------------------------------------------------------
	//	Methods to get valid codes
	//---------------------------------------------------------------------------------------

	/**
	 * Returns the description for a given code type and code key
	 *
	 * @param type Valid code type
	 * @param key Code key
	 * @return a string representing the description for the given valid code type and key
	 */
	public String getCodeDescription(String type, long key) {
		// Key 0 counts as empty. Every miss in this method returns "" rather than null.
		if (type == null || type.equals("") || key ==0) {
			log.debug(CLASS_NAME + ".getCodeDescription: type or key parameter was empty");
			return "";
		}

		try {
			Object validCodeObject = validCodesByType.get(type);
			if (validCodeObject==null) {
				return "";
			}
			// A value of the wrong type is caught below and turns into "" instead of an exception.
			CodeDTO[] validCodesOfType = (CodeDTO[]) validCodeObject;
			for (int i = 0; i < validCodesOfType.length; i++) {
				if (key == validCodesOfType[i].getKey()) {
					return (validCodesOfType[i].getDescription());
				}
			}
		} catch (ClassCastException e) {
			log.error("Unable to get code description", e);
			return "";
		}
		log.warn(CLASS_NAME + ".getCodeDescription: No description found for valid code with key = {}", key);
		return "";
 	}   		
	
	/**
	 * Returns the description for a given code type and code
	 *
	 * @param type Valid code type
	 * @param code Code
	 * @return a String representing the description for the given code type and code
	 */	
	public String getCodeDescription(String type, String code) {
		// Null and empty inputs are both treated as missing. The match uses exact, case-sensitive
		// equals.
		if (type == null || type.equals("") || code == null || code.equals("")) {
			log.debug(CLASS_NAME + ".getCodeDescription: type or code parameter was empty");
			return "";
		}

		try {
			Object validCodeObject = validCodesByType.get(type);
			if (validCodeObject==null) {
				return "";
			}
			CodeDTO[] validCodesOfType = (CodeDTO[]) validCodeObject;
			for (int i = 0; i < validCodesOfType.length; i++) {
				if (code.equals(validCodesOfType[i].getCode())) {
					return (validCodesOfType[i].getDescription());
				}
			}
		} catch (ClassCastException e) {
			log.error("Unable to get code description", e);
			return "";
		}
		log.warn(CLASS_NAME + ".getCodeDescription: No description found for valid code with code = {}", code);
		return "";
 	}   		

	/**
	 * Returns a string array of all valid code types.  The order is not predictable.
	 * @return a String array of all valid code types
	 */
	public String[] getAllCodeTypes() {
		return getAllCodeTypes(false);
	}
	
	/**
	 * Returns a string array of all valid code types.  The order is not predictable
	 * unless orderByType is true.
	 * 
	 * @param orderByType (if true, array is sorted alphabetically)
	 * @return a String array of all valid code types.
	 */
	public String[] getAllCodeTypes(boolean orderByType) {
		// Sized from the map before iterating; this works because nothing changes the map during
		// the loop.
		String[] validCodeTypes = new String[validCodesByType.size()];

		Iterator it = validCodesByType.keySet().iterator();
			
		int i = 0;
		while (it.hasNext()) {
			// Throws ClassCastException if a key is not a String.
			validCodeTypes[i] = (String) it.next();
			i++;
		}

		if (orderByType) {
			Arrays.sort(validCodeTypes);
		}		
		
		return (validCodeTypes);
	}

	/**
	 * Returns a CodeDTO array containing valid codes for the given type.
	 * The order within the array is not predictable.
	 * 
	 * @param type - code type
	 */
	public CodeDTO[] getAllCodesOfType(String type) {
		return getAllCodesOfType(type, false);
	}	

	/**
	 * Returns a CodeDTO array containing valid codes for the given type.
	 * The order within the array is not predictable unless orderByCode is true.
	 * 
	 * @param type - code type
	 * @param orderByCode - true to sort the array, false to leave it unsorted
	 * @return a CodeDTO array containing all valid codes for the type.
	 */
	public CodeDTO[] getAllCodesOfType(String type, boolean orderByCode) {
		Object validCodeObject = validCodesByType.get(type);
		if (validCodeObject == null) {
			// Returns an empty array instead of null, so callers can loop without a check.
			return new CodeDTO[0];
		}
		CodeDTO[] validCodesOfType = (CodeDTO[]) validCodeObject;
		
		if (orderByCode) {
			// Sorts the stored array in place using the elements' natural ordering. Later calls,
			// including unsorted ones, then see that order. Unlike getCodeDescription, a bad cast
			// here is not caught.
			Arrays.sort(validCodesOfType);
		}
		return (validCodesOfType);

	}

	/**
	 * This returns all the codes for a given type sorted by the "order"
	 * value of each code.
	 * @param type - code type
	 */
	public CodeDTO[] getAllCodesOfTypeOrdered(String type) {
		
		final String FUNC = CLASS_NAME + ".getAllCodesOfTypeOrdered";

		Object validCodeObject = validCodesByType.get(type);
		if (validCodeObject == null) {
			return new CodeDTO[0];
		}
		// The array returned is the stored one, and the sort below reorders it inside the map.
		CodeDTO[] allCodesOfType = (CodeDTO[])validCodeObject;
	
		//get our references ready for the insertion sort
		CodeDTO temp;
		int metaInsrt;
		int metaComp;
		
		//our head starts at the 2nd element; the 1st element alone
		//is already sorted
		for( metaInsrt = 1; metaInsrt < allCodesOfType.length; metaInsrt++ ) 
		{
					temp = allCodesOfType[metaInsrt];

					//the element we compare against starts at 1 before the head
					for (metaComp = metaInsrt -1; 
						 metaComp >= 0 && allCodesOfType[metaComp].getOrder() > temp.getOrder();
						 metaComp--) 
					{
						allCodesOfType[metaComp + 1] = allCodesOfType[metaComp];	
					}
					
					allCodesOfType[metaComp +1] = temp;
		}
		
		log.debug("Code order:");
		for (int i=0; i < allCodesOfType.length; i++) {
			log.debug("Code order: {}", allCodesOfType[i].getOrder()); 
		}
	
		return allCodesOfType;

	}
	
	
	/**
	 * Returns an array of CodeDTO's that contain every valid code for every code type.
	 * The order is not predictable.  Same as getAllCodes(false)
	 * @return a CodeDTO array containing all valid codes
	 */
	public CodeDTO[] getAllTypedCodes() {
		return getAllCodes(false);
	}

	/**
	 * Returns an array of CodeDTO's that contain every valid code for every code type.
	 * If orderByType is true, the results are sorted.  Same as getAllCodes(orderByType)
	 * 
	 * @param orderByType
	 * @return a CodeDTO array containing all valid codes.
	 */	
	public CodeDTO[] getAllTypedCodes(boolean orderByType) {
		return getAllCodes(orderByType);
	}

	/**
	 * Returns an array of CodeDTO's that contain every valid code for every code type.
	 * The order is not predictable.  Same as getAllTypedCodes()
	 * @return a CodeDTO array containing all valid codes
	 */	
	public CodeDTO[] getAllCodes() {
		return getAllCodes(false);
	}

	/**
	 * Returns an array of CodeDTO's that contain every valid code for every code type.
	 * If orderByType is true, the results are sorted.
	 * 
	 * @param orderByType
	 * @return a CodeDTO array containing all valid codes.
	 */	
	public CodeDTO[] getAllCodes(boolean orderByType) {
		// Create an array list to load all the valid codes into.
		ArrayList typedCodeDTOList= new ArrayList();
		
		// For every Code Type, read all the Codes of that Type into the array list
		String[] allCodeTypes = getAllCodeTypes();
		for (int i = 0; i < allCodeTypes.length; i++) {
			// Called with false, so building this combined list never reorders the stored arrays.
			CodeDTO[] allCodesOfType = getAllCodesOfType(allCodeTypes [i]);
			for (int j = 0; j < allCodesOfType.length; j++) {
				// Each result is a new CodeDTO with the map key filled in as its type, so sorting
				// the result does not touch the stored codes.
				typedCodeDTOList.add (new CodeDTO(allCodesOfType[j].getKey(),
				                                      allCodeTypes[i], 
				                                      allCodesOfType[j].getCode(),
													  allCodesOfType[j].getDescription(),
													  allCodesOfType[j].getOrder()));
			}
		}
		// Cast and return the array list as an array
		CodeDTO[] typedCodes = (CodeDTO[]) typedCodeDTOList.toArray(new CodeDTO[typedCodeDTOList.size()]);
		
		if (orderByType) {
			Arrays.sort(typedCodes);
		}
		
		return (typedCodes);
	}
	
	/**
	 * Returns the CodeDTO for the given code type and code key
	 *
	 * @param type Valid code type
	 * @param key Code key
	 * @return a CodeDTO representing the given valid code type and key
	 */
	public CodeDTO getValidCodeDTOByTypeAndKey(String type, long key) {
		// A key that is not found yields this empty CodeDTO, so the method never returns null.
		CodeDTO codeDTO = new CodeDTO();
		
		Object codeObj = validCodesByType.get(type);
		if (codeObj != null) {
			CodeDTO[] validCodes = (CodeDTO[]) codeObj;
	
			for (int i=0; i < validCodes.length; i++) {
				CodeDTO code = validCodes[i];
				// The loop does not stop at a match, so when keys repeat, the last match wins.
				if (code.getKey() == key) {
					codeDTO = code;
				}
			}
		}
		
		return codeDTO;
	}	
}
