/*
 * Wraps VistA remote procedure calls over VistaLink for locations, visits, progress notes,
 * encounters, problem lists and note titles. Each RPC method checks its inputs, often maps the
 * patient ICN to a DFN, opens a connection, sends one RpcRequest with positional parameters, and
 * closes the connection in finally, only logging close errors. A trimmed reply that starts with
 * the method's failure marker, which is "-1" in most methods, raises DAORetrievalException. List
 * replies are split into rows, and a paired helper parses each row into a DTO.
 * createProgressNoteRecord needs the encounter IEN that saveEncounter stores, and signProgressNote
 * needs the note IEN that createProgressNoteRecord stores.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.PCEEncounterInterface;
import gov.va.med.br.dto.PCEProblemListDTO;
import gov.va.med.br.dto.PCEProgressNoteDTO;
import gov.va.med.br.dto.PCEProgressNoteInterface;
import gov.va.med.br.dto.PCEVisitDTO;
import gov.va.med.br.dto.PCEVisitLocationDTO;
import gov.va.med.br.dto.PCEVisitQueryDTO;
import gov.va.med.br.dto.TIUNoteEntryDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.util.Util;
import gov.va.med.crypto.VistaKernelHash;
import gov.va.med.exception.FoundationsException;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnection;
import gov.va.med.vistalink.adapter.record.VistaLinkFaultException;
import gov.va.med.vistalink.rpc.RpcRequest;
import gov.va.med.vistalink.rpc.RpcResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import javax.resource.ResourceException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Data Access Object
 */
public class PceDAO {

	/**
	 * The only static field, shared by every method. Many warn and error calls below sit inside
	 * isDebugEnabled guards, so those messages appear only when debug logging is on for this
	 * class.
	 */
	private static final Logger log = LogManager.getLogger(PceDAO.class);

