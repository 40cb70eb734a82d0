/*
 * Stand-in for the runtime MBean server of the application server the code was written for (its
 * "RuntimeService" MBean): not that server. EventManager names its cluster node from the
 * attributes ServerName and DomainConfiguration (an ObjectName whose attribute Name is the domain)
 * of that MBean, found at JNDI "java:comp/env/jmx/runtime". This JNDI object factory answers with
 * an MBean server holding those two MBeans, their values taken from the running server (instance
 * name, domain folder). The server binds it, e.g.
 * asadmin create-custom-resource --restype javax.management.MBeanServer
 *   --factoryclass gov.va.med.standin.weblogic.RuntimeServiceObjectFactory jmx/runtime
 */
package gov.va.med.standin.weblogic;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

/**
 * JNDI object factory that answers a lookup with the one MBean server of the runtime stand-in.
 */
public class RuntimeServiceObjectFactory implements ObjectFactory {

	static final String RUNTIME_SERVICE = "com.bea:Name=RuntimeService,Type=weblogic.management.mbeanservers.runtime.RuntimeServiceMBean";

	private static MBeanServer server;

	@Override
	public synchronized Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> environment) throws Exception {
		if (server == null) {
			MBeanServer mbs = MBeanServerFactory.newMBeanServer();
			// the domain is the folder of the server instance (e.g. .../domains/domain1)
			String domainName = new File(System.getProperty("com.sun.aas.instanceRoot", "domain")).getName();
			ObjectName domain = new ObjectName("com.bea:Name=" + ObjectName.quote(domainName) + ",Type=Domain");
			mbs.registerMBean(new ReadOnlyMBean(Collections.<String, Object>singletonMap("Name", domainName)), domain);
			Map<String, Object> runtime = new HashMap<String, Object>();
			runtime.put("ServerName", System.getProperty("com.sun.aas.instanceName", "server"));
			runtime.put("DomainConfiguration", domain);
			mbs.registerMBean(new ReadOnlyMBean(runtime), new ObjectName(RUNTIME_SERVICE));
			server = mbs;
		}
		return server;
	}

	/** An MBean whose attributes are the entries of a map, read-only. */
	static final class ReadOnlyMBean implements DynamicMBean {
		private final Map<String, Object> attributes;

		ReadOnlyMBean(Map<String, Object> attributes) {
			this.attributes = attributes;
		}

		@Override
		public Object getAttribute(String attribute) throws AttributeNotFoundException {
			if (!attributes.containsKey(attribute)) {
				throw new AttributeNotFoundException(attribute);
			}
			return attributes.get(attribute);
		}

		@Override
		public AttributeList getAttributes(String[] names) {
			AttributeList list = new AttributeList();
			for (String n : names) {
				if (attributes.containsKey(n)) {
					list.add(new Attribute(n, attributes.get(n)));
				}
			}
			return list;
		}

		@Override
		public void setAttribute(Attribute attribute) throws AttributeNotFoundException {
			throw new AttributeNotFoundException(attribute.getName() + " is read-only");
		}

		@Override
		public AttributeList setAttributes(AttributeList list) {
			return new AttributeList();
		}

		@Override
		public Object invoke(String actionName, Object[] params, String[] signature) {
			throw new UnsupportedOperationException(actionName);
		}

		@Override
		public MBeanInfo getMBeanInfo() {
			MBeanAttributeInfo[] infos = new MBeanAttributeInfo[attributes.size()];
			int i = 0;
			for (Map.Entry<String, Object> e : attributes.entrySet()) {
				infos[i++] = new MBeanAttributeInfo(e.getKey(), e.getValue().getClass().getName(), e.getKey(), true, false, false);
			}
			return new MBeanInfo(getClass().getName(), "read-only attributes", infos, null, null, null);
		}
	}
}
