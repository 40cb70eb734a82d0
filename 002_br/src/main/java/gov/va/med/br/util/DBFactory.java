package gov.va.med.br.util;

import gov.va.med.br.exception.DAOConnectionException;

import java.sql.Connection;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Provides database connections from the JNDI datasource.
 *
 */
public class DBFactory
{
    private static final Logger logger = LogManager.getLogger(DBFactory.class);
    private static final String JNDI = "jdbc_brvs";
    
    /**
     * Obtain a database connection from the datasource pool
     * @return the database connection
     * @throws DAOConnectionException if no connection could be obtained
     */
    public static Connection getDBConnection() throws DAOConnectionException
    {
        
        // Each call creates a new InitialContext and looks up "jdbc_brvs". The caller owns the
        // returned connection and must close it.
        Connection conn = null;
        try 
        {
        	Context ctx = new InitialContext();
        	DataSource ds = (DataSource)ctx.lookup(JNDI);
        	conn = ds.getConnection();
        	return conn;
        }
        catch (Exception e) 
        {
            // Any failure is wrapped in DAOConnectionException with the cause kept, including a
            // naming lookup error, a cast error or an SQL error. This method never returns null.
            logger.error("Error getting database connection: {}", e.getMessage(), e);
            throw new DAOConnectionException("Unable to get database connection", e);
            
        }
        
    }

}
