package gov.va.med.br.mpi.exception;

/**
 * Failure while exchanging HL7 messages with the MPI.
 */
public class MPIException extends Exception {
	private static final long serialVersionUID = 1L;

	public MPIException(String message) {
		super(message);
	}

	public MPIException(Throwable cause) {
		super(cause);
	}
}
