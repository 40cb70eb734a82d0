/*
 * Turns the caret-delimited text that VistA remote calls return into DTOs for users, patients,
 * admissions, visits and visit locations. Every method is static, and the class holds no state
 * besides its logger. Each list method splits the whole reply into records on '~' or a newline,
 * keeps only records that contain a '^', and passes each one to a single-record parser. That
 * parser splits the record on '^' and copies each numbered piece into the DTO. Piece N in the
 * comments is array index N-1. The patient parser also looks up the marital status in the
 * valid-codes table through ValidCodesDAO.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.AdmissionDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.PCEVisitDTO;
import gov.va.med.br.dto.PCEVisitLocationDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.PatientSearchResultDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.Util;

import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Uses no instances, so callers invoke the parsers straight on the class.
 */
public class VistaLinkUtil {

    /** This class' logger. */
    private static final Logger  log  = LogManager.getLogger(VistaLinkUtil.class);

	/**
	 * Parses a caret-delimited VistA sign-on user record.
	 */
	public static UserDTO getVistaUserDTOSignon(String vistaUserDelimitedString) {
		UserDTO user = null;

		// The caret is escaped because String.split takes a regular expression, where a bare ^ is
		// a start anchor. split also drops trailing empty strings, so "123^^^SMITH" gives four
		// elements, and a record that stops early gives a shorter array. That is why each piece is
		// read only after a length check.
		String [] strParts = vistaUserDelimitedString.split("\\^");
		if (strParts != null) {
			// The DTO is built before any piece is read, so a record with no usable pieces still
			// comes back as an empty UserDTO rather than null.
			user = new UserDTO(0);

			// piece 1 = DUZ
			if ((strParts.length > 0) && !Util.isEmpty(strParts[0])) {
				// Sign-on values are stored exactly as received, without the trim that the search
				// and detail parsers apply.
				user.setDuzCode(strParts[0]);
			}
			// piece 4 = family name
			if ((strParts.length > 3) && !Util.isEmpty(strParts[3])) {
				user.getUserInfo().setLastName(strParts[3]);
			}
			// piece 5 = given name
			if ((strParts.length > 4) && !Util.isEmpty(strParts[4])) {
				user.getUserInfo().setFirstName(strParts[4]);
			}
			// piece 6 = middle name
			if ((strParts.length > 5) && !Util.isEmpty(strParts[5])) {
				user.getUserInfo().setMiddleName(strParts[5]);
			}
			// piece 10 = title
			if ((strParts.length > 9) && !Util.isEmpty(strParts[9])) {
				user.setVaTitle(strParts[9]);
			}

		}

		return user;
	}

    /**
     * Parses a '~'-separated list of VistA sign-on user records.
     */
    public static UserDTO[] getUserDTOS(String vistaUsersDelimitedString) {
        // Each '~'-separated chunk is one user record. Chunks without a '^', such as an empty
        // string or a bare status word, are skipped, so they never become empty DTOs.
        String [] strParts = vistaUsersDelimitedString.split("~");
        // The zero-length array only gives toArray its element type. If no record qualifies, this
        // same empty array is returned, never null.
        UserDTO [] users = new UserDTO[0];

        Vector<UserDTO> vecUsers = new Vector<UserDTO>();

        if (strParts != null) {
            for (int x = 0; x < strParts.length; x++) {
                if (strParts[x] != null && strParts[x].indexOf('^') >= 0) {
                    vecUsers.add(getVistaUserDTOSignon(strParts[x]));
                }
            }

            // Keeps the records in the order they appear in the reply.
            users = vecUsers.toArray(users);
        }

        return users;
    }

