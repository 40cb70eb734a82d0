package gov.va.med.br.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * Loads and provides access to the application properties.
 *
 */
public class ApplicationProperties
{

	///Configuration file for application
	private static final String APPLICATION_PROPERTY_FILE = "application.properties";
	private static final String className = "ApplicationProperties";
	private static Properties props = null;
	/**
	 * This is set only after the file has loaded. If loading fails, it stays false, and every
	 * later getProperty call runs init again.
	 */
	private static volatile boolean initialized = false;
	//Maximum number of records permitted to be returned
    public static final String MAX_RECORDS_RETURNED_LIMIT = "MaxRecordsReturnedLimit";
    public static final String CURRENT_KIDS_VISTA_VERSION = "CurrentKidsVistaVersion";
    public static final String lineSeparator = System.getProperty("line.separator");
    private static final Logger log = LogManager.getLogger(ApplicationProperties.class);

	/**
	 * Returns the value for the supplied property name
	 *
	 * @param propertyName
	 * @return String
	 */
	public static String getProperty(String propertyName) {
		if (!initialized){
			init();
		}

        return props.getProperty(propertyName);
	}

    /**
     * Returns the long value requested property name
     *
     * @param propertyName
     * @return long, 0 if the property is empty or not a number
     */
    public static long getPropertyLong(String propertyName) {
        String propertyValueString = getProperty(propertyName);
        // This returns 0 for a missing value, an empty value or an unparseable one. For example,
        // "abc" logs an error and yields 0, so callers cannot tell 0 from an absent setting.
        long propertyLong = 0;
        if (!Util.isEmpty(propertyValueString)){
           try
           {
            propertyLong = Long.parseLong(propertyValueString);
           }
           catch (NumberFormatException nfe)
           {
        	   log.error("cannot parse long value in property: {}", propertyValueString, nfe);
           }
        }
        return propertyLong;
    }

	/**
	 * Loads the properties from the config file into the properties object
	 */
	private static synchronized void init(){
		if (initialized) return;
		log.debug("Attempting to initialize application properties with file: {}", APPLICATION_PROPERTY_FILE);
		ClassLoader cl = ApplicationProperties.class.getClassLoader();
		// The file is resolved through this class's loader, so it must sit at the classpath root
		// rather than on a filesystem path.
		if (cl == null) throw new IllegalStateException("Couldn't get classloader");

		//Get the properties file and load the properties array
		try (BufferedInputStream fileStream = new BufferedInputStream(cl.getResourceAsStream(APPLICATION_PROPERTY_FILE));)
		{
			props = new Properties();
			props.load(fileStream);
			fileStream.close();
			// This is set only after a complete load, so a failed read leaves the class
			// uninitialised.
			initialized = true;
			log.info("Initialized application properties with file: {}", APPLICATION_PROPERTY_FILE);
		}
		catch (IOException e)
		{
            log.error("Error loading property file: {}", APPLICATION_PROPERTY_FILE, e);

		}
	}
}
