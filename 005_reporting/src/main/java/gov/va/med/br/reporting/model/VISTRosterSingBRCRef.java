/*
 * Holds one institution's report counts in three groups: submitted data, admitted patients and
 * discharged patients. Each group is split into first and additional counts for the cat, dual,
 * other and regular kinds, plus a total. Every count starts at zero, so a getter returns 0 rather
 * than null for any count that was never set, though a setter called with null does store null.
 * The class does no arithmetic: each group's total is a separate field that whoever fills the
 * object must set, and nothing checks that it equals the sum of the other eight counts.
 */
package gov.va.med.br.reporting.model;

/**
*
* @BRCInstitution_key
* DataSubmitted (Cat 1st, Cat Add, Dual 1st, Dual Add, Other 1st, Other Add, Reg 1st, Reg Add, Total values)
* PatientAdmitted (Cat 1st, Cat Add, Dual 1st, Dual Add, Other 1st, Other Add, Reg 1st, Reg Add, Total values)
* PatientDischarged(Cat 1st, Cat Add, Dual 1st, Dual Add, Other 1st, Other Add, Reg 1st, Reg Add, Total values)
*/
public class VISTRosterSingBRCRef {
    /**
     * Primitive long, so a key that was never set reads as 0 rather than null; it is what ties
     * these counts to one institution.
     */
    private long institutionKey;
    //DataSubmitted
    private Integer catFirstSubmitted = 0;
    /**
     * Submitted group: each count is a boxed Integer that starts at 0, so an institution with no
     * matching rows still reports zeros instead of nulls.
     */
    private Integer catAddlSubmitted = 0;
    private Integer dualFirstSubmitted = 0;
    private Integer dualAddlSubmitted = 0;
    private Integer otherFirstSubmitted = 0;
    private Integer otherAddlSubmitted = 0;
    private Integer regularFirstSubmitted = 0;
    private Integer regularAddlSubmitted = 0;
    /**
     * Stored as given, never computed: setting catFirstSubmitted to 3 and regularFirstSubmitted to
     * 2 still leaves totalSubmitted at 0 until setTotalSubmitted is called.
     */
    private Integer totalSubmitted = 0;

    
    //PatientAdmitted
    private Integer catFirstAdmitted = 0;
    /**
     * The admitted group mirrors the submitted group field for field, with the same zero starting
     * values.
     */
    private Integer catAddlAdmitted = 0;
    private Integer dualFirstAdmitted = 0;
    private Integer dualAddlAdmitted = 0;
    private Integer otherFirstAdmitted = 0;
    private Integer otherAddlAdmitted = 0;
    private Integer regularFirstAdmitted = 0;
    private Integer regularAddlAdmitted = 0;
    /**
     * Independent of the eight admitted counts above; no method keeps it in step with them.
     */
    private Integer totalAdmitted = 0;
    
    
    //PatientDischarged
    private Integer catFirstDischarged = 0;
    /**
     * The discharged group has the same layout and zero defaults as the two groups above.
     */
    private Integer catAddlDischarged = 0;
    private Integer dualFirstDischarged = 0;
    private Integer dualAddlDischarged = 0;
    private Integer otherFirstDischarged = 0;
    private Integer otherAddlDischarged = 0;
    private Integer regularFirstDischarged = 0;
    private Integer regularAddlDischarged = 0;
    /**
     * Like the other two totals, this changes only through its own setter.
     */
    private Integer totalDischarged = 0;

