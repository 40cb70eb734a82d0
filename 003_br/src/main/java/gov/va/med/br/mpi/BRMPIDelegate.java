package gov.va.med.br.mpi;

/**
 * This application's side of the MPI connection, handed to MPIManager.startMPI when the listener
 * starts. The application registers no inbound applications of its own, so the listener answers
 * every MPI message with the default inbound application.
 */
public class BRMPIDelegate {
}
