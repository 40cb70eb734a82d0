/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. Written from the calls the project makes; holds only what those calls need.
 */
package gov.va.med.vistalink.institution;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Maps a station number to the JNDI name of the VistaLink connection factory that serves it. The
 * mapping is the classpath file institution-mapping.properties (station=jndiName), read once.
 */
public class InstitutionMappingDelegate {

	static final String MAPPING_FILE = "institution-mapping.properties";

	private static Properties mapping = null;

	private InstitutionMappingDelegate() {
	}

	public static String getJndiConnectorNameForInstitution(String stationNumber)
			throws InstitutionMapNotInitializedException, InstitutionMappingNotFoundException {
		String jndiName = getMapping().getProperty(stationNumber == null ? "" : stationNumber.trim());
		if (jndiName == null || jndiName.trim().isEmpty()) {
			throw new InstitutionMappingNotFoundException("No connector is mapped to station " + stationNumber);
		}
		return jndiName.trim();
	}

	private static synchronized Properties getMapping() throws InstitutionMapNotInitializedException {
		if (mapping == null) {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			if (loader == null) {
				loader = InstitutionMappingDelegate.class.getClassLoader();
			}
			try (InputStream in = loader.getResourceAsStream(MAPPING_FILE)) {
				if (in == null) {
					throw new InstitutionMapNotInitializedException(MAPPING_FILE + " is not on the classpath");
				}
				Properties loaded = new Properties();
				loaded.load(in);
				mapping = loaded;
			} catch (IOException e) {
				throw new InstitutionMapNotInitializedException("Cannot read " + MAPPING_FILE + ": " + e.getMessage());
			}
		}
		return mapping;
	}
}
