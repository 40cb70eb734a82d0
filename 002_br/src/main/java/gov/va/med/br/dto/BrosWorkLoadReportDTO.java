package gov.va.med.br.dto;

/**
 * Used to hold counts for the BrOS workload report.
 */
public class BrosWorkLoadReportDTO extends BaseDTO {

	/**
	 * vision loss reason
	 */
	private String visionLossReason = null;

	/**
	 * (vision loss unique count), used in cases where a count of the number of
	 * unique beneficiaries is desired
	 */
	private Long uniqueCount = null;

	/**
	 * <code>codeKey</code> code key
	 */
	private String codeKey = null;

	/**
	 * Diagnosis Order
	 */
	private Long diagnosisOrder = null;

	/**
	 * <code>visnKey</code> VISN key
	 */
	private long visnKey = 0;

	/**
	 * <code>institutionKey</code> institution key
	 */
	private long institutionKey = 0;

	// --------------------------------------------------
	// Properties
	// --------------------------------------------------

	/**
	 * Gets the uniqueCount (vision loss unique count), used in cases where a
	 * count of the number of unique beneficiaries is desired
	 * 
	 * @return Returns the uniqueCount.
	 */
	public Long getUniqueCount() {
		// This is null when no count has been set, which is distinct from a count of zero.
		// getDiagnosisOrder works the same way.
		return uniqueCount;
	}

	/**
	 * @param uniqueCount
	 *            The uniqueCount to set.
	 */
	public void setUniqueCount(Long uniqueCount) {
		this.uniqueCount = uniqueCount;
	}

	/**
	 * Gets the visionLossReason (vision loss reason).
	 * 
	 * @return Returns the visionLossReason.
	 */
	public String getVisionLossReason() {
		return visionLossReason;
	}

	/**
	 * @param visionLossReason
	 *            The visionLossReason to set.
	 */
	public void setVisionLossReason(String visionLossReason) {
		this.visionLossReason = visionLossReason;
	}

	/**
	 * Gets the order of the diagnosis.
	 * 
	 * @return Returns the diagnosisOrder.
	 */
	public Long getDiagnosisOrder() {
		return diagnosisOrder;
	}

	/**
	 * Sets the order of the diagnosis.
	 * 
	 * @param diagnosisOrder
	 *            The diagnosisOrder to set.
	 */
	public void setDiagnosisOrder(Long diagnosisOrder) {
		this.diagnosisOrder = diagnosisOrder;
	}

	/**
	 * @return Returns the codeKey.
	 */
	public String getCodeKey() {
		return codeKey;
	}

	/**
	 * @param codeKey
	 *            The codeKey to set.
	 */
	public void setCodeKey(String codeKey) {
		this.codeKey = codeKey;
	}

	/**
	 * Gets the <code>visnKey</code>
	 * 
	 * @return Returns the visnKey.
	 */
	public long getVisnKey() {
		// visnKey and institutionKey are primitives, so an unset key reads as 0 rather than null.
		return visnKey;
	}

	/**
	 * Sets the <code>visnKey</code>
	 * 
	 * @param visnKey
	 *            The visnKey to set.
	 */
	public void setVisnKey(long visnKey) {
		this.visnKey = visnKey;
	}

	/**
	 * Gets the <code>institutionKey</code>
	 * 
	 * @return Returns the institutionKey.
	 */
	public long getInstitutionKey() {
		return institutionKey;
	}

	/**
	 * Sets the <code>institutionKey</code>
	 * 
	 * @param institutionKey
	 *            The institutionKey to set.
	 */
	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}
}