    /**
     * Parses a caret-delimited VistA user search result.
     */
    public static UserDTO getUserSearchDTO(String vistaUserDelimitedString) {
        UserDTO user = null;

        String [] strParts = vistaUserDelimitedString.split("\\^");
        if (strParts != null) {
            user = new UserDTO(0);

            // piece 1 = DUZ
            if ((strParts.length > 0) && !Util.isEmpty(strParts[0])) {
                user.setDuzCode(strParts[0].trim());
            }

            // piece 2 = name
            if ((strParts.length > 1) && !Util.isEmpty(strParts[1])) {
                // The name piece is "LAST,FIRST". For example, "SMITH,JOHN" sets last name SMITH
                // and first name JOHN. Any text after a second comma is ignored.
                String [] nameParts = strParts[1].split(",");
                // last name
                if ((nameParts.length > 0) && !Util.isEmpty(nameParts[0])) {
                    user.getUserInfo().setLastName(nameParts[0].trim());
                }

                // first name
                if ((nameParts.length > 1) && !Util.isEmpty(nameParts[1])) {
                    user.getUserInfo().setFirstName(nameParts[1].trim());
                }
            }
        }

        return user;
    }

    /**
     * Parses a '~'-separated list of VistA user search results, skipping the "No results returned" placeholder.
     */
    public static UserDTO[] getUserSearchDTOS(String vistaUsersDelimitedString) {
        String [] strParts = vistaUsersDelimitedString.split("~");
        UserDTO [] users = new UserDTO[0];

        Vector<UserDTO> vecUsers = new Vector<UserDTO>();

        if (strParts != null) {
            for (int x = 0; x < strParts.length; x++) {
                if (strParts[x] != null && strParts[x].indexOf('^') >= 0) {
                    UserDTO u = getUserSearchDTO(strParts[x]);
                    // The server marks a search with no matches by a record whose name piece reads
                    // "No results returned". Filtering it out means an empty search yields a
                    // zero-length array instead of one placeholder user.
                    if (!u.getUserInfo().getLastName().equals("No results returned")) {
                        vecUsers.add(u);
                    }
                }
            }

            users = vecUsers.toArray(users);
        }

        return users;
    }

	/**
	 * Parses a caret-delimited VistA user detail record.
	 */
	public static UserDTO getUserDetailDTO(String vistaUserDelimitedString) {
		UserDTO user = null;

		String [] strParts = vistaUserDelimitedString.split("\\^");
		if (strParts != null) {
			user = new UserDTO(0);

			// piece 1 = DUZ
			if ((strParts.length > 0) && !Util.isEmpty(strParts[0])) {
				user.setDuzCode(strParts[0].trim());
			}

			// piece 2 = name
			if ((strParts.length > 1) && !Util.isEmpty(strParts[1])) {
				// The name is "LAST,FIRST MIDDLE". The part after the comma is split again on
				// single spaces, so "DOE,JANE A" sets last DOE, first JANE and middle A.
				String [] nameParts = strParts[1].split(",");
				// last name
				if ((nameParts.length > 0) && !Util.isEmpty(nameParts[0])) {
					user.getUserInfo().setLastName(nameParts[0].trim());
				}

				// first name & middle name
				if ((nameParts.length > 1) && !Util.isEmpty(nameParts[1])) {
					String [] fNameParts = nameParts[1].split(" ");
					if (fNameParts != null) {
						if ((fNameParts.length > 0) && !Util.isEmpty(fNameParts[0])) {
							user.getUserInfo().setFirstName(fNameParts[0].trim());
						}
						if ((fNameParts.length > 1) && !Util.isEmpty(fNameParts[1])) {
							user.getUserInfo().setMiddleName(fNameParts[1].trim());
						}
					}
				}
			}

			// piece 3 = title
			if ((strParts.length > 2) && !Util.isEmpty(strParts[2])) {
				// In this detail format the title is piece 3, while the sign-on format carries it
				// in piece 10.
				user.setVaTitle(strParts[2].trim());
			}

		}

		return user;
	}

