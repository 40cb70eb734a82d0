/*
 * Fixed-size pool with a bounded work queue that calls the termination callback once shutdown has
 * been requested and every task has finished.
 */
package gov.va.med.br.psd;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This Executor extends the ThreadPoolExecutor in order to perform an action when the executor is terminated.
 *
 */
public class PSDThreadPoolExecutor extends ThreadPoolExecutor
{
    private PSDExecutorTerminationCallback callback = null;

    private static final Logger log = LogManager.getLogger( PSDThreadPoolExecutor.class );

    public PSDThreadPoolExecutor(int threadPoolSize, int workQueueSize, PSDExecutorTerminationCallback callback)
    {
        // Equal core and maximum sizes make the keep-alive time irrelevant. Under the default
        // rejection policy, a submit while every thread is busy and the queue is full throws
        // RejectedExecutionException.
        super(threadPoolSize, threadPoolSize, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(workQueueSize));

        this.callback = callback;
    }

    @Override
    protected void terminated()
    {
        log.debug("PSDThreadPoolExecutor.terminated -> Executor has terminated");

        callback.executorHasTerminated();

        log.debug("PSDUpdater notified");

        super.terminated();
    }
}
