/*
 * Loads the listener settings once and serves them by key, for example the listener port. The
 * first getProperty call creates the single instance and fills its Properties. It takes
 * MPIListener.properties from the working directory when that file exists; otherwise it copies
 * every key of the MPIListener resource bundle, trying the default, context and system class
 * loaders in turn. doesMPIListenerPropertiesExists separately reports whether the file is on this
 * class's classpath.
 */
package gov.va.med.br.mpi.properties;

import gov.va.med.br.mpi.exception.MPIException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MPIListenerProperties 
{
   /**
    * Single shared instance, created lazily inside the synchronized getProperty.
    */
   private static MPIListenerProperties mpiProperties = null;
   private Properties properties = new Properties();
   private static final Logger log = LogManager.getLogger(MPIListenerProperties.class);

   private MPIListenerProperties()
   {
   }

   private void loadProperties()
   {
      InputStream in = null;
      final File file = new File("MPIListener.properties");
      // A file in the working directory wins over any bundle; when it exists, no bundle is
      // consulted, even if reading the file fails.
      if (file.exists())
      {
         try
         {
            in = new FileInputStream("MPIListener.properties");
            if (this.properties == null)
            {
               this.properties = new Properties();
            }
            this.properties.load(in);
         }
         catch (final IOException e)
         {
            // A read failure is only logged and leaves whatever keys were loaded so far;
            // getProperty then reports the absent keys as missing.
            MPILogger.getLogger().error(e.getMessage());
         }
         finally
         {
            if (in != null) 
            { 
               try
               {
                  in.close();
               }
               catch (final IOException e)
               {
                  MPILogger.getLogger().error("Could not close socket");
               }
            }
         }
         MPILogger.getLogger().info("Loaded properties from web server working directory");
      }
      else
      {
         ResourceBundle bundle = null;
         try
         {
            bundle = ResourceBundle.getBundle("MPIListener");
            MPILogger.getLogger().info("Loaded properties from a resource bundle with default classloader");
         }
         catch (final MissingResourceException mre)
         {
            // If we can't find the resource bundle with the default class loader, it could be that we're 
            // using Java EE and the default class loader for the webapp doesn't have access to the
            // properties file.  Attempt to use the current thread's context class loader first, then the 
            // system class loader.
            final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            try
            {
               bundle = ResourceBundle.getBundle("MPIListener", Locale.getDefault(), contextClassLoader);
               MPILogger.getLogger().info("Loaded properties from a resource bundle with context classloader");
            }
            catch (final MissingResourceException contextMre)
            {
               // Now attempt to use the system class loader.
               final ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
               // If this last lookup also fails, the unchecked MissingResourceException propagates
               // out through getProperty.
               bundle = ResourceBundle.getBundle("MPIListener", Locale.getDefault(), systemClassLoader);
               MPILogger.getLogger().info("Loaded properties from a resource bundle with system classloader");
            }
         }
         // Copies the bundle entries into the same Properties, so lookups work the same way
         // whichever source was used.
         final Enumeration<String> bundleKeys = bundle.getKeys();
         while (bundleKeys.hasMoreElements())
         {
            final String key = bundleKeys.nextElement();
            final String value = bundle.getString(key);
            this.properties.setProperty(key, value);
         }
      }
   }
   
   public static boolean doesMPIListenerPropertiesExists()
   {
	   // Looks only on the classpath through this class's own loader, not in the working directory
	   // that loadProperties checks first; a null loader yields false.
	   final ClassLoader cl = new MPIListenerProperties().getClass().getClassLoader();
	   if (cl != null)
	   {
		   // The stream is opened only to test whether the resource is present, and
		   // try-with-resources closes it.
		   try (final InputStream in = cl.getResourceAsStream("MPIListener.properties"))
		   {
			   return (in != null);
		   }
		   catch (final IOException ioe)
		   {
			   MPIListenerProperties.log.warn("Unable to close inputStream when checking whether MPIListener.properties exists");
			   return false;
		   }
	   }

	   return false;
   }

   public synchronized static String getProperty(final String key) throws MPIException
   {
      if (mpiProperties == null) 
      {
         // The instance is assigned before loading, so a load that throws is not retried; later
         // calls see an empty set and fail on each key.
         mpiProperties = new MPIListenerProperties();
         mpiProperties.loadProperties();
      }
      
      if (mpiProperties.properties == null)
      {
         MPILogger.getLogger().error("Unable to load properties");
         throw new MPIException("Unable to load properties");         
      }
      final String property = mpiProperties.properties.getProperty(key);
      // An empty value counts as missing, so callers never receive null or an empty string. For
      // example, a line MPI_LISTENER_PORT= makes this throw MPIException.
      if (property == null || "".equals(property)) 
      {
         MPILogger.getLogger().error("Unable to find property: " + key);
         throw new MPIException("Unable to find property: " + key);         
      }
      return property;      
   }
}
