package gov.va.med.br.web.managedbeans;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dao.SecurityDAO;
import gov.va.med.br.dao.ValidCodesDAO;
import gov.va.med.br.dto.BRInstitutionDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.ReferralStatusCodeDTO;
import gov.va.med.br.dto.ReferralTypeDTO;
import gov.va.med.br.dto.RoleDTO;
import gov.va.med.br.dto.StateDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.dto.ValidCodesDTO;
import gov.va.med.br.event.queue.Event;
import gov.va.med.br.event.queue.Handler;
import gov.va.med.br.exception.CodeDAOException;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.DAOException;
import gov.va.med.br.exception.InstitutionDAOException;
import gov.va.med.br.jms.LogoutMessage;
import gov.va.med.br.jms.ReloadMessage;
import gov.va.med.br.manager.CodeManager;
import gov.va.med.br.manager.InstitutionManager;
import gov.va.med.br.manager.ReferralManager;
import gov.va.med.br.manager.SDSManager;
import gov.va.med.br.mpi.BRMPIDelegate;
import gov.va.med.br.manager.MPIManager;
import gov.va.med.br.mpi.properties.MPIListenerProperties;
import gov.va.med.br.psd.PSDUpdater;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.br.util.Util;
import gov.va.med.br.web.common.UserState;
import gov.va.med.br.web.converters.StatusCodeListMap;
import gov.va.med.br.web.event.queue.EventManager;
import gov.va.med.br.web.event.queue.UserListUpdateEvent;
import gov.va.med.br.web.websockets.logout.WebSocketEndpoint;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.jms.JMSContext;
import javax.jms.Message;
import javax.jms.Topic;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Contains a full set of application level objects. Objects included directly in this bean instead of being referenced
 * from other managed beans should not have "getters" and "setters" as data members can be accessed directly from
 * #{applicationBean.dataMemberName} expressions.
 * 
 */
@ManagedBean(name = "applicationBean", eager = true)
@ApplicationScoped
public class ApplicationManagedBean implements Serializable, Handler {

	private static final long serialVersionUID = -5150228251739030901L;

	private static final Logger log = LogManager.getLogger(ApplicationManagedBean.class);

	public static final String USA_COUNTRY_CODE = "USA";
	
	// Number of seconds in 24 hours.
	private static final Long EVERY_DAY = 86400L;
	// Number of seconds in 12 hours.
	private static final Long TWICE_DAILY = 43200L;
	//Number of seconds in 1 hour.
	private static final Long EVERY_HOUR = 3600L;
	//Number of seconds in 30 mins.
	private static final Long EVERY_THIRTY_MINS = 1800L;
	//Number of seconds in 15 mins.
	private static final Long EVERY_FIFTEEN_MINS = 900L;
	//Number of seconds in 5 mins.
	private static final Long EVERY_FIVE_MINS =300L;
	//Number of seconds in 1 min.
	private static final Long EVERY_MIN = 60L;
		
	private static final int DEFAULT_PSC_UPDATER_START_TIME_HOUR = 0;
	private static final int DEFAULT_PSC_UPDATER_START_TIME_MINUTE = 0;
	private static final String PSC_UPDATER_START_TIME_HOUR_PROPERTY = "PSC_UPDATER_START_TIME_HOUR";
	private static final String PSC_UPDATER_START_TIME_MINUTE_PROPERTY = "PSC_UPDATER_START_TIME_MINUTE";
	
	private InstitutionDTO[] allSDSInstitutions;
	private HashMap<String, StateDTO[]> states = new HashMap<String, StateDTO[]>();
	private HashMap<String, Date> updatedState = new HashMap<String, Date>();
	private Date updatedSDSDate = new Date();
	private Date updatedUserDate = new Date();
	private Map<String, Collection> instData;  
	private CodeDTO[] allServiceAreas;	
	private UserDTO [] allUsers;
	private HashMap<Long, UserDTO> userMap = null;
	private Map<String, List<CodeDTO>> availableServiceAreas; // map of the institution-service area combinations that can be added
	private HashMap<String, HttpSession> activeSessions = new LinkedHashMap<String, HttpSession>();
	private HashMap<Long, BRInstitutionDTO> activeBRInstitutionsMap = new LinkedHashMap<Long, BRInstitutionDTO>();
	private transient Timer psdUpdateTimer;

	private ValidCodesDTO validCodes;

	@Inject
	private JMSContext jmsContext;

	@Resource(lookup = "BRTopic")
	private Topic topic; // Web Topic Messaging Component


	/**
	 * This is assigned in the constructor and is what reloadInstitutions uses, so only the most
	 * recently constructed bean is reloaded.
	 */
	private static ApplicationManagedBean singletonInstance; // required for reloading when invoked in static context
	
	// Event manager - delivers user list update events to this bean
	@EJB public EventManager em;
	
	/**
	 * Needs to remain as a non-arg constructor
	 */
	public ApplicationManagedBean() {
		if (singletonInstance != null) {
			// The eager application-scoped bean is expected to be built once, and a second
			// construction takes over the static reference.
			log.warn("Making a new ApplicationManagedBean, existing singleton being replaced!");
		}

		// Kept in a static field because reloadInstitutions is called statically.
	    singletonInstance = this;

	}

