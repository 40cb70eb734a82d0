/*
 * Holds one institution's counts grouped by the answer recorded for visual impairment: yes, the
 * several kinds of no, inactive and no value, plus a total. Unlike the zero-initialised counts in
 * VISTRosterSingBRCRef, these Integer fields start as null, so any answer with no data set reads
 * back as null.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterVisualImpair {
	/**
	 * Primitive, so it reads as 0 when never set.
	 */
	private long institutionKey;
	private Integer noValueImp; /*(empty)*/
	private Integer noReviewedVisuallyImp;//  (No) Not Reviewed by Eye Care Specialist  
	/**
	 * Set separately through its own setter; nothing here adds the per-answer counts into it.
	 */
	private Integer total;// Total
	private Integer inactiveVisuallyImp;//  (Inactive) Item has been deleted
	private Integer yesVisuallyImp;//  (YES) Yes  
	private Integer noNotLegallyVisuallyImp;//  (No) Patient is Not Legally Blind  
	private Integer noOtherVisuallyImp;//  (No), but has other visually impairment
	
	public long getInstitutionKey() {
		return institutionKey;
	}
	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}
	public Integer getNoReviewedVisuallyImp() {
		return noReviewedVisuallyImp;
	}
	public void setNoReviewedVisuallyImp(Integer noReviewedVisuallyImp) {
		this.noReviewedVisuallyImp = noReviewedVisuallyImp;
	}
	public Integer getTotal() {
		return total;
	}
	public void setTotal(Integer total) {
		this.total = total;
	}
	public Integer getInactiveVisuallyImp() {
		return inactiveVisuallyImp;
	}
	public void setInactiveVisuallyImp(Integer inactiveVisuallyImp) {
		this.inactiveVisuallyImp = inactiveVisuallyImp;
	}
	public Integer getYesVisuallyImp() {
		return yesVisuallyImp;
	}
	public void setYesVisuallyImp(Integer yesVisuallyImp) {
		this.yesVisuallyImp = yesVisuallyImp;
	}
	
	public Integer getNoNotLegallyVisuallyImp() {
		return noNotLegallyVisuallyImp;
	}
	public void setNoNotLegallyVisuallyImp(Integer noNotLegallyVisuallyImp) {
		this.noNotLegallyVisuallyImp = noNotLegallyVisuallyImp;
	}
	public Integer getNoOtherVisuallyImp() {
		return noOtherVisuallyImp;
	}
	public void setNoOtherVisuallyImp(Integer noOtherVisuallyImp) {
		this.noOtherVisuallyImp = noOtherVisuallyImp;
	}
	public Integer getNoValueImp() {
		return noValueImp;
	}
	public void setNoValueImp(Integer noValueImp) {
		this.noValueImp = noValueImp;
	}
	
	
}
