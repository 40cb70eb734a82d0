/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. Lets the application server bind a VistaLinkConnectionFactory in JNDI, e.g.
 * asadmin create-custom-resource --restype gov.va.med.vistalink.adapter.cci.VistaLinkConnectionFactory
 *   --factoryclass gov.va.med.vistalink.adapter.cci.VistaLinkConnectionFactoryObjectFactory vlj/BRVS500
 */
package gov.va.med.vistalink.adapter.cci;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

/**
 * JNDI object factory that answers a lookup with a VistaLinkConnectionFactory.
 */
public class VistaLinkConnectionFactoryObjectFactory implements ObjectFactory {

	@Override
	public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> environment) {
		return new VistaLinkConnectionFactory();
	}
}