	/**
	 * Loads the application caches and starts the background jobs.
	 */
	@PostConstruct
	public void initBean() {
		
		// Register application cache reload handlers with the event manager
		em.registerHandler(UserListUpdateEvent.class, this);
		
		// The order matters: service areas and a forced SDS institution load must come before
		// populateInstitutionData, because the available-service-area map iterates allServiceAreas
		// and the SDS institution cache. If an earlier step throws, the later steps, including the
		// PSD updater and the MPI listener, do not run.
		try{
		getStatesByCountryCode(USA_COUNTRY_CODE, true);
		getAllServiceAreas();
		getAllValidCodes();
		getAllSDSInstitutions(true);
		populateInstitutionData();
		populateUserData();
		runPSDUpdater();
		runMPIListener();
		}catch(InstitutionDAOException | AuditTrailException | CodeDAOException e){
			log.error("Error instantiating application bean: {}",e);
		}
		
	}
	
	@Override
	public void handle(Event e) {
		// Only the exact UserListUpdateEvent class triggers a reload; subclasses are ignored.
		if (e.getClass().equals(UserListUpdateEvent.class))
			this.populateUserData();
		
	}

	@PreDestroy
	public void destroyBean() {
		if (psdUpdateTimer != null) {
			psdUpdateTimer.cancel();
		}
		MPIManager.stopMPI();
	}
	
	
	public void populateInstitutionData()  throws InstitutionDAOException {
		try{
			instData = InstitutionManager.getApplicationData(new UserDTO());
		}catch(AuditTrailException e){
			log.error(e.getLocalizedMessage());
			if (instData == null) {
				return;
			}
		}
		
		// This uses instData from this call or, if getApplicationData threw, from the previous
		// load. The active map is rebuilt here from the ACTIVE collection.
		createActiveBRInstitutionsMap();

		try {
			populatedAvailableServiceAreas();
		} catch (AuditTrailException e) {
			log.error(e.getLocalizedMessage());
		}
		
	}
	
