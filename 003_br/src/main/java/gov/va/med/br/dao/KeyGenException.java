/*
 * A checked exception that carries only a message string.
 */
package gov.va.med.br.dao;

public class KeyGenException extends Exception
{
	public KeyGenException	( String message )
	{
		super(message);
	}
}
