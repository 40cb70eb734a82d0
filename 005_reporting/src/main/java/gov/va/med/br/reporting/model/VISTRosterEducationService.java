/*
 * Holds one institution's education-service figures for a roster report in three groups of
 * nullable Integer values. The first group covers target audiences and ends in
 * targetAudienceTotal. The second covers training lengths and day types and ends in typeTotal. The
 * third covers group sizes and ends in groupTotal. The long institution key ties the row to an
 * institution and defaults to 0 when never set. The class only stores values, and no setter checks
 * for null, negative or inconsistent input.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterEducationService {
	
	private long institutionKey;
	
	/**
	 * The audience fields run from communityAgencyBlind through veteransServiceOrganization, eight
	 * in all. A caller adding a new audience must also account for it in targetAudienceTotal.
	 */
	private Integer communityAgencyBlind;
	
	private Integer nonVAEyeClinic;
	
	private Integer nursingHomeGroup;
	
	private Integer other;
	
	private Integer stateAgencyBlind;
	
	private Integer vbaStaff;
	
	private Integer vhaStaff;
	
	private Integer veteransServiceOrganization;
	
	/**
	 * targetAudienceTotal is stored independently and never summed from the eight audience fields.
	 * It can therefore disagree with them if a caller sets one without the other.
	 */
	private Integer targetAudienceTotal;
	
	/**
	 * This group mixes length names (short, medium and long) with day names (halfDay and fullDay).
	 * All five sit under typeTotal, which is not calculated from them here.
	 */
	private Integer shortTraining;
	
	private Integer mediumTraining;
	
	private Integer longTraining;
	
	private Integer halfDay;
	
	private Integer fullDay;
	
	private Integer typeTotal;
	
	/**
	 * The group-size fields onePerson through largeGroup pair with groupTotal in the same way. A
	 * null means the value was never set, which is distinct from a stored 0.
	 */
	private Integer onePerson;
	
	private Integer smallGroup;
	
	private Integer mediumGroup;
	
	private Integer largeGroup;
	
	private Integer groupTotal;

	public long getInstitutionKey() {
		return institutionKey;
	}

	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}

	public Integer getCommunityAgencyBlind() {
		return communityAgencyBlind;
	}

	public void setCommunityAgencyBlind(Integer communityAgencyBlind) {
		this.communityAgencyBlind = communityAgencyBlind;
	}

	public Integer getNonVAEyeClinic() {
		return nonVAEyeClinic;
	}

	public void setNonVAEyeClinic(Integer nonVAEyeClinic) {
		this.nonVAEyeClinic = nonVAEyeClinic;
	}

	public Integer getNursingHomeGroup() {
		return nursingHomeGroup;
	}

	public void setNursingHomeGroup(Integer nursingHomeGroup) {
		this.nursingHomeGroup = nursingHomeGroup;
	}

	public Integer getOther() {
		return other;
	}

	public void setOther(Integer other) {
		this.other = other;
	}

	public Integer getStateAgencyBlind() {
		return stateAgencyBlind;
	}

	public void setStateAgencyBlind(Integer stateAgencyBlind) {
		this.stateAgencyBlind = stateAgencyBlind;
	}

	public Integer getVbaStaff() {
		return vbaStaff;
	}

	public void setVbaStaff(Integer vbaStaff) {
		this.vbaStaff = vbaStaff;
	}

	public Integer getVhaStaff() {
		return vhaStaff;
	}

	public void setVhaStaff(Integer vhaStaff) {
		this.vhaStaff = vhaStaff;
	}

	public Integer getVeteransServiceOrganization() {
		return veteransServiceOrganization;
	}

	public void setVeteransServiceOrganization(Integer veteransServiceOrganization) {
		this.veteransServiceOrganization = veteransServiceOrganization;
	}

	public Integer getTargetAudienceTotal() {
		return targetAudienceTotal;
	}

	public void setTargetAudienceTotal(Integer targetAudienceTotal) {
		this.targetAudienceTotal = targetAudienceTotal;
	}

	public Integer getShortTraining() {
		return shortTraining;
	}

	public void setShortTraining(Integer shortTraining) {
		this.shortTraining = shortTraining;
	}

	public Integer getMediumTraining() {
		return mediumTraining;
	}

	public void setMediumTraining(Integer mediumTraining) {
		this.mediumTraining = mediumTraining;
	}

	public Integer getLongTraining() {
		return longTraining;
	}

	public void setLongTraining(Integer longTraining) {
		this.longTraining = longTraining;
	}

	public Integer getHalfDay() {
		return halfDay;
	}

	public void setHalfDay(Integer halfDay) {
		this.halfDay = halfDay;
	}

	public Integer getFullDay() {
		return fullDay;
	}

	public void setFullDay(Integer fullDay) {
		this.fullDay = fullDay;
	}

	public Integer getTypeTotal() {
		return typeTotal;
	}

	public void setTypeTotal(Integer typeTotal) {
		this.typeTotal = typeTotal;
	}

	public Integer getOnePerson() {
		return onePerson;
	}

	public void setOnePerson(Integer onePerson) {
		this.onePerson = onePerson;
	}

	public Integer getSmallGroup() {
		return smallGroup;
	}

	public void setSmallGroup(Integer smallGroup) {
		this.smallGroup = smallGroup;
	}

	public Integer getMediumGroup() {
		return mediumGroup;
	}

	public void setMediumGroup(Integer mediumGroup) {
		this.mediumGroup = mediumGroup;
	}

	public Integer getLargeGroup() {
		return largeGroup;
	}

	public void setLargeGroup(Integer largeGroup) {
		this.largeGroup = largeGroup;
	}

	public Integer getGroupTotal() {
		return groupTotal;
	}

	public void setGroupTotal(Integer groupTotal) {
		this.groupTotal = groupTotal;
	}

	
}
