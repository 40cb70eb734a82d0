/*
 * Looks up the container's UserTransaction through JNDI under its standard name and narrows it to
 * that interface. Each call creates a new InitialContext. A failed lookup propagates as
 * NamingException, and an object of the wrong type as ClassCastException.
 */
package gov.va.med.br.util;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.transaction.UserTransaction;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This instantiates transactions
 *
 */
public class JTAFactory {

	private static final Logger log = LogManager.getLogger(JTAFactory.class);



	public static UserTransaction getUserTransaction() throws ClassCastException, NamingException{

		UserTransaction userTran = null;

		log.debug("UserTransaction.getUserTransactionError - creating user transaction.");

		Context jtaCtx = new InitialContext();
		// narrow checks or converts the looked-up object into a UserTransaction before the cast.
		userTran = (UserTransaction)PortableRemoteObject.narrow(jtaCtx.lookup("javax.transaction.UserTransaction"),UserTransaction.class);

		return userTran;
	}

}
