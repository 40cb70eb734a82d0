/*
 * Abstract factory that maps a type code to a DAO factory: CACHE yields a new CacheDAOFactory, and
 * any other code returns null.
 */
package gov.va.med.br.psl.patient.dao;

import gov.va.med.br.psl.patient.exception.PLDAOException;

import java.sql.Connection;

public abstract class PLDAOFactory {
	
	public static final int CACHE = 1;
	
	public static PLDAOFactory getDAOFactory(int factory) {
	      switch (factory) {
	      case CACHE:
	        return new CacheDAOFactory();
	      default:
	        return null;
	      }
	    }
	
	protected abstract Connection getConnection(String vistaSiteName) throws PLDAOException;

}
