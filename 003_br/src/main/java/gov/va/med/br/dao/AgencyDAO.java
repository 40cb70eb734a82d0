/*
 * Loads every agency type from the agency_types table as CodeDTO key and description pairs,
 * through getAll on a connection the caller supplies. getAll is the only method here that returns
 * data. Each row is read by column name into a list, which is returned as a CodeDTO array.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AgencyDAO extends BaseDAO {
	
	private static final String className = "AgencyDAO";
	/**
	 * The query selects all columns, but only AGENCY_TYPE_KEY and DESCRIPTION are read, by name,
	 * so other columns may change freely.
	 */
	private final String selectAllAgencyTypes = "select * from agency_types";
	private final static Logger log = LogManager.getLogger( AgencyDAO.class);

	/* (non-Javadoc)
	 * @see gov.va.med.br.dao.BaseDAO#getConnection()
	 */
	@Override
	public Connection getConnection() throws DAOConnectionException {
		// Hands out a connection from DAOUtil, whereas getAll works on the connection passed to
		// it.
		return DAOUtil.getConnection();
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.dao.BaseDAO#getAll(long, gov.va.med.br.dto.UserDTO, java.sql.Connection)
	 */
	@Override
	public BaseDTO[] getAll(long noKey, UserDTO user, Connection conn)
			throws DAORetrievalException {
		// The query has no WHERE or ORDER BY, so all agency types come back in whatever order the
		// database returns them. An empty table yields an empty array.
		PreparedStatement pstmt = null;
    	ResultSet rset = null;
    	ArrayList agencyTypes = new ArrayList();
        try {
        	pstmt = conn.prepareStatement( selectAllAgencyTypes );
            rset = pstmt.executeQuery();
            
            while ( rset.next() ) {
            	CodeDTO currentAgencyType = new CodeDTO();
            	currentAgencyType.setKey( rset.getLong( "AGENCY_TYPE_KEY" ) );
            	// A null description becomes an empty string so callers need no null check.
            	currentAgencyType.setDescription( Util.nullToEmpty( rset.getString( "DESCRIPTION" ) ) );
            	agencyTypes.add( currentAgencyType );
            }
        } catch ( SQLException e ) {
        	log.error( "Unable to get the agency types from the database.", e );
        	// The SQLException is passed along as the cause, so callers see the database error as
        	// well as the message.
        	throw new DAORetrievalException( "Unable to get the agency types from the database", e );
        } finally {
            if( pstmt != null ) {
                try {
                    pstmt.close();
                } catch ( SQLException e ) {
                	// A close failure is only logged, so it never replaces the result or an
                	// exception already being thrown.
                	log.warn( "Unable to close select statement." );
                }
            }
		}
		// The array is created as CodeDTO[], so the cast succeeds and callers can cast the
		// BaseDTO[] result back to CodeDTO[].
		return (gov.va.med.br.dto.CodeDTO[]) agencyTypes.toArray( new CodeDTO[ agencyTypes.size() ] );
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.dao.BaseDAO#get(long, gov.va.med.br.dto.UserDTO, java.sql.Connection)
	 */
	@Override
	public BaseDTO get(long referralKey, UserDTO user, Connection conn)
			throws DAORetrievalException {
		log.error( "Not implemented." );
		throw new DAORetrievalException( "Method not implemented: AgencyDAO.get" );
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.dao.BaseDAO#search(gov.va.med.br.dto.BaseDTO, gov.va.med.br.dto.UserDTO, java.sql.Connection)
	 */
	@Override
	public BaseDTO[] search(BaseDTO searchCriteria, UserDTO user,
			Connection conn) throws DAORetrievalException {
		log.error( "Not implemented." );
		throw new DAORetrievalException( "Method not implemented: AgencyDAO.search" );
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.dao.BaseDAO#save(gov.va.med.br.dto.BaseDTO, gov.va.med.br.dto.UserDTO, java.sql.Connection)
	 */
	@Override
	public long save(BaseDTO baseDto, UserDTO user, Connection conn)
			throws DAOUpdateException {
		log.error( "Not implemented." );
		throw new DAOUpdateException( "Method not implemented: AgencyDAO.save" );
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.dao.BaseDAO#remove(long, gov.va.med.br.dto.UserDTO, java.sql.Connection)
	 */
	@Override
	public int remove(long key, UserDTO user, Connection conn)
			throws DAORemovalException {
		log.error( "Not implemented." );
		throw new DAORemovalException( "Method not implemented: AgencyDAO.remove" );
	}

}