	/**
	 * Parses a caret-delimited VistA patient search result.
	 */
	public static PatientSearchResultDTO getPatientSearchResultDTO(String vistaDelimitedString) {
		PatientSearchResultDTO patient = null;

		String [] strParts = vistaDelimitedString.split("\\^");
		if (strParts != null) {
			patient = new PatientSearchResultDTO(0);

			// piece 1 = ICN
			if ((strParts.length > 0) && !Util.isEmpty(strParts[0])) {
				patient.setICN(strParts[0].trim());
			}

			// piece 2 = name
			if ((strParts.length > 1) && !Util.isEmpty(strParts[1])) {
				// Unlike the first and middle names, the last name is stored without trimming.
				String [] nameParts = strParts[1].split(",");
				if (nameParts != null) {
					// last name
					if ((nameParts.length > 0) && !Util.isEmpty(nameParts[0])) {
						patient.getPatientInfo().setLastName(nameParts[0]);
					}

					// first name & middle name
					if ((nameParts.length > 1) && !Util.isEmpty(nameParts[1])) {
						String [] fNameParts = nameParts[1].split(" ");
						if (fNameParts != null) {
							if ((fNameParts.length > 0) && !Util.isEmpty(fNameParts[0])) {
								patient.getPatientInfo().setFirstName(fNameParts[0].trim());
							}
							if ((fNameParts.length > 1) && !Util.isEmpty(fNameParts[1])) {
								patient.getPatientInfo().setMiddleName(fNameParts[1].trim());
							}
						}
					}
				}
			}
			// piece 3 = date of birth (M/D/YYYY)
			if ((strParts.length > 2) && !Util.isEmpty(strParts[2])) {
				// The birth date is read with the pattern "M/d/yyyy", which accepts one- or
				// two-digit months and days, as in "3/7/1950".
				patient.getPatientInfo().setBirthDate(Util.strToDate(strParts[2].trim(), "M/d/yyyy"));
			}

			// piece 4 = SSN
			if ((strParts.length > 3) && !Util.isEmpty(strParts[3])) {
				patient.getPatientInfo().setSocialSecurityNumber(strParts[3].trim());
			}
		}

		return patient;
	}

	/**
	 * Parses a '~'-separated list of VistA patient search results.
	 */
	public static PatientSearchResultDTO[] getPatientSearchResultDTOArray(String vistaDelimitedString) {
		String [] strParts = vistaDelimitedString.split("~");
		PatientSearchResultDTO [] patients = new PatientSearchResultDTO[0];

		Vector<PatientSearchResultDTO> vecPatients = new Vector<PatientSearchResultDTO>();

		if (strParts != null) {
	        for (int x = 0; x < strParts.length; x++) {
                if (strParts[x] != null && strParts[x].indexOf('^') >= 0) {
	        		// Each caret-bearing record becomes one PatientSearchResultDTO, in reply
	        		// order.
	        		vecPatients.add(getPatientSearchResultDTO(strParts[x]));
	        	}
	        }

	        patients = vecPatients.toArray(patients);
		}

		return patients;
	}


