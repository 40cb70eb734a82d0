/*
 * Holds one institution's annual-review figures for a roster report, grouped by field-name suffix
 * into Status, Type and Loc sets, plus a list of VISTRosterAnnualReviewComponent rows. Every value
 * is a nullable Integer except the long institution key. Callers fill the object through setters
 * and read it through getters in any order, and no setter checks its input.
 */
package gov.va.med.br.reporting.model;

import java.util.List;

public class VISTRosterAnnualReview {
	
	private long institutionKey;
	
	private Integer couldNotContactStatus;
	
	private Integer declinedStatus;
	
	private Integer noShowStatus;
	
	private Integer completeStatus;
	
	/**
	 * This is the total for the Status set only; the Type and Loc sets keep their own totals. None
	 * of the three is recomputed when a member changes, so a caller updating a member must update
	 * its total too.
	 */
	private Integer totalStatus;
	
	private Integer totalType;
	
	private Integer componentType;
	
	private Integer formalType;
	
	private Integer homeLoc;
	
	private Integer officeLoc;
	
	private Integer otherLoc;
	
	private Integer telephoneLoc;
	
	/**
	 * noValueLoc is a separate Loc bucket. A null here means the field was never set, which is a
	 * different state from a stored zero.
	 */
	private Integer noValueLoc;
	
	private Integer totalLoc;
	
	/**
	 * This list stays null until setComponents is called, because no list is created at
	 * construction. getComponents hands back the same list reference that was stored, so changes
	 * made through that reference are seen by this object.
	 */
	private List<VISTRosterAnnualReviewComponent> components;

	public long getInstitutionKey() {
		return institutionKey;
	}

	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}

	public Integer getCouldNotContactStatus() {
		return couldNotContactStatus;
	}

	public void setCouldNotContactStatus(Integer couldNotContactStatus) {
		this.couldNotContactStatus = couldNotContactStatus;
	}

	public Integer getDeclinedStatus() {
		return declinedStatus;
	}

	public void setDeclinedStatus(Integer declinedStatus) {
		this.declinedStatus = declinedStatus;
	}

	public Integer getNoShowStatus() {
		return noShowStatus;
	}

	public void setNoShowStatus(Integer noShowStatus) {
		this.noShowStatus = noShowStatus;
	}

	public Integer getCompleteStatus() {
		return completeStatus;
	}

	public void setCompleteStatus(Integer completeStatus) {
		this.completeStatus = completeStatus;
	}

	public Integer getTotalStatus() {
		return totalStatus;
	}

	public void setTotalStatus(Integer totalStatus) {
		this.totalStatus = totalStatus;
	}

	public Integer getTotalType() {
		return totalType;
	}

	public void setTotalType(Integer totalType) {
		this.totalType = totalType;
	}

	public Integer getComponentType() {
		return componentType;
	}

	public void setComponentType(Integer componentType) {
		this.componentType = componentType;
	}

	public Integer getFormalType() {
		return formalType;
	}

	public void setFormalType(Integer formalType) {
		this.formalType = formalType;
	}

	public Integer getHomeLoc() {
		return homeLoc;
	}

	public void setHomeLoc(Integer homeLoc) {
		this.homeLoc = homeLoc;
	}

	public Integer getOfficeLoc() {
		return officeLoc;
	}

	public void setOfficeLoc(Integer officeLoc) {
		this.officeLoc = officeLoc;
	}

	public Integer getOtherLoc() {
		return otherLoc;
	}

	public void setOtherLoc(Integer otherLoc) {
		this.otherLoc = otherLoc;
	}

	public Integer getTelephoneLoc() {
		return telephoneLoc;
	}

	public void setTelephoneLoc(Integer telephoneLoc) {
		this.telephoneLoc = telephoneLoc;
	}

	public Integer getNoValueLoc() {
		return noValueLoc;
	}

	public void setNoValueLoc(Integer noValueLoc) {
		this.noValueLoc = noValueLoc;
	}

	public Integer getTotalLoc() {
		return totalLoc;
	}

	public void setTotalLoc(Integer totalLoc) {
		this.totalLoc = totalLoc;
	}

	public List<VISTRosterAnnualReviewComponent> getComponents() {
		return components;
	}

	public void setComponents(List<VISTRosterAnnualReviewComponent> components) {
		this.components = components;
	}
	

}
