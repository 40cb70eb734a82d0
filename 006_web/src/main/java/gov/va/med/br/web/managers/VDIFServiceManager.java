package gov.va.med.br.web.managers;

import gov.va.med.br.clinical.services.generated.vdif.EMRService;
import gov.va.med.br.clinical.services.generated.vdif.EMRServiceSoap;
import gov.va.med.br.clinical.services.generated.vdif.Match;
import gov.va.med.br.clinical.services.generated.vdif.MatchResponse;
import gov.va.med.br.clinical.services.generated.vdif.Patient;
import gov.va.med.br.clinical.services.generated.vdif.PatientInquiry;
import gov.va.med.br.clinical.services.generated.vdif.PatientInquiryResponse;
import gov.va.med.br.clinical.services.generated.vdif.PatientTO;
import gov.va.med.br.clinical.services.generated.vdif.Provider;
import gov.va.med.br.clinical.services.generated.vdif.QueryBean;
import gov.va.med.br.clinical.services.generated.vdif.Select;
import gov.va.med.br.clinical.services.generated.vdif.SelectResponse;
import gov.va.med.br.clinical.services.generated.vdif.TaggedPatientArray;
import gov.va.med.br.clinical.services.generated.vdif.TextTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.br.web.handler.WSSEHandler;
import gov.va.med.web.ssoi.core.model.AuthToken;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * VDIF Service Manager is the base level class used interfacing with the VDIF web service.
 *
 */
public class VDIFServiceManager {
	
	/** Logger used for logging information about this class. */
	private static final Logger log = LogManager.getLogger(VDIFServiceManager.class);

	/** VDIFEndPoint URL property name */
	private static final String VDIF_END_POINT = "VDIFEndPoint";

	/**
	 * Property names for the user name and password handed to WSSEHandler each time a port is
	 * built.
	 */
	public static final String VDIF_END_POINT_USER_NAME = "VDIFEndPointUserName";	
		
	public static final String VDIF_END_POINT_PASSWORD = "VDIFEndPointPassword";
	
	/**
	 * Utility method to create a Provider Object that will be passed to the methods of web service 
	 * request to authenticate into the VDIF web service.
	 * 
	 * @param user
	 * @param token
	 * @return
	 */
	private static Provider createProvider(final UserDTO user, final AuthToken token) {
		// Double-brace initialisation returns an anonymous subclass of Provider, with the user's
		// current station number as login site and the SSO token as user id.
		return new Provider() {{					
			// Throws NullPointerException when getInstitutionCurrent() returns null.
			setLoginSiteCode(user.getInstitutionCurrent().getStationNumber());
			setUserId(token.getToken());
		}};
	}

	/**
	 * 
	 * Utility method to create a Patient Object that will be passed to the methods of web service 
	 * request to authenticate into the VDIF web service.
	 * 
	 * @param user
	 * @param patient
	 * @return
	 */
	private static Patient createPatient(final UserDTO user, final PatientTO patient) {
		// Includes the MPI pid; patientInquiry calls the three-argument form to leave it out.
		return createPatient(user, patient, false);
		
	}
	
	/**
	 * 
	 * Utility method to create a Patient Object that will be passed to the methods of web service 
	 * request to authenticate into the VDIF web service.
	 * 
	 * @param user
	 * @param patient
	 * @return
	 */
	private static Patient createPatient(final UserDTO user, final PatientTO patient, boolean excludeMPID) {
		return new Patient() {{								
			setLocalPid(patient.getLocalPid());
			setLocalSiteId(user.getInstitutionCurrent().getStationNumber());
			// When excludeMPID is true the MPI pid stays unset, so the patient is identified by
			// local pid and site only.
			if(! excludeMPID) setMpiPid(patient.getMpiPid());
		}};
	}
	
	/**
	 * Utility method to create a binding provider which be passed to the methods
	 * of the VDIF Web Service. This method also sets the request context for the WSDL.
	 * 
	 * @return EMRServiceSoap
	 */
	private static EMRServiceSoap getEMRServiceSoap() {
		
		// A new service and port are built on every call, so each request re-reads the endpoint
		// and credential properties.
		EMRService ser = new EMRService();			//create the service
    	EMRServiceSoap port = ser.getEMRServiceSoap();
    	BindingProvider bp = (BindingProvider) port;
    	
    	//set the environment
    	bp.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, ApplicationProperties.getProperty(VDIF_END_POINT));
    	
    	//cast to the binding from the binding provider. this allows the setting of handlers
    	Binding bind=bp.getBinding();    	
    	
