package gov.va.med.br.mpi.exception;

/**
 * An inbound message could not be processed because of its data: it is answered with error (CE/AE)
 * acknowledgements.
 */
public class MPICommitErrorException extends MPIException {
	private static final long serialVersionUID = 1L;

	public MPICommitErrorException(String message) {
		super(message);
	}
}
