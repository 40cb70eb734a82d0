package gov.va.med.br.mpi.sender;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.v24.message.ACK;

import gov.va.med.br.dao.SecurityDAO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.manager.MPIManager;
import gov.va.med.br.mpi.handler.outbound.QBP_Q22_OutboundApplication;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Registers patients with the MPI, one after the other: for each patient (DFN at a station) it
 * sends a QBP^Q22 "find candidates" query and, once the MPI has committed it (CA), marks the patient
 * as MPI registered. A patient that fails is logged and left unregistered, and the next one is
 * tried.
 */
public class PatientRegistrar implements Runnable {
	private static final Logger log = LogManager.getLogger(PatientRegistrar.class);

	private final String[] dfns;
	private final String[] stationNumbers;

	public PatientRegistrar(String dfn, String stationNumber) {
		this(new String[] { dfn }, new String[] { stationNumber });
	}

	/**
	 * @param dfns the patients' DFNs
	 * @param stationNumbers the patients' station numbers, index for index with dfns
	 */
	public PatientRegistrar(String[] dfns, String[] stationNumbers) {
		this.dfns = dfns;
		this.stationNumbers = stationNumbers;
	}

	@Override
	public void run() {
		UserDTO systemUser = null;
		try {
			systemUser = SecurityDAO.getInternalSystemUser(new UserDTO());
		} catch (Exception e) {
			log.error("Unable to get the internal system user, no patient is registered with MPI", e);
			return;
		}

		int registered = 0;
		for (int i = 0; i < dfns.length; i++) {
			try {
				QBP_Q22_OutboundApplication query = new QBP_Q22_OutboundApplication(dfns[i], stationNumbers[i]);
				Message message = query.buildMessage();
				ACK ack = query.sendAndReceive(message);
				query.processAcceptACK(ack);
				MPIManager.setPatientRegistered(dfns[i], stationNumbers[i], systemUser);
				registered++;
			} catch (Exception e) {
				log.error("Unable to register the patient " + dfns[i] + " at station " + stationNumbers[i]
						+ " with MPI", e);
			}
		}
		log.info("Registered {} of {} patients with MPI", registered, dfns.length);
	}
}