	/**
	 * Parses a caret-delimited VistA patient record.
	 * @return PatientDTO
	 */
	public static PatientDTO getPatientDTO(String vistaDelimitedString) {

		PatientDTO patient = null;

		String [] strParts = vistaDelimitedString.split("\\^");
		if (strParts != null) {
			// Pieces 1 to 3, 5, 7, 8 and others not listed are not read by this parser.
			patient = new PatientDTO(0);

			// piece 4 = name
			if ((strParts.length > 3) && !Util.isEmpty(strParts[3])) {
				// Fields set through getCleanStringElementFromArray are always assigned, as ""
				// when the piece is missing. Fields set inside an explicit length/isEmpty check
				// keep the DTO's defaults when the piece is absent.
				String [] nameParts = strParts[3].split(",");
				if (nameParts != null) {
					// last name
					patient.getPatientInfo().setLastName(getCleanStringElementFromArray(nameParts, 0));

					// first name & middle name
					if ((nameParts.length > 1) && !Util.isEmpty(nameParts[1])) {
						String [] fNameParts = nameParts[1].split(" ");
						if (fNameParts != null) {
							// first name
							patient.getPatientInfo().setFirstName(getCleanStringElementFromArray(fNameParts, 0));

							// middle name
							patient.getPatientInfo().setMiddleName(getCleanStringElementFromArray(fNameParts, 1));
						}
					}
				}
			}

			// piece 6 = gender
			if ((strParts.length > 5) && (!Util.isEmpty(strParts[5]) && strParts[5].length() > 0)) {
				// Only the first character of the trimmed gender piece is kept, so "MALE" or "M"
				// both give 'M'.
				char patientGender = strParts[5].trim().charAt(0);
				if (patientGender == 0)
					patientGender = 'U';
				patient.getPatientInfo().setGender(patientGender);
			}

            // piece 9 = date of birth (M/D/YYYY)
            if ((strParts.length > 8) && !Util.isEmpty(strParts[8])) {
                patient.getPatientInfo().setBirthDate(Util.strToDate(strParts[8].trim(), "M/d/yyyy"));
            }

        	// piece 11 = SSN
        	if ((strParts.length > 10) && !Util.isEmpty(strParts[10])) {
                patient.getPatientInfo().setSocialSecurityNumber(strParts[10].trim());
            }

			// piece 12 = sensitive patient Y/N
			if ((strParts.length > 11) && !Util.isEmpty(strParts[11])) {
				// Only the exact marker "*SENSITIVE*", in any letter case, gives 'Y'. Any other
				// non-empty value gives 'N', and an empty piece leaves the flag unset.
				if (strParts[11].trim().equalsIgnoreCase("*SENSITIVE*")) {
					patient.setSensitive('Y');
				}
				else {
					patient.setSensitive('N');
				}
			}

            // piece 14 = is service connected Y/N
            if ((strParts.length > 13) && !Util.isEmpty(strParts[13])) {
                // The first character of the trimmed piece is stored, so "YES" becomes 'Y' and
                // "NO" becomes 'N'.
                char patientServiceConnected = strParts[13].trim().charAt(0);
                if (patientServiceConnected == 0) {
                    patientServiceConnected = 'N';
                }
                patient.setServiceConnectedYN(patientServiceConnected);
            }

			// piece 16 = eligibility type description
			patient.setEligibilityType(getCleanStringElementFromArray(strParts, 15));

            // piece 18 = is veteran Y/N
            if ((strParts.length > 17) && !Util.isEmpty(strParts[17])) {
                char veteranYN = strParts[17].trim().charAt(0);
                if (veteranYN == 0) {
                    veteranYN = 'N';
                }
                patient.setVeteranYN(veteranYN);
            }
            
			// piece 22 = date of death (MMM D,YYYY)
			if ((strParts.length > 21) && !Util.isEmpty(strParts[21])) {
			    // Date of death uses "MMM d,yyyy", with a month abbreviation and no space after
			    // the comma. This is a different layout from the numeric birth date in piece 9.
			    patient.getPatientInfo().setDateOfDeath(Util.strToDate(strParts[21].trim(), "MMM d,yyyy"));
			}

			// piece 24 = priority level
			patient.setPriorityLevel(getCleanStringElementFromArray(strParts, 23));

			// piece 26 = default claim number
			patient.setDefaultClaimNumber(getCleanStringElementFromArray(strParts, 25));

			// piece 28 = VA marital description		
			String vistaMaritalStatusString = getCleanStringElementFromArray(strParts, 27);
			if (!Util.isEmpty(vistaMaritalStatusString)) {
			    String maritalStatusCode = "";
    		    // Folds the VistA marital text into a one-letter code. SINGLE, NEVER MARRIED and
    		    // SEPARATED all map to S. Any unlisted text, such as "UNKNOWN", maps to U. For
    		    // example, "WIDOW/WIDOWER" becomes W, and the lookup below then searches for code
    		    // W.
    		    if (vistaMaritalStatusString.equals("DIVORCED"))
    		        maritalStatusCode = "D";
    		    else if (vistaMaritalStatusString.equals("MARRIED"))
                    maritalStatusCode = "M";
    		    else if (vistaMaritalStatusString.equals("SINGLE"))
                    maritalStatusCode = "S";
    		    else if (vistaMaritalStatusString.equals("NEVER MARRIED"))
                    maritalStatusCode = "S";
    		    else if (vistaMaritalStatusString.equals("SEPARATED"))
                    maritalStatusCode = "S";
    		    else if (vistaMaritalStatusString.equals("WIDOW/WIDOWER"))
                    maritalStatusCode = "W";
    		    else
                    maritalStatusCode = "U";
    		    
    		    // Each call with a non-empty marital piece creates a ValidCodesDAO and fetches the
    		    // marital_status codes before the record can finish parsing.
    		    try {
    		        log.debug("attempting to map vista marital status: {}", vistaMaritalStatusString);
    		        ValidCodesDAO validCodesDAO = new ValidCodesDAO();
    		        CodeDTO [] maritalCodeDTO = validCodesDAO.getByType("marital_status").getAllCodes();
    		        // The first code whose trimmed value equals the letter is attached, and the
    		        // loop stops there. If no code matches, the patient's marital status is left
    		        // unset.
    		        for (int i = 0; i < maritalCodeDTO.length; i++) {
    		            if (maritalCodeDTO[i].getCode().trim().equals(maritalStatusCode.trim())) {
    		                patient.setMaritalStatus(maritalCodeDTO[i]);
    		                break;
    		            }
    		        }
    		        
    		    } catch (DAORetrievalException | DAOConnectionException e) {
    		        // A failed lookup is only logged. The patient is still returned with its other
    		        // pieces filled and no marital status.
    		        log.error("error getting valid codes for marital status. ", e);
    		    }

			} else {
			    // An empty or missing piece 28 skips the lookup entirely and leaves marital status
			    // unset.
			    log.warn("cannot map marital status value from vista is empty");
			}
            			
            // piece 29 = race
	        patient.getPatientInfo().setRace(getCleanStringElementFromArray(strParts, 28));

			// piece 32 = service branch & years
			patient.setPeriodOfService(getCleanStringElementFromArray(strParts, 31));

			// piece 33 = agent orange
			patient.setExposureToAgentOrange(Util.ynToBool(getCleanStringElementFromArray(strParts, 32)));

			// piece 34 = radiation
			patient.setExposureToRadiation(Util.ynToBool(getCleanStringElementFromArray(strParts, 33)));

			// piece 35 = contaminants
			patient.setExposureToEnvironmentalContaminants(Util.ynToBool(getCleanStringElementFromArray(strParts, 34)));

			// piece 37 = mailing address line 1
			patient.getMailingAddress().getAddress().setAddressLine1(getCleanStringElementFromArray(strParts, 36));

			// piece 38 = mailing address line 2
			patient.getMailingAddress().getAddress().setAddressLine2(getCleanStringElementFromArray(strParts, 37));

			// piece 39 = mailing address line 3
			patient.getMailingAddress().getAddress().setAddressLine3(getCleanStringElementFromArray(strParts, 38));

			// piece 40 = address city
			patient.getMailingAddress().getAddress().setCity(getCleanStringElementFromArray(strParts, 39));

			// piece 41 = address state
			patient.getMailingAddress().getAddress().setState(getCleanStringElementFromArray(strParts, 40));

			// piece 42 = address ZIP
			patient.getMailingAddress().getAddress().setZip(getCleanStringElementFromArray(strParts, 41));

            // piece 44 = residence phone
            patient.getPatientInfo().setPhoneResidence(getCleanStringElementFromArray(strParts, 43));

		}

		// A parsed record never makes this method return null, because the DTO is created before
		// any piece is read.
		return patient;
	}

