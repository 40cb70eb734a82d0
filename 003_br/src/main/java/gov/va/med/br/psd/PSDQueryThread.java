/*
 * Fetches demographic updates from the PSD for one institution's patient ICNs and saves them to
 * the database as the internal system user. When the OvernightADTUpdatesEnabled property is true,
 * it also saves one ADT record built from each update. The instance runs as a pool task, so all
 * work happens in run(). Counts go to the callback twice, each time with the institution number:
 * once after the query and once after the save, and the receiver must sum the reports.
 */
package gov.va.med.br.psd;

import gov.va.med.br.dao.AdtDAO;
import gov.va.med.br.dao.SecurityDAO;
import gov.va.med.br.dto.AdtDTO;
import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.manager.PSDManager;
import gov.va.med.br.manager.PatientManager;
import gov.va.med.br.psd.psdInterface.transfer.PatientDemographicUpdateDTO;
import gov.va.med.br.util.ApplicationProperties;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Queries the PSD for patient demographic updates then saves them to the database.
 */
public class PSDQueryThread extends Thread
{

    /** Class name - used for logging purposes */
    private static final String CLASS_NAME = "PSDQueryThread";

    /** Log4j Logger */
    private static final Logger log = LogManager.getLogger( PSDQueryThread.class );

    private PSDSuccessesAndFailuresCallback callback = null;

    private List<String> icnList = null;

    private long institutionNumber = 0;

    private String proxyUserName = "";

    public PSDQueryThread(long institution, List<String> icnList, PSDSuccessesAndFailuresCallback callback, String proxyUserName)
    {
        this.icnList = icnList;
        this.callback = callback;
        this.institutionNumber = institution;
        this.proxyUserName = proxyUserName;
    }

    public void run()
    {
        String func = CLASS_NAME + ".run";

        int successes = 0;
        int failures = 0;

        PatientDemographicUpdateDTO[] demographicUpdateArray = null;

        try {
            @SuppressWarnings("unchecked")
            List<PatientDemographicUpdateDTO> demographicUpdates = PSDManager.getDemographicUpdates(icnList, institutionNumber,
                    proxyUserName);
            demographicUpdateArray = demographicUpdates.toArray(new PatientDemographicUpdateDTO[demographicUpdates.size()]);
        }
        catch (Exception e) {
            log.error(func + " -> Unable to query PSD for demographic updates.  Unable to initialize QueryThread.", e);
            // A failed query counts every ICN in the list as a failure, so 40 ICNs give 40
            // failures. The return skips the save step, but the finally below still reports these
            // counts.
            failures = icnList.size();
            return;
        }
        finally {
            // Runs on both paths. After a successful query, successes and failures are still zero
            // here, so this report adds nothing and the real counts come from the second report.
            callback.successesAndFailures(institutionNumber, successes, failures);
        }

        try {
            UserDTO psdUser = SecurityDAO.getInternalSystemUser(new UserDTO());
            PatientManager patientManager = new PatientManager();
            // The manager returns how many updates it could not save. With 50 updates and 3
            // failures, successes become 47.
            failures = patientManager.updatePatientDemographics(demographicUpdateArray, psdUser);
            successes = demographicUpdateArray.length - failures;

            log.debug(func + " -> Updated patient demographics in the database");

            String adtUpdateEnabledStr = ApplicationProperties.getProperty("OvernightADTUpdatesEnabled");
            // A missing property gives null, which equalsIgnoreCase treats as not equal, so ADT
            // saving stays off unless the value is true in any letter case.
            if ("true".equalsIgnoreCase(adtUpdateEnabledStr)) {
                log.info(func + " -> Overnight ADT Updates are enabled in the application properties file.");
                // ADT records are built from every update in the array, whether or not its
                // demographic save succeeded.
                AdtDTO[] adtDTOs = createAdtDTOs(demographicUpdateArray);

                AdtDAO adtDAO = new AdtDAO();
                adtDAO.save((BaseDTO[]) adtDTOs, psdUser);
            }
            else {
                log.warn(func + " -> Overnight ADT Updates are disabled in the application properties file.");
            }
        }
        catch (DAOConnectionException e) {
            log.error(func + " -> Unable to update patient demographics in the BR database.  Unable to initialize Delegate.", e);
            // Any failure in this block resets the counts so the whole array is reported as
            // failed. This includes a failure in the ADT save after the demographics were already
            // written.
            successes = 0;
            failures = demographicUpdateArray.length;
        }
        catch (Exception e) {
            log.error(func + " -> Unable to update patient demographics in the BR database.", e);
            successes = 0;
            failures = demographicUpdateArray.length;
        }
        finally {
            // This second report is always sent and carries the real totals for the institution.
            callback.successesAndFailures(institutionNumber, successes, failures);
        }
    }

    /**
     * Copies the ADT fields of each update into a new AdtDTO, keeping the input order. The current
     * movement and current admission values become the movement and admission dates. An empty
     * array gives an empty result.
     */
    private AdtDTO[] createAdtDTOs(PatientDemographicUpdateDTO[] demographicUpdatesArray)
    {
        ArrayList<AdtDTO> adtList = new ArrayList<AdtDTO>();

        for (int i = 0; i < demographicUpdatesArray.length; i++) {
            AdtDTO currentAdtDTO = new AdtDTO();

            currentAdtDTO.setPatientIcn(demographicUpdatesArray[i].getICN());
            currentAdtDTO.setService(demographicUpdatesArray[i].getService());
            currentAdtDTO.setRoomBed(demographicUpdatesArray[i].getRoomBed());
            currentAdtDTO.setTreatingSpecialty(demographicUpdatesArray[i].getTreatingSpecialty());
            currentAdtDTO.setProvider(demographicUpdatesArray[i].getProvider());
            currentAdtDTO.setAttendingPhysician(demographicUpdatesArray[i].getAttendingPhysician());
            currentAdtDTO.setWardLocation(demographicUpdatesArray[i].getWardLocation());
            currentAdtDTO.setLodgerWardLocation(demographicUpdatesArray[i].getLodgerWardLocation());
            currentAdtDTO.setCurrentMovementDate(demographicUpdatesArray[i].getCurrentMovement());
            currentAdtDTO.setDischargeDate(demographicUpdatesArray[i].getDischargeDate());
            currentAdtDTO.setAdmissionDate(demographicUpdatesArray[i].getCurrentAdmission());

            adtList.add(currentAdtDTO);
        }

        return adtList.toArray(new AdtDTO[adtList.size()]);
    }
}
