/*
 * Reads and writes a patient's admission, transfer and discharge rows in the adt table, using a
 * JDBC connection that the caller passes in. getAll loads every row for one patient key, joined to
 * adt_types, into AdtDTO objects. save first fills in the patient key from the ICN when the DTO
 * has none. It then runs the date-match query that fits the record's type, which decides whether
 * to update the matching row or insert a new one keyed from the adt_seq sequence. Statements and
 * result sets are closed here, but the connection is left open for the caller.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.AdtDTO;
import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.DAOException;
import gov.va.med.br.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AdtDAO extends BaseDAO {
    
    private final static String CLASS_NAME = "AdtDAO";
    private final static Logger log = LogManager.getLogger( AdtDAO.class );

    // queries for finding duplicates before saving
    private static final String SELECT_ADMIT_BY_DATE = "SELECT adt_key " +
                                                       "FROM adt " +
                                                       "WHERE admission_date = ? AND patient_key = ?";
    
    /**
     * Transfers are matched on current_movement rather than admission_date, because that is the
     * date save requires for a transfer.
     */
    private static final String SELECT_TRANSFER_BY_DATE = "SELECT adt_key " +
                                                          "FROM adt " +
                                                          "WHERE current_movement = ? AND patient_key = ?";
    
    private static final String SELECT_DISCHARGE_BY_DATE = "SELECT adt_key " +
                                                           "FROM adt " +
                                                           "WHERE discharge_date = ? AND patient_key = ?";
    
    // SQL queries
    private static final String SELECT_ALL_ADT_INFO =
        "SELECT a.adt_key, a.adt_type_key, t.description as adt_type_desc, " + 
        "       a.patient_key, a.service, a.room_bed, a.treating_specialty, " +
        "       a.provider, a.attending_physician, a.lodger_ward_location, " +
        "       a.current_movement, a.discharge_date, a.admission_date " +
        "FROM adt a " +
        "JOIN adt_types t ON a.adt_type_key = t.adt_type_key " +
        "WHERE a.patient_key = ? " +
        "ORDER BY a.admission_date, a.current_movement, a.discharge_date";
    
    /**
     * Placeholder 1 is the new key, then come the type key, the patient key, the six text columns
     * and the three dates, which makes twelve in all; save binds them in exactly this order.
     */
    private static final String INSERT_ADT_INFO =
        "INSERT INTO adt ( adt_key, adt_type_key, patient_key, service, " +
        "                  room_bed, treating_specialty, provider, " +
        "                  attending_physician, lodger_ward_location, " +
        "                  current_movement, discharge_date, admission_date ) " +
        "VALUES ( ?,?,?,?,?,?,?,?,?,?,?,? )";

    /**
     * Same columns as the insert but each moved down one position, with adt_key bound last
     * (placeholder 12) as the row to overwrite.
     */
    private static final String UPDATE_ADT_INFO =
        "UPDATE adt " +
        "SET adt_type_key                   = ?, " + 
        "    patient_key                    = ?, " +
        "    service                        = ?, " +
        "    room_bed                       = ?, " +
        "    treating_specialty             = ?, " +
        "    provider                       = ?, " +
        "    attending_physician            = ?, " +
        "    lodger_ward_location           = ?, " +
        "    current_movement               = ?, " +
        "    discharge_date                 = ?, " +
        "    admission_date                 = ? " +
        "WHERE adt_key = ?";
    
    @Override
    public Connection getConnection() throws DAOConnectionException {
        // Each call gets a connection from DAOUtil, whereas the data methods below work on the
        // connection they are given.
        return DAOUtil.getConnection();
    }

    /**
     * Rows come back ordered by admission date, then movement date, then discharge date. A patient
     * with no rows gets an empty array, not null.
     */
    @Override
    public BaseDTO[] getAll( long patientKey, UserDTO user, Connection conn ) 
            throws DAORetrievalException {
        String func = "AdtDAO.getAll";        
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        ArrayList adtRecords = new ArrayList();
        
        try {
            pstmt = conn.prepareStatement( SELECT_ALL_ADT_INFO );
            pstmt.setLong( 1, patientKey );
            rset = pstmt.executeQuery();
            
            while( rset.next() ) {
                AdtDTO dto = new AdtDTO();
                dto.setKey( rset.getLong( "adt_key" ) );
                dto.setPatientKey( rset.getLong( "patient_key" ) );
                dto.setService( rset.getString( "service" ) );
                // Null text columns become empty strings, but service is stored as read and dates
                // stay null when the column is null.
                dto.setRoomBed( Util.nullToEmpty( rset.getString( "room_bed" ) ) );
                dto.setTreatingSpecialty( Util.nullToEmpty( rset.getString( "treating_specialty" ) ) );
                dto.setProvider( Util.nullToEmpty( rset.getString( "provider" ) ) );
                dto.setAttendingPhysician( Util.nullToEmpty( rset.getString( "attending_physician" ) ) );
                dto.setLodgerWardLocation( Util.nullToEmpty( rset.getString( "lodger_ward_location" ) ) );
                dto.setCurrentMovementDate( rset.getDate( "current_movement" ) );
                dto.setDischargeDate( rset.getDate( "discharge_date" ) );
                dto.setAdmissionDate( rset.getDate( "admission_date" ) );
                adtRecords.add( dto );
            } // end while
        } // end try
        catch( SQLException e ) {
            log.error( "Unable to get all ADT information for patient: {}", patientKey, e );
            throw new DAORetrievalException( "Unable to get all ADT information for patient: \"" + patientKey + "\"" );
        } finally {
            // Closing in finally releases the result set and statement on both success and
            // failure; the connection belongs to the caller.
            DAOUtil.close( rset );
            DAOUtil.close( pstmt );
        }
        
        // The array is created as AdtDTO[], so callers can cast the returned BaseDTO[] back to
        // AdtDTO[].
        return (BaseDTO[]) adtRecords.toArray( new AdtDTO[ adtRecords.size() ] );
    }

    /**
     * Returns the adt_key of the row written, or 0 when nothing is written: no patient found,
     * unknown type, or a null date for the type. Database and key-generation failures are thrown
     * as DAOUpdateException instead of returning 0.
     */
    @Override
    public long save( BaseDTO dto, UserDTO user, Connection conn ) throws DAOUpdateException {
        String func = "AdtDAO.save";
        log.debug( "entered" );
        AdtDTO adtDTO = (AdtDTO) dto;
        
        // A patient key of 0 means the DTO is not yet linked; the ICN lookup fills it in.
        if ( adtDTO.getPatientKey() == 0 ) {
            adtDTO.setPatientKey( lookupPatientKey( adtDTO.getPatientIcn(), user ) );
        }
        
        // Still 0 after the lookup means no patient matched the ICN, so the record is dropped.
        if ( adtDTO.getPatientKey() == 0 ) {
            log.warn( "Unable to save ADT iformation, it is not associated with any recognised patient" );
            return 0;
        }
        
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        long primaryKey = 0;
        boolean isExistingRecord = false;
        
        try {
            // first, look for an existing record with the same date to decide between update and insert
            
            if ( AdtDTO.ADT_TYPE_ADMIT.equals( adtDTO.getAdtType() ) ) {
                // Admissions match on admission_date plus patient. A second admission for the same
                // patient on the same date therefore updates the first row instead of adding
                // another.
                pstmt = conn.prepareStatement( SELECT_ADMIT_BY_DATE );
                Date admitDate = adtDTO.getAdmissionDate();
                // Returning here skips the query, and the statement just prepared is still closed
                // by the finally block.
                if ( admitDate == null ) {
                    log.error( "Unable to save Admission ADT record, admission date is null" );
                    return 0;
                }
                // setDate needs a java.sql.Date, so the DTO's java.util.Date is rebuilt from its
                // millisecond value.
                pstmt.setDate( 1, new java.sql.Date( admitDate.getTime() ) );
            } else if ( AdtDTO.ADT_TYPE_TRANSFER.equals( adtDTO.getAdtType() ) ) {
                pstmt = conn.prepareStatement( SELECT_TRANSFER_BY_DATE );
                Date transferDate = adtDTO.getCurrentMovementDate();
                if ( transferDate == null ) {
                    log.error( "Unable to save Transfer ADT record, current movement date is null" );
                    return 0;
                }
                pstmt.setDate( 1, new java.sql.Date( transferDate.getTime() ) );
            } else if ( AdtDTO.ADT_TYPE_DISCHARGE.equals( adtDTO.getAdtType() ) ) {
                pstmt = conn.prepareStatement( SELECT_DISCHARGE_BY_DATE );
                Date dischargeDate = adtDTO.getDischargeDate();
                if ( dischargeDate == null ) {
                    log.error( "Unable to save Discharge ADT record, discharge date is null" );
                    return 0;
                }
                pstmt.setDate( 1, new java.sql.Date( dischargeDate.getTime() ) );
            } else {
                // Only the three type constants reach the save; anything else returns 0 without
                // touching the table.
                log.error( "Unable to save ADT record, unknown type" );
                return 0;
            }
            // The patient key is bound for all three queries, so a match on the date alone from
            // another patient cannot cause an update.
            pstmt.setLong( 2, adtDTO.getPatientKey() );
            
            rset = pstmt.executeQuery();
            
            // Only the first matching row is taken; if several rows share the date and patient,
            // just that one is overwritten.
            if ( rset.next() ) {
                isExistingRecord = true;
                primaryKey = rset.getLong( "ADT_KEY" );
            }
            
            // The lookup statement is closed before pstmt is reassigned, because the finally block
            // can only close the last statement held in the variable.
            DAOUtil.closeResultSet( rset );
            DAOUtil.closeStatement( pstmt );
            
            // now, prepare the save statement
            if ( isExistingRecord ) {
                // Every column is overwritten from the DTO, including the dates that do not belong
                // to the record's type. For example, updating a discharge row from a DTO with no
                // admission date sets admission_date to NULL.
                pstmt = conn.prepareStatement( UPDATE_ADT_INFO );
               
                // adt type
                pstmt.setLong( 1, adtDTO.getAdtTypeKey() );
                
                // patient
                pstmt.setLong( 2, adtDTO.getPatientKey() );
                
                // service
                pstmt.setString( 3, adtDTO.getService() );
                
                // room bed
                pstmt.setString( 4, adtDTO.getRoomBed() );
                
                // treating specialty
                pstmt.setString( 5, adtDTO.getTreatingSpecialty() );
                
                // provider
                pstmt.setString( 6, adtDTO.getProvider() );
                
                // attending physician
                pstmt.setString( 7, adtDTO.getAttendingPhysician() );
                
                // lodger ward location
                pstmt.setString( 8, adtDTO.getLodgerWardLocation() );
                
                // current movement
                Date currentMovementDate = adtDTO.getCurrentMovementDate();
                // Null dates are bound with setNull and Types.DATE, which also avoids calling
                // getTime on null.
                if ( currentMovementDate == null ) {
                    pstmt.setNull( 9, Types.DATE );
                } else {
                    pstmt.setDate( 9, new java.sql.Date( currentMovementDate.getTime() ) );
                }
                
                // discharge date
                Date dischargeDate = adtDTO.getDischargeDate();
                if ( dischargeDate == null ) {
                    pstmt.setNull( 10, Types.DATE );
                } else {
                    pstmt.setDate( 10, new java.sql.Date( dischargeDate.getTime() ) );
                }
                
                // admission date
                Date admissionDate = adtDTO.getAdmissionDate();
                if ( admissionDate == null ) {
                    pstmt.setNull( 11, Types.DATE );
                } else {
                    pstmt.setDate( 11, new java.sql.Date( admissionDate.getTime() ) );
                }
                
                // The key found by the date lookup picks the row to overwrite.
                pstmt.setLong( 12, primaryKey );
            } // end if - update case
            else {
                pstmt = conn.prepareStatement( INSERT_ADT_INFO );
                
                // The key is drawn from adt_seq before any binding. If that fails, the
                // KeyGenException is turned into a DAOUtil-independent DAOUpdateException below.
                primaryKey = DAOUtil.getNextKey( conn, "adt_seq" );
                pstmt.setLong( 1, primaryKey );
               
                // adt type
                pstmt.setLong( 2, adtDTO.getAdtTypeKey() );
                
                // patient
                pstmt.setLong( 3, adtDTO.getPatientKey() );
                
                // service
                pstmt.setString( 4, adtDTO.getService() );
                
                // room bed
                pstmt.setString( 5, adtDTO.getRoomBed() );
                
                // treating specialty
                pstmt.setString( 6, adtDTO.getTreatingSpecialty() );
                
                // provider
                pstmt.setString( 7, adtDTO.getProvider() );
                
                // attending physician
                pstmt.setString( 8, adtDTO.getAttendingPhysician() );
                
                // lodger ward location
                pstmt.setString( 9, adtDTO.getLodgerWardLocation() );
                
                // current movement
                Date currentMovementDate = adtDTO.getCurrentMovementDate();
                // Same null handling as the update path, but each date sits one position later
                // because placeholder 1 holds the new key.
                if ( currentMovementDate == null ) {
                    pstmt.setNull( 10, Types.DATE );
                } else {
                    pstmt.setDate( 10, new java.sql.Date( currentMovementDate.getTime() ) );
                }
                
                // discharge date
                Date dischargeDate = adtDTO.getDischargeDate();
                if ( dischargeDate == null ) {
                    pstmt.setNull( 11, Types.DATE );
                } else {
                    pstmt.setDate( 11, new java.sql.Date( dischargeDate.getTime() ) );
                }
                
                // admission date
                Date admissionDate = adtDTO.getAdmissionDate();
                if ( admissionDate == null ) {
                    pstmt.setNull( 12, Types.DATE );
                } else {
                    pstmt.setDate( 12, new java.sql.Date( admissionDate.getTime() ) );
                }
            } // end else - insert
            // Runs whichever statement was prepared. No commit is issued here, so the write
            // follows the connection's auto-commit setting or the caller's transaction.
            pstmt.executeUpdate();
        } // end try
        catch( KeyGenException e ) {
            log.error( "Error, unable to generate a key for inserting the ADT information.", e );
            throw new DAOUpdateException( "Unable to generate a key for inserting ADT information" );
        } catch ( SQLException e ) {
            // The wording comes from the flag. A failure during the lookup itself is reported as
            // inserting, because isExistingRecord is still false at that point.
            log.error( "Error " + (isExistingRecord ? "updating" : "inserting") + " the ADT information.", e );
            throw new DAOUpdateException( "Unable to save ADT information" );
        } finally {
            DAOUtil.closeResultSet( rset );
            DAOUtil.closeStatement( pstmt );
        } // end finally
        
        // Holds the existing key after an update or the new sequence key after an insert.
        return primaryKey;
    }

    @Override
    public BaseDTO get( long key, UserDTO user, Connection conn ) throws DAORetrievalException {
        String func = "AdtDAO.get";
        log.error( "Not implemented!" );
        throw new DAORetrievalException( "AdtDAO.get method not implemented!" );
    }

    @Override
    public BaseDTO[] search( BaseDTO searchCriteria, UserDTO user, Connection conn ) throws DAORetrievalException {
        String func = "AdtDAO.search";
        log.error( "Not implemented!" );
        throw new DAORetrievalException( "AdtDAO.search method not implemented!" );
    }

    @Override
    public int remove( long key, UserDTO user, Connection conn ) throws DAORemovalException {
        String func = "AdtDAO.remove";
        log.error( "Not implemented!" );
        throw new DAORemovalException( "AdtDAO.remove method not implemented!" );
    }
    
    /**
     * Resolves an ICN through PatientDAO, passing key 0 so only the ICN is used, and takes the
     * first patient returned. It logs a warning when several patients share the ICN. SQL and DAO
     * errors are logged and give 0, which save treats as no patient.
     */
    private long lookupPatientKey( String patientIcn, UserDTO user ) {
        try {
            PatientDTO[] dtos = PatientDAO.getByKeyOrICN( 0, patientIcn, user );
            if ( dtos.length > 1 ) {
                log.warn( "There are multiple patients with the following ICN number: {}", patientIcn );
            }
            return dtos[ 0 ].getPatientKey();
        } catch ( SQLException | DAOException e ) {
            log.error( "Unable to find the patient for the icn: {}", patientIcn );
            return 0;
        }
    }

}
