package gov.va.med.br.psd;

/**
 * This interface is for the callback used to get the successes and failures of the PSDQueryThread.
 *
 */
public interface PSDSuccessesAndFailuresCallback
{
    /**
     * This method is used by the PSDQueryThread to report on successes and failures for an institution.
     */
    public void successesAndFailures(long institution, int successes, int failures);
}
