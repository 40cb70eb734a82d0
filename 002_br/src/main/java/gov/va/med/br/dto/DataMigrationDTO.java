package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;

/**
 *
 * This class is used to facilitate database to database migrations from
 * VistA to BR.
 *
 */
public class DataMigrationDTO extends BaseDTO implements Serializable {

	/**
	 * All three fields are Strings, institutionKey included. Null is stored as given and returned
	 * as "" by the getters.
	 */
	private String vistaFileName = "";
	private String institutionKey = "";
	private String tmpResultsFromVistA = "";

	/**
	 * Constructor for DataMigrationDTO
	 */
	public DataMigrationDTO() {
		// no-op
	}

	/**
	 * Constructor for DataMigrationDTO.
	 *
	 * @param vistaFileName VistA file name
	 * @param institutionKey institution key
	 * @param tmpResultsFromVistA results from VistA
	 */
	public DataMigrationDTO(String vistaFileName, String institutionKey,
			String tmpResultsFromVistA) {
		// Null arguments are stored as given. The getters turn them into "".
		this.vistaFileName = vistaFileName;
		this.institutionKey = institutionKey;
		this.tmpResultsFromVistA = tmpResultsFromVistA;
	}

	/**
	 * Get the institution key, return empty string if value is null.
	 *
	 * @return Returns the institutionKey.
	 */
	public String getInstitutionKey() {
		return (Util.nullToEmpty(institutionKey));
	}

	/**
	 * Set the institution key.
	 *
	 * @param institutionKey The institutionKey to set.
	 */
	public void setInstitutionKey(String institutionKey) {
		this.institutionKey = institutionKey;
	}

	/**
	 * Get the VistA file name, return empty string if value is null.
	 *
	 * @return Returns the VistA fileName.
	 */
	public String getVistaFileName() {
		return (Util.nullToEmpty(vistaFileName));
	}

	/**
	 * Set the VistA file name.
	 *
	 * @param vistaFileName
	 *            The VistA file name to set.
	 */
	public void setVistaFileName(String vistaFileName) {
		this.vistaFileName = vistaFileName;
	}

	/**
	 * Get the results from the VistA system, return empty string if value is
	 * null.
	 *
	 * @return Returns the results from VistA.
	 */
	public String getTmpResultsFromVistA() {
		return (Util.nullToEmpty(tmpResultsFromVistA));
	}

	/**
	 * Set the results.
	 *
	 * @param tmpResultsFromVistA
	 *            results to set.
	 */
	public void setTmpResultsFromVistA(String tmpResultsFromVistA) {
		this.tmpResultsFromVistA = tmpResultsFromVistA;
	}
}