	/**
	 * Returns 0 when setInstitutionKey was never called.
	 */
	public long getInstitutionKey() {
		return institutionKey;
	}
	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}
	public Integer getCatFirstSubmitted() {
		return catFirstSubmitted;
	}
	/**
	 * Each setter stores the Integer it receives, including null, which replaces the zero default;
	 * a caller reading the value back must then handle null before unboxing it.
	 */
	public void setCatFirstSubmitted(Integer catFirstSubmitted) {
		this.catFirstSubmitted = catFirstSubmitted;
	}
	public Integer getCatAddlSubmitted() {
		return catAddlSubmitted;
	}
	public void setCatAddlSubmitted(Integer catAddlSubmitted) {
		this.catAddlSubmitted = catAddlSubmitted;
	}
	public Integer getDualFirstSubmitted() {
		return dualFirstSubmitted;
	}
	public void setDualFirstSubmitted(Integer dualFirstSubmitted) {
		this.dualFirstSubmitted = dualFirstSubmitted;
	}
	public Integer getDualAddlSubmitted() {
		return dualAddlSubmitted;
	}
	public void setDualAddlSubmitted(Integer dualAddlSubmitted) {
		this.dualAddlSubmitted = dualAddlSubmitted;
	}
	public Integer getOtherFirstSubmitted() {
		return otherFirstSubmitted;
	}
	public void setOtherFirstSubmitted(Integer otherFirstSubmitted) {
		this.otherFirstSubmitted = otherFirstSubmitted;
	}
	public Integer getOtherAddlSubmitted() {
		return otherAddlSubmitted;
	}
	public void setOtherAddlSubmitted(Integer otherAddlSubmitted) {
		this.otherAddlSubmitted = otherAddlSubmitted;
	}
	public Integer getRegularFirstSubmitted() {
		return regularFirstSubmitted;
	}
	public void setRegularFirstSubmitted(Integer regularFirstSubmitted) {
		this.regularFirstSubmitted = regularFirstSubmitted;
	}
	public Integer getRegularAddlSubmitted() {
		return regularAddlSubmitted;
	}
	public void setRegularAddlSubmitted(Integer regularAddlSubmitted) {
		this.regularAddlSubmitted = regularAddlSubmitted;
	}
	public Integer getTotalSubmitted() {
		return totalSubmitted;
	}
	/**
	 * Does not touch the eight submitted counts, and they do not touch it; keeping the total
	 * consistent is up to the caller.
	 */
	public void setTotalSubmitted(Integer totalSubmitted) {
		this.totalSubmitted = totalSubmitted;
	}
	public Integer getCatFirstAdmitted() {
		return catFirstAdmitted;
	}
	public void setCatFirstAdmitted(Integer catFirstAdmitted) {
		this.catFirstAdmitted = catFirstAdmitted;
	}
	public Integer getCatAddlAdmitted() {
		return catAddlAdmitted;
	}
	public void setCatAddlAdmitted(Integer catAddlAdmitted) {
		this.catAddlAdmitted = catAddlAdmitted;
	}
	public Integer getDualFirstAdmitted() {
		return dualFirstAdmitted;
	}
	public void setDualFirstAdmitted(Integer dualFirstAdmitted) {
		this.dualFirstAdmitted = dualFirstAdmitted;
	}
	public Integer getDualAddlAdmitted() {
		return dualAddlAdmitted;
	}
	public void setDualAddlAdmitted(Integer dualAddlAdmitted) {
		this.dualAddlAdmitted = dualAddlAdmitted;
	}
	public Integer getOtherFirstAdmitted() {
		return otherFirstAdmitted;
	}
	public void setOtherFirstAdmitted(Integer otherFirstAdmitted) {
		this.otherFirstAdmitted = otherFirstAdmitted;
	}
	public Integer getOtherAddlAdmitted() {
		return otherAddlAdmitted;
	}
	public void setOtherAddlAdmitted(Integer otherAddlAdmitted) {
		this.otherAddlAdmitted = otherAddlAdmitted;
	}
	public Integer getRegularFirstAdmitted() {
		return regularFirstAdmitted;
	}
	public void setRegularFirstAdmitted(Integer regularFirstAdmitted) {
		this.regularFirstAdmitted = regularFirstAdmitted;
	}
	public Integer getRegularAddlAdmitted() {
		return regularAddlAdmitted;
	}
	public void setRegularAddlAdmitted(Integer regularAddlAdmitted) {
		this.regularAddlAdmitted = regularAddlAdmitted;
	}
	public Integer getTotalAdmitted() {
		return totalAdmitted;
	}
	public void setTotalAdmitted(Integer totalAdmitted) {
		this.totalAdmitted = totalAdmitted;
	}
	public Integer getCatFirstDischarged() {
		return catFirstDischarged;
	}
	public void setCatFirstDischarged(Integer catFirstDischarged) {
		this.catFirstDischarged = catFirstDischarged;
	}
	public Integer getCatAddlDischarged() {
		return catAddlDischarged;
	}
	public void setCatAddlDischarged(Integer catAddlDischarged) {
		this.catAddlDischarged = catAddlDischarged;
	}
	public Integer getDualFirstDischarged() {
		return dualFirstDischarged;
	}
	public void setDualFirstDischarged(Integer dualFirstDischarged) {
		this.dualFirstDischarged = dualFirstDischarged;
	}
	public Integer getDualAddlDischarged() {
		return dualAddlDischarged;
	}
	public void setDualAddlDischarged(Integer dualAddlDischarged) {
		this.dualAddlDischarged = dualAddlDischarged;
	}
	public Integer getOtherFirstDischarged() {
		return otherFirstDischarged;
	}
	public void setOtherFirstDischarged(Integer otherFirstDischarged) {
		this.otherFirstDischarged = otherFirstDischarged;
	}
	public Integer getOtherAddlDischarged() {
		return otherAddlDischarged;
	}
	public void setOtherAddlDischarged(Integer otherAddlDischarged) {
		this.otherAddlDischarged = otherAddlDischarged;
	}
	public Integer getRegularFirstDischarged() {
		return regularFirstDischarged;
	}
	public void setRegularFirstDischarged(Integer regularFirstDischarged) {
		this.regularFirstDischarged = regularFirstDischarged;
	}
	public Integer getRegularAddlDischarged() {
		return regularAddlDischarged;
	}
	public void setRegularAddlDischarged(Integer regularAddlDischarged) {
		this.regularAddlDischarged = regularAddlDischarged;
	}
	public Integer getTotalDischarged() {
		return totalDischarged;
	}
	public void setTotalDischarged(Integer totalDischarged) {
		this.totalDischarged = totalDischarged;
	}


}
