package gov.va.med.br.psd.objectMerge;

import gov.va.med.br.bo.AddressBO;
import gov.va.med.br.bo.PersonBO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.psd.psdInterface.common.Address;
import gov.va.med.br.psd.psdInterface.common.AddressType;
import gov.va.med.br.psd.psdInterface.common.IName;
import gov.va.med.br.psd.psdInterface.common.PatientId;
import gov.va.med.br.psd.psdInterface.common.QueryPatientService;
import gov.va.med.br.psd.psdInterface.common.RequestType;
import gov.va.med.br.psd.psdInterface.common.RequestedServices;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;
import gov.va.med.br.psd.psdInterface.delegate.PatientServiceRequest;
import gov.va.med.br.psd.psdInterface.factory.QueryPatientFactory;
import gov.va.med.br.psd.psdInterface.transfer.IAddressDemographicsTO;
import gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO;
import gov.va.med.br.psd.psdInterface.transfer.IPatientServiceTO;
import gov.va.med.br.psd.psdInterface.transfer.IPrimaryDemographicsTO;
import gov.va.med.br.psd.psdInterface.transfer.ITertiaryDemographicsTO;
import gov.va.med.br.util.MaritalStatusUtil;

import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Overlays the current VistA demographics of a patient, read through the patient service, on a
 * registry patient.
 */
public class PSDMerge {
	private static final Logger log = LogManager.getLogger(PSDMerge.class);

	/**
	 * Reads the patient's primary, tertiary, address and enrollment/eligibility data at the station
	 * with the user's DUZ, and copies onto the patient its name, birth and death dates, gender,
	 * marital status, mailing address, phones and service connection, veteran, priority, claim
	 * number and period of service.
	 * 
	 * @param patient the patient to update (changed in place and returned)
	 * @param user the user whose DUZ signs on to VistA
	 * @param stationNumber the station whose VistA is asked
	 * @param maritalStatusCodes the marital status codes; the one whose code matches VistA's
	 *            status is set
	 * @return the patient
	 * @throws PatientNotFoundInPsdException when the patient service fails or returns no patient
	 */
	public PatientDTO updateDemographics(PatientDTO patient, UserDTO user, String stationNumber,
			CodeDTO[] maritalStatusCodes) throws PatientNotFoundInPsdException {
		PatientServiceRequest request = new PatientServiceRequest();
		request.setRequestType(RequestType.RETRIEVE_PATIENT_DATA);
		request.setSecurityMethod("DUZ");
		request.setUserCredential(user.getDuzCode());
		request.setUserDivision(stationNumber);
		request.setPatientIdentifier(new PatientId(patient.getICN()));
		request.addRequestedService(RequestedServices.PRIMARY_DEMOGRAPHICS);
		request.addRequestedService(RequestedServices.TERTIARY_DEMOGRAPHICS);
		request.addRequestedService(RequestedServices.ADDRESS_DEMOGRAPHICS);
		request.addRequestedService(RequestedServices.ENROLLMENT_ELIGIBILITY);

		IPatientServiceTO psto = null;
		try {
			QueryPatientService service = QueryPatientFactory.getInstance()
					.getQueryPatienForStation(StringAndListTools.stringToLong(stationNumber));
			psto = service.retrievePatientData(request);
		} catch (Exception e) {
			log.error("Unable to query the patient service for ICN " + patient.getICN(), e);
			throw new PatientNotFoundInPsdException("Unable to query the patient service for ICN "
					+ patient.getICN(), e);
		}
		if (!"".equals(psto.getErrorMessage()) || psto.getIdentifier() == null) {
			throw new PatientNotFoundInPsdException("Patient " + patient.getICN()
					+ " not found in the patient service: " + psto.getErrorMessage());
		}

		PersonBO info = patient.getPatientInfo();
		if (psto.getIdentifier().getDateOfBirth() != null) {
			info.setBirthDate(psto.getIdentifier().getDateOfBirth().getDate());
		}

		ITertiaryDemographicsTO tertiary = psto.getTertiaryDemographicsTO();
		if (tertiary != null && tertiary.getNameComponents() != null) {
			IName name = tertiary.getNameComponents();
			info.setFirstName(name.getFirstName());
			info.setMiddleName(name.getMiddleName());
			info.setLastName(name.getLastName());
		}

		IPrimaryDemographicsTO primary = psto.getPrimaryDemographicsTO();
		if (primary != null) {
			if (!"".equals(primary.getGender())) {
				info.setGender(primary.getGender().charAt(0));
			}
			if (primary.getDateOfDeath() != null) {
				info.setDateOfDeath(primary.getDateOfDeath().getDate());
			}
			if (!"".equals(primary.getMaritalStatus()) && maritalStatusCodes != null) {
				String code = MaritalStatusUtil.getMaritalStatusCode(primary.getMaritalStatus());
				for (CodeDTO maritalStatus : maritalStatusCodes) {
					if (maritalStatus.getCode() != null && maritalStatus.getCode().trim().equals(code)) {
						patient.setMaritalStatus(maritalStatus);
						break;
					}
				}
			}
		}

		IAddressDemographicsTO addresses = psto.getAddressDemographicsTO();
		if (addresses != null && addresses.getAddresses() != null) {
			for (Iterator iter = addresses.getAddresses().iterator(); iter.hasNext();) {
				Address address = (Address) iter.next();
				if (address.getAddressType() == AddressType.MAIN) {
					AddressBO mailing = patient.getMailingAddress().getAddress();
					mailing.setAddressLine1(address.getAddrLine1());
					mailing.setAddressLine2(address.getAddrLine2());
					mailing.setAddressLine3(address.getAddrLine3());
					mailing.setCity(address.getCity());
					mailing.setState(address.getState());
					mailing.setZip(address.getZipCode());
					mailing.setCounty(address.getCounty());
					info.setPhoneResidence(address.getResidencePhoneNumber());
					info.setPhoneOffice(address.getWorkPhoneNumber());
				}
			}
		}

		IEnrollmentEligibilityTO eligibility = psto.getEnrollmentEligibilityTO();
		if (eligibility != null) {
			patient.setServiceConnectedYN(eligibility.isServiceConnected() ? 'Y' : 'N');
			patient.setServiceConnectedPercent(eligibility.getServiceConnectedPercentage());
			patient.setVeteranYN(eligibility.isVeteran() ? 'Y' : 'N');
			patient.setPriorityLevel(eligibility.getEnrollmentPriority());
			patient.setDefaultClaimNumber(eligibility.getClaimNumber());
			patient.setPeriodOfService(eligibility.getPeriodOfService());
		}

		return patient;
	}
}
