package gov.va.med.br.dao;

import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.UserDTO;

import java.sql.Connection;
import java.util.Date;

/**
 * Base of the DAOs whose records carry a date: adds the latest record and a date range, and the
 * column list helpers used to build their SQL.
 */
public abstract class BaseDatedDAO extends BaseDAO {

	/**
	 * The most recent record that belongs to the given key, or null.
	 */
	public abstract BaseDTO getLatest(long key, UserDTO user, Connection conn) throws DAORetrievalException;

	/**
	 * The records that belong to the given key and fall between the two dates.
	 */
	public abstract BaseDTO[] getByDateRange(long key, Date startDate, Date endDate, UserDTO user, Connection conn)
			throws DAORetrievalException;

	/**
	 * Select list: the fields joined by ", ", ending in a space so "FROM" can follow directly.
	 */
	protected static String formatSelectFields(String[] fields) {
		return String.join(", ", fields) + " ";
	}

	/**
	 * Insert column list: the fields joined by ", ".
	 */
	protected static String formatInsertFields(String[] fields) {
		return String.join(", ", fields);
	}

	/**
	 * One "?" per field, joined by ", ".
	 */
	protected static String getInsertQuestionMarks(String[] fields) {
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < fields.length; i++) {
			if (i > 0) {
				marks.append(", ");
			}
			marks.append("?");
		}
		return marks.toString();
	}
}
