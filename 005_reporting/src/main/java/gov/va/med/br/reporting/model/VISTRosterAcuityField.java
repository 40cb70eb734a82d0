/*
 * Holds one institution's figures for a roster report as plain mutable properties: a long
 * institution key plus two families of nullable Integer values, each split into an LE and an RE
 * variant. The first family uses the VALE/VARE suffixes across eight named bands and a total. The
 * second uses the VFLE/VFRE suffixes across six bands and a total. Nothing is computed or
 * validated here. Callers fill an instance through the setters in any order and read it back
 * through the matching getters, with each getter returning exactly what its setter last stored.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterAcuityField {
	
	/**
	 * This is a primitive long, so an instance whose setInstitutionKey was never called reports 0
	 * rather than null. A caller cannot tell an unset key from a real key of 0.
	 */
	private long institutionKey;
	
	/**
	 * All remaining fields are boxed Integer and start as null. A getter returns null for a band
	 * that was never set, which is a different state from a stored 0. Readers that unbox these
	 * values must guard against a NullPointerException.
	 */
	private Integer oneBy200VALE;
	private Integer oneBy200VARE;
	
	private Integer twentyBy40VALE;
	private Integer twentyBy40VARE;
	
	private Integer twentyBy70VALE;
	private Integer twentyBy70VARE;
	
	private Integer sixBy200VALE;
	private Integer sixBy200VARE;
	
	private Integer thirtyBetterVALE;
	private Integer thirtyBetterVARE;
	
	private Integer handMotionVALE;
	private Integer handMotionVARE;
	
	private Integer noLightVALE;
	private Integer noLightVARE;
	
	private Integer unknownVALE;
	private Integer unknownVARE;
	
	/**
	 * The totals are stored independently of the eight bands above, and setting a band does not
	 * update them. A caller that changes any band must also set the matching total, or the two
	 * will disagree.
	 */
	private Integer totalVALE;
	private Integer totalVARE;
	
	/**
	 * The second family keeps the same LE/RE pairing as the first. Its unknownVFLE and unknownVFRE
	 * fields are separate from unknownVALE and unknownVARE, even though the names overlap.
	 */
	private Integer fiveDegreeVFLE;
	private Integer fiveDegreeVFRE;
	
	private Integer sixTo20DegreesVFLE;
	private Integer sixTo20DegreesVFRE;
	
	private Integer deg2130VFLE;
	private Integer deg2130VFRE;
	
	private Integer moreThan30VFLE;
	private Integer moreThan30VFRE;
	
	private Integer notApplicableVFLE;
	private Integer notApplicableVFRE;
	
	private Integer unknownVFLE;
	private Integer unknownVFRE;
	
	private Integer totalVFLE;
	private Integer totalVFRE;
	
	public long getInstitutionKey() {
		return institutionKey;
	}
	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}
	public Integer getOneBy200VALE() {
		return oneBy200VALE;
	}
	/**
	 * Setters store the argument as given, including null or negative values, and no range check
	 * exists anywhere in the class.
	 */
	public void setOneBy200VALE(Integer oneBy200VALE) {
		this.oneBy200VALE = oneBy200VALE;
	}
	public Integer getOneBy200VARE() {
		return oneBy200VARE;
	}
	public void setOneBy200VARE(Integer oneBy200VARE) {
		this.oneBy200VARE = oneBy200VARE;
	}
	public Integer getTwentyBy40VALE() {
		return twentyBy40VALE;
	}
	public void setTwentyBy40VALE(Integer twentyBy40VALE) {
		this.twentyBy40VALE = twentyBy40VALE;
	}
	public Integer getTwentyBy40VARE() {
		return twentyBy40VARE;
	}
	public void setTwentyBy40VARE(Integer twentyBy40VARE) {
		this.twentyBy40VARE = twentyBy40VARE;
	}
	public Integer getTwentyBy70VALE() {
		return twentyBy70VALE;
	}
	public void setTwentyBy70VALE(Integer twentyBy70VALE) {
		this.twentyBy70VALE = twentyBy70VALE;
	}
	public Integer getTwentyBy70VARE() {
		return twentyBy70VARE;
	}
	public void setTwentyBy70VARE(Integer twentyBy70VARE) {
		this.twentyBy70VARE = twentyBy70VARE;
	}
	public Integer getSixBy200VALE() {
		return sixBy200VALE;
	}
	public void setSixBy200VALE(Integer sixBy200VALE) {
		this.sixBy200VALE = sixBy200VALE;
	}
	public Integer getSixBy200VARE() {
		return sixBy200VARE;
	}
	public void setSixBy200VARE(Integer sixBy200VARE) {
		this.sixBy200VARE = sixBy200VARE;
	}
	public Integer getThirtyBetterVALE() {
		return thirtyBetterVALE;
	}
	public void setThirtyBetterVALE(Integer thirtyBetterVALE) {
		this.thirtyBetterVALE = thirtyBetterVALE;
	}
	public Integer getThirtyBetterVARE() {
		return thirtyBetterVARE;
	}
	public void setThirtyBetterVARE(Integer thirtyBetterVARE) {
		this.thirtyBetterVARE = thirtyBetterVARE;
	}
	public Integer getHandMotionVALE() {
		return handMotionVALE;
	}
	public void setHandMotionVALE(Integer handMotionVALE) {
		this.handMotionVALE = handMotionVALE;
	}
	public Integer getHandMotionVARE() {
		return handMotionVARE;
	}
	public void setHandMotionVARE(Integer handMotionVARE) {
		this.handMotionVARE = handMotionVARE;
	}
	public Integer getNoLightVALE() {
		return noLightVALE;
	}
	public void setNoLightVALE(Integer noLightVALE) {
		this.noLightVALE = noLightVALE;
	}
	public Integer getNoLightVARE() {
		return noLightVARE;
	}
	public void setNoLightVARE(Integer noLightVARE) {
		this.noLightVARE = noLightVARE;
	}
	public Integer getUnknownVALE() {
		return unknownVALE;
	}
	public void setUnknownVALE(Integer unknownVALE) {
		this.unknownVALE = unknownVALE;
	}
	public Integer getUnknownVARE() {
		return unknownVARE;
	}
	public void setUnknownVARE(Integer unknownVARE) {
		this.unknownVARE = unknownVARE;
	}
	public Integer getTotalVALE() {
		return totalVALE;
	}
	public void setTotalVALE(Integer totalVALE) {
		this.totalVALE = totalVALE;
	}
	public Integer getTotalVARE() {
		return totalVARE;
	}
	public void setTotalVARE(Integer totalVARE) {
		this.totalVARE = totalVARE;
	}
	public Integer getFiveDegreeVFLE() {
		return fiveDegreeVFLE;
	}
	public void setFiveDegreeVFLE(Integer fiveDegreeVFLE) {
		this.fiveDegreeVFLE = fiveDegreeVFLE;
	}
	public Integer getFiveDegreeVFRE() {
		return fiveDegreeVFRE;
	}
	public void setFiveDegreeVFRE(Integer fiveDegreeVFRE) {
		this.fiveDegreeVFRE = fiveDegreeVFRE;
	}
	public Integer getSixTo20DegreesVFLE() {
		return sixTo20DegreesVFLE;
	}
	public void setSixTo20DegreesVFLE(Integer sixTo20DegreesVFLE) {
		this.sixTo20DegreesVFLE = sixTo20DegreesVFLE;
	}
	public Integer getSixTo20DegreesVFRE() {
		return sixTo20DegreesVFRE;
	}
	public void setSixTo20DegreesVFRE(Integer sixTo20DegreesVFRE) {
		this.sixTo20DegreesVFRE = sixTo20DegreesVFRE;
	}
	public Integer getDeg2130VFLE() {
		return deg2130VFLE;
	}
	/**
	 * The parameter differs from the field only in letter case (vfle versus VFLE). Java names are
	 * case-sensitive, so this unqualified assignment still targets the field without needing this.
	 */
	public void setDeg2130VFLE(Integer deg2130vfle) {
		deg2130VFLE = deg2130vfle;
	}
	public Integer getDeg2130VFRE() {
		return deg2130VFRE;
	}
	/**
	 * This setter has the same case-only difference as setDeg2130VFLE. If the parameter were
	 * renamed to exactly deg2130VFRE, this line would assign the parameter to itself and leave the
	 * field unchanged.
	 */
	public void setDeg2130VFRE(Integer deg2130vfre) {
		deg2130VFRE = deg2130vfre;
	}
	public Integer getMoreThan30VFLE() {
		return moreThan30VFLE;
	}
	public void setMoreThan30VFLE(Integer moreThan30VFLE) {
		this.moreThan30VFLE = moreThan30VFLE;
	}
	public Integer getMoreThan30VFRE() {
		return moreThan30VFRE;
	}
	public void setMoreThan30VFRE(Integer moreThan30VFRE) {
		this.moreThan30VFRE = moreThan30VFRE;
	}
	public Integer getNotApplicableVFLE() {
		return notApplicableVFLE;
	}
	public void setNotApplicableVFLE(Integer notApplicableVFLE) {
		this.notApplicableVFLE = notApplicableVFLE;
	}
	public Integer getNotApplicableVFRE() {
		return notApplicableVFRE;
	}
	public void setNotApplicableVFRE(Integer notApplicableVFRE) {
		this.notApplicableVFRE = notApplicableVFRE;
	}
	public Integer getUnknownVFLE() {
		return unknownVFLE;
	}
	public void setUnknownVFLE(Integer unknownVFLE) {
		this.unknownVFLE = unknownVFLE;
	}
	public Integer getUnknownVFRE() {
		return unknownVFRE;
	}
	public void setUnknownVFRE(Integer unknownVFRE) {
		this.unknownVFRE = unknownVFRE;
	}
	public Integer getTotalVFLE() {
		return totalVFLE;
	}
	public void setTotalVFLE(Integer totalVFLE) {
		this.totalVFLE = totalVFLE;
	}
	public Integer getTotalVFRE() {
		return totalVFRE;
	}
	public void setTotalVFRE(Integer totalVFRE) {
		this.totalVFRE = totalVFRE;
	}

}