	/**
	 * Returns a value at a specific position in an array, that is clean of all trailing and leading spaces.  If the value
	 * does not exist, it will return the empty string.
	 */
	private static String getCleanStringElementFromArray(String [] values, int pos) {
		// Always returns a non-null string. This lets callers pass the result straight to setters
		// without their own null or length checks.
		String returnValue = "";

		// The length check makes an index past the end safe. For example, pos 43 on a 40-element
		// array returns "" instead of throwing ArrayIndexOutOfBoundsException.
		if (values != null && values.length > pos && !Util.isEmpty(values[pos])) {
			returnValue = values[pos].trim();
		}

		return returnValue;
	}

	/**
	 * Parses a caret-delimited VistA admission record.
	 */
	public static AdmissionDTO getAdmissionSearchResultDTO(String vistaDelimitedString) {
		AdmissionDTO admission = null;

		String [] strParts = vistaDelimitedString.split("\\^");
		if (strParts != null) {
			admission = new AdmissionDTO(0);

			// piece 1 = internal FileMan date
			if ((strParts.length > 0) && !Util.isEmpty(strParts[0])) {
				// The FileMan date is kept as the raw trimmed string, not converted to a Java
				// date.
				admission.getAdmission().setInternalFMDate(strParts[0].trim());
			}

			// piece 2 = location IEN
			if ((strParts.length > 1) && !Util.isEmpty(strParts[1])) {
				admission.getAdmission().setLocationIEN(strParts[1].trim());
			}

			// piece 3 = location name
			if ((strParts.length > 2) && !Util.isEmpty(strParts[2])) {
				admission.getAdmission().setLocationName(strParts[2].trim());
			}
			// piece 4 = type of move
			if ((strParts.length > 3) && !Util.isEmpty(strParts[3])) {
				admission.getAdmission().setTypeOfMove(strParts[3].trim());
			}

			// piece 5 = type of move
			if ((strParts.length > 4) && !Util.isEmpty(strParts[4])) {
				// When both piece 4 and piece 5 are present, this second call runs last, so piece
				// 5's value is the type of move that remains.
				admission.getAdmission().setTypeOfMove(strParts[4].trim());
			}

		}

		return admission;
	}

