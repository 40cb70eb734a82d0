/*
 * Resolves VA institutions into InstitutionDTO wrappers, mostly by querying the terminology
 * library's Institution.factory with keys, station numbers or facility-type criteria.
 * getAllInstitutions reads IDs from INSTITUTION_VIEW, resolves each ID through
 * getInstitutionByKey, keeps the active ones and caches that array in a static field.
 * getInstitutionKeysForVISNS builds on getInstitutionsForVISNS, which filters BRInstitutionDAO's
 * institutions by the VISN each belongs to. All methods are static and share only the two static
 * arrays.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.BRInstitutionDTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.DAOException;
import gov.va.med.br.util.DBFactory;
import gov.va.med.term.access.FacilityType;
import gov.va.med.term.access.Institution;
import gov.va.med.term.access.criteria.Criteria;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Institution specific DAO Routines
 *
 */

public class InstitutionDAO
{
    private final static String institutionQuery =
        "SELECT * FROM INSTITUTION_VIEW ";

    /**
     * Appended by getAllInstitutions so the cached array is in NAME order.
     */
    private final static String orderByNameClause = "ORDER BY NAME ";
    
    /**
     * Filled once by the static block when the class is first loaded; its length is logged in
     * debug output.
     */
    private static Institution[] sdsInstitutions = null;
    /**
     * Cache for populateResults: null until the first call finishes, then returned on every later
     * call whatever query string is passed.
     */
    private static InstitutionDTO[] brInstitutions = null;
    private final static Logger log = LogManager.getLogger(InstitutionDAO.class);
    
    static {
    	Institution.Factory factory = Institution.factory;
    	// An exception thrown here surfaces as ExceptionInInitializerError, and the class cannot
    	// be used afterwards.
    	sdsInstitutions = factory.obtain();
    }

    /**
     * Obtain all active institutions, ordered by name (cached after the first call)
     *
     * @return array of institutions
     * @throws DAOConnectionException unable to obtain a db connection
     * @throws SQLException Error while using the db connection
     */
    public static InstitutionDTO[] getAllInstitutions()
        throws DAOConnectionException, SQLException
    {
        // Because of the brInstitutions cache, only the first call reaches the database.
        return populateResults( institutionQuery + orderByNameClause );
    }
    
    /**
     * Obtain an institution by key
     *
     * @return institution
     */
    public static InstitutionDTO getInstitutionByKey(String key)
    {


    	
    	// The guard skips building the debug arguments when debug logging is off.
    	if (log.isDebugEnabled()) {
    		log.debug("sdsInstitutions count = {}", sdsInstitutions.length); 
            log.debug("attempting to obtain intitution with key = {}", key); 	    	
        }
    	
    	// A null key gets an empty default DTO instead of a factory lookup.
    	if (key == null) {
    		log.warn("institution key was null, returning default intitution.");    		
    		return new InstitutionDTO();
    	}

    	
    	InstitutionDTO institution = null;
    	// Each call wraps a fresh factory result; these DTOs are not cached.
    	institution = new InstitutionDTO(Institution.factory.obtainFromKeyString(key));
    	return(institution);
    }

    /**
     * Obtain a Vista Provider institution by a key
     *
     * @return institution
     * @throws DAOException unable to obtain 
     */
    public static InstitutionDTO getVistaProviderInstitution(String key)
    	throws DAOException {
    	
    	Institution childInstitution = null;
        if(log.isDebugEnabled()) {
        	log.debug("attempting to obtain VistA provider intitution with key = {}", key);
        }
		// The two checks that follow tell apart an unknown key and an institution that has no
		// VistA provider, and each puts the key in the DAOException message.
		childInstitution = Institution.factory.obtainFromKeyString(key);
        if(childInstitution == null) {
        	log.error("childInstitution is null");	        	
        	throw new DAOException("The Institution for institution code: " + key + " is null");
        }
        if(childInstitution.getVistaProvider() == null) {
        	log.error("childInstitution Vista Provider is null");	        	
        	throw new DAOException("The Vista Provider Institution for institution code: " + key + " is null");
        }
        // Returns the provider institution, not the institution the key names.
        return (new InstitutionDTO(childInstitution.getVistaProvider()));    		  
    }
    

    
    public static InstitutionDTO getInstitutionByStationNumber(String stationNumber) {
    	
    	if (log.isDebugEnabled()) {
	    		log.debug("sdsInstitutions count = {}", sdsInstitutions.length);
	    		log.debug("attempting to obtain intitution with station number = {}", stationNumber);
    	}
    	
    	// Unlike getInstitutionByKey, a null argument gets no default; the value goes straight to
    	// the factory.
    	return new InstitutionDTO(Institution.factory.obtainByStationNumber(stationNumber));
	}
    

