package gov.va.med.br.exception;

/**
 * Exception subclass for cases where it is understood that the failure
 * was due to a connection issue, ie: apparently a lost connection.
 *
 */
public class DAOConnectionException
extends DAOException
{
	/**
	 * Callers can catch a lost connection on its own, and a catch of DAOException still takes it.
	 */
	public DAOConnectionException(String message)
    {
        super(message);
    }


    public DAOConnectionException(Exception cause)
    {
        super(cause);
    }


    public DAOConnectionException(String message, Exception cause)
    {
        super(message, cause);
    }

}
