/*
 * Loads the general MPI settings, such as the HL7 separators and the sending and receiving
 * facility values, once and serves them by key. The first getProperty call creates the single
 * instance. It fills it from MPI.properties in the working directory when that file is present,
 * and otherwise from the MPI resource bundle found through the default, context or system class
 * loader. Lookups share the class lock, so loading happens only once even when first calls run
 * concurrently.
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

public class MPIProperties 
{
	private static MPIProperties mpiProperties = null;
	private Properties properties = new Properties();

	private MPIProperties()
	{
	}

	private void loadProperties() 
	{
		InputStream in = null;
		final File file = new File("MPI.properties");
		// The working-directory file takes precedence; no bundle is read when it exists.
		if (file.exists())
		{
			try
			{
				in = new FileInputStream("MPI.properties");
				if (this.properties == null)
				{
					this.properties = new Properties();
				}
				this.properties.load(in);
			}
			catch (final IOException e)
			{
				// A read failure is only logged; keys that were not loaded later surface as
				// missing-property errors.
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
				bundle = ResourceBundle.getBundle("MPI");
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
					bundle = ResourceBundle.getBundle("MPI", Locale.getDefault(), contextClassLoader);
					MPILogger.getLogger().info("Loaded properties from a resource bundle with context classloader");
				}
				catch (final MissingResourceException mre2)
				{
					// Now attempt to use the system class loader.
					final ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
					// If this last attempt also fails, an unchecked MissingResourceException
					// propagates to the caller of getProperty.
					bundle = ResourceBundle.getBundle("MPI", Locale.getDefault(), systemClassLoader);
					MPILogger.getLogger().info("Loaded properties from a resource bundle with system classloader");
				}
			}
			final Enumeration<String> bundleKeys = bundle.getKeys();
			while (bundleKeys.hasMoreElements())
			{
				final String key = bundleKeys.nextElement();
				final String value = bundle.getString(key);
				this.properties.setProperty(key, value);
			}
		}
	}
   
	public synchronized static String getProperty(final String key) throws MPIException 
	{
		if (mpiProperties == null) 
		{
			mpiProperties = new MPIProperties();
			// The instance is assigned before loading, so a failed load is not repeated; later
			// lookups find no keys and throw.
			mpiProperties.loadProperties();
		}
      
		if (mpiProperties.properties == null)
		{
			MPILogger.getLogger().error("Unable to load properties");
			throw new MPIException("Unable to load properties");         
		}
		final String property = mpiProperties.properties.getProperty(key);
		// Blank values are rejected like missing ones, so every returned value is non-empty.
		if (property == null || "".equals(property)) 
		{
			MPILogger.getLogger().error("Unable to find property: " + key);
			throw new MPIException("Unable to find property: " + key);         
		}
		return property;      
	}
}