	/**
	 * Parses a newline-separated list of VistA admission records.
	 */
	public static AdmissionDTO[] getAdmissionDTOArray(String vistaDelimitedString) {
		// Admission and visit replies separate records with newlines, unlike the '~' used by the
		// user, patient and location lists.
		String [] strParts = vistaDelimitedString.split("\n");
		AdmissionDTO [] admissions = new AdmissionDTO[0];

		Vector<AdmissionDTO> vecAdmissions = new Vector<AdmissionDTO>();

		if (strParts != null) {
	        for (int x = 0; x < strParts.length; x++) {
                if (strParts[x] != null && strParts[x].indexOf('^') >= 0) {
                	// Lines without a '^', such as blank lines, are dropped. Each remaining line
                	// becomes one AdmissionDTO.
                	vecAdmissions.add(getAdmissionSearchResultDTO(strParts[x]));
	        	}
	        }

	        admissions = vecAdmissions.toArray(admissions);
		}

		return admissions;
	}


	/**
	 * Parses a newline-separated list of VistA visit records.
	 */
	public static PCEVisitDTO[] getPCEVisitDTOArray(String vistaDelimitedString) {
		String [] strParts = vistaDelimitedString.split("\n");
		PCEVisitDTO [] visits = new PCEVisitDTO[0];

		Vector<PCEVisitDTO> vecVisits = new Vector<PCEVisitDTO>();

		if (strParts != null) {
	        for (int x = 0; x < strParts.length; x++) {
                if (strParts[x] != null && strParts[x].indexOf('^') >= 0) {
                	// Any exception from getPCEVisitDTO, such as a record without a numeric visit
                	// key, ends the whole loop. No partial array is returned.
                	vecVisits.add(getPCEVisitDTO(strParts[x]));
	        	}
	        }

	        visits = vecVisits.toArray(visits);
		}

		return visits;
	}

