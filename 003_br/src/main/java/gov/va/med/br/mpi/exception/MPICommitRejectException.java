package gov.va.med.br.mpi.exception;

/**
 * An inbound message breaks a reject rule (version, processing id, message type): it is answered
 * with reject (CR/AR) acknowledgements.
 */
public class MPICommitRejectException extends MPIException {
	private static final long serialVersionUID = 1L;

	public MPICommitRejectException(String message) {
		super(message);
	}
}
