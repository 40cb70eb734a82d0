/*
 * Fetches patient demographic data from the patient service for a list of ICNs and returns one
 * PatientDemographicUpdateDTO per ICN, in input order. It first looks up the institution by key to
 * get its station number. It then builds a single PROXY-secured retrieval request that asks for
 * seven demographic and eligibility services. It sends that request once per ICN, changing only
 * the patient identifier each time. Any failure becomes a DAORetrievalException, and no partial
 * list is returned.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.psd.psdInterface.common.PatientId;
import gov.va.med.br.psd.psdInterface.common.QueryPatientService;
import gov.va.med.br.psd.psdInterface.common.RequestType;
import gov.va.med.br.psd.psdInterface.common.RequestedServices;
import gov.va.med.br.psd.psdInterface.delegate.PatientServiceRequest;
import gov.va.med.br.psd.psdInterface.exception.PatientServiceException;
import gov.va.med.br.psd.psdInterface.factory.QueryPatientFactory;
import gov.va.med.br.psd.psdInterface.transfer.IPatientServiceTO;
import gov.va.med.br.psd.psdInterface.transfer.PatientDemographicUpdateDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PsdDAO {
	private static final String CLASS_NAME = "PsdDAO";
	private static final Logger log = LogManager.getLogger(PsdDAO.class);
	
	/**
	 * Read patient demographic data from the patient service for a list of ICNs
	 * 
	 * @param patientIcnList A string list of patient icns
	 * @param institutionKey The key of the institution
	 * @param proxyUser The user whose last name is sent as the proxy credential
	 * @return one demographic update per ICN
	 * @throws DAORetrievalException
	 */	
	public static List<PatientDemographicUpdateDTO> getDemographicUpdates(
			List<String> patientIcnList, 
			long institutionKey,
			UserDTO proxyUser 
			) 
	throws DAORetrievalException{

		String func = CLASS_NAME + ".getDemographicUpdates";
				
		List<PatientDemographicUpdateDTO> psdUpdates = new ArrayList<PatientDemographicUpdateDTO>();
		InstitutionDTO institutionDTO = null;;
		try {
			// The numeric key is converted to a string for the lookup. A lookup failure is
			// rethrown with the key quoted in the message and the original exception kept as the
			// cause.
			institutionDTO = InstitutionDAO.getInstitutionByKey(String.valueOf(institutionKey));
		}
		catch(Exception e) {
			throw new DAORetrievalException("Unable to get institution information for the institution: \"" + institutionKey + "\"" , e);			
		}
		
		log.debug(func + " -> Got information for institution: " + institutionDTO.getId());
		// The query delegate comes from the factory singleton and is chosen by the same
		// institution key used for the lookup above.
		QueryPatientService psdDelegate = QueryPatientFactory.getInstance().getQueryPatienForStation(institutionKey);
		PatientServiceRequest patientServiceReq = null;

		// One request object serves every ICN. Credential, division and requested services are set
		// once here, and the loop below only replaces the patient identifier.
		patientServiceReq = new PatientServiceRequest();
		patientServiceReq.setRequestType(RequestType.RETRIEVE_PATIENT_DATA);
		patientServiceReq.setSecurityMethod("PROXY");
		patientServiceReq.setUserCredential(proxyUser.getUserInfo().getLastName());
		patientServiceReq.setUserDivision(institutionDTO.getStationNumber());
		patientServiceReq.addRequestedService(RequestedServices.ADDRESS_DEMOGRAPHICS);
		patientServiceReq.addRequestedService(RequestedServices.PRIMARY_DEMOGRAPHICS);
		patientServiceReq.addRequestedService(RequestedServices.SECONDARY_DEMOGRAPHICS);
		patientServiceReq.addRequestedService(RequestedServices.TERTIARY_DEMOGRAPHICS);
		patientServiceReq.addRequestedService(RequestedServices.CONTACT_DEMOGRAPHICS);
		patientServiceReq.addRequestedService(RequestedServices.ENROLLMENT_ELIGIBILITY);
		patientServiceReq.addRequestedService(RequestedServices.ADT);
		
		// The isDebugEnabled guard means the ICN list is only walked for logging when debug output
		// is on.
		if(log.isDebugEnabled()) {
			log.debug("PsdDAO ICN numbers:");
			if(patientIcnList.isEmpty()){
				log.debug(func + " -> No ICNs in list");
			}
			for(String icn : patientIcnList) {
				log.debug(func + " -> ICN = " + icn);
			}
		}

		try{
			IPatientServiceTO psdDTO = null;
			for(String icn : patientIcnList) {
				// The identifier must be overwritten before each call, because the request object
				// is reused across iterations.
				patientServiceReq.setPatientIdentifier(new PatientId(icn));
				psdDTO = psdDelegate.retrievePatientData(patientServiceReq);
				String patientServiceError = psdDTO.getErrorMessage();
				// A non-empty service error message is only logged, and the result is still added
				// below. With three ICNs where the second reports an error, the list still holds
				// three entries, so output index i always matches input ICN i.
				if(patientServiceError != null && !"".equals(patientServiceError)){
					log.error(func + " -> Error message from PatientServicesTO[" + icn + "]: " + patientServiceError);
				}
				psdUpdates.add(new PatientDemographicUpdateDTO(psdDTO));
			}
		} catch (PatientServiceException e) {
			// The catches are ordered from most specific to Throwable, so every failure, including
			// Errors, ends as a DAORetrievalException. These wrappers carry only the message text,
			// not the cause, so the stack trace exists only in this log entry.
			log.error(func + " -> Error trying to get patient demographic information: PatientServiceException",e);
			throw new DAORetrievalException("Error getting  patient demographics, PatientServiceException: "+ e.getMessage());
		} catch (Exception e) {
			log.error(func + " -> Error trying to get patient demographic information: Other Exception",e);
			throw new DAORetrievalException("Error getting  patient demographics, Exception: "+ e.getMessage());
		} catch (Throwable t) {
			log.error(func + " -> Error trying to get patient demographic information: Other Throwable",t);
			throw new DAORetrievalException("Error getting  patient demographics, Throwable: "+ t.getMessage());
		}
		log.debug(func + " -> leaving method");
		return psdUpdates;
	}
}
