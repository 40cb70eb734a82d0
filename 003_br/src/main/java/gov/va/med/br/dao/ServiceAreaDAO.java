/*
 * Reads service areas from the service_areas table as CodeDTO key and description pairs. It
 * returns either the whole list sorted by description, without the ADMIN row, or one row looked up
 * by key. Both read methods run on a connection the caller passes in and close only their own
 * statement and result set, so the caller owns the connection and must close it.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServiceAreaDAO extends BaseDAO {

	private static final Logger log = LogManager.getLogger(ServiceAreaDAO.class);
	private static final String className = "ServiceAreaDAO";
	/**
	 * The ORDER BY here sets the order of the array getAll returns, because rows are added in the
	 * order they are read.
	 */
	private final String selectAllServiceAreas = "SELECT * FROM service_areas ORDER BY description ";

    private final String SERVICE_AREA_BY_KEY =
        "SELECT * FROM SERVICE_AREAS WHERE SERVICE_AREA_KEY = ?";

    public ServiceAreaDAO() {
	}

	/**
	 * Obtains a connection to the database.
	 */
	@Override
	public Connection getConnection() throws DAOConnectionException {

		return DAOUtil.getConnection();
	}
	
	@Override
	public BaseDTO[] getAll(final long noKey, final UserDTO user, final Connection conn)
			throws DAORetrievalException {
		final String func = "ServiceAreaDAO.getAll";

		PreparedStatement pstmt = null;
		ResultSet rset = null;

		final ArrayList serviceAreas = new ArrayList();
		try {
			// This runs on the caller's connection, so no connection is opened or closed in this
			// method.
			pstmt = conn.prepareStatement(selectAllServiceAreas);
			rset = pstmt.executeQuery();

			while (rset.next()) {
				final CodeDTO currentServiceArea = new CodeDTO();

				currentServiceArea.setKey(rset.getLong("SERVICE_AREA_KEY"));
				// The ADMIN check below is an exact, case-sensitive match on this description, so
				// a row described as "Admin" would still be returned.
				currentServiceArea.setDescription(rset.getString("DESCRIPTION"));
				
				// The ADMIN service area is left out of the result
				if(currentServiceArea.getDescription().equals("ADMIN") == false) {
					serviceAreas.add(currentServiceArea);				
				}				
			}
		} catch (final SQLException e) {
			log.error("Unable to get the service areas from the database.", e);
			// The finally block still closes the result set and statement when this is thrown, but
			// the connection stays open for the caller.
			throw new DAORetrievalException("Unable to get the service areas from the database", e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
		}

		// The presized CodeDTO array keeps the query order; an empty table, or one holding only
		// ADMIN, gives a zero-length array, not null.
		return (CodeDTO[]) serviceAreas.toArray(new CodeDTO[serviceAreas.size()]);
	}

    @Override
    public BaseDTO get(final long referralKey, final UserDTO user, final Connection conn)
        throws DAORetrievalException {

        final String func = "ServiceAreaDAO.get";
        // The DTO is built before the query runs, so a key with no matching row returns an
        // unpopulated CodeDTO rather than null.
        final CodeDTO serviceArea = new CodeDTO();
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        try {
            pstmt = conn.prepareStatement(SERVICE_AREA_BY_KEY);
            pstmt.setLong(1, referralKey);
            rset = pstmt.executeQuery();

            // If more than one row matched, each pass overwrites the fields and the last row's
            // values are kept.
            while (rset.next()) {
                serviceArea.setKey(rset.getLong("SERVICE_AREA_KEY"));
                serviceArea.setDescription(rset.getString("DESCRIPTION"));
            }
        } catch (final SQLException e) {
            log.error("Unable to get the service area from the database.", e);
            throw new DAORetrievalException("Unable to get the service area from the database", e);
        } finally {
            DAOUtil.closeResultSet(rset);
            DAOUtil.closeStatement(pstmt);
        }

        return serviceArea;
    }	
	
	@Override
	public BaseDTO[] search(final BaseDTO searchCriteria, final UserDTO user, final Connection conn)
			throws DAORetrievalException {
		final String func = "ServiceAreaDAO.search";

		log.error("not implemented.");
		throw new DAORetrievalException("Method not implemented: " + func);
	}

	@Override
	public long save(final BaseDTO baseDto, final UserDTO user, final Connection conn)
			throws DAOUpdateException {
		final String func = "ServiceAreaDAO.save";

		log.error("not implemented.");
		throw new DAOUpdateException("Method not implemented: " + func);
	}

	@Override
	public int remove(final long key, final UserDTO user, final Connection conn)
			throws DAORemovalException {
		final String func = "ServiceAreaDAO.remove";

		log.error("not implemented.");
		throw new DAORemovalException("Method not implemented: " + func);
	}
}
