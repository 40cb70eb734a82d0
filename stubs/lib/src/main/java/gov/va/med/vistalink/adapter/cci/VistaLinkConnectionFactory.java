/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. The factory connects to the project's VistA stand-in, whose address is in the
 * classpath file vistalink-standin.properties (host, port; defaults 127.0.0.1 and 19430).
 */
package gov.va.med.vistalink.adapter.cci;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionSpec;

/**
 * Hands out VistA sessions. Bound in JNDI under the names of institution-mapping.properties
 * (see VistaLinkConnectionFactoryObjectFactory).
 */
public class VistaLinkConnectionFactory implements Serializable {

	private static final long serialVersionUID = 1L;

	static final String SETTINGS_FILE = "vistalink-standin.properties";

	private final String host;
	private final int port;

	public VistaLinkConnectionFactory() {
		Properties settings = new Properties();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = VistaLinkConnectionFactory.class.getClassLoader();
		}
		try (InputStream in = loader.getResourceAsStream(SETTINGS_FILE)) {
			if (in != null) {
				settings.load(in);
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + SETTINGS_FILE, e);
		}
		host = settings.getProperty("host", "127.0.0.1").trim();
		port = Integer.parseInt(settings.getProperty("port", "19430").trim());
	}

	/**
	 * Opens a session signed on as the spec's user at the spec's division.
	 */
	public VistaLinkConnection getConnection(ConnectionSpec spec) throws ResourceException {
		if (!(spec instanceof VistaLinkConnectionSpec)) {
			throw new VistaLinkResourceException("Not a VistaLink connection spec: " + spec);
		}
		VistaLinkConnection connection = new VistaLinkConnection(host, port);
		try {
			connection.setUser((VistaLinkConnectionSpec) spec);
		} catch (VistaLinkResourceException e) {
			connection.close();
			throw e;
		}
		return connection;
	}
}
