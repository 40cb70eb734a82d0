/*
 * Wraps the letter DAO so each template-letter operation is logged, audited and reported through
 * LetterDAOException. getAll, get and generateLetters each create a LetterDAO, make one call,
 * count the results and audit in a finally block with a boolean success flag. save also runs its
 * DAO call inside a JTA UserTransaction obtained from JTAFactory, committing on success and
 * rolling back on failure. A new LetterDAO is created per call, so no DAO state is shared between
 * methods.
 */
package gov.va.med.br.manager;

import gov.va.med.br.dao.LetterDAO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.LetterDTO;
import gov.va.med.br.dto.PatientSearchResultDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.LetterDAOException;
import gov.va.med.br.util.JTAFactory;

import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LetterManager extends BaseManager {

    private static final Logger log = LogManager.getLogger(LetterManager.class);

    /**
     * Get all template letters for the given institutions.
     * 
     * @param institutions
     *            the institutions to get all letters for
     */
    public static LetterDTO[] getAll(InstitutionDTO[] institutions,
            UserDTO userDTO) throws LetterDAOException {

        String func = "LetterManager.getAll";
        String trans_type = "LETTER_GET_ALL_BY_INSTITUTION";
        int recordsFound = 0;
        boolean success = false;
        long startTime = System.currentTimeMillis();
        // Starts as an empty array but is replaced by whatever the DAO returns, which may be null;
        // a null result reaches the caller with a count of 0.
        LetterDTO[] letters = new LetterDTO[0];
        LetterDAO letterDAO = new LetterDAO();

        try {
            // The DAO result is cast to LetterDTO[]; a ClassCastException here is caught below
            // like any other failure.
            letters = (LetterDTO[]) letterDAO.getAll(institutions, userDTO);
            if (letters != null)
                recordsFound = letters.length;
            success = true;
        } catch (Exception e) {
            log.error("Unable to get letters for institutions", e);
            throw new LetterDAOException("Unable to get letters", e);
        } finally {
            auditTransaction(func, userDTO, "", "", "", trans_type,
                    recordsFound, System.currentTimeMillis() - startTime,
                    success, "", "");
        }
        return letters;
    }

    /**
     * Get a single letter object for a given primary key
     * 
     * @param letterKey
     *            The primary key for the letter
     * @return The letter for the given key
     */
    public static LetterDTO get(long letterKey, UserDTO userDTO) throws LetterDAOException {

        String func = "LetterManager.get";
        String trans_type = "LETTER_GET";
        int recordsFound = 0;
        boolean success = false;
        long startTime = System.currentTimeMillis();
        LetterDTO letter = null;

        try {
            LetterDAO letterDAO = new LetterDAO();
            letter = (LetterDTO) letterDAO.get(letterKey, userDTO);
            if (letter != null)
                recordsFound = 1;
            success = true;
        } catch (Exception e) {
            log.error("Unable to retrieve letter", e);
            throw new LetterDAOException("Unable to retrieve letter", e);
        } finally {
            auditTransaction(func, userDTO, "", "", "", trans_type,
                    recordsFound, System.currentTimeMillis() - startTime,
                    success, "", "");
        }
        return letter;
    }
 
    /**
     * Save a letter
     * 
     * @param newLetter
     *            The letter to save
     * @return The primary key of the saved letter
     */
    public static long[] save(LetterDTO newLetter, UserDTO userDTO)
            throws LetterDAOException {

        String func = "LetterManager.save";
        String trans_type = "LETTER_SAVE";
        int recordsFound = 0;
        boolean success = false;
        long startTime = System.currentTimeMillis();
        long[] result = new long[0];
        long primaryKey = 0;
		// Declared outside the try so the catch block can roll back the same transaction that was
		// begun.
		UserTransaction userTrans = null;

        try {
			userTrans = JTAFactory.getUserTransaction();
			// When JTAFactory yields no transaction, nothing is saved and no exception is thrown:
			// the method logs, audits failure and returns {0}.
			if (userTrans != null) {
				userTrans.begin();
	            LetterDAO letterDAO = new LetterDAO();
	            primaryKey = letterDAO.save(newLetter, userDTO);
				userTrans.commit();
				success = true;
			} else {
				success = false;
				log.error("Unable to create transaction");
			}
        } catch (Exception e) {
            log.error("Unable to save letter", e);
            // Rollback failures are only logged as warnings, so the original save exception is the
            // one wrapped and thrown.
            try {
        		if (userTrans != null) {
        			userTrans.rollback();
        		}
    		} catch (SystemException se) {
    			log.warn("Unable to rollback Letter save transaction");
    		} catch (IllegalStateException ise) {
    			log.warn("Unable to rollback Letter save transaction");
    		}
            throw new LetterDAOException("Unable to save letter and rollback save transaction", e);
        } finally {
			// Runs on every path, so a successful save of key 42 returns {42} and the
			// no-transaction path returns {0}; on an exception the array is built but the
			// exception propagates instead.
			result = new long[1];
			result[0] = primaryKey;
            auditTransaction(func, userDTO, "", "", "", trans_type,
					recordsFound, System.currentTimeMillis() - startTime,
                    success, "", "");
        }
        return result;
    }

    /**
     * Generate a letter for each patient
     * 
     * @param letter
     *            The template letter structure
     * @return The generated letters
     */
    public static String[] generateLetters(LetterDTO letter,
            PatientSearchResultDTO[] patients, UserDTO userDTO)
            throws LetterDAOException {

        String func = "LetterManager.generateLetters";
        String trans_type = "LETTERS_GENERATE";
        int recordsFound = 0;
        boolean success = false;
        long startTime = System.currentTimeMillis();
        String[] letters = new String[0];

        try {

            LetterDAO letterDAO = new LetterDAO();
            letters = letterDAO.generateLetters(letter, patients, userDTO);
            // There is no null check here: a null array from the DAO throws a
            // NullPointerException, which is caught and reported as a LetterDAOException.
            recordsFound = letters.length;
            success = true;
        } catch (Exception e) {
            log.error("Unable to generate letters", e);
            throw new LetterDAOException("Unable to generate letters", e);
        } finally {
            auditTransaction(func, userDTO, "", "", "", trans_type,
                    recordsFound, System.currentTimeMillis() - startTime,
                    success, "", "");
        }
        return letters;
    }
}
