package gov.va.med.br.psl.common;

import gov.va.med.br.psl.patient.exception.PLUServiceLocatorException;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Settings of the patient look-up, read from the resource bundle PLUResources (PLUResources.properties
 * on the classpath), e.g. dataAccessType.
 */
public class PLUResources {
	private static final String BUNDLE_NAME = "PLUResources";

	/**
	 * @return the value of key
	 * @throws PLUServiceLocatorException when the bundle or the key is missing
	 */
	public static String getString(String key) throws PLUServiceLocatorException {
		try {
			return ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
		} catch (MissingResourceException e) {
			throw new PLUServiceLocatorException("Missing patient look-up resource " + key, e);
		}
	}
}
