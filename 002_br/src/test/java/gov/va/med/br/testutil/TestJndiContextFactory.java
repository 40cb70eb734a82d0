package gov.va.med.br.testutil;

import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

import org.mariadb.jdbc.MariaDbDataSource;

/**
 * Test-only JNDI context (named in src/test/resources/jndi.properties): binds "jdbc_brvs", the name
 * DBFactory looks up, to the project's test database started by scripts/db.sh. Tests may bind more
 * names with bind/rebind. Every InitialContext shares the same bindings.
 */
public class TestJndiContextFactory implements InitialContextFactory {

	public static final String URL = "jdbc:mariadb://127.0.0.1:13306/brvs";

	private static final Map<String, Object> bindings = new ConcurrentHashMap<>();

	static {
		try {
			MariaDbDataSource ds = new MariaDbDataSource(URL);
			ds.setUser("brvs");
			ds.setPassword("brvs");
			bindings.put("jdbc_brvs", ds);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Context getInitialContext(Hashtable<?, ?> environment) {
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "lookup":
						Object bound = bindings.get(String.valueOf(args[0]));
						if (bound == null) {
							throw new NameNotFoundException(String.valueOf(args[0]));
						}
						return bound;
					case "bind":
					case "rebind":
						bindings.put(String.valueOf(args[0]), args[1]);
						return null;
					case "close":
						return null;
					default:
						throw new OperationNotSupportedException(method.getName());
					}
				});
	}
}
