package gov.va.med.br.psl.patient.manager;

import gov.va.med.br.psl.patient.dao.PatientListDAO;
import gov.va.med.br.psl.patient.exception.PLDAOException;
import gov.va.med.br.psl.patient.exception.PLUDelegateException;
import gov.va.med.br.psl.patient.exception.PLUDuplicateICNsException;
import gov.va.med.br.psl.patient.exception.PLUNoPatientsFoundException;
import gov.va.med.br.psl.patient.transfer.IPLUSearchRequest;
import gov.va.med.br.psl.patient.transfer.IPatientListVO;
import gov.va.med.br.psl.patient.transfer.IUserBean;
import gov.va.med.br.psl.patient.transfer.PLUSearchRequest;
import gov.va.med.br.psl.patient.transfer.PatientListVO;

import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

//=====================================================================
//Name:			PSLManager.java
//=====================================================================
/**
 * <p>Purpose:
 * <br>This class searches the database for patient(s) and returns a PatientList which
 * contains 0 or more PatientVO(s)
 * </p>
 * 
 */
public class PSLManager {

	private static final Logger log = LogManager.getLogger(PSLManager.class);
	
	private static final String CLASS_NAME = "PSLManager";

	/**
	 * Message text placed in the exception that getPatient throws when more than one patient comes
	 * back.
	 */
	private static String DUPLICATE_ICNS = "PL Error:  There is more than one patient with the same ICN";
	/**
	 * Message text placed in the exception that getPatient throws when no patient comes back or
	 * errors are reported.
	 */
	private static String NO_PATIENTS_FOUND = "PL Error:  No patient data found";

	public static final String ZERO_LENGTH_STRING = "";

	/** The maximum number of characters allowed in the filter list selection string */
	private static int MAX_FILTER_LIST_SELECTION_CHARS = 1000;
	
	
	/**
	 * This method will go do the DAO and get the PatientList.
	 * 
	 * It returns the populated PatientList.
	 * 
	 * @param userBean
	 * @param pluSearchRequest
	 * @return PatientListVO
	 * @throws PLDAOException
	 */
	public static PatientListVO getPatientList(IUserBean userBean, PLUSearchRequest pluSearchRequest) 
		throws PLDAOException {

		PatientListVO patientListVO = new PatientListVO();

		String securityType = "";
		String userCredential = "";
		String genericId = "";
		String userDivision = "";
		String siteOfInterest = "";

		String mScreen = "";

		// These user bean reads happen outside the try block, so a null userBean gives a
		// NullPointerException rather than a PLDAOException.
		securityType =  userBean.getSecurityType();
		userCredential = userBean.getUserCredential();
		// genericId and mScreen are always sent to the DAO as empty strings.
		genericId = "";
		userDivision = userBean.getDivisionIdentifier();
		siteOfInterest = userBean.getSiteOfInterest();

		mScreen = "";

		try {
			String searchType = pluSearchRequest.getSearchType();
			String searchValue = pluSearchRequest.getSearchValue();
			// A value of one letter and four digits, such as "A1234", forces the "ssn4" search
			// type whatever type the request asked for.
			if (pluSearchRequest.isSsn4SearchType(searchValue)) {
				searchType = "ssn4";
			}
			String filterType = pluSearchRequest.getFilterType();
			String filterValue = pluSearchRequest.getFilterValue();
			Date endDate = pluSearchRequest.getEndDate();
			Date startDate = pluSearchRequest.getStartDate();
			String maxPatients = pluSearchRequest.getMaxPatients();
			String guid = pluSearchRequest.getGuid();

			PatientListDAO patientListDAO = new PatientListDAO();
			// The arguments are positional, so their order has to match the DAO signature exactly.
			patientListVO = patientListDAO.getPatientList(searchType, searchValue, filterType, filterValue, 
					startDate, endDate,
					securityType, userCredential, "", "", genericId, userDivision, siteOfInterest,
					mScreen, maxPatients, guid);

			return patientListVO;

		}
		catch (PLDAOException e) {
			// Rewrapping keeps only the message of the DAO exception; its cause is not attached.
			throw new PLDAOException(e);
		}

	} //end getPatientList()

	
	
	/**
	 * Returns the single patient matching the search request.
	 * @param userBean
	 * @param pluSearchRequest
	 * @return PatientListVO
	 * 
	 * @throws PLDAOException
	 * @throws PLUDelegateException
	 */
	public PatientListVO getPatient(IUserBean userBean, IPLUSearchRequest pluSearchRequest)
				throws PLUDelegateException, PLDAOException {
		
			IPatientListVO patientListVO = null;
			
			// The request is copied into a PLUSearchRequest because getPatientList takes that
			// class rather than the interface.
			patientListVO = this.getPatientList(userBean, new PLUSearchRequest(pluSearchRequest));
			
			// No match; error: no patient data found
			if ((patientListVO == null) || (patientListVO.getPatients() == null) || (patientListVO.getPatients().isEmpty())
					|| (patientListVO.getErrors().size() > 0)){
				throw new PLUDelegateException(new PLUNoPatientsFoundException(NO_PATIENTS_FOUND));
			}else if (patientListVO.getPatients().size() > 1) {
				// More than one ICN found
				throw new PLUDelegateException(new PLUDuplicateICNsException(DUPLICATE_ICNS));
			}else {
				// Exactly one match
				return (PatientListVO) patientListVO;
			}
		}
	}