    /**
     * Obtain all active VA Regional Offices  (RO, RO&IC, RO-OC, M&ROC)
     *
     * @return InstitutionDTO array
     * 
     */
    public static InstitutionDTO[] getAllVARegionalOffices() {
    	
    	// The four regional-office facility types are ORed and then ANDed with isActive. For
    	// example, an active RO&IC office matches, but an inactive RO office does not.
    	Criteria r1Criteria = new Criteria.Equal("facilityType", FacilityType.factory.obtainByCode("RO"));
    	Criteria r2Criteria = new Criteria.Equal("facilityType", FacilityType.factory.obtainByCode("RO&IC"));
    	Criteria r3Criteria = new Criteria.Equal("facilityType", FacilityType.factory.obtainByCode("RO-OC"));
    	Criteria r4Criteria = new Criteria.Equal("facilityType", FacilityType.factory.obtainByCode("M&ROC"));
    	Criteria activeOnlycriteria = new Criteria.Equal("isActive", Boolean.TRUE);

    	
    	
    	Criteria criteria =  new Criteria.And(
    			new Criteria.Or(r1Criteria, r2Criteria, r3Criteria, r4Criteria), 
    			activeOnlycriteria) ;
    	
		// Results keep the factory's order; this method does not sort them, unlike getAllVISNS.
		Institution[] ros = Institution.factory.obtain(criteria);
		InstitutionDTO[] institutionDTO = new InstitutionDTO[ros.length];
		for(int i = 0; i < ros.length; i++)
		{
			institutionDTO[i] = new InstitutionDTO(ros[i]);
		}
		
		if (log.isDebugEnabled()) {
	    		log.debug("regional office count = {}", institutionDTO.length);    		
		}
		
		return institutionDTO;
    	
    	
    }

 
    
    /**
     * Obtain all VISNs, sorted
     *
     * @return InstitutionDTO array
     * 
     */
    public static InstitutionDTO[] getAllVISNS() {
    	
    	// There is no isActive criterion here, so inactive VISNs are included.
    	Criteria criteria = new Criteria.Equal("facilityType", FacilityType.factory.obtainByCode("VISN"));
		Institution[] ros = Institution.factory.obtain(criteria);
		InstitutionDTO[] institutionDTO = new InstitutionDTO[ros.length];
		for(int i = 0; i < ros.length; i++)
		{
			institutionDTO[i] = new InstitutionDTO(ros[i]);
		}
		
		if (log.isDebugEnabled()) {
	    		log.debug("VISN count = {}", institutionDTO.length);    		
		}
		
		// Sorts by InstitutionDTO's natural ordering, so InstitutionDTO must implement Comparable
		// or this throws ClassCastException.
		Arrays.sort(institutionDTO);		
		return institutionDTO;
    }  
    
   
    
    /**
     * Return key string array of institutions for an array of VISN keys
     *
     * @param visnKeys VISN institution keys to filter other institutions by
     * @return key strings of the child institutions for the VISNs provided
     * 
     */
    public static String[] getInstitutionKeysForVISNS(String[] visnKeys) throws DAOConnectionException, SQLException {
    	
    	// Stays empty when no institutions match or visnKeys is null or empty.
    	String[] institutionKeys = new String[0];
    	InstitutionDTO[] institutions = getInstitutionsForVISNS(visnKeys);
    	if ((institutions != null) && (institutions.length > 0)) {
    		// The HashMap acts as a set to drop duplicate key strings, so the order of the
    		// returned keys is unspecified.
    		HashMap hmInstitutions = new HashMap();
    		for (int i =0; i < institutions.length; i++) {
    			String institutionCode = institutions[i].getKeyString();
    			hmInstitutions.put(institutionCode, null);
    		}
    		// The zero-length array only supplies the type; toArray allocates a new array of the
    		// right size.
    		institutionKeys = (String[]) hmInstitutions.keySet().toArray(institutionKeys);
    	}
    	
    	return(institutionKeys);
    }

    
    
