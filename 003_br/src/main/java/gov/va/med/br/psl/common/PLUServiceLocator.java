package gov.va.med.br.psl.common;

import gov.va.med.br.psl.patient.exception.PLUServiceLocatorException;

import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Looks up the JNDI resources of the patient look-up and keeps them once found.
 */
public class PLUServiceLocator {
	private static final PLUServiceLocator instance = new PLUServiceLocator();

	private final Map<String, DataSource> dataSources = new HashMap<String, DataSource>();

	private PLUServiceLocator() {
	}

	public static PLUServiceLocator getInstance() {
		return instance;
	}

	/**
	 * @param jndiName the JNDI name of the data source of a VistA site
	 * @return the data source
	 * @throws PLUServiceLocatorException when the name is not bound to a data source
	 */
	public synchronized DataSource getDataSource(String jndiName) throws PLUServiceLocatorException {
		DataSource dataSource = dataSources.get(jndiName);
		if (dataSource == null) {
			try {
				dataSource = (DataSource) new InitialContext().lookup(jndiName);
			} catch (NamingException | ClassCastException e) {
				throw new PLUServiceLocatorException("Unable to look up the data source " + jndiName, e);
			}
			dataSources.put(jndiName, dataSource);
		}
		return dataSource;
	}
}
