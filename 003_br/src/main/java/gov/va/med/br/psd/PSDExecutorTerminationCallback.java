package gov.va.med.br.psd;

/**
 * This interface is used by the PSDThreadPoolExecutor to notify the PSDUpdater that processing has completed.
 */
public interface PSDExecutorTerminationCallback
{
    /**
     * Should be called when the PSDExecutor has terminated.
     */
    public void executorHasTerminated();
}
