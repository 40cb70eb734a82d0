package gov.va.med.br.psd;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.PatientAndHomeInstitutionDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.PatientDAOException;
import gov.va.med.br.manager.PatientManager;
import gov.va.med.br.util.ApplicationProperties;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is the TimerTask that starts the PSD Batch downloads. It uses multiple threads to download demographic updates in parallel from the PSD node associated with each patient's
 * home institution then saves those demographic updates to the Blind Rehab database. The number of threads is configurable (the default number is 20) - as is the size of the Executor's work
 * queue (the default size is 128). Each query thread also creates the ADT records and saves them in the BR database (if the application property is enabled). The ADT
 * records are created for every update, regardless of whether the update 'matters' to the BR database or not.
 */
public class PSDUpdater extends TimerTask implements PSDExecutorTerminationCallback, PSDSuccessesAndFailuresCallback
{
    /** Class name - used for logging purposes */
    private static final String CLASS_NAME = "PSDUpdater";

    /** Log4j Logger */
    private static final Logger log = LogManager.getLogger( PSDUpdater.class );

    /** Default thread pool size used if the appropriate application property is not found. Value is 20 threads. */
    private static final int DEFAULT_THREAD_POOL_SIZE = 20;

    /** Default Executor work queue size used if the appropriate application property is not found. Value is 128. */
    private static final int DEFAULT_WORK_QUEUE_SIZE = 128;

    /** Blind Rehab-specific application property that defines the max number of ICNs to search for with each PSD call */
    private static final String PSD_ICN_BATCH_MAX = "PSDUpdateMaxBatchICNs";

    /** Application property holding the Blind Rehab-specific proxy user name used to access the PSD */
    private static final String PROXY_USER_NAME_PROPERTY = "ProxyUserName";

    /** The Blind Rehab ADT service type */
    private static final String BLIND_REHAB_ADT_SERVICE_TYPE = "B";

    /** Flag used to determine when the executor service has terminated. Accessed only while holding this object's monitor. */
    private boolean executorFinished = false;

    /** The maximum number of ICNs sent to the PSD for a bach update per call. */
    private int maxBatchICNs = 0;

    /** Successes for the patient demographic updates for the batch. */
    private int successes = 0;

    /** Failures for the patient demographic updates for the batch. */
    private int failures = 0;

    /**
     * Constructor.
     */
    public PSDUpdater()
    {
        executorFinished = false;

        String maxBatchICNsStr = ApplicationProperties.getProperty(PSD_ICN_BATCH_MAX);

        try {
            // A missing or non-numeric property leaves the value at 0.
            maxBatchICNs = Integer.parseInt(maxBatchICNsStr);
        }
        catch (NumberFormatException e) {
            log.error("Unable to parse " + PSD_ICN_BATCH_MAX + " value from the Blind Rehab properties file.");
        }
    }