    /**
     * Return array of institutions for an array of VISN keys
     *
     * @param visnKeys VISN institution keys to filter other institutions by
     * @return InstitutionDTO Array containing the child institutions for the VISNs provided
     * 
     */
    public static InstitutionDTO[] getInstitutionsForVISNS(String[] visnKeys) throws DAOConnectionException, SQLException {
    	
    	HashMap hmInstitutions = new HashMap();    	
    	InstitutionDTO[] institutions = new InstitutionDTO[0];
    	// The VISN keys are stored as map keys so each institution's VISN can be checked with a
    	// single lookup.
    	HashMap hmVisnKeys = new HashMap();

    	if ((visnKeys != null) && (visnKeys.length > 0)) {
			for(int i = 0; i < visnKeys.length; i++) {
	    		log.debug("adding VISN key = {}", visnKeys[i]);
	    		hmVisnKeys.put(visnKeys[i], null);
			}

			BRInstitutionDTO[] myInstitutions = BRInstitutionDAO.getBRInstitutions(false);
			for (int j = 0; j < myInstitutions.length; j++) {
				// Unwraps BRInstitutionDTO, then InstitutionDTO, to reach the terminology
				// Institution.
				Institution currentInstitution = myInstitutions[j].getInstitution().getInstitution(); 
	    		log.debug("loop iteration = {}", j);
	    		Institution currentInstitutionVisn = currentInstitution.getVisn();
	    		String currentInstitutionId = currentInstitution.getKeyString();
	    		log.debug("Checking VISN key for institution = {}", currentInstitution.getId());
				// Institutions with no VISN are skipped.
				if (currentInstitutionVisn != null) {
					String currentInstitutionVisnKey = currentInstitutionVisn.getKeyString();
					if (hmVisnKeys.containsKey(currentInstitutionVisnKey)) {
			    		log.debug("VISN key: {} found institution: {}", currentInstitutionVisnKey, currentInstitutionId);
			    		// Entries are keyed by institution ID, so an institution listed twice is
			    		// kept once; the stored value is its InstitutionDTO.
			    		hmInstitutions.put(currentInstitutionId, myInstitutions[j].getInstitution()); 
					}
				}



			}			
    		
    		log.debug("hmInstitutions.values() count: {}",hmInstitutions.values().size());
    		// For example, visnKeys {"V1"} and three BR institutions, two of them in V1, give an
    		// array of two DTOs in unspecified order.
    		institutions = (InstitutionDTO[])hmInstitutions.values().toArray(institutions);

    	}
		log.debug("institution count: {}",institutions.length);
		
    	return(institutions);
    }
    
    
    
    /**
     * populate list with query result
     *
     * @param queryStr Query Statement
     * @return InstitutionDTO read from DB
     * @throws DAOConnectionException unable to obtain a DB connection
     * @throws SQLException unable toexecute query
     */
    private static InstitutionDTO[] populateResults( String queryStr )
        throws DAOConnectionException, SQLException
    {
    	InstitutionDTO[] institutions = new InstitutionDTO[0];
    	
    	// When the cache is already set, the query is not run and the cached array is returned.
    	if (brInstitutions == null){
	    
	    		ArrayList<InstitutionDTO> rows = new ArrayList<InstitutionDTO>();
	
	    		Connection conn = DBFactory.getDBConnection();
	    		Statement stmt = null;
	    		ResultSet rset = null;
	
	    		log.debug( "query = {}", queryStr );
	    		
	    		try {
	    			stmt = conn.createStatement();
	    
	    			rset = stmt.executeQuery(queryStr);
	
	    			if (rset != null) {
	    				while (rset.next()) {
	    					// Only the ID column is used; every other field comes from the factory
	    					// lookup.
	    					InstitutionDTO institution = getInstitutionByKey( rset.getString("ID") );
	    					log.debug("institution: {}", institution.getDisplayText());
	    				
	    					// Inactive institutions are filtered here in Java, not in the SQL.
	    					if ( institution.getInstitution().isActive() ) {
	    					    rows.add( institution );
	    					}
	    				}
	    
	    				log.debug( "unstitution count in result set: " + rows.size() );
	    				institutions = rows.toArray(new InstitutionDTO[0]);
	    			}
	    		} catch ( SQLException se ) {
	    		    log.error( "SQLException running query: {}", queryStr, se );
	    			// The rethrown exception carries only a generic message; the original cause
	    			// appears only in the log.
	    			throw new SQLException( "Error searching database" );
	    		} catch ( Exception e ) {
	    		    log.error( "Exception running query: {}", queryStr, e );
	    			throw e;
	    		} finally {
	    			// Closes resources in reverse order of opening, on both success and failure.
	    			DAOUtil.closeResultSet( rset );
	    			DAOUtil.closeStatement( stmt );
	    			DAOUtil.closeConnection( conn );
	    		}
    		
	    	// An empty result is cached too. For example, if no rows are active, an empty array is
	    	// stored and later calls never query again.
	    	brInstitutions = institutions;
    	}

    	return(brInstitutions);
    }


}
