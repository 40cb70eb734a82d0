package gov.va.med.br.mpi.properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MPILogger 
{
   // This is the only instance of this class
   private static MPILogger mpiLogger = null;
   
   // The default logger name
   private static final String DEFAULT_LOGGER_NAME = "MPILogger";
   
   // The actual logger
   private Logger mpiLog = null;
   
   private MPILogger()
   {
   }
   
   /**
    * Returns the log4j logger named "MPILogger", created on first use. This is not synchronized,
    * but log4j returns the same logger for the same name, so a race only creates a spare holder.
    */
   public static Logger getLogger()
   {
      if (mpiLogger == null)
      {
         mpiLogger = new MPILogger();
      }
      if (mpiLogger.mpiLog == null)
      {
         String logName = MPILogger.DEFAULT_LOGGER_NAME;
         mpiLogger.mpiLog = LogManager.getLogger(logName);
         
      }
      return mpiLogger.mpiLog;
   }
}