	/**
	 * Looks up hospital locations that match the given text and returns them as DTOs. It returns
	 * an empty array when VistA replies with nothing, and it throws when the reply starts with
	 * "-1". Row parsing is left to getLocationDTOArray.
	 */
	public static PCEVisitLocationDTO[] getVisitLocationList(String locationText, UserDTO callingUser)
			throws DAORetrievalException, UserException, ResourceException, FoundationsException,
					DAOException {

		
		// Stays the zero-length array unless a non-empty, non-error reply is parsed, so callers
		// get an empty array rather than null when nothing matches.
		PCEVisitLocationDTO[] locations = new PCEVisitLocationDTO[0];
		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		String rpcName = "ANRVJ1_RPC_MAIN";


		// The text is checked before any connection is opened, so a null search costs no VistA
		// round trip.
		if (locationText == null) {
			throw new DAORetrievalException("Location Text was null.");
		} // end if

		myConnection = null;
		try {
			// The connection obtained here is the one closed in the finally block below. It stays
			// null if getVistaConnection throws, which is why the close is null-guarded.
			myConnection = VistaLinkDAO.getVistaConnection(callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			vReq.setRpcName(rpcName);
			vReq.clearParams();

														
			// Parameters go by position, starting at 1. They are the "LOCS" selector, the caller's
			// search text and an empty third string. Changing the order changes what the remote
			// routine receives.
			vReq.getParams().setParam(1, "string", "LOCS");					
			vReq.getParams().setParam(2, "string", locationText);
			vReq.getParams().setParam(3, "string", "");	
			
			if (log.isDebugEnabled()) {
				log.debug("calling RPC with Location Text: = {}", locationText);
			} // end if

			// The whole reply comes back as one string and is trimmed before any test. Leading or
			// trailing whitespace therefore never hides the "-1" prefix or makes a blank reply
			// look non-empty.
			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();

			if (log.isDebugEnabled()) {
				log.debug("results = {}", results);
			} // end if

			if (results == null) {
				throw new DAORetrievalException("Results from VistA were null.");
			} // end if

			// An empty reply is not an error here. The method only warns and falls through to
			// return the empty array set above.
			if (results.length() < 1) {
				if (log.isDebugEnabled()) {
					log.warn("Location Lookup Results are empty");
				} // end if
			} else {
				// The reply is split on the caret, and the second piece, if non-blank, replaces
				// "Unknown error". For example, "-1^No match" yields "No match". That text goes
				// only to the debug-guarded log; the exception carries its own fixed message.
				if (results.startsWith("-1", 0)) {
					String errorText = "Unknown error";
					String[] strParts = results.split("\\^");
					if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
						errorText = strParts[1].trim();
					} // end if
					if (log.isDebugEnabled()) {
						log.error("error getting results from VistA: {}", errorText);
					} // end if
					throw new DAORetrievalException("location object was null.");
				} else {
					// parse up the results and build the DTO
					// un-delimit them and return them as an array
					locations = getLocationDTOArray(results);
				} // end if-else
			} // end if-else

		} catch (FoundationsException | DAOException e) {
			// Only FoundationsException and DAOException are caught here, so that a debug-level
			// log can be written before they are rethrown unchanged. Other declared exceptions
			// pass straight through to the finally block.
			if (log.isDebugEnabled()) {
				log.error("error executing rpc {}", rpcName, e);
			} // end if
			throw e;
		} finally {

			// A failure while closing is caught and logged, so it neither replaces an exception
			// already thrown in the try block nor discards the result about to be returned.
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally

		return locations;
	} // end method getVisitLocationList


	/**
	 * Splits the reply into rows on "~" and keeps only rows that contain a caret. For example,
	 * "12^CLINIC A~34^CLINIC B~" gives two DTOs, because the trailing empty piece is dropped by
	 * split and any piece without a caret is skipped. Row order is kept.
	 */
	public static PCEVisitLocationDTO[] getLocationDTOArray(String vistaDelimitedString) {
		String[] strParts = vistaDelimitedString.split("~");
		PCEVisitLocationDTO[] locations = new PCEVisitLocationDTO[0];
		Vector<PCEVisitLocationDTO> vecLocations = new Vector<>();
		if (strParts != null) {
			// iterate through the rows and format each one as a location record
			for (int x = 0; x < strParts.length; x++) {
				if ((strParts[x] != null) && (strParts[x].indexOf('^') >= 0)) {
					vecLocations.add(getLocationSearchResultDTO(strParts[x]));
				} // end if
			} // end for
			// Now we have a vector with all of the results in it.
			locations = vecLocations.toArray(locations);
		} // end if
		return locations;
	} // end method getLocationDTOArray


	/**
	 * Maps caret pieces by position: piece 0 is the location IEN and piece 1 is its name, both
	 * trimmed. A missing or blank piece leaves that field unset. split never returns null, so this
	 * always returns a new DTO.
	 */
	public static PCEVisitLocationDTO getLocationSearchResultDTO(String vistaDelimitedString) {
		PCEVisitLocationDTO location = null;
		String[] strParts = vistaDelimitedString.split("\\^");
		if (strParts != null) {
			location = new PCEVisitLocationDTO();
			if ((strParts.length > 0) && (!Util.isEmpty(strParts[0]))) {
				location.setPceHospitalLocationIEN(strParts[0].trim());
			} // end if

			if ((strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
				location.setPceHospitalLocationName(strParts[1].trim());
			} // end if

		} // end if
		return location;
	} // end method getLocationSearchResultDTO


	/**
	 * Fetches the patient's visits. The ICN in the query is first resolved to a DFN in a separate
	 * lookup, then the visit RPC is run and its reply is parsed by
	 * VistaLinkUtil.getPCEVisitDTOArray.
	 */
	public static PCEVisitDTO[] getVisitList(PCEVisitQueryDTO query, UserDTO callingUser)
			throws UserException, ResourceException, VistaLinkFaultException, FoundationsException,
					DAOException {

		
		PCEVisitDTO[] visits = new PCEVisitDTO[0];
		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		String rpcName = "ORWCV VST";
		

		// query itself must be non-null, since it is dereferenced here without a check. A null
		// patient or ICN stops the call before any VistA call is made.
		if (query.getQueryPatient() == null) {
			throw new DAORetrievalException("Patient query object was null.");
		} // end if

		String icn = query.getQueryPatient().getICN();
		if (query.getQueryPatient().getICN() == null) {
			throw new DAORetrievalException("ICN in patient query object was null.");
		} // end if
		
		
		
		// This lookup runs before the main connection is opened. A null DFN ends the call with an
		// exception, and no visit request is ever sent.
		String patientDFN = VistaLinkDAO.getPatientDFN(callingUser, icn);
		if (patientDFN == null) {
			throw new DAORetrievalException("Patient DFN was null.");
		} // end if

		myConnection = null;
		try {
			myConnection = VistaLinkDAO.getVistaConnection(callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			vReq.setRpcName(rpcName);
			vReq.clearParams();

			
			// Four positional string parameters: the DFN, "NOW", an empty string and "1".
			vReq.getParams().setParam(1, "string", patientDFN);
			vReq.getParams().setParam(2, "string", "NOW");
			vReq.getParams().setParam(3, "string", "");
			vReq.getParams().setParam(4, "string", "1");

			if (log.isDebugEnabled()) {
				log.debug("calling RPC with ICN: = {} and patientDFN: {}", query.getQueryPatient().getICN(), patientDFN);
			} // end if

			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();



			if (log.isDebugEnabled()) {
				log.debug("results = {}", results);
			} // end if

			if (results == null) {
				throw new DAORetrievalException("Results from VistA were null.");
			} // end if

			if (results.length() < 1) {
				if (log.isDebugEnabled()) {
					log.warn("Visit Results are empty");
				} // end if
			} else {
				// Same failure rule as the location lookup. A reply starting with "-1" is logged
				// with its second caret piece and converted into an exception with a fixed
				// message.
				if (results.startsWith("-1", 0)) {
					String errorText = "Unknown error";
					String[] strParts = results.split("\\^");
					if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
						errorText = strParts[1].trim();
					} // end if
					if (log.isDebugEnabled()) {
						log.error("error getting results from VistA: {}", errorText);
					} // end if
					throw new DAORetrievalException("visits object was null.");
				} else {
					// parse up the results and build the DTO
					visits = VistaLinkUtil.getPCEVisitDTOArray(results);
				} // end if-else
			} // end if-else

		} catch (UserException e) {
			log.error("error executing rpc {}", rpcName, e);
			throw e;
		} finally {
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally

		return visits;
	} // end method getVisitList


	/**
	 * Asks VistA whether the note's document definition needs a cosigner for this user. The answer
	 * is written into the note DTO taken from the interface, and that same DTO is returned.
	 */
	public static PCEProgressNoteDTO getRequiresCosigner(PCEProgressNoteInterface pceProgressNoteInterface,
			UserDTO callingUser)
					throws UserException, ResourceException, VistaLinkFaultException, FoundationsException,
							DAOException {

		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		String rpcName = "TIU REQUIRES COSIGNATURE";

		// The DTO fetched here is both updated and returned. Callers holding the interface
		// therefore see the new requires-cosigner flag without reading the return value.
		PCEProgressNoteDTO pceProgressNoteDTO = pceProgressNoteInterface.getPCEProgressNoteDTO();

		String tiuDocDef = pceProgressNoteDTO.getTiuNoteDocumentDefIEN();
		if (tiuDocDef == null) {
			throw new DAORetrievalException("TIU Document Definition was null.");
		} // end if

		if (callingUser == null) {
			throw new DAORetrievalException("User query object was null.");
		} // end if	
			
		
		if (callingUser.getDuzCode() == null) {
			throw new DAORetrievalException("ICN in user query object was null.");
		} // end if


		myConnection = null;
		try {
			myConnection = VistaLinkDAO.getVistaConnection(callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			vReq.setRpcName(rpcName);
			vReq.clearParams();

		
			// The parameters are the document definition IEN, an empty second value and the
			// caller's DUZ, in that order.
			vReq.getParams().setParam(1, "string", tiuDocDef);
			vReq.getParams().setParam(2, "string", "");
			vReq.getParams().setParam(3, "string", callingUser.getDuzCode());

			
			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();


			if (log.isDebugEnabled()) {
				log.debug("calling RPC with User: = {}", callingUser.getDuzCode());
			} // end if
			if (log.isDebugEnabled()) {
				log.debug("results = {}", results);
			} // end if

			if (results == null) {
				throw new DAORetrievalException("Results from VistA were null.");
			} // end if

			// Unlike the list methods, there is no else branch here. An empty reply only warns and
			// then runs through the checks below, where it matches neither "0" nor "1" and leaves
			// the flag untouched.
			if (results.length() < 1) {
				if (log.isDebugEnabled()) {
					log.warn("Requires Cosignature Results were --> empty.");
				} // end if
			} // end if

			if (results.startsWith("-1", 0)) {
				String errorText = "Unknown error";
				String[] strParts = results.split("\\^");
				if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
					errorText = strParts[1].trim();
				} // end if
				if (log.isDebugEnabled()) {
					log.error("error getting results from VistA: {}", errorText);
				} // end if
				throw new DAORetrievalException("requires cosignature object was null.");

			} // end if

			// Only exact replies change the flag: "0" sets false and "1" sets true. Any other
			// reply, such as "2" or "1^x", keeps whatever value the DTO already held.
			if (results.equals("0")) {
				pceProgressNoteDTO.setRequiresCosigner(false);
			} // end if

			if (results.equals("1")) {
				pceProgressNoteDTO.setRequiresCosigner(true);
			} // end if

			if (log.isDebugEnabled()) {
				log.debug("Requires cosignature = {}", pceProgressNoteDTO.getRequiresCosigner());
			} // end if

		} catch (UserException e) {
			log.error("error executing rpc {}", rpcName, e);
			throw e;
		} finally {
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally


		return pceProgressNoteDTO;

	}
	
	
	/**
	 * Checks the typed electronic signature code with VistA and records the outcome on the given
	 * DTO. A "-1" reply is not treated as an error: the DTO is returned at once, marked
	 * unverified.
	 */
	public static PCEProgressNoteDTO getValidateElectronicSignature(PCEProgressNoteDTO pceProgressNoteDTO, UserDTO callingUser)
					throws UserException, ResourceException, VistaLinkFaultException, FoundationsException,
							DAOException {

	
		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		String rpcName = "ANRVJ1_RPC_MAIN";
		String electronicSignature;
		

		
	
		// The signature text is sent exactly as read from the DTO. signProgressNote, by contrast,
		// passes its signature through VistaKernelHash before sending.
		electronicSignature = pceProgressNoteDTO.getElectronicSignatureText();

		if (electronicSignature == null) {

			throw new DAORetrievalException("Electronic Signature was null.");
		}

		if (callingUser == null) {
			throw new DAORetrievalException("User query object was null.");
		} // end if

		if (callingUser.getDuzCode() == null) {
			throw new DAORetrievalException("ICN in user query object was null.");
		} // end if

	

		myConnection = null;
		try {
			myConnection = VistaLinkDAO.getVistaConnection(callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			vReq.setRpcName(rpcName);
			vReq.clearParams();

			// The parameters are the "ELECSIG" selector, an empty second value and the signature
			// text.
			vReq.getParams().setParam(1, "string", "ELECSIG");
			vReq.getParams().setParam(2, "string", "");
			vReq.getParams().setParam(3, "string", electronicSignature);
			

			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();

			if (log.isDebugEnabled()) {
				log.debug("calling RPC with User: = {}", callingUser.getDuzCode());
				log.debug("results = {}", results);
			} // end if

			if (results == null) {
				throw new DAORetrievalException("Results from VistA were null.");
			} // end if

			if (results.length() < 1) {
				if (log.isDebugEnabled()) {
					log.warn("Electronic Signature Verifications Results were --> empty.");
				} // end if
			} // end if

			// On a "-1" reply the method marks the signature unverified and returns at once. The
			// finally block still closes the connection.
			if (results.startsWith("-1", 0)) {
				// The default here differs from the other methods because this failure is reported
				// through the verified flag rather than an exception. The VistA message, if any,
				// is only logged.
				String errorText = "Electronic Signature Not Found";
				String[] strParts = results.split("\\^");
				if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
					errorText = strParts[1].trim();
				} // end if

				if (log.isDebugEnabled()) {
					log.debug("VistA Text Message: {}", errorText);
				} // end if

				// The signature text is written back unchanged and the flag is set to false, so
				// the caller can see the attempt failed without catching anything.
				pceProgressNoteDTO.setElectronicSignatureText(electronicSignature);
				pceProgressNoteDTO.setESigVerified(false);

				return pceProgressNoteDTO;

			} // end if
			if (results.startsWith("-1", 0)) {
				pceProgressNoteDTO.setESigVerified(false);
			}

			// The checks test prefixes, not exact values. "1^OK" counts as verified and "0" as not
			// verified, while a reply with any other first character, including an empty one,
			// leaves the flag as it was.
			if (results.startsWith("0", 0)) {
				pceProgressNoteDTO.setESigVerified(false);
			}

			if (results.startsWith("1", 0)) {
				pceProgressNoteDTO.setESigVerified(true);
			}

			if (log.isDebugEnabled()) {
				log.debug("Electronic Signature = {}", pceProgressNoteDTO.getESigVerified());
			} // end if

		} catch (UserException e) {
			log.error("error executing rpc {}", rpcName, e);
			throw e;
		} finally {
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally


		return pceProgressNoteDTO;

	}
	
	
	
	
	

	/**
	 * Creates a TIU progress note for the patient, linked to an already saved encounter. It
	 * returns the new note IEN and also stores it on the note DTO for signProgressNote to use.
	 * Every input check runs before a connection is opened.
	 */
	public static String createProgressNoteRecord(PCEProgressNoteInterface progressNoteInterface, UserDTO callingUser)
			throws UserException, ResourceException, VistaLinkFaultException, FoundationsException,
					DAOException {

		
		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		String rpcName = "TIU CREATE RECORD";
		

		// check progress note date
		String fmDateString = Util.dateTimeStringToVistaInternalDateString(
				Util.formatDate(progressNoteInterface.getPCEProgressNoteDTO().getTiuDateOfNote(), "MM/dd/yyyy"));
		// The note date is formatted as MM/dd/yyyy and then converted by Util into VistA's
		// internal form. That internal string is sent twice: as the third parameter and inside the
		// seventh.
		if (fmDateString == null) {
			throw new DAORetrievalException("FileMan Date/Time String was null.");
		} // end if

		if (log.isDebugEnabled()) {
			log.debug("FileMan Date/time string = " + fmDateString);
		} // end if

		// check EncounterDTO

		String encounterIEN = progressNoteInterface.getPCEEncounterDTO().getNewRecordIEN();
		
		// The encounter DTO must already hold a new-record IEN, as saveEncounter sets it. Without
		// one the note would have no visit to attach to, so the method stops here.
		if (encounterIEN == null) {
			throw new DAORetrievalException("Encounter IEN was null.");
		} // end if

		if (log.isDebugEnabled()) {
			log.debug("Encounter IEN from EncounterDTO --> = " + encounterIEN);
		} // end if

		// check progress note text
		String tiuNoteIEN = progressNoteInterface.getPCEProgressNoteDTO().getTiuNoteIEN();
		log.debug("Tiu Note IEN = " + tiuNoteIEN);

		String tiuNoteText = progressNoteInterface.getPCEProgressNoteDTO().getTiuNoteText();
		if (log.isDebugEnabled()) {
			log.debug("Tiu Note Text = " + tiuNoteText);
		} // end if

		// The note text is broken into lines with 245 as the size argument. Each line becomes one
		// entry of the local array sent as the sixth parameter.
		String[] tiuNoteLines = Util.strToStrArray(tiuNoteText, 245);
		// build a hashmap of the note text lines
		// so that we can send up many entries at once
		HashMap<String, String> hmSub = new HashMap<>();
		// Line i is keyed as the M subscript "TEXT",i+1,0, so numbering starts at 1. For example,
		// three lines give keys "TEXT",1,0, "TEXT",2,0 and "TEXT",3,0. Because the map is keyed by
		// subscript, order of insertion does not matter.
		for (int i = 0; i < tiuNoteLines.length; i++) {
			if (log.isDebugEnabled()) {
				log.debug("tiuNoteLine[{}] = {}", i, tiuNoteLines[i]);
			}
			hmSub.put(RpcRequest.buildMultipleMSubscriptKey("\"TEXT\"," + (i + 1) + ",0"), tiuNoteLines[i]);
		}




		// check hp location.

		if (progressNoteInterface.getPCEEncounterDTO().getPceHospitalLocationIEN() == null) {
			// The location IEN is required because it forms the first piece of the seventh
			// parameter built below.
			throw new DAORetrievalException("Visit location was null.");
		} // end if
		
		if (callingUser.getDuzCode() == null) {
			throw new DAORetrievalException("User DUZ was null.");
		} // end if


		// first, get the DFN from the ICN

		String icn = progressNoteInterface.getPCEEncounterDTO().getQueryPatient().getICN();
		if (icn == null) {
			throw new DAORetrievalException("Patient ICN was null.");
		} // end if

		// The DFN lookup is a separate VistA call made before the create request's own connection
		// is opened. A null DFN aborts the method, so no note is created.
		String patientDFN = VistaLinkDAO.getPatientDFN(callingUser, icn);
		if (patientDFN == null) {
			throw new DAORetrievalException("Patient DFN was null.");
		} // end if

		// Stays empty unless the create call succeeds. The method itself returns the value read
		// back from the DTO, not this local.
		String newProgressNoteIEN = "";

		try {
			if (log.isDebugEnabled()) {
				log.debug("entering TRY execution ");
				log.debug("The patient DFN we are passing is: {}", patientDFN);
			} // end if

			myConnection = VistaLinkDAO.getVistaConnection(callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			vReq.setRpcName(rpcName);
			vReq.clearParams();

		

			// The first six parameters are the DFN, the note title IEN from the DTO, the internal
			// date, an empty string, the encounter IEN and the text lines as a local array.
			vReq.getParams().setParam(1, "string", patientDFN); 
			vReq.getParams().setParam(2, "string", tiuNoteIEN);
			vReq.getParams().setParam(3, "string", fmDateString);
			vReq.getParams().setParam(4, "string", "");
			vReq.getParams().setParam(5, "string", encounterIEN);
			vReq.getParams().setParam(6, "local array", hmSub);
	
			// Built as location IEN, date and "A", joined by semicolons. For example, location
			// "12" gives "12;<internal date>;A".
			vReq.getParams().setParam(7, "string", progressNoteInterface.getPCEEncounterDTO()
					.getPceHospitalLocationIEN() + ";" + fmDateString + ";A");
			
			// The eighth and ninth positions are sent as empty strings so the parameter list keeps
			// its full length.
			vReq.getParams().setParam(8, "string", "");
			vReq.getParams().setParam(9, "string", "");

	

			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();

			if (log.isDebugEnabled()) {
				log.debug("results = {}", results);
			} // end if

			if (results == null) {
				throw new DAORetrievalException("Results from VistA were null.");
			} // end if

			// Here an empty reply is an error, unlike the list lookups, because a successful
			// create must return the new record's IEN.
			if (results.equals("")) {
				throw new DAORetrievalException("Results from VistA were empty.");
			} // end if

			if (results.length() < 1) {
				if (log.isDebugEnabled()) {
					log.warn("Progress Note Results are empty");
				} // end if
			} // end if

			// Only a "-1" prefix counts as failure. Any other non-empty reply is accepted as the
			// new note IEN in the next step.
			if (results.startsWith("-1", 0)) {
				String errorText = "Unknown error";
				String[] strParts = results.split("\\^");
				if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
					errorText = strParts[1].trim();
				} // end if
				if (log.isDebugEnabled()) {
					log.error("error getting results from VistA: {}", errorText);
				} // end if
				throw new DAORetrievalException("Progress Note object was null.");

			} // end if-else

			// The whole trimmed reply is taken as the IEN, with no further parsing. Storing it on
			// the DTO is what lets signProgressNote later find the note through getNewRecordIEN.
			newProgressNoteIEN = results;
			progressNoteInterface.getPCEProgressNoteDTO().setNewRecordIEN(newProgressNoteIEN);
			if (log.isDebugEnabled()) {
				log.debug("TIU Note IEN from result -->= {}", newProgressNoteIEN);
			} // end if

		} catch (UserException e) {
			log.error("error executing rpc {}", rpcName, e);
			throw e;
		} finally {
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally

		if (log.isDebugEnabled()) {
			log.debug("TIU Note IEN in progress note DTO --> = {}", progressNoteInterface.getPCEProgressNoteDTO().getNewRecordIEN());
		} // end if


		// Reads the IEN back from the DTO, so the caller gets the same value that was stored
		// there.
		return progressNoteInterface.getPCEProgressNoteDTO().getNewRecordIEN();

	}
	
	
	/**
	 * Deletes a TIU record by its number and returns VistA's trimmed reply. The reply is returned
	 * only when it does not start with "1".
	 */
	public static String deleteProgressNoteRecord(String tiuRecordNumber, UserDTO callingUser)
			throws UserException, ResourceException, FoundationsException,
					DAOException {

		
		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		String rpcName = "TIU DELETE RECORD";
		

		if (tiuRecordNumber == null) {
			throw new DAORetrievalException("Progress Note IEN was null.");
		} // end if

		if (log.isDebugEnabled()) {
			log.debug("Progress Note IEN  --> = " + tiuRecordNumber);
		} // end if


		// The DUZ is only checked for null. The delete request itself carries just the record
		// number.
		if (callingUser.getDuzCode() == null) {
			throw new DAORetrievalException("User DUZ was null.");
		} // end if




		try {
			if (log.isDebugEnabled()) {
				log.debug("entering TRY execution ");
			} // end if

			myConnection = VistaLinkDAO.getVistaConnection(callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			vReq.setRpcName(rpcName);
			vReq.clearParams();

		
			vReq.getParams().setParam(1, "string", tiuRecordNumber); 

			if (log.isDebugEnabled()) {
				log.debug("calling RPC with these parameters: = TIU Note IEN:  {}", tiuRecordNumber);
			} // end if

			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();

			if (log.isDebugEnabled()) {
				log.debug("results = {}", results);
			} // end if

			if (results == null) {
				throw new DAORetrievalException("Results from VistA were null.");
			} // end if

			// An empty reply throws here. The length check that follows therefore runs only on
			// non-empty replies.
			if (results.equals("")) {
				throw new DAORetrievalException("Results from VistA were empty.");
			} // end if

			if (results.length() < 1) {
				if (log.isDebugEnabled()) {
					log.warn("Progress Note Deletion Results are empty");
				} // end if
			} // end if

			// This RPC's failure marker is a leading "1", not "-1". A reply of "1^reason" throws,
			// while "0" or any other reply is returned to the caller unchanged.
			if (results.startsWith("1", 0)) { 
				String errorText = "Unknown error";
				String[] strParts = results.split("\\^");
				if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
					errorText = strParts[1].trim();
				} // end if
				if (log.isDebugEnabled()) {
					log.error("error getting results from VistA: {}", errorText);
				} // end if
				throw new DAORetrievalException("Progress Note Deletion object was null.");

			} // end if-else


		} catch (UserException e) {
			log.error("error executing rpc {}", rpcName, e);
			throw e;
		} finally {
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally

		
		// Returns the raw reply, so callers must interpret the status themselves.
		return results;

	}	
	

	/**
	 * Updates an existing TIU note through one local-array parameter and returns VistA's trimmed
	 * reply. A reply starting with "0" throws instead.
	 */
	public static String updateProgressNote(PCEProgressNoteInterface progressNoteInterface, UserDTO callingUser)
			throws UserException, ResourceException, VistaLinkFaultException, FoundationsException,
					DAOException {

		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		String rpcName = "TIU UPDATE RECORD";
		
		

		// The text map holds a single fixed line keyed "TEXT",1,0, which is merged into the field
		// map before sending.
		HashMap<String, String> hmSub = new HashMap<>();
		hmSub.put(RpcRequest.buildMultipleMSubscriptKey("\"TEXT\",1,0"), "This is line 1"); // START WITH line 1
		
		
		// Keys are built with buildMultipleMSubscriptKey from quoted field numbers and positions.
		// Every value is a literal except the caller's DUZ. Because this runs before the checks
		// below, callingUser must already be non-null; a null DUZ is only stored and is rejected
		// by the DUZ check further down.
		HashMap<String, String> visitInfo = new HashMap<>();
		visitInfo.put(RpcRequest.buildMultipleMSubscriptKey("\".11\",1"), "0");
		visitInfo.put(RpcRequest.buildMultipleMSubscriptKey("\"1202\",2"), callingUser.getDuzCode()); // AUTHOR/DICTATOR
		visitInfo.put(RpcRequest.buildMultipleMSubscriptKey("\"1301\",3"), "3050207.140246"); // REFERENCE DATE/TIME
		visitInfo.put(RpcRequest.buildMultipleMSubscriptKey("\"1405\",4"), "");
		visitInfo.put(RpcRequest.buildMultipleMSubscriptKey("\"1701\",5"), "");
		

		
		
		// check if patient is null
		if (progressNoteInterface.getPCEEncounterDTO().getQueryPatient() == null) {
			// These checks all run before any connection is opened, so a missing patient,
			// location, DUZ, ICN, DFN or note IEN costs no update request.
			throw new DAORetrievalException("Patient query object was null.");
		} 

		if (progressNoteInterface.getPCEEncounterDTO().getPceHospitalLocationIEN() == null) {
			throw new DAORetrievalException("Visit location was null.");
		} 
		

		if (callingUser.getDuzCode() == null) {
			throw new DAORetrievalException("User DUZ was null.");
		} 


		
		// first, get the DFN from the ICN

		String icn = progressNoteInterface.getPCEEncounterDTO().getQueryPatient().getICN();
		if (icn == null) {
			throw new DAORetrievalException("Patient ICN was null.");
		} 

		String patientDFN = VistaLinkDAO.getPatientDFN(callingUser, icn);
		if (patientDFN == null) {
			throw new DAORetrievalException("Patient DFN was null.");
		} 

		// The note being updated is identified by getTiuNoteIEN, not by the new-record IEN that
		// createProgressNoteRecord stores.
		String newProgressNoteIEN = progressNoteInterface.getPCEProgressNoteDTO().getTiuNoteIEN();
		if (newProgressNoteIEN == null) {
			throw new DAORetrievalException("TIU NOTE IEN was null.");
		} 
		
		try {
			if (log.isDebugEnabled()) {
				log.debug("entering TRY execution ");
			} // end if

			myConnection = VistaLinkDAO.getVistaConnection(callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			if (log.isDebugEnabled()) {
				log.debug("The patient icn we are passing is: {} the patientDFN is {}", icn, patientDFN);
			} // end if

			vReq.setRpcName(rpcName);
			vReq.clearParams();

						
			vReq.getParams().setParam(1, "string", newProgressNoteIEN); 
			// The text entry is merged into the field map so both go out as one local array in the
			// second parameter. Their keys differ, so no entry overwrites another.
			visitInfo.putAll(hmSub);
			vReq.getParams().setParam(2, "local array",  visitInfo);
			

			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();

			

			if (results == null) {
				throw new DAORetrievalException("Results from VistA were null.");
			} // end if

			if (results.equals("")) {
				throw new DAORetrievalException("Results from VistA were empty.");
			} // end if

			if (results.length() < 1) {
				if (log.isDebugEnabled()) {
					log.warn("Progress Note Results are empty");
				} // end if
			} // end if

			// For this RPC a leading "0" marks failure, with the reason in the second caret piece.
			// Any other non-empty reply is returned unchanged.
			if (results.startsWith("0", 0)) { 
				String errorText = "Unknown error";
				String[] strParts = results.split("\\^");
				if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
					errorText = strParts[1].trim();
				} // end if
				if (log.isDebugEnabled()) {
					log.error("error getting results from VistA: {}", errorText);
				} // end if
				throw new DAORetrievalException("Progress Note object was null.");

			} // end if-else

			if (log.isDebugEnabled()) {
				log.debug("Progress Note Update Status = {}", results);
			} // end if

		} catch (UserException e) {
			log.error("error executing rpc {}", rpcName, e);
			throw e;
		} finally {
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally

		return results;

	}

	
	
	/**
	 * Signs a created note with the user's electronic signature code and returns the sign result
	 * stored on the note DTO. It depends on createProgressNoteRecord having set the DTO's
	 * new-record IEN.
	 */
	public static String signProgressNote(PCEProgressNoteInterface progressNoteInterface, UserDTO callingUser)
			throws UserException, ResourceException, VistaLinkFaultException, FoundationsException,
					DAOException {

		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		String rpcName = "TIU SIGN RECORD";
		
		
		if (progressNoteInterface.getPCEProgressNoteDTO().getElectronicSignatureText() == null) {
			throw new DAORetrievalException("Electronic Signature object was null.");
		} 
		
		
		// The signature text is passed through VistaKernelHash.encrypt before use, so the request
		// carries only the encrypted form. A null text is rejected just above, before this call.
		String electronicSignature = VistaKernelHash.encrypt(progressNoteInterface.getPCEProgressNoteDTO()
				.getElectronicSignatureText(), true);
		
		
		// It uses getNewRecordIEN, the value createProgressNoteRecord stores, so signing has to
		// follow note creation on the same DTO.
		if (progressNoteInterface.getPCEProgressNoteDTO().getNewRecordIEN() == null) {
			throw new DAORetrievalException("TIU Note IEN was null.");
		} 
		String newProgressNoteIEN = progressNoteInterface.getPCEProgressNoteDTO().getNewRecordIEN();

		
		try {
			if (log.isDebugEnabled()) {
				log.debug("entering TRY execution ");
			} // end if

			myConnection = VistaLinkDAO.getVistaConnection(callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			if (log.isDebugEnabled()) {
				log.debug("passing the encrypted electronic signature code");
				log.debug("The progress note ien we are passing is: {}", newProgressNoteIEN);
			} // end if

			vReq.setRpcName(rpcName);
			vReq.clearParams();

					
			// The parameters are the note IEN followed by the encrypted signature.
			vReq.getParams().setParam(1, "string", newProgressNoteIEN); 
			vReq.getParams().setParam(2, "string", electronicSignature);
			
						
			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();

			if (log.isDebugEnabled()) {
				log.debug("results = {}", results);
			} // end if
			
			
			if (results == null) {
				throw new DAORetrievalException("Results from VistA were null.");
			} // end if

			// An empty reply throws, so only a reply of exactly one character reaches the checks
			// below without error.
			if (results.equals("")) {
				throw new DAORetrievalException("Results from VistA were empty.");
			} // end if

			if (results.length() < 1) {
				if (log.isDebugEnabled()) {
					log.warn("Electronic Signature Results are empty");
				} // end if
			} // end if

			// Any reply longer than one character is treated as an error, and its second caret
			// piece is logged. For example, "1^reason" throws, while "0" passes through.
			if (results.length() > 1) { 
				String errorText = "Unknown error";
				String[] strParts = results.split("\\^");
				if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
					errorText = strParts[1].trim();
				} // end if
				if (log.isDebugEnabled()) {
					log.error("error getting results from VistA: {}", errorText);
				} // end if
				throw new DAORetrievalException("Progress Note object was null.");

			} // end if-else
			
			
			// Only a single "0" is stored as the sign result. A one-character reply such as "1" is
			// not stored, and the method then returns whatever the DTO already held, which may be
			// null.
			if (results.startsWith("0", 0)) { 
				progressNoteInterface.getPCEProgressNoteDTO().setESignNoteResult(results);
				if (log.isDebugEnabled()) {
					log.debug("Progress Note eSignature Status = {}", results);
				} // end if
			} // end if-else

		} catch (UserException e) {
			log.error("error executing rpc {}", rpcName, e);
			throw e;
		} finally {
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally


		// The return value comes from the DTO, not the local reply, so it reflects the last value
		// stored there.
		return progressNoteInterface.getPCEProgressNoteDTO().getESignNoteResult();

	}

	
	
	
	
	// VistaLink call to save Encounter
	public static String saveEncounter(PCEEncounterInterface encounterInterface, UserDTO callingUser)
			throws UserException, ResourceException, VistaLinkFaultException, FoundationsException, DAOException {

		
		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		// This method records a new encounter and returns its IEN, which is also stored on the
		// encounter DTO for createProgressNoteRecord to find.
		String rpcName = "ANRV CREATE ENCOUNTER";

		// Only the patient object is checked before the condition flags are read below. The
		// location and DUZ checks come after that.
		if (encounterInterface.getPCEEncounterDTO().getQueryPatient() == null) {
			throw new DAORetrievalException("Patient query object was null.");
		} // end if

		// Set up the parameters
		String icn = encounterInterface.getPCEEncounterDTO().getQueryPatient().getICN();
		String pkg = "ANRV"; // Package of ANRV
		String encDate = encounterInterface.getPCEEncounterDTO().getNewVistFieldVistDateString();
		String location = encounterInterface.getPCEEncounterDTO().getPceHospitalLocationIEN();
		String user = callingUser.getDuzCode();

		// Condition flags
		String serviceConnected = encounterInterface.getPCEEncounterDTO().getScCondition().trim();
		// Each condition flag getter must return a non-null value, because each value is trimmed.
		// The trimmed flags go out in declaration order as parameters 9 through 15.
		String agentOrange = encounterInterface.getPCEEncounterDTO().getAoCondition().trim();
		String radiation = encounterInterface.getPCEEncounterDTO().getIrCondition().trim();
		String environContam = encounterInterface.getPCEEncounterDTO().getEceCondition().trim();
		String msTrauma = encounterInterface.getPCEEncounterDTO().getMstCondition().trim();
		String hnCervical = encounterInterface.getPCEEncounterDTO().getCsvCondition().trim();
		String combatVet = encounterInterface.getPCEEncounterDTO().getCvCondition().trim();

		// The CPT codes and quantity are sent as-is, untrimmed, as parameters 6 and 7.
		String cptProcedure = encounterInterface.getPCEEncounterDTO().getCptCodes();
		String cptQuantity = encounterInterface.getPCEEncounterDTO().getCptQuantity();

		// Set up the parameters
		String[] secondaryDiagnosis = encounterInterface.getPCEEncounterDTO().getIcdSecondaryStrippedOfTrailingZeros();

		// put these all into a single array
		ArrayList<String> diag = new ArrayList<>();

		// create the Primary Diagnosis array element
		diag.add("DIAGNOSIS^" // Diagnosis
				+ encounterInterface.getPCEEncounterDTO().getIcdPrimary().trim() + // the Primary Diagnosis.
				"^1"); // 1 is the sequence number indicating Primary
		// now for the Secondary Diagnosis array elements
		for (int i = 0; i < secondaryDiagnosis.length; i++) {
			// Secondary diagnoses get sequence numbers that start at 2, after the primary's 1. For
			// example, secondaries A and B become "DIAGNOSIS^A^2" and "DIAGNOSIS^B^3".
			diag.add("DIAGNOSIS^" + // Diagnosis
					secondaryDiagnosis[i] + // the secondary Diagnosis.
					"^" + // 2 thru n are the sequence numbers for the secondary diagnoses
					(i + 2));
		}

		// This check runs before location.trim() is called in the parameter list. A null location
		// therefore ends the call with this exception rather than failing later.
		if (encounterInterface.getPCEEncounterDTO().getPceHospitalLocationIEN() == null) {
			throw new DAORetrievalException("Visit location was null.");
		} // end if
		
		if (callingUser.getDuzCode() == null) {
			throw new DAORetrievalException("User DUZ was null.");
		} // end if

		// first, get the DFN from the ICN
		String patientDFN = VistaLinkDAO.getPatientDFN(callingUser, icn);
		// As in the other write methods, a failed ICN-to-DFN lookup stops the call before the
		// encounter connection is opened.
		if (patientDFN == null) {
			throw new DAORetrievalException("Patient DFN was null.");
		} // end if

		if (log.isDebugEnabled()) {
			log.debug("Patient ICN" + icn + " Patient DFN " + patientDFN + " Package " + pkg + " Encounter Date "
					+ encDate + " Location " + location + " User " + user + " Procedure " + cptProcedure
					+ " Procedure Quantity " + cptQuantity + " ICD array " + secondaryDiagnosis + " ICD array being passed " + diag + " Agent Orange " + agentOrange
					+ " Radiation " + radiation + " Environmental " + environContam + " MST " + msTrauma
					+ " Cervical " + hnCervical + " Combat Vet " + combatVet);
		} // end if

		String encounterIEN = "";

		try {
			if (log.isDebugEnabled()) {
				log.debug("entering TRY execution ");
			} // end if

			myConnection = VistaLinkDAO.getVistaConnection(callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			if (log.isDebugEnabled()) {
				log.debug("The icn we are passing is: {} The patient DFN is {}", icn, patientDFN);
			} // end if

			vReq.setRpcName(rpcName);
			vReq.clearParams();

			// Parameters by position: DFN, the package literal, the encounter date string, trimmed
			// location IEN, user DUZ, CPT codes, CPT quantity, the diagnosis list, then the seven
			// condition flags.
			vReq.getParams().setParam(1, "string", patientDFN);
			vReq.getParams().setParam(2, "string", "ANRV");
			vReq.getParams().setParam(3, "string", encDate);
			vReq.getParams().setParam(4, "string", location.trim());
			vReq.getParams().setParam(5, "string", user);
			vReq.getParams().setParam(6, "string", cptProcedure);
			vReq.getParams().setParam(7, "string", cptQuantity);
			// The diagnosis list is sent with the "array" type, a plain list of strings. The note
			// methods instead use "local array" for maps keyed by M subscripts.
			vReq.getParams().setParam(8, "array", diag);
			vReq.getParams().setParam(9, "string", serviceConnected);
			vReq.getParams().setParam(10, "string", agentOrange);
			vReq.getParams().setParam(11, "string", radiation);
			vReq.getParams().setParam(12, "string", environContam);
			vReq.getParams().setParam(13, "string", msTrauma);
			vReq.getParams().setParam(14, "string", hnCervical);
			vReq.getParams().setParam(15, "string", combatVet);

			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();

			if (log.isDebugEnabled()) {
				log.debug("results = {}", results);
			} // end if

			if (results == null) {
				throw new DAORetrievalException("Results from VistA were null.");
			} // end if

			if (results.equals("")) {
				throw new DAORetrievalException("Results from VistA were empty.");
			} // end if

			if (results.length() < 1) {
				throw new DAORetrievalException("Results from VistA were empty.");
			} // end if

			if (results.length() < 1) {
				if (log.isDebugEnabled()) {
					log.warn("Encounter Results are empty");
				} // end if
			} // end if

			// A leading "-1" is this RPC's failure marker. Any other non-empty reply counts as
			// success.
			if (results.startsWith("-1", 0)) {
				String errorText = "Unknown error";
				String[] strParts = results.split("\\^");
				if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
					errorText = strParts[1].trim();
				} // end if
				if (log.isDebugEnabled()) {
					log.error("error getting results from VistA: {}", errorText);
				} // end if
				throw new DAORetrievalException("Encounter object was null.");
			} // end if

			// The whole trimmed reply becomes the new encounter IEN. createProgressNoteRecord
			// reads it later through getNewRecordIEN.
			encounterIEN = results;
			// Set the IEN of the newly created encounter record in the DTO (so we
			// have it if we need it later)
			encounterInterface.getPCEEncounterDTO().setNewRecordIEN(encounterIEN);
			if (log.isDebugEnabled()) {
				log.debug("Encounter IEN = {}", encounterIEN);
			} // end if
		} catch (UserException e) {
			log.error("error executing rpc {}", rpcName, e);
			throw e;
		} finally {
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally


		// Returns the IEN as read back from the DTO, the same value just stored there.
		return encounterInterface.getPCEEncounterDTO().getNewRecordIEN();

	}

	
	
	/**
	 * Sends the same delete RPC as deleteProgressNoteRecord but returns nothing. Here only a "-1"
	 * prefix raises an exception; any other reply is just logged at debug level.
	 */
	public static void disposeOfTiuRecord(String tiuRecordNumber, UserDTO callingUser)
			throws UserException, ResourceException, VistaLinkFaultException, FoundationsException,
					DAOException {

		
		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		String rpcName = "TIU DELETE RECORD";
		

		if (tiuRecordNumber == null) {
			throw new DAORetrievalException("tiuRecord was null.");
		} // end if

		myConnection = null;
		try {
			myConnection = VistaLinkDAO.getVistaConnection(callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			vReq.setRpcName(rpcName);
			vReq.clearParams();

			// The record number is the only parameter sent.
			vReq.getParams().setParam(1, "string", tiuRecordNumber);
			

			if (log.isDebugEnabled()) {
				log.debug("calling RPC with TIU IEN: = {}", tiuRecordNumber);
			} // end if

			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();

		
			if (log.isDebugEnabled()) {
				log.debug("results = {}", results);
			} // end if

			if (results == null) {
				throw new DAORetrievalException("Results from VistA were null.");
			} // end if

			if (results.length() < 1) {
				if (log.isDebugEnabled()) {
					log.warn("Update of Progress Note Results are empty");
				} // end if
			} // end if

			// A "-1" reply throws with a fixed message. Any other reply, including an empty one,
			// ends the method normally.
			if (results.startsWith("-1", 0)) {
				String errorText = "Unknown error";
				String[] strParts = results.split("\\^");
				if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
					errorText = strParts[1].trim();
				} // end if
				if (log.isDebugEnabled()) {
					log.error("error getting results from VistA: {}", errorText);
				} // end if
				throw new DAORetrievalException("Progress Note object was null.");

			} // end if-else

			if (log.isDebugEnabled()) {
				log.debug("update status = {}", results);
			} // end if

		} catch (UserException e) {
			log.error("error executing rpc {}", rpcName, e);
			throw e;
		} finally {
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally

	}

	// ***************************************************************
	// PROGRESS NOTE STORE METHODS
	// ***************************************************************

	public static PCEProgressNoteDTO[] getPTProgressNoteList(String icn, UserDTO callingUser)
			throws UserException, ResourceException, DAOException, FoundationsException {

		
		// Lists the patient's progress notes as DTOs. It stays an empty array when VistA returns
		// nothing, and rows are parsed by getPTProgressNoteDTOArray.
		PCEProgressNoteDTO[] notes = new PCEProgressNoteDTO[0];
		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		String rpcName = "TIU NOTES";
		

		// The ICN is required because the DFN lookup below needs it. Both checks happen before the
		// notes connection is opened.
		if (icn == null) {
			throw new DAORetrievalException("Patient ICN was null.");
		} // end if


		String patientDFN = VistaLinkDAO.getPatientDFN(callingUser, icn);
		if (patientDFN == null) {
			throw new DAORetrievalException("Patient DFN was null.");
		} // end if

		myConnection = null;
		try {
			myConnection = VistaLinkDAO.getVistaConnection(callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			vReq.setRpcName(rpcName);
			vReq.clearParams();

	
			// The parameters are the DFN, two empty strings, the caller's DUZ and "A", in that
			// order.
			vReq.getParams().setParam(1, "string", patientDFN);
			vReq.getParams().setParam(2, "string", "");
			vReq.getParams().setParam(3, "string", "");
			vReq.getParams().setParam(4, "string", callingUser.getDuzCode());
			vReq.getParams().setParam(5, "string", "A");
		

			if (log.isDebugEnabled()) {
				log.debug("calling RPC with ICN: = {} patient DFN: = {}", icn, patientDFN);
			} // end if

			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();

			if (log.isDebugEnabled()) {
				log.debug("results = {}", results);
			} // end if

			if (results == null) {
				throw new DAORetrievalException("Results from VistA were null.");
			} // end if

			if (results.length() < 1) {
				if (log.isDebugEnabled()) {
					log.warn("Progress Note Results are empty");
				} // end if
			} else {
				// Non-empty replies are either a "-1" failure, which throws, or note rows
				// separated by newlines.
				if (results.startsWith("-1", 0)) {
					String errorText = "Unknown error";
					String[] strParts = results.split("\\^");
					if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
						errorText = strParts[1].trim();
					} // end if
					if (log.isDebugEnabled()) {
						log.error("error getting results from VistA: {}", errorText);
					} // end if					
					throw new DAORetrievalException("progress notes object was null.");
				} else {
					// parse up the results and build the DTO
					// un-delimit them and return them as an array
					notes = getPTProgressNoteDTOArray(results);
				} // end if-else
			} // end if-else

		} catch (UserException e) {
			log.error("error executing rpc {}", rpcName, e);
			throw e;
		} finally {
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally

		return notes;
	} // end method getPTProgressNoteList


	/**
	 * Splits the reply on newlines and keeps only rows that contain a caret. For example, a blank
	 * line or a header without a caret adds no DTO, and the order of the kept rows is preserved.
	 */
	public static PCEProgressNoteDTO[] getPTProgressNoteDTOArray(String vistaDelimitedString) {
		String[] strParts = vistaDelimitedString.split("\n");
		PCEProgressNoteDTO[] notes = new PCEProgressNoteDTO[0];
		Vector<PCEProgressNoteDTO> vecNotes = new Vector<>();

		if (strParts != null) {
			// iterate through the rows and format each one as a note record
			for (int x = 0; x < strParts.length; x++) {
				if ((strParts[x] != null) && (strParts[x].indexOf('^') >= 0)) {
					vecNotes.add(getPTProgressNoteSearchResultDTO(strParts[x]));
				} // end if
			} // end for
			// Now we have a vector with all of the results in it.
			notes = vecNotes.toArray(notes);
		} // end if
		return notes;
	} // end method getPTProgressNoteDTOArray


	/**
	 * Maps caret pieces: 0 is the note IEN, 1 the title, 2 the date (converted by
	 * Util.vistaInternalDateToJavaDate), 4 the author and 5 the creation location. Piece 3 is
	 * skipped, and missing or blank pieces leave their fields unset.
	 */
	public static PCEProgressNoteDTO getPTProgressNoteSearchResultDTO(String vistaDelimitedString) {
		PCEProgressNoteDTO note = null;
		String[] strParts = vistaDelimitedString.split("\\^");
		if (strParts != null) {
			note = new PCEProgressNoteDTO(0L);
			if ((strParts.length > 0) && (!Util.isEmpty(strParts[0]))) {
				note.setTiuNoteIEN(strParts[0].trim());
			} // end if
			if ((strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
				note.setTiuNoteTitle(strParts[1].trim());
			} // end if
			if ((strParts.length > 2) && (!Util.isEmpty(strParts[2]))) {
				note.setTiuDateOfNote(Util.vistaInternalDateToJavaDate(strParts[2].trim()));
			} // end if
			// The author piece is split on ";" and only its second part is kept. For example,
			// "77;NAME" gives "NAME", while a piece with no ";" leaves the author unset.
			if ((strParts.length > 4) && (!Util.isEmpty(strParts[4]))) {
				String[] authorStringParts = strParts[4].split(";");
				if ((authorStringParts != null) && (authorStringParts.length > 1) && (!Util.isEmpty(authorStringParts[1]))) {
					note.setTiuNoteAuthor(authorStringParts[1].trim());
				} // end if
			} // end if
			if ((strParts.length > 5) && (!Util.isEmpty(strParts[5]))) {
				note.setTiuNoteLocationCreation(strParts[5].trim());
			} // end if

		} // end if
		return note;
	} // end method getPTProgressNoteSearchResultDTO


	/**
	 * Fetches the text of one TIU record and returns the whole trimmed reply as a single string.
	 */
	public static String getPTProgressNote(String tiuRecordNumber, UserDTO callingUser)
			throws UserException, ResourceException, FoundationsException, DAOException {

		String noteText = "";
		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		String rpcName = "TIU GET RECORD TEXT";
		

		if (callingUser == null) {
			throw new DAORetrievalException("User query object was null.");
		} // end if		
		if (callingUser.getDuzCode() == null) {
			throw new DAORetrievalException("ICN in user query object was null.");
		} // end if

		myConnection = null;
		try {
			myConnection = VistaLinkDAO.getVistaConnection(callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			vReq.setRpcName(rpcName);
			vReq.clearParams();

		
			vReq.getParams().setParam(1, "string", tiuRecordNumber);
	

			if (log.isDebugEnabled()) {
				log.debug("calling RPC with User: = {}", callingUser.getDuzCode());
			} // end if

			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();


			if (log.isDebugEnabled()) {
				log.debug("results = {}", results);
			} // end if

			if (results == null) {
				throw new DAORetrievalException("Results from VistA were null.");
			} // end if

			// Only a leading "-1" is rejected. An empty reply is returned as an empty string, and
			// any other reply is returned whole, without line parsing.
			if (results.startsWith("-1", 0)) {
				String errorText = "Unknown error";
				String[] strParts = results.split("\\^");
				if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
					errorText = strParts[1].trim();
				} // end if
				if (log.isDebugEnabled()) {
					log.error("error getting results from VistA: {}", errorText);
				} // end if
				throw new DAORetrievalException("Progress Note object was null.");
			} // end if

			noteText = results;

			if (log.isDebugEnabled()) {
				log.debug("progress note text = {}", noteText);
			} // end if

		} catch (UserException e) {
			log.error("error executing rpc {}", rpcName, e);
			throw e;
		} finally {
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally

		return noteText;
	} // end method getPTProgressNote

	// ***************************************************************
	// END PROGRESS NOTE STORE METHODS
	// ***************************************************************

	// ***************************************************************
	// PROBLEM LIST RETRIEVAL METHODS
	// ***************************************************************

	public static PCEProblemListDTO[] getPCEProblemList(String icn, String status, String institutionNumber, String proxyUserName, UserDTO callingUser)
			throws UserException, FoundationsException, DAOException, ResourceException {
		// Lists the patient's problems through a proxy connection for the given institution and
		// proxy user, filtered by the status string passed to VistA.
		if (log.isDebugEnabled()) {
			log.debug("entered");
		} // end if

		PCEProblemListDTO[] problems = new PCEProblemListDTO[0];
		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		String rpcName = "ANRV PROBLEM LIST";
		

		if (icn == null) {
			throw new DAORetrievalException("Patient ICN was null.");
		} // end if

		// This lookup uses the institution and proxy overload. A null DFN returns an empty array
		// instead of throwing, and no problem-list connection is opened.
		String patientDFN = VistaLinkDAO.getPatientDFN(callingUser, institutionNumber, proxyUserName, icn);
		if (patientDFN == null) {
			return new PCEProblemListDTO[0];
		} // end if

		myConnection = null;
		try {
			// A proxy connection is used here rather than the caller's own one. It is still closed
			// in the same finally pattern.
			myConnection = VistaLinkDAO.getVistaProxyConnection(institutionNumber, proxyUserName,
					callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			vReq.setRpcName(rpcName);
			vReq.clearParams();

		
			vReq.getParams().setParam(1, "string", patientDFN);
			vReq.getParams().setParam(2, "string", status);

			if (log.isDebugEnabled()) {
				log.debug("calling RPC with DFN: = {} Status:= {}", patientDFN, status);
			} // end if

			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();

			if (log.isDebugEnabled()) {
				log.debug("results = {}", results);
			} // end if

			// This method raises the more general DAOException for a null reply, while the "-1"
			// case below raises DAORetrievalException.
			if (results == null) {
				throw new DAOException("Results from VistA were null.");
			} // end if

			if (results.length() < 1) {
				if (log.isDebugEnabled()) {
					log.warn("Problem List Results are empty");
				} // end if
			} else {
				if (results.startsWith("-1", 0)) {
					String errorText = "Unknown error";
					String[] strParts = results.split("\\^");
					if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
						errorText = strParts[1].trim();
					} // end if
					if (log.isDebugEnabled()) {
						log.error("error getting results from VistA: {}", errorText);
					} // end if
					throw new DAORetrievalException("problem list object was null.");
				} else {
					// parse up the results and build the DTO
					// un-delimit them and return them as an array
					problems = getPCEProblemListDTOArray(results);
				} // end if-else
			} // end if-else

		} catch (UserException e) {
			log.error("error executing rpc {}", rpcName, e);
			throw e;
		} finally {
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally

		return problems;
	} // end method getPCEProblemList


	/**
	 * Rows are separated by newlines, and only rows containing a caret become DTOs, in reply
	 * order.
	 */
	public static PCEProblemListDTO[] getPCEProblemListDTOArray(String vistaDelimitedString) {
		String[] strParts = vistaDelimitedString.split("\n");
		PCEProblemListDTO[] problems = new PCEProblemListDTO[0];
		Vector<PCEProblemListDTO> vecProblems = new Vector<>();

		if (strParts != null) {
			// iterate through the rows and format each one as a problem record
			for (int x = 0; x < strParts.length; x++) {
				if ((strParts[x] != null) && (strParts[x].indexOf('^') >= 0)) {
					vecProblems.add(getPCEProblemListSearchResultDTO(strParts[x]));
				} // end if
			} // end for
			// Now we have a vector with all of the results in it.
			problems = vecProblems.toArray(problems);
		} // end if
		return problems;
	} // end method getPCEProblemListDTOArray


	/**
	 * Maps up to twelve caret pieces in order: IEN, description, status, ICD code, onset date,
	 * last-modified date, service connection, four exposure values and detail. Pieces 4 and 5 go
	 * through Util.vistaInternalDateToJavaDate; blank or missing pieces leave their fields unset.
	 */
	public static PCEProblemListDTO getPCEProblemListSearchResultDTO(String vistaDelimitedString) {
		PCEProblemListDTO problem = null;
		String[] strParts = vistaDelimitedString.split("\\^");
		if (strParts != null) {
			problem = new PCEProblemListDTO();
			if ((strParts.length > 0) && (!Util.isEmpty(strParts[0]))) {
				problem.setPceProblemIEN(strParts[0].trim());
			} // end if
			if ((strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
				problem.setPceProblemDescription(strParts[1].trim());
			} // end if
			if ((strParts.length > 2) && (!Util.isEmpty(strParts[2]))) {
				problem.setPceProblemStatus(strParts[2].trim());
			} // end if
			if ((strParts.length > 3) && (!Util.isEmpty(strParts[3]))) {
				problem.setPceProblemICDCode(strParts[3].trim());
			} // end if
			if ((strParts.length > 4) && (!Util.isEmpty(strParts[4]))) {
				problem.setPceProblemOnsetDate(Util.vistaInternalDateToJavaDate(strParts[4].trim()));
			} // end if
			if ((strParts.length > 5) && (!Util.isEmpty(strParts[5]))) {
				problem.setPceProblemLastMod(Util.vistaInternalDateToJavaDate(strParts[5].trim()));
			} // end if
			if ((strParts.length > 6) && (!Util.isEmpty(strParts[6]))) {
				problem.setPceProblemServiceConn(strParts[6].trim());
			} // end if
			if ((strParts.length > 7) && (!Util.isEmpty(strParts[7]))) {
				problem.setPceProblemExposure1(strParts[7].trim());
			} // end if
			if ((strParts.length > 8) && (!Util.isEmpty(strParts[8]))) {
				problem.setPceProblemExposure2(strParts[8].trim());
			} // end if
			if ((strParts.length > 9) && (!Util.isEmpty(strParts[9]))) {
				problem.setPceProblemExposure3(strParts[9].trim());
			} // end if
			if ((strParts.length > 10) && (!Util.isEmpty(strParts[10]))) {
				problem.setPceProblemExposure4(strParts[10].trim());
			} // end if
			if ((strParts.length > 11) && (!Util.isEmpty(strParts[11]))) {
				problem.setPceProblemDetail(strParts[11].trim());
			} // end if
		} // end if
		return problem;
	} // end method getPCEProblemListSearchResultDTO

	// ***************************************************************
	// END PROBLEM LIST RETRIEVAL METHODS
	// ***************************************************************

	// ***************************************************************
	// VISTA TIU NOTE LIST RETRIEVAL METHODS
	// ***************************************************************

	public static TIUNoteEntryDTO[] getVistaTIUNoteList(String institutionNumber, String proxyUserName,
			UserDTO callingUser)
					throws UserException, ResourceException, FoundationsException, DAOException {
		// Fetches the list of progress note titles through a proxy connection. The RPC takes no
		// parameters, and the result is returned sorted.
		if (log.isDebugEnabled()) {
			log.debug("entered");
		} // end if

		TIUNoteEntryDTO[] tiuNotes = new TIUNoteEntryDTO[0];
		VistaLinkConnection myConnection = null;
		RpcRequest vReq = null;
		RpcResponse vResp = null;
		String results = "";
		String rpcName = "ANRV GET PN TITLES";
		

		myConnection = null;
		try {
			// clearParams is called and nothing is added afterwards, so the request carries no
			// parameters.
			myConnection = VistaLinkDAO.getVistaProxyConnection(institutionNumber, proxyUserName,
					callingUser);
			vReq = VistaLinkDAO.getRpcRequest("ANRVJ_BLINDREHAB", true, VistaLinkDAO.DEFAULT_TIMEOUT);
			vReq.setRpcName(rpcName);
			vReq.clearParams();

			if (log.isDebugEnabled()) {
				log.debug("calling RPC: = TIU GET PN TITLES");
			} // end if

			vResp = myConnection.executeRPC(vReq);
			results = vResp.getResults().trim();

			if (log.isDebugEnabled()) {
				log.debug("results = {}", results);
			} // end if

			if (results == null) {
				throw new DAORetrievalException("Results from VistA were null.");
			} // end if

			if (results.length() < 1) {
				if (log.isDebugEnabled()) {
					log.warn("VistA TIU Note List Results are empty");
				} // end if
			} else {
				if (results.startsWith("-1", 0)) {
					String errorText = "Unknown error";
					String[] strParts = results.split("\\^");
					if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
						errorText = strParts[1].trim();
					} // end if
					if (log.isDebugEnabled()) {
						log.error("error getting results from VistA: {}", errorText);
					} // end if
					throw new DAORetrievalException("tiu note list object was null.");
				} else {
					// parse up the results and build the DTO
					// un-delimit them and return them as an array
					tiuNotes = getVistaTIUNoteListDTOArray(results);
				} // end if-else
			} // end if-else

		} finally {
			// There is no catch block here, so every exception propagates without a log entry from
			// this method. Close failures are still caught and logged.
			try {
				if (myConnection != null) {
					myConnection.close();
				} // end if
			} catch (ResourceException e) {
				log.error("error executing rpc {}", rpcName, e);
			} // end try-catch
		} // end finally

		return tiuNotes;
	} // end method getVistaTIUNoteList


	/**
	 * Keeps only newline-separated rows that contain a caret, then sorts the array with
	 * Arrays.sort. That relies on TIUNoteEntryDTO's natural ordering, so the reply order is not
	 * kept.
	 */
	public static TIUNoteEntryDTO[] getVistaTIUNoteListDTOArray(String vistaDelimitedString) {
		String[] strParts = vistaDelimitedString.split("\n");
		TIUNoteEntryDTO[] tiuNotes = new TIUNoteEntryDTO[0];
		Vector<TIUNoteEntryDTO> vecNotes = new Vector<>();

		if (strParts != null) {
			// iterate through the rows and format each one as a note record
			for (int x = 0; x < strParts.length; x++) {
				if ((strParts[x] != null) && (strParts[x].indexOf('^') >= 0)) {
					vecNotes.add(getVistaTIUNoteListSearchResultDTO(strParts[x]));
				} // end if
			} // end for
			// Now we have a vector with all of the results in it.
			tiuNotes = vecNotes.toArray(tiuNotes);
		} // end if
		// sort the array of notes
		Arrays.sort(tiuNotes);
		return tiuNotes;
	} // end method getVistaTIUNoteListDTOArray


	/**
	 * Piece 0 is the title IEN and piece 1 the title name. split never returns null, so each row
	 * yields a DTO.
	 */
	public static TIUNoteEntryDTO getVistaTIUNoteListSearchResultDTO(String vistaDelimitedString) {
		TIUNoteEntryDTO tiuNote = null;
		String[] strParts = vistaDelimitedString.split("\\^");
		if (strParts != null) {
			tiuNote = new TIUNoteEntryDTO();
			if ((strParts.length > 0) && (!Util.isEmpty(strParts[0]))) {
				String ien = strParts[0];
				// A leading "i" is removed before trimming. For example, "i123" becomes "123",
				// while "123" is kept as it is.
				if (ien.startsWith("i")) {
					ien = ien.substring(1);
				} // end if
				tiuNote.setTiuNoteIEN(ien.trim());
			} // end if
			if ((strParts.length > 1) && (!Util.isEmpty(strParts[1]))) {
				tiuNote.setTiuNotename(strParts[1].trim());
			} // end if
		} // end if
		return tiuNote;
	} // end method getVistaTIUNoteListSearchResultDTO

	// ***************************************************************
	// END VISTA TIU NOTE LIST RETRIEVAL METHODS
	// ***************************************************************

} // end class PceDAO