    	//set the WSSE Handler with the username and password 
    	List <Handler>hl=bind.getHandlerChain();
    	hl.add(new WSSEHandler(ApplicationProperties.getProperty(VDIF_END_POINT_USER_NAME), ApplicationProperties.getProperty(VDIF_END_POINT_PASSWORD)));
    	// getHandlerChain returns a copy, so the added handler only takes effect once the list is
    	// set back on the binding.
    	bind.setHandlerChain(hl);
		return port;
		
	}

	/**
	 * Select Service - retrieves the details of the given patient.
	 * 
	 * @param user
	 * @param patient
	 * @param token
	 * @return
	 */
	public static PatientTO selectPatient(final UserDTO user, final PatientTO patient, final AuthToken token) {
		log.debug("selectPatient [Local PID: {}, MPI PID: {}]", patient.getLocalPid(), patient.getMpiPid());
		QueryBean queryBean = new QueryBean();
		queryBean.setProvider(createProvider(user, token));
		queryBean.setPatient(createPatient(user, patient));
		
		Select s = new Select();
		s.setQueryBean(queryBean);
		SelectResponse sr = getEMRServiceSoap().select(s);
		return sr.getPatientTO();
	}
	
	/**
	 * Selects the patient inquiry from the web service.
	 * 
	 * @param user
	 * @param patient
	 * @param token
	 * @return
	 */
	public static TextTO patientInquiry(UserDTO user, PatientTO patient, AuthToken token) {
		QueryBean queryBean = new QueryBean();
		queryBean.setProvider(createProvider(user, token));
		queryBean.setPatient(createPatient(user, patient, true));
		PatientInquiry p = new PatientInquiry();
		p.setQueryBean(queryBean);
		PatientInquiryResponse pr = getEMRServiceSoap().patientInquiry(p);
		return pr.getTextTO();
	}

	/**
	 * This method is used to create a match request for patients and return a list of patients with 
	 * details retrieved through the select service.
	 * 
	 * @param searchCriteria
	 * @param user
	 * @param token
	 * @return
	 */
	public static List<PatientTO> findPatients(final String searchCriteria, final UserDTO user, final AuthToken token) {
		long startTime = System.currentTimeMillis();
		QueryBean queryBean = new QueryBean();
		// The match query carries only the search text and the provider, no patient.
		queryBean.setTarget(searchCriteria);
		queryBean.setProvider(createProvider(user, token));
		Match m = new Match();
		m.setQueryBean(queryBean);
		MatchResponse mr = getEMRServiceSoap().match(m);
		
		TaggedPatientArray taggedPatientArray = mr.getTaggedPatientArray();
		List<PatientTO> patientsWithAllDetails = null;
		// Returns null, not an empty list, when the response has no patients element; an element
		// with no entries gives an empty list.
		if(taggedPatientArray.getPatients() != null) {
			patientsWithAllDetails = new ArrayList<>();
			List<PatientTO> patients = taggedPatientArray.getPatients().getPatientTO();
			// Each match costs one further select call, made one after another, so total time
			// grows with the number of matches.
			for (PatientTO patientTO : patients) {
				//call selectpatient service for each patient found
				PatientTO selectPatient = selectPatient(user, patientTO, token);
				// Rewrites SSN and DOB in place on the selected record before it is added.
				formatSSNandAge(selectPatient);
				patientsWithAllDetails.add(selectPatient);
			}
		}
		// Elapsed time is reported in whole seconds by integer division; 2999 ms is reported as 2.
		long endTime = System.currentTimeMillis();
		System.out.println("Time took to fetch all patients for the entered text '" + searchCriteria + "' is ="+ (endTime - startTime)/1000 + " seconds.");
		log.debug("Time took to fetch all patients for the entered text '" + searchCriteria + "' is ="+ (endTime - startTime)/1000 + " seconds.");
		return patientsWithAllDetails;
	}

	/**
	 * Formats the SSN of the patient with hyphens and replaces the DOB (yyyyMMdd) with
	 * MM/dd/yyyy followed by the age in parentheses.
	 * 
	 * @param patient
	 */
	private static void formatSSNandAge(PatientTO patient) {
		// A null or non-numeric SSN is caught and logged, and the SSN is left as received.
		try {
			patient.setSsn(new String(formatSocialSecurityNumber(Integer.parseInt(patient.getSsn()))));
		} catch (NumberFormatException e) {
			log.error(e);
		}

		LocalDate today = LocalDate.now();
		Calendar c = Calendar.getInstance();
		String dobInStr = patient.getDob();
		SimpleDateFormat dobFormatter = new SimpleDateFormat("yyyyMMdd");
				
		// A null or unparsable DOB is caught and logged, and the DOB is left as received.
		try {
			c.setTime(dobFormatter.parse(dobInStr));
			// Calendar months start at 0 and LocalDate months at 1, hence the +1.
			LocalDate birthday = LocalDate.of(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
			SimpleDateFormat formatterStr = new SimpleDateFormat("MM/dd/yyyy");
			// Result is MM/dd/yyyy followed directly by the age in full years in parentheses; a
			// birthday not yet reached this year counts one year less.
			patient.setDob(formatterStr.format(dobFormatter.parse(dobInStr))+"("+Period.between(birthday, today).getYears()+")");
		} catch (Exception e) {
			log.error(e);
		}
	}
	
	/**
	 * Formats the SSN as three digits, a hyphen, two digits, a hyphen and four digits,
	 * each part left padded with '0'.
	 * 
	 * @param ssn
	 * @return the formatted SSN bytes, or an empty array for 0
	 */
	public static byte[] formatSocialSecurityNumber(int ssn) {
		// Zero yields an empty array rather than a formatted value.
		if(ssn == 0) return new byte[0];
		// Splits the nine digits, e.g. 123456789 gives 123, 45 and 6789.
		int last4Digits = ssn%10000;
		int middle2Digits = (ssn/10000)%100;
		int first3Digits = ssn/1000000;
		ByteBuffer bb = ByteBuffer.allocate(11);
		bb.put(leftPadWithChar(first3Digits, '0', 3));
		bb.put((byte)'-');
		bb.put(leftPadWithChar(middle2Digits, '0', 2));
		bb.put((byte)'-');
		bb.put(leftPadWithChar(last4Digits, '0', 4));
		return bb.array();
	}

	public static byte[] leftPadWithChar(int number, char charToPadWith, int numberOfDigits) {
		BigInteger bi = BigInteger.valueOf(number);
		byte[]b = bi.toString().getBytes();		//get the byte array
		if(b.length >= numberOfDigits) return b;
		int numberOfPadChars = numberOfDigits - b.length;
		ByteBuffer paddedNumber = ByteBuffer.allocate(numberOfDigits);
		for (int i = 0; i < numberOfPadChars; i++) {
			paddedNumber.put((byte)charToPadWith);
		}
		paddedNumber.put(b);
		return paddedNumber.array();
	}
	
}