	public synchronized void populateUserData()  {
		try{
			UserDTO[] users = SecurityDAO.getAllUsers(new UserDTO());
			this.setAllUsers(users);
		}catch(SQLException | DAOException e){
			// On failure the previous user list and map are kept.
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Convenience method so that the periodic refresh doesn't need to know how it's done.
	 *
	 * @return reference to all users in BR
	 */
	public synchronized UserDTO[] getAllUsers() {
		return this.getAllUsers(false);
	}
	
	public synchronized UserDTO[] getAllUsers(boolean forceUpdate) {
		return (this.allUsers);
	}
	
	
	public synchronized void setAllUsers(UserDTO[] allUsers) {
		this.allUsers = allUsers;

		// Update the userMap as well (for use in web sockets)
		if ( this.userMap == null )
			this.userMap = new HashMap<Long,UserDTO>();
		
		// The map is cleared before refilling so users no longer returned do not linger. allUsers
		// must not be null.
		this.userMap.clear();
		for ( int i=0; i<allUsers.length; i++ )
			this.userMap.put(new Long(allUsers[i].getUserKey()), allUsers[i] );
		
	}
	
	public UserDTO[] getPatientTrackingUsers(){
		
		ArrayList<UserDTO> trackingUsers = new ArrayList<UserDTO>(); 
		
		try {
			
			ValidCodesDAO validCodesDAO = new ValidCodesDAO();
			CodeDTO[] trackedByDTO = validCodesDAO
					.getByType("tracked_by").getAllCodes();
			HashMap<Long, String> rolesTotrack = new HashMap<Long, String>();
			for(int m = 0; m < trackedByDTO.length; m++ ){
				
				// Only the keys matter; the empty-string values are placeholders.
				rolesTotrack.put(new Long(trackedByDTO[m].getCode()), "");
				
			}
			
			for(int i = 0; i < allUsers.length; i++){
	
				RoleDTO curentRole = null;
				ArrayList<RoleDTO> currentRoleSet = allUsers[i].getRoles();
				
				for(int k = 0;k < currentRoleSet.size(); k++){
				
					curentRole = currentRoleSet.get(k);
					
					if(rolesTotrack.containsKey(new Long(curentRole.getCode()))){
						
						trackingUsers.add(allUsers[i]);
						// Stop at the first tracked role so each user is added once.
						break;
					
					}
					
				}
				
			}
			
		} catch (DAORetrievalException e) {
			log.error(" Unable to load all Validcodes from the database.", e);
		} catch (DAOConnectionException e) {
			log.error(" DAOConnection exception.", e);
		}

		// If the valid-code lookup fails, this returns the users collected so far, which is an
		// empty array when the failure happens first.
		return trackingUsers.toArray(new UserDTO[trackingUsers.size()]); 
	}

	
	public void createActiveBRInstitutionsMap() {

		// This requires instData to hold an "ACTIVE" collection, so populateInstitutionData must
		// have loaded it.
		ArrayList<BRInstitutionDTO> activeBRInsts = new ArrayList<BRInstitutionDTO>( instData.get("ACTIVE") );
		HashMap<Long, BRInstitutionDTO> activeMap = new LinkedHashMap<Long, BRInstitutionDTO>();

		for ( BRInstitutionDTO inst : activeBRInsts ) {
			activeMap.put( inst.getKey(), inst );
		}
		activeBRInstitutionsMap = activeMap;
			
	}
	
	/**
	 * Convenience method so that the periodic refresh doesn't need to know how it's done.
	 * <p>
	 * Populates a map of the service areas that can still be added to each institution
	 * @throws InstitutionDAOException 
	 * @throws AuditTrailException 
	 */
	public void populatedAvailableServiceAreas() throws InstitutionDAOException, AuditTrailException  {
		availableServiceAreas = new HashMap<String, List<CodeDTO>>();
		BRInstitutionDTO[]brs = getAllBRInstitutions();
		
		//Create the HashMap of the active service areas for the different institutions.
		HashMap<String, Map<String, CodeDTO>> usedServiceAreasByInstitution = new HashMap<String, Map<String, CodeDTO>>();
		for(int i = 0; i < brs.length; i++ ){
			String instKey = brs[i].getInstitution().getKeyString();
			CodeDTO serviceArea = brs[i].getServiceArea();
			// Every BR institution key gets an entry, even when its service area has no key
			// string.
			if(!usedServiceAreasByInstitution.containsKey(instKey))
				usedServiceAreasByInstitution.put(instKey, null);
			if(serviceArea.getKeyString()!= null){
				if(usedServiceAreasByInstitution.get(instKey) == null){
					usedServiceAreasByInstitution.put(instKey, new HashMap<String,CodeDTO>());
				}
				usedServiceAreasByInstitution.get(instKey).put(serviceArea.getKeyString(),serviceArea);
			}
		}
		//populate service areas not being used by any institution.
		for(String key:usedServiceAreasByInstitution.keySet()){
			if(availableServiceAreas.get(key)== null){
				availableServiceAreas.put(key, new ArrayList<CodeDTO>());
			}
				// The list for an institution is all service areas minus the ones it already has.
				// For example, all = {A, B, C} and the institution has {A}, giving {B, C}.
				for(int i = 0; i < allServiceAreas.length; i++ ){
					if(usedServiceAreasByInstitution.get(key) == null || !usedServiceAreasByInstitution.get(key).containsKey(allServiceAreas[i].getKeyString())){
						availableServiceAreas.get(key).add(allServiceAreas[i]);
					}

				}
		}
		//institution with no business requirements.
		for (InstitutionDTO sdsInst : this.getAllSDSInstitutions(false) ){
			if(!availableServiceAreas.containsKey(sdsInst.getKeyString())){
				// Arrays.asList gives a fixed-size list backed by allServiceAreas, so adding to or
				// removing from these lists throws. Institutions without business requirements get
				// every service area.
				availableServiceAreas.put(sdsInst.getKeyString(), Arrays.asList(allServiceAreas));
			}
		}

	}

	
	/**
	 * Convenience method so that the periodic refresh doesn't need to know how it's done.
	 *
	 * @param countryCode the code for the country ("USA")
	 * @return reference to all states
	 */
	public StateDTO[] getStatesByCountryCode(String countryCode) {
		return getStatesByCountryCode(countryCode, false);
	}

	// Reloads the states when forced, missing or older than a day.
	public StateDTO[] getStatesByCountryCode(String countryCode, boolean forceUpdate) {
		// On the first call for a country the timestamp is set to now, so the age is 0 and only
		// the missing entry triggers the load.
		if(updatedState.containsKey(countryCode)== false){updatedState.put(countryCode, new Date());}
		long diff = new Date().getTime() - updatedState.get(countryCode).getTime();
		long diffSecs = diff / 1000;
				// This reloads when forced, when nothing is cached, or when the data is older than
				// EVERY_DAY. For example, data loaded at 08:00 is reloaded after 08:00:01 the next
				// day, because 86401 > 86400.
				if(forceUpdate || (states.get(countryCode) == null ) || diffSecs > EVERY_DAY){  
					try {
						UserDTO noUser = new UserDTO();
						states.put(countryCode, SDSManager.getStatesByCountryCode( noUser, countryCode));
					} catch (AuditTrailException e) {
						log.error(e);
						}
					// The timestamp is reset even when the load failed. A previously loaded array
					// is then kept for another day, while a missing one is retried on the next
					// call because its entry is still null.
					updatedState.put(countryCode, new Date());
				}
		return states.get(countryCode);
	}
	
	/**
	 * Convenience method so that the periodic refresh doesn't need to know how it's done.
	 *
	 * @return reference to all distinct active BR institutions
	 */
	public InstitutionDTO[] getDistinctActiveBRInstitutions() {
		// Each call builds and sorts a new array, so callers can reorder the result without
		// touching the cached collection.
		int size = instData.get("ACTIVE_DISTINCT").size();
		InstitutionDTO[] inst = (InstitutionDTO[]) instData.get("ACTIVE_DISTINCT").toArray(new InstitutionDTO[size]);
		Arrays.sort(inst);
		return ( inst );
	}

	/**
	 * Convenience method so that the periodic refresh doesn't need to know how it's done.
	 *
	 * @return reference to all BR institutions
	 */
	public BRInstitutionDTO[] getAllBRInstitutions() {
		// This is sorted by the elements' natural ordering, which requires them to be Comparable.
		int size = instData.get("ALL").size();
		BRInstitutionDTO[] inst = (BRInstitutionDTO[]) instData.get("ALL").toArray(new BRInstitutionDTO[size]);
		Arrays.sort(inst);
		return ( inst );
	}

	/**
	 * Convenience method so that the periodic refresh doesn't need to know how it's done.
	 *
	 * @return reference to all service areas
	 * @throws CodeDAOException 
	 * @throws AuditTrailException 
	 */
	public CodeDTO[] getAllServiceAreas() throws CodeDAOException, AuditTrailException {
		// This replaces the array that populatedAvailableServiceAreas reads, so a reload here
		// changes later available-service-area results.
		allServiceAreas = CodeManager.getAllServiceAreas(new UserDTO());

		return allServiceAreas;
	}

	//
	// The next two methods are used to obtain people-friendly text lists of
	// referral
	// status codes
	//
	/**
	 * Returns all possible statuses, sorted by name, for generating selection lists.
	 * 
	 * @return a ReferralStatusCodeDTO 
	 */
	public ReferralStatusCodeDTO[] getReferralStatusCodes() throws DAORetrievalException {
		StatusCodeListMap statusCodeListMap = getReferralStatusCodeListMap();
		String codeNames[] = statusCodeListMap.getStatusCodeNames();
		// Names are sorted alphabetically, and each DTO carries only its description.
		java.util.Arrays.sort(codeNames);
		
		ReferralStatusCodeDTO[] codeDtos = new ReferralStatusCodeDTO[codeNames.length];
		for (int i = 0; i < codeNames.length; i++) {
			codeDtos[i] = new ReferralStatusCodeDTO();
			codeDtos[i].setDescription (codeNames[i]);
		}
		
		return (codeDtos);
	}

	/**
	 * Returns the referral status codes for the given service areas.
	 * 
	 * @return a ReferralStatusCodeDTO 
	 */
	public ReferralStatusCodeDTO[] getReferralStatusCodes(CodeDTO[] serviceAreas) throws DAORetrievalException {
		return ReferralManager.getReferralStatusCodesByServiceAreas( new UserDTO(), serviceAreas );
	}
	
	/**
	 * Retrieves the long values of the status codes for the given status code names.
	 * 
	 * @param  statusCodeNames	status code names to retrieve the long values for
	 * @return long[] 				an array of the actual <code>ReferralStatusDTO</code>'s status values
	 * 					  			
	 * @throws DAORetrievalException
	 */
	public long[] getStatusCodeValues(String[] statusCodeNames) throws DAORetrievalException {
		// An empty input gives an empty array. Values for several names are concatenated in input
		// order, and duplicates are kept.
		if (statusCodeNames.length < 1) {
			return new long[0];
		} else {
			ArrayList<Long> referralStatusValueList = new ArrayList<Long>();
			
			for(int i = 0; i < statusCodeNames.length; i++) {
				long[] currentCodeValues = getReferralStatusCodeListValues(statusCodeNames[i]);
			
				for(int j = 0; j < currentCodeValues.length; j++) {
					referralStatusValueList.add( new Long(currentCodeValues[j]) );
				}
			}
			Iterator it = referralStatusValueList.iterator();
			long[] allCodeValues = new long[referralStatusValueList.size()];
			
			int k = 0;
			while(it.hasNext()) {
				allCodeValues[k] = ((Long)it.next()).longValue();
				k++;
			}
			
			return ( allCodeValues );
		}
	}
	
	/**
	 * Retrieves a list of referral status code values corresponding to a single, more "logical" code name.
	 * 
	 * @param 	codeName	String describing the type of logical status to retrieve
	 * 
	 * @return an array of longs containing code values for the logical status code names
	 * 
	 * @throws DAORetrievalException
	 */
	public long[] getReferralStatusCodeListValues(String codeName) throws DAORetrievalException {
		StatusCodeListMap statusCodeListMap = getReferralStatusCodeListMap();
		
		if (statusCodeListMap == null) {
			return new long[0];
		} else {
			return ( statusCodeListMap.getStatusCodeList(codeName) );
		}
	}

	public StatusCodeListMap getReferralStatusCodeListMap() throws DAORetrievalException {
		
		// Status codes are fetched on every call; nothing is cached.
		ReferralStatusCodeDTO[] referralStatusCodes = ReferralManager.getAllStatusCodes(new UserDTO());

		StatusCodeListMap statusCodeListMap = new StatusCodeListMap();
		statusCodeListMap.setStatusCodes(referralStatusCodes);
		return (statusCodeListMap);
		
	}
	
	
	/**
	 * Get all <code>ReferralTypeDTO</code>s from the database
	 * @return all referral types
	 * @throws DAOConnectionException 
	 * @throws DAORetrievalException 
	 */
	// TODO Pass in the user info and populate the user with the institution key.
	public ReferralTypeDTO[] getReferralTypes() throws DAORetrievalException, DAOConnectionException {
		return getReferralTypes( new CodeDTO[0] );
	}


	/**
	 * Returns the ReferralTypeDTOs for the given service areas. If no service areas are specified, this method acts
	 * just like getReferralTypes() and returns all the available types.
	 * 
	 * @param serviceAreas an array of serviceAreas whose referral types should be reported
	 * @return the ReferralTypeDTOs that are associated to the specified service areas.
	 *
	 */
	public ReferralTypeDTO[] getReferralTypes(CodeDTO[] serviceAreas) throws DAORetrievalException, DAOConnectionException {
		ReferralTypeDTO[] referralTypes =  
			ReferralManager.getReferralTypesByServiceAreas(serviceAreas, new UserDTO()).toArray(new ReferralTypeDTO[0]);
		if ( referralTypes == null )
			referralTypes = new ReferralTypeDTO[0];

		return referralTypes;

	}

	/***
	 * Loads all valid codes.
	 */
	public void getAllValidCodes() throws CodeDAOException{
		validCodes = CodeManager.getAllValidCodes(new UserDTO());
	}
	
	// For debugging in a clustered environment (broadcast a message to all web servers in the cluster
	// to reload caches and start over.
	public void sendReloadMessage() {
		// Just send message
		HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
		// The host string only labels the log line.
		String host = request.getLocalAddr() + " " + request.getLocalPort();
		log.info(host + " Sending ReloadMessage to topic");
		ReloadMessage reloadMessage = new ReloadMessage("everything");
	    Message msg = jmsContext.createObjectMessage(reloadMessage);
	    jmsContext.createProducer().send(topic, msg);
	}


	// Reloads the institution data of the singleton bean.
	public static void reloadInstitutions() {
		// Called from the message-driven bean, where there is no JSF request to name the host.
		log.info("Received ReloadMessage, reloading institutions");

		try {
			singletonInstance.populateInstitutionData();
		} catch (InstitutionDAOException e1) {
			log.error(e1.getLocalizedMessage());
		}
		
	}

	/**
	 * Returns active BR Institution
	 * 
	 * @return an array of all active institutions
	 */
	public BRInstitutionDTO[] getAllActiveBRInstitutions() {
		int size = instData.get("ACTIVE").size();
		BRInstitutionDTO[] inst = (BRInstitutionDTO[]) instData.get("ACTIVE").toArray(new BRInstitutionDTO[size]);
		Arrays.sort(inst);
		return ( inst );
	}
	
    public void removeDuplicateUser (UserDTO user, String retainHttpSessionId) {
    	// The message goes to the shared topic with the session id to retain, so each receiver can
    	// tell which session of this user to keep.
    	LogoutMessage logoutMessage = new LogoutMessage(user.getDuzCode(), retainHttpSessionId);
    	Message msg = jmsContext.createObjectMessage(logoutMessage);
    	jmsContext.createProducer().send(topic, msg); // TODO What are the Exceptions? Catch and handle them
    }	
    
    public List<UserDTO> getLoggedInUsers() {
    	
    	List<UserDTO> users = new ArrayList<UserDTO>();
    	
		for(HttpSession ses : activeSessionsSnapshot()){
			
			try{
				// Sessions without a logged-in UserState are skipped. getAttribute on an already
				// invalidated session throws IllegalStateException, and that session is skipped
				// too.
				UserState us = (UserState)ses.getAttribute("Security_Userstate");
				if(us != null){
					users.add(us.getUserInfo());
				}
			}catch(IllegalStateException ex){
				log.debug("Hit Invalid Session.");
			}
		}
			
		return users;
    }
	/**
	 * @return the validCodes
	 */
	public ValidCodesDTO getValidCodes() {
		return validCodes;
	}
	
	/**
	 * Logs out the first active session that belongs to the given user.
	 * 
	 * @param user the user to log out
	 */
	public void forceLogout(UserDTO user){
		
		for(HttpSession ses : activeSessionsSnapshot()){
			
			try{
				UserState us = (UserState)ses.getAttribute("Security_Userstate");
				// The user is matched by reference, so the caller must pass the same UserDTO
				// object held in the session's UserState. Only the first matching session is
				// handled.
				if(us != null && us.getUserInfo() == user){
					//Try to do a websocket logout.  If the websocket logout fails invalidate the session directly.
					if(!WebSocketEndpoint.logout(user.getDuzCode(), null )){
						ses.invalidate();
					}
					return;
				}
			}catch(IllegalStateException ex){
				log.debug("Hit Invalid Session.");
			}
		}
		
	}
	
	private List<HttpSession> activeSessionsSnapshot() {
		synchronized (activeSessions) {
			return new ArrayList<HttpSession>(activeSessions.values());
		}
	}

	public void addActiveSession(HttpSession ses){
		// Sessions are keyed by id, so re-adding a session replaces its entry. LinkedHashMap
		// iteration follows insertion order.
		synchronized (activeSessions) {
			activeSessions.put(ses.getId(), ses);
		}

	}
	public void removeActiveSession(HttpSession ses){

		synchronized (activeSessions) {
			activeSessions.remove(ses.getId());
		}
		
	}

	public InstitutionDTO[] getAllSDSInstitutions(boolean forceUpdate) throws InstitutionDAOException {
		long diff = new Date().getTime() - updatedSDSDate.getTime();
		long diffSecs = diff / 1000;
		
		// Non-forced calls reload once the cache is older than 12 hours (43200 s). updatedSDSDate
		// starts at construction time, so the first load relies on initBean forcing it.
		if(forceUpdate || diffSecs > TWICE_DAILY) {
			allSDSInstitutions = InstitutionManager.getAllInstitutions(new UserDTO());
			Arrays.sort(allSDSInstitutions);   
			updatedSDSDate = new Date();
		}
		return allSDSInstitutions;
	}

	/**
	 * @return the availableServiceAreas
	 */
	public Map<String, List<CodeDTO>> getAvailableServiceAreas() {
		return availableServiceAreas;
	}

	
	/**
	 * Produces a map of the active BRInstitutionDTOs using the BR Institution key as the map key
	 * @return mapped active BR institutions	
	 */
	public HashMap<Long, BRInstitutionDTO> getActiveBRInstitutionsMap() {
		return activeBRInstitutionsMap;
	}
	
	/****
	 * @return map of all sds institutions where the key 
	 * is the institution key and value is the information about that site.
	 */
	public Map<String, InstitutionDTO> getSDSInstitutionMap() {
		Map<String, InstitutionDTO> sdsInstitutionMap = new HashMap<String, InstitutionDTO>();
		// This requires allSDSInstitutions to be loaded, and the map is rebuilt on every call.
		for (int i = 0; i < allSDSInstitutions.length; i++) {
			sdsInstitutionMap.put(allSDSInstitutions[i].getKeyString(),	allSDSInstitutions[i]);
		}
		return sdsInstitutionMap;
	}

		

	/**
	 * If overnight demographic updates are enabled, schedules a timer that runs the PSDUpdater
	 * once a day at the configured start time.
	 *
	 */
	public void runPSDUpdater() throws AuditTrailException, InstitutionDAOException {
		
		final String func = "ApplicationManagedBean.runPSDUpdater";
		
		String psdUpdateEnabledStr = ApplicationProperties.getProperty("OvernightDemographicUpdatesEnabled");
		if("true".equalsIgnoreCase(psdUpdateEnabledStr)) {
		
			log.warn(func + " -> Overnight Demographic Updates are enabled in the application properties file.");
			
			// 24 * 60 * 60 * 1000 = 86,400,000, which fits in an int.
			final int ONE_DAY_IN_MILLISECONDS = 24 * 60 * 60 * 1000; // i.e. 86400000 milliseconds
			
			// Timer will contain the scheduled task and the scheduling capabilities having a timer thread schedules the overnight
			// updater for a particular time and executes it later. In this case, 24 hours after the first execution.
			psdUpdateTimer = new Timer();
			
			Calendar calNow = Calendar.getInstance();
			calNow.setTime(new Date());
			
			// Get hour and minute to run the scheduler
			int startTimeHour = DEFAULT_PSC_UPDATER_START_TIME_HOUR;
			int startTimeMinute = DEFAULT_PSC_UPDATER_START_TIME_MINUTE;
			String startTimeHourStr = ApplicationProperties.getProperty(PSC_UPDATER_START_TIME_HOUR_PROPERTY);
			String startTimeMinuteStr = ApplicationProperties.getProperty(PSC_UPDATER_START_TIME_MINUTE_PROPERTY);
			
			// Read in the start time for PSC updater - will use defaults if these properties are not set or have an invalid value
			try {
				// Integer.parseInt throws NumberFormatException for a missing (null) property too,
				// so an unset property also falls back to the default.
				startTimeHour = Integer.parseInt(startTimeHourStr);
			} catch(NumberFormatException nfe) {
				log.warn(func + " -> Unable to read " + PSC_UPDATER_START_TIME_HOUR_PROPERTY + " property from the properties file, using default value of " +
						DEFAULT_PSC_UPDATER_START_TIME_HOUR); 
			}
			
			try {
				startTimeMinute = Integer.parseInt(startTimeMinuteStr);
			} catch(NumberFormatException nfe) {
				log.warn(func + " -> Unable to read " + PSC_UPDATER_START_TIME_MINUTE_PROPERTY + " property from the properties file, using default value of " +
						DEFAULT_PSC_UPDATER_START_TIME_MINUTE); 
			}
			
			// Parsed values outside a clock range are replaced. For example, an hour of "24"
			// becomes 0.
			if(startTimeHour < 0 || startTimeHour > 23) {
				log.warn(func + " -> Invalid value for " + PSC_UPDATER_START_TIME_HOUR_PROPERTY + " property in properties file: " + startTimeHour +
						", using default value of: " + DEFAULT_PSC_UPDATER_START_TIME_HOUR);
				startTimeHour = DEFAULT_PSC_UPDATER_START_TIME_HOUR;
			}
			
			if(startTimeMinute < 0 || startTimeMinute > 59) {
				log.warn(func + " -> Invalid value for " + PSC_UPDATER_START_TIME_MINUTE_PROPERTY + " property in properties file: " + startTimeMinute +
						", using default value of: " + DEFAULT_PSC_UPDATER_START_TIME_MINUTE);
				startTimeMinute = DEFAULT_PSC_UPDATER_START_TIME_MINUTE;
			}
			
			log.debug(func + " -> PSC Updater will be run at hour: " + startTimeHour + ", and minute: " + startTimeMinute);
			
			boolean startTomorrow = true;
			
			// Starts today if the start time is still ahead, otherwise starts tomorrow
			Calendar now = Calendar.getInstance();
			// Add 5 minutes in order to ensure that the job would not start immediately
			now.add(Calendar.MINUTE, 5);
			
			if(now.get(Calendar.HOUR_OF_DAY) < startTimeHour) {
				startTomorrow = false;
			} else if(now.get(Calendar.HOUR_OF_DAY) == startTimeHour && now.get(Calendar.MINUTE) < startTimeMinute) {
				startTomorrow = false;
			}
			
			Calendar cal = Calendar.getInstance();
			if(startTomorrow) {
				cal.add(Calendar.DATE, 1);
			} else {
				cal.set(Calendar.DAY_OF_WEEK, calNow.get(Calendar.DAY_OF_WEEK));
			}
			
	        cal.set(Calendar.HOUR_OF_DAY, startTimeHour);
	        cal.set(Calendar.MINUTE, startTimeMinute);
	        cal.set(Calendar.SECOND, 0);
	        cal.set(Calendar.MILLISECOND, 0);
	        
	        Date psdUpdateStartDate = cal.getTime();
	        String psdStartDateString = Util.formatDate(psdUpdateStartDate, "MM/dd/yyyy - HH:mm:ss z"); 
			
			// to print the first time that the job will be run (taking account of start time). Nothing more.
			log.info(func + " The first run of PSDUpdate will be on: \"" + psdStartDateString + "\"");

			// this timer runs the PSDUpdater class (i.e. does the overnight updates) once a day, starting at the start time
			psdUpdateTimer.scheduleAtFixedRate(new PSDUpdater(), cal.getTime(), ONE_DAY_IN_MILLISECONDS);
			
		} else {

			log.warn(func + " -> Overnight Demographic Updates are disabled in the application properties file.  This means that Overnight ADT Updates are also" +
					" disabled.");
			
		}
	
	} // end runPSDUpdater
	
	
	/**
	 * Starts up the MPI Listener
	 */
	public void runMPIListener() {
		
		// The listener starts only when its properties exist. destroyBean stops it either way.
		if ( MPIListenerProperties.doesMPIListenerPropertiesExists() ) {
			log.info("Starting MPI Listener");
			BRMPIDelegate mpiDelegate = new BRMPIDelegate();
			MPIManager.startMPI(mpiDelegate);
			log.info("MPI Listener Started");
		}
		else {
			log.info("MPI Listener was NOT started");
		}
		
	}
	
	//TODO: should be high level map object if more sort by options added later.
	public String getSortByFieldFromCode(String code){
		// Any code other than "CRD", including null, sorts by status description.
		if( "CRD".equals(code))
			return "CREATED_DATE_DATE";
		else
			return "REFERRAL_STATUS_DESCRIPTION";
	}
	
	/***
	 * 
	 * @return - sorted array of VISN InstitutionDTOs
	 */
	public InstitutionDTO[] getAllVISNSSorted(){
		InstitutionDTO[] institutions = getAllVISNS();
		visnNumberInsertionSort(institutions);
		log.debug(".getAllVISNSSorted -> VISN count after sort: " + institutions.length);
		return institutions;
	}
	
	/**
	 * Retrieves all VISNs Institutions from the database.
	 * @return InstitutionDTO array with all VISN Institutions
	 */
	public InstitutionDTO[] getAllVISNS() {
		
		InstitutionDTO[] allVISNS = new InstitutionDTO[0] ;
		
		try {
			
			allVISNS = InstitutionManager.getAllVISNS(new UserDTO());
			
			// Missing station numbers are only logged, and such VISNs are still returned.
			if (allVISNS!=null && allVISNS.length > 0) {
				for(int i=0; i<allVISNS.length; i++){
					if(Util.isEmpty(allVISNS[i].getStationNumber())){
						log.debug(" Institution station number is null for VISN name/id: " + allVISNS[i].getDisplayText() + "/" + allVISNS[i].getId() );
					}
				}
			}
		} catch (InstitutionDAOException | AuditTrailException e) {
			log.error(" Unable to load all of the VISNs from the database.", e);
		}

		// The result is normalised so callers never get null from here.
		if (allVISNS == null) {
			allVISNS = new InstitutionDTO[0];
		}

		log.debug("Returning VISNs count=:" + allVISNS.length);
		return allVISNS;
	}
	
	/**
	 * Sorts the given VISN institutions in place by the VISN number in their display text.
	 * 
	 * @param institutions the VISN institutions to sort
	 * @return the sorted array
	 */
	private InstitutionDTO[] visnNumberInsertionSort(final InstitutionDTO[] institutions) {
		int len = institutions.length;
		InstitutionDTO temp;
		int loc;

		for (int itemsSorted = 1; itemsSorted < len; itemsSorted++) {
			temp = institutions[itemsSorted];
			loc = itemsSorted - 1;
			// This is an insertion sort that is stable for equal VISN numbers. Names without a
			// number sort first as 0. The sort reorders the caller's array in place.
			while (loc >= 0 && getVisnNumber(institutions[loc].getDisplayText()) > getVisnNumber(temp.getDisplayText())) {
				institutions[loc + 1] = institutions[loc];
				loc--;
			}
			institutions[loc + 1] = temp;
		}

		return (institutions);
	}

	
	
	private int getVisnNumber(String visnName){
		
		int visnNumber = 0;
		String tempVisnNumber = "";
		
		// This takes the first run of digits. For example, "VISN 21 Sierra" gives 21 and "VISN 01"
		// gives 1. A name with no digits returns 0, and a digit run too large for an int logs a
		// warning and returns 0.
		Pattern regexPattern = Pattern.compile("\\D*(\\d+)");
		Matcher regexMatcher = regexPattern.matcher(visnName);
		boolean found = regexMatcher.find();
		
		try {
			
			tempVisnNumber = found ? regexMatcher.group(1) : null;
			
			if (tempVisnNumber == null || "".equals(tempVisnNumber.trim())) {
				log.warn(" -> VISN Number was not found");
				return 0;
			} else {
				visnNumber = Integer.parseInt(tempVisnNumber);
			}
			
		} catch(NumberFormatException nfe) {
			log.warn(" -> Invalid VISN number found");
		}
		
		return visnNumber;
		
	}
	
	/***
	 * Returns the institutions that have the "BRC" service area.
	 * @return institutions with the BRC service area, or an empty array if there are none
	 */
	public InstitutionDTO[] getBrcInstitutions(){
		
		InstitutionDTO[] brcInstitution = new InstitutionDTO[0];
		CodeDTO[] brcServiceArea = new CodeDTO[0];
		
		try{
			brcServiceArea = this.getBrcServiceArea();	
			// Only the first service area whose description is "BRC", matched case-insensitively,
			// is used.
			if (brcServiceArea.length > 0) {
				brcInstitution = this.getInstitutionsByServiceAreaKey(brcServiceArea[0].getKey());
			}
		}catch(CodeDAOException ex){
			log.error(ex.getLocalizedMessage());
			log.error(ex);
		}catch(AuditTrailException ex){
			log.error(ex.getLocalizedMessage());
			log.error(ex);
		}
		
		return brcInstitution;
	}
	
	public CodeDTO[] getBrcServiceArea() throws CodeDAOException, AuditTrailException{
		// This refreshes the shared allServiceAreas cache as a side effect, because
		// getAllServiceAreas reassigns it on every call.
		CodeDTO[] serviceAreas = this.getAllServiceAreas();
		if(serviceAreas ==null){
			serviceAreas = new CodeDTO[0];
		}
		for(int i = 0; i < serviceAreas.length;i++){
			if("BRC".equalsIgnoreCase(serviceAreas[i].getDescription()))
				return new CodeDTO[]{serviceAreas[i]};
		}
		return (new CodeDTO[]{});
	}
	
	
	/**
	 * Produces an array of the institutions of all BRInstitutions filtered by the serviceAreaKey 
	 * @param serviceAreaKey, sa being filtered
	 * @return filtered array of InstitutionDTOs 
	 */
	public InstitutionDTO[] getInstitutionsByServiceAreaKey(long serviceAreaKey) {
		InstitutionDTO[] institutions = new InstitutionDTO[0];
		BRInstitutionDTO[] brInstitutions = getAllBRInstitutions();
		HashMap<Long,InstitutionDTO> institutionByServiceAreaKeyHashMap = new HashMap<>();
		
		for(int i = 0; i < brInstitutions.length;i++){
			InstitutionDTO currentInstitutionDTO = brInstitutions[i].getInstitution();
			
			if(brInstitutions[i].getServiceArea().getKey()==serviceAreaKey){
				// Entries are keyed by BR institution key, so the same institution is not merged
				// if several BR institutions share it.
				institutionByServiceAreaKeyHashMap.put(new Long(brInstitutions[i].getKey()),currentInstitutionDTO);
			}
			
		}
		
		institutions = institutionByServiceAreaKeyHashMap.values().toArray(new InstitutionDTO[institutionByServiceAreaKeyHashMap.size()]);
		Arrays.sort(institutions);   
		return institutions;
	}


	public HashMap<Long, BRInstitutionDTO> getBrInstitutionMap() {
		
		BRInstitutionDTO[] brInstitutions = getAllBRInstitutions();
		
		HashMap<Long, BRInstitutionDTO> brInstitutionMap = new HashMap<Long, BRInstitutionDTO>();
		
		for(int i = 0; i < brInstitutions.length;i++){
			brInstitutionMap.put(new Long(brInstitutions[i].getKey()),brInstitutions[i]);
		}
		
		return brInstitutionMap;
	
	}
	
	
}
