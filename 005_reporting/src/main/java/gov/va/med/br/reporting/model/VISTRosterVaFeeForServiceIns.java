/*
 * Holds, for one institution, a program type with its count and a fee training display value with
 * its count, all read and written through plain accessors.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterVaFeeForServiceIns {
    private long institutionKey;
    private String programType;
    /**
     * Boxed with no initial value, so it stays null until set, unlike the long institution key,
     * which reads as 0.
     */
    private Integer programTypeCount;
    private String feeTrainingDisplay;
    private Integer feeTrainingDisplayCount;
	public long getInstitutionKey() {
		return institutionKey;
	}
	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}
	public String getProgramType() {
		return programType;
	}
	public void setProgramType(String programType) {
		this.programType = programType;
	}
	public Integer getProgramTypeCount() {
		return programTypeCount;
	}
	public void setProgramTypeCount(Integer programTypeCount) {
		this.programTypeCount = programTypeCount;
	}
	public String getFeeTrainingDisplay() {
		return feeTrainingDisplay;
	}
	public void setFeeTrainingDisplay(String feeTrainingDisplay) {
		this.feeTrainingDisplay = feeTrainingDisplay;
	}
	public Integer getFeeTrainingDisplayCount() {
		return feeTrainingDisplayCount;
	}
	public void setFeeTrainingDisplayCount(Integer feeTrainingDisplayCount) {
		this.feeTrainingDisplayCount = feeTrainingDisplayCount;
	}


}