	/**
	 * Parses a caret-delimited VistA visit record.
	 */
	public static PCEVisitDTO getPCEVisitDTO(String vistaDelimitedString) {
		PCEVisitDTO visit = null;

		String [] strParts = vistaDelimitedString.split("\\^");
		// The locals start as "", so pieces that are missing reach the PCEVisitDTO constructor as
		// empty strings.
		String type = "";
		String dateOfVisit = "";
		String visitKey = "";
		String dateOfMovement = "";
		String location = "";
		String visitType = "";
		if (strParts != null) {
			// piece 1 = type;date of visit;visit key
			if ((strParts.length > 0) && !Util.isEmpty(strParts[0])) {
				// Piece 1 packs three ';'-separated subfields. For example, "T;D;123" gives type
				// T, visit date text D and visit key 123.
				String [] firstSegment = strParts[0].split(";");
				// type
				if ((firstSegment.length > 0) && !Util.isEmpty(firstSegment[0])) {
					type = firstSegment[0].trim();
				}
				// date of visit
				if ((firstSegment.length > 1) && !Util.isEmpty(firstSegment[1])) {
					dateOfVisit = firstSegment[1].trim();
				}
				// visit key
				if ((firstSegment.length > 2) && !Util.isEmpty(firstSegment[2])) {
					visitKey = firstSegment[2].trim();
				}
			}

			// piece 2 = date of movement
			if ((strParts.length > 1) && !Util.isEmpty(strParts[1])) {
				dateOfMovement = strParts[1].trim();
			}
			
			// piece 3 = location
			if ((strParts.length > 2) && !Util.isEmpty(strParts[2])) {
				location = strParts[2].trim();
			}

			// piece 4 = visit type
			if ((strParts.length > 3) && !Util.isEmpty(strParts[3])) {
				visitType = strParts[3].trim();
			}
		
		}

		// The visit key must parse as a long. If piece 1 has fewer than three ';' subfields,
		// visitKey stays "" and Long.parseLong throws NumberFormatException to the caller. Both
		// date strings are converted from VistA internal form by Util.vistaInternalDateToJavaDate.
		visit = new PCEVisitDTO(type, 
				                Util.vistaInternalDateToJavaDate(dateOfVisit), 
				                Long.parseLong(visitKey), 
				                Util.vistaInternalDateToJavaDate(dateOfMovement), 
				                location, 
				                visitType);
		
		return visit;
	}

	/**
	 * Parses a '~'-separated list of VistA visit locations.
	 */
	public static PCEVisitLocationDTO[] getPCEVisitLocationDTOArray(String vistaDelimitedString) {
		String [] strParts = vistaDelimitedString.split("~");
		PCEVisitLocationDTO [] locations = new PCEVisitLocationDTO[0];

		Vector<PCEVisitLocationDTO> vecLocations = new Vector<PCEVisitLocationDTO>();

		if (strParts != null) {
	        for (int x = 0; x < strParts.length; x++) {
                if (strParts[x] != null && strParts[x].indexOf('^') >= 0) {
                	// Each '~'-separated chunk containing a '^' becomes one location, in reply
                	// order.
                	vecLocations.add(getPCEVisitLocationDTO(strParts[x]));
	        	}
	        }

	        locations = vecLocations.toArray(locations);
		}

		return locations;
	}

	/**
	 * Parses a caret-delimited VistA visit location.
	 */
	public static PCEVisitLocationDTO getPCEVisitLocationDTO(String vistaDelimitedString) {
		PCEVisitLocationDTO location = null;

		String [] strParts = vistaDelimitedString.split("\\^");
		String visitLocationIEN = "";
		String visitLocationName = "";

		if (strParts != null) {
			// piece 1 = location ID
			if ((strParts.length > 0) && !Util.isEmpty(strParts[0])) {
				visitLocationIEN = strParts[0].trim();
			}

			// piece 2 = location description
			if ((strParts.length > 1) && !Util.isEmpty(strParts[1])) {
				visitLocationName = strParts[1].trim();
			}
		}

		// Always returns a DTO. For example, "44^CLINIC" gives IEN "44" and name "CLINIC", and a
		// missing piece becomes "".
		location = new PCEVisitLocationDTO(visitLocationIEN, visitLocationName);

		return location;
	}
}