    @Override
    public void run()
    {
        String func = CLASS_NAME + ".run";

        // The whole run holds this object's monitor. Query-thread callbacks therefore block until
        // the wait below releases it, and the counters are never updated by two threads at once.
        synchronized (this) {
            // Save the start date and time
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy - HH:mm:ss z");
            long startTime = System.currentTimeMillis();
            Date startDate = new Date();

            log.info(func + " -> ******** PSDUpdater started at: " + sdf.format(startDate) + " ********");

            // Without this reset, a later run would still see true from the previous run and would
            // skip waiting for its own executor.
            executorFinished = false; // reset flag at the start of new run

            successes = 0;
            failures = 0;

            // Get all patients along with their home institutions
            HashMap<Long, ArrayList<String>> allPatientIcnsKeyedByInstitution = new HashMap<Long, ArrayList<String>>();
            // Starts as an empty array, so a failed retrieval yields no institutions. The executor
            // then terminates as soon as it is shut down.
            PatientAndHomeInstitutionDTO[] allPatients = new PatientAndHomeInstitutionDTO[0];
            try {
                allPatients = PatientManager.getAllPatientsAndHomeInstitutions(new UserDTO());
                log.info(func + " -> ******** Count of patients to check for updates: " + allPatients.length + " ********");
            }
            catch (PatientDAOException | AuditTrailException e) {
                log.error(func + "Unable to retrieve all patients and their institutions for PSDUpdater ", e);
            }

            // Place the patients and their home institutions in the keyed (HashMap) object
            for (int i = 0; i < allPatients.length; i++) {
                // Groups ICNs by roster institution key in patient order. A patient listed twice
                // adds its ICN twice.
                if (!allPatientIcnsKeyedByInstitution.containsKey(allPatients[i].getRosterInstitutionKey())) {
                    allPatientIcnsKeyedByInstitution.put(allPatients[i].getRosterInstitutionKey(), new ArrayList<String>());
                }
                allPatientIcnsKeyedByInstitution.get(allPatients[i].getRosterInstitutionKey()).add(allPatients[i].getIcn());
            } // for i

            // First get the size of the thread pool for the Executor service
            int threadPoolSize = DEFAULT_THREAD_POOL_SIZE;
            String threadPoolSizeStr = ApplicationProperties.getProperty("PSDUpdaterNumberOfThreads");
            try {
                // A missing or non-numeric value keeps the default. A parsed value of zero or less
                // makes the pool constructor throw IllegalArgumentException.
                threadPoolSize = Integer.parseInt(threadPoolSizeStr);
            }
            catch (NumberFormatException nfe) {
                log.warn(func + " -> Unable to parse PSDUpdaterNumberOfThreads in application.properties, using default value of \"" + DEFAULT_THREAD_POOL_SIZE + "\"");
            }

            // Then get the size of the Executor's work queue
            int workQueueSize = DEFAULT_WORK_QUEUE_SIZE;
            String workQueueSizeStr = ApplicationProperties.getProperty("PSDUpdaterWorkQueueSize");
            try {
                // A missing or non-numeric value keeps the default. Zero or less makes the bounded
                // queue constructor throw IllegalArgumentException.
                workQueueSize = Integer.parseInt(workQueueSizeStr);
            }
            catch (NumberFormatException nfe) {
                log.warn(func + " -> Unable to parse PSDUpdaterWorkQueueSize in application.properties, using default value of \"" + DEFAULT_WORK_QUEUE_SIZE + "\"");
            }

            // Passing this object makes the executor call executorHasTerminated once all submitted
            // work is done.
            ThreadPoolExecutor executor = new PSDThreadPoolExecutor(threadPoolSize, workQueueSize, this);

            // Get Blind Rehab "psd user" from application properties file
            String proxyUserName = ApplicationProperties.getProperty(PROXY_USER_NAME_PROPERTY);

            // Get the institution numbers
            Set<Long> keySet = allPatientIcnsKeyedByInstitution.keySet();

            // check to see if an institution filter has been defined, if so only process those listed otherwise process them all
            String strInstFilter = ApplicationProperties.getProperty( "PSDUpdaterInstitutionFilter" );
             // create separate threads for each institution using the keyed (HashMap) patient and home institution data
            log.info("PSDUpdater.run -> ******** Creating PSDQueryThreads " + " ********");
            int institutionCount = 0;
            // A missing or empty filter processes every institution. Otherwise the filter is
            // matched as a substring of the whole property text, so an institution matches when
            // its digits appear anywhere in it. For example, a filter of "5123" admits 5, 12, 123
            // and 512. HashMap iteration means the submission order is not fixed.
            for (Long currentInstitutionNumber : keySet) {
                // if the filter list has been defined and this value does not exist in the filter
                // then skip to the next institution
                if (strInstFilter != null && !"".equals(strInstFilter) && !strInstFilter.contains( String.valueOf( currentInstitutionNumber ) ) )
                    continue;
                institutionCount ++;
                // Fetch our list of patient ICNs for this institution
                ArrayList<String> icnList = allPatientIcnsKeyedByInstitution.get(currentInstitutionNumber);
                Thread queryThread = new PSDQueryThread(currentInstitutionNumber, icnList, this, proxyUserName);
                // With the defaults, at most 20 running and 128 queued tasks fit. Another execute
                // while both are full is rejected with RejectedExecutionException.
                executor.execute(queryThread);

            }
            log.info("PSDUpdater.run -> ******** Institution count: " + institutionCount + " ********");

            // Stops new submissions, but queued tasks still run. When no task was submitted,
            // termination happens inside this call on this thread. That thread then re-enters the
            // monitor through executorHasTerminated and sets the flag before the loop below.
            executor.shutdown();

            // Keep waiting until the executor has terminated, even if interrupted
            while (!executorFinished) {
                try {
                    log.debug(func + " -> Waiting for executor to shutdown");

                    // Releases the monitor so query threads can report and the termination
                    // callback can set the flag. The loop covers spurious wakeups and interrupts;
                    // an interrupt is only logged and waiting goes on.
                    wait();
                }
                catch (InterruptedException ie) {
                    log.warn(func + " -> PSD Updater was interrupted while waiting for executor to finish");
                }
            }
            log.debug(func + " -> executorFinished - breaking");

            // Log the end date and elapsed time
            log.info(func + " -> ******** PSDUpdater completed at: " + sdf.format(new Date()) + " started at: " + sdf.format(startDate) + " Elapsed seconds: "
                    + ((System.currentTimeMillis() - startTime) / 1000l));

            // Log the successes and failures
            log.info(func + " -> PSDUpdater successes: " + successes + ", failures: " + failures);
        }
    }

    /**
     * This method is called by the PSDThreadPoolExecutor when it has terminated. It is run synchronized so the TimerTask will know when the Executor has completed its work.
     */
    @Override
    public synchronized void executorHasTerminated()
    {
        String func = CLASS_NAME + ".executorHasTerminated";

        // Set before notifyAll, so a run that has not yet reached wait still sees it in its loop
        // condition.
        executorFinished = true;

        log.debug(func + " -> calling notify started");

        notifyAll();

        log.debug(func + " -> calling notify completed");
    }

    @Override
    public synchronized void successesAndFailures(long institution, int successes, int failures)
    {
        String func = CLASS_NAME + ".successesAndFailures";

        log.info(func + " -> The PSD update for institution \"" + institution + "\" had \"" + successes + "\" successes and \"" + failures + "\" failures");

        // The parameters shadow the fields, so "this." is required. An institution may report more
        // than once, and all reports are summed. The totals are complete only after termination,
        // since every task reports before it finishes.
        this.successes += successes;
        this.failures += failures;
    }
}
