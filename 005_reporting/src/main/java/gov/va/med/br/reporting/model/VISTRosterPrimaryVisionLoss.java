/*
 * Holds one institution's patient counts for a roster report, grouped by primary vision-loss
 * diagnosis, along with a sorted map of per-code entries and a running ICD-9 total. Each count is
 * a boxed Integer that stays null until it is set, so an unset category can be told apart from a
 * zero. setValueByDescription is the loading path. A caller passes a diagnosis label and the
 * current ResultSet row, and the method copies the one matching column into the matching field.
 * The rest of the class is plain accessors, and nothing here derives total from the individual
 * counts.
 */
package gov.va.med.br.reporting.model;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.SortedMap;
import java.util.TreeMap;

public class VISTRosterPrimaryVisionLoss {
	
	/**
	 * This is a non-static inner class, so each instance is bound to an enclosing roster object
	 * and is created with outer.new VisionLoss(). It serves as the value type of the icd map, and
	 * its fields keep their defaults (null, 0, null) until the setters run.
	 */
	public class VisionLoss {

		private String description;
		private int total;
		/**
		 * Boxed, so it has three states: true, false, or null when it was never set.
		 */
		private Boolean icd9;

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		/**
		 * The total is a primitive int, so it reads 0 for a new entry instead of null, unlike the
		 * outer class's counts.
		 */
		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public Boolean getIcd9() {
			return icd9;
		}

		public void setIcd9(Boolean icd9) {
			this.icd9 = icd9;
		}

	}
	
	/**
	 * The TreeMap orders keys by natural String order, which is case-sensitive and lexicographic,
	 * so iteration gives sorted keys with uppercase before lowercase ('B' comes before 'a').
	 */
	private SortedMap<String, VisionLoss> icd = new TreeMap<String, VisionLoss>();
	/**
	 * Starts at 0 rather than null, unlike the other counts, so callers can add to it without a
	 * null check.
	 */
	private Integer totalIcd9 = 0;
	
	/**
	 * Ties these counts to one institution. Being primitive, it reads 0 when it was never set.
	 */
	private long institutionKey;

	/**
	 * Each field below holds one category's count and is written only through its setter, which
	 * setValueByDescription calls when the label matches. Any field whose label never arrives
	 * stays null.
	 */
	private Integer aphakia;
	private Integer cataract;
	private Integer cerebrovascular;
	private Integer chorioidRetinal;
	private Integer chorioretinitis;
	private Integer cornealDisease;
	private Integer daibeticRetinopathy;
	private Integer daibeticRetinopathy_pro;
	private Integer daibeticRetinopathy_bg;
	private Integer galaucoma;
	private Integer hemianopsia;
	private Integer histhoplasmosis;
	private Integer macularDegeneration;
	private Integer macularDegeneration_wet;
	private Integer macularDegeneration_dry;
	private Integer macularDisease;
	private Integer notApplicable;
	private Integer opticAthrophy;
	private Integer opticNerve;
	private Integer otherEyeDisorders;
	private Integer retinalDetachment;
	private Integer retinalDisorder;
	private Integer retinalVascularOcclusion;
	private Integer retinitisPigmentosa;
	private Integer solarBurns;
	private Integer starGardts;
	private Integer traumatic;
	private Integer unknown;
	private Integer noDiagnosisDone;
	/**
	 * Written only through setTotal; setValueByDescription never touches it, so it is not checked
	 * against the sum of the fields above.
	 */
	private Integer total;
	
	public Integer getTotalIcd9() {
		return totalIcd9;
	}

	public void setTotalIcd9(Integer totalIcd9) {
		this.totalIcd9 = totalIcd9;
	}
	
	/**
	 * Returns the live map, not a copy, so any entries a caller puts or removes change this
	 * object's state directly.
	 */
	public SortedMap<String, VisionLoss> getIcd() {
		return icd;
	}
	
	/**
	 * Called with one diagnosis label and the row it came from, this reads only the column paired
	 * with the matching label. That column must exist in the ResultSet or getInt throws
	 * SQLException. Because getInt returns 0 for an SQL NULL, a null count is stored as 0. A null
	 * description throws NullPointerException at the trim, and a label that matches nothing leaves
	 * every field unchanged.
	 */
	public void setValueByDescription(String description, ResultSet rs) throws SQLException {
		
		// Only leading and trailing whitespace is removed; inner spacing must still match each
		// literal exactly.
		description = description.trim();
		
		// The checks are independent ifs, not else-if. Still, no two exact labels are equal and
		// none begins with UNKNOWN or NO DIAGNOSIS, so at most one branch fires per call. Matching
		// ignores case, so 'aphakia 379.31' also lands here.
		if(description.equalsIgnoreCase("APHAKIA 379.31")){
			setAphakia(rs.getInt("APHAKIA"));
		}
		if(description.equalsIgnoreCase("CATARACT NOS 366.9")){
			setCataract(rs.getInt("CATARACT"));
		}
		if(description.equalsIgnoreCase("CEREBROVASCULAR NOS 438.9")){
			setCerebrovascular(rs.getInt("CEREBROVASCULAR"));
		}
		if(description.equalsIgnoreCase("CHORIOID/RETINAL")){
			setChorioidRetinal(rs.getInt("CHORIOID_RETINAL"));
		}
		if(description.equalsIgnoreCase("CHORIORETINITIS NOS 363.20")){
			setChorioretinitis(rs.getInt("CHORIORETINITIS"));
		}
		if(description.equalsIgnoreCase("CORNEAL DISEASE NOS 371.00")){
			setCornealDisease(rs.getInt("CORNEAL_DISEASE"));
		}
		// This is exact equality, so this short label and the two longer diabetic labels below
		// never match one another, and each writes its own column.
		if(description.equalsIgnoreCase("DIABETIC RETINOPATHY")){
			setDaibeticRetinopathy(rs.getInt("DIABETIC_RETINOPATHY"));
		}
		if(description.equalsIgnoreCase("DIABETIC RETINOPATHY (PROLIFERATIVE) 362.02/250.0")){
			setDaibeticRetinopathy_pro(rs.getInt("DIA_RECTINO_PROLIFER"));
		}
		// This literal has two spaces before the code, so a label written with one space there
		// matches nothing and the field stays null.
		if(description.equalsIgnoreCase("DIABETIC RETINOPATHY, BACKGROUND (NON-PROLIFERATIVE)  362.01/250.0")){
			setDaibeticRetinopathy_bg(rs.getInt("DIA_RECTINO_BACK_NONPROLIFER"));
		}
		if(description.equalsIgnoreCase("GLAUCOMA NOS 365.9")){
			setGalaucoma(rs.getInt("GLAUCOMA"));
		}
		if(description.equalsIgnoreCase("HEMIANOPSIA; BILATERAL FIELD DEFECTS 368.46")){
			// Column names do not always mirror the label. Here the column is
			// HEMANIA_BILATE_FIELD_DEF; OTHER EYE DISORDERS reads OTHER, and TRAUMATIC NOS reads
			// TRAUMA.
			setHemianopsia(rs.getInt("HEMANIA_BILATE_FIELD_DEF"));
		}
		if(description.equalsIgnoreCase("HISTOPLASMOSIS 115.99")){
			setHisthoplasmosis(rs.getInt("HISTOPLASMOSIS"));
		}
		// As with the diabetic labels, this plain label differs from the wet and dry labels that
		// follow, so each of the three reads a separate column.
		if(description.equalsIgnoreCase("MACULAR DEGENERATION")){
			setMacularDegeneration(rs.getInt("MACULAR_DEGENERATION"));
		}
		if(description.equalsIgnoreCase("MACULAR DEGENERATION, WET, EXUDATIVE 362.52")){
			setMacularDegeneration_wet(rs.getInt("MAC_DEGENERATION_WET"));
		}
		if(description.equalsIgnoreCase("MACULAR DEGENERATION, DRY, NONEXUDATIVE 362.51")){
			setMacularDegeneration_dry(rs.getInt("MAC_DEGENERATION_DRY"));
		}
		if(description.equalsIgnoreCase("MACULAR DISEASE NOS 362.50")){
			setMacularDisease(rs.getInt("MACULAR_DISEASE"));
		}
		if(description.equalsIgnoreCase("NOT APPLICABLE")){
			setNotApplicable(rs.getInt("NOT_APPLICABLE"));
		}
		if(description.equalsIgnoreCase("OPTIC ATROPHY NOS 377.10")){
			setOpticAthrophy(rs.getInt("OPTIC_ATROPHY"));
		}
		if(description.equalsIgnoreCase("OPTIC NERVE NOS 377.49")){
			setOpticNerve(rs.getInt("OPTIC_NERVE"));
		}
		if(description.equalsIgnoreCase("OTHER EYE DISORDERS 379.8")){
			setOtherEyeDisorders(rs.getInt("OTHER"));
		}
		if(description.equalsIgnoreCase("RETINAL DETACHMENT")){
			setRetinalDetachment(rs.getInt("RETINAL_DETACHMENT"));
		}
		if(description.equalsIgnoreCase("RETINAL DISORDER 362.9")){
			setRetinalDisorder(rs.getInt("RETINAL_DISORDER"));
		}
		if(description.equalsIgnoreCase("RETINAL VASCULAR OCCLUSION 362.3")){
			setRetinalVascularOcclusion(rs.getInt("RETINAL_VASCULAR_OCCLUSION"));
		}
		if(description.equalsIgnoreCase("RETINITIS PIGMENTOSA 362.74")){
			setRetinitisPigmentosa(rs.getInt("RETINITIS_PIGMENTOSA"));
		}
		if(description.equalsIgnoreCase("SOLAR BURNS 363.31")){
			setSolarBurns(rs.getInt("SOLAR_BURNS"));
		}
		if(description.equalsIgnoreCase("STARGARDTS 362.75")){
			setStarGardts(rs.getInt("STARGARDTS"));
		}
		if(description.equalsIgnoreCase("TRAUMATIC NOS 950.9")){
			setTraumatic(rs.getInt("TRAUMA"));
		}
		// Unlike the checks above, these two use a case-sensitive prefix test. 'UNKNOWN' followed
		// by any text matches, but a trimmed label starting with lowercase 'unknown' does not.
		if(description.startsWith("UNKNOWN")){
			setUnknown(rs.getInt("UNKNOWN"));
		}
		if(description.startsWith("NO DIAGNOSIS")){
			setNoDiagnosisDone(rs.getInt("NO_DIAGNOSIS"));
		}
	}

	public long getInstitutionKey() {
		return institutionKey;
	}
	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}
	public Integer getAphakia() {
		return aphakia;
	}
	public void setAphakia(Integer aphakia) {
		this.aphakia = aphakia;
	}
	public Integer getCataract() {
		return cataract;
	}
	public void setCataract(Integer cataract) {
		this.cataract = cataract;
	}
	public Integer getCerebrovascular() {
		return cerebrovascular;
	}
	public void setCerebrovascular(Integer cerebrovascular) {
		this.cerebrovascular = cerebrovascular;
	}
	public Integer getChorioidRetinal() {
		return chorioidRetinal;
	}
	public void setChorioidRetinal(Integer chorioidRetinal) {
		this.chorioidRetinal = chorioidRetinal;
	}
	public Integer getChorioretinitis() {
		return chorioretinitis;
	}
	public void setChorioretinitis(Integer chorioretinitis) {
		this.chorioretinitis = chorioretinitis;
	}
	public Integer getCornealDisease() {
		return cornealDisease;
	}
	public void setCornealDisease(Integer cornealDisease) {
		this.cornealDisease = cornealDisease;
	}
	public Integer getDaibeticRetinopathy() {
		return daibeticRetinopathy;
	}
	public void setDaibeticRetinopathy(Integer daibeticRetinopathy) {
		this.daibeticRetinopathy = daibeticRetinopathy;
	}
	public Integer getDaibeticRetinopathy_pro() {
		return daibeticRetinopathy_pro;
	}
	public void setDaibeticRetinopathy_pro(Integer daibeticRetinopathy_pro) {
		this.daibeticRetinopathy_pro = daibeticRetinopathy_pro;
	}
	public Integer getDaibeticRetinopathy_bg() {
		return daibeticRetinopathy_bg;
	}
	public void setDaibeticRetinopathy_bg(Integer daibeticRetinopathy_bg) {
		this.daibeticRetinopathy_bg = daibeticRetinopathy_bg;
	}
	public Integer getGalaucoma() {
		return galaucoma;
	}
	public void setGalaucoma(Integer galaucoma) {
		this.galaucoma = galaucoma;
	}
	public Integer getHemianopsia() {
		return hemianopsia;
	}
	public void setHemianopsia(Integer hemianopsia) {
		this.hemianopsia = hemianopsia;
	}
	public Integer getHisthoplasmosis() {
		return histhoplasmosis;
	}
	public void setHisthoplasmosis(Integer histhoplasmosis) {
		this.histhoplasmosis = histhoplasmosis;
	}
	public Integer getMacularDegeneration() {
		return macularDegeneration;
	}
	public void setMacularDegeneration(Integer macularDegeneration) {
		this.macularDegeneration = macularDegeneration;
	}
	public Integer getMacularDegeneration_wet() {
		return macularDegeneration_wet;
	}
	public void setMacularDegeneration_wet(Integer macularDegeneration_wet) {
		this.macularDegeneration_wet = macularDegeneration_wet;
	}
	public Integer getMacularDegeneration_dry() {
		return macularDegeneration_dry;
	}
	public void setMacularDegeneration_dry(Integer macularDegeneration_dry) {
		this.macularDegeneration_dry = macularDegeneration_dry;
	}
	public Integer getMacularDisease() {
		return macularDisease;
	}
	public void setMacularDisease(Integer macularDisease) {
		this.macularDisease = macularDisease;
	}
	public Integer getNotApplicable() {
		return notApplicable;
	}
	public void setNotApplicable(Integer notApplicable) {
		this.notApplicable = notApplicable;
	}
	public Integer getOpticAthrophy() {
		return opticAthrophy;
	}
	public void setOpticAthrophy(Integer opticAthrophy) {
		this.opticAthrophy = opticAthrophy;
	}
	public Integer getOpticNerve() {
		return opticNerve;
	}
	public void setOpticNerve(Integer opticNerve) {
		this.opticNerve = opticNerve;
	}
	public Integer getOtherEyeDisorders() {
		return otherEyeDisorders;
	}
	public void setOtherEyeDisorders(Integer otherEyeDisorders) {
		this.otherEyeDisorders = otherEyeDisorders;
	}
	public Integer getRetinalDetachment() {
		return retinalDetachment;
	}
	public void setRetinalDetachment(Integer retinalDetachment) {
		this.retinalDetachment = retinalDetachment;
	}
	public Integer getRetinalDisorder() {
		return retinalDisorder;
	}
	public void setRetinalDisorder(Integer retinalDisorder) {
		this.retinalDisorder = retinalDisorder;
	}
	public Integer getRetinalVascularOcclusion() {
		return retinalVascularOcclusion;
	}
	public void setRetinalVascularOcclusion(Integer retinalVascularOcclusion) {
		this.retinalVascularOcclusion = retinalVascularOcclusion;
	}
	public Integer getRetinitisPigmentosa() {
		return retinitisPigmentosa;
	}
	public void setRetinitisPigmentosa(Integer retinitisPigmentosa) {
		this.retinitisPigmentosa = retinitisPigmentosa;
	}
	public Integer getSolarBurns() {
		return solarBurns;
	}
	public void setSolarBurns(Integer solarBurns) {
		this.solarBurns = solarBurns;
	}
	public Integer getStarGardts() {
		return starGardts;
	}
	public void setStarGardts(Integer starGardts) {
		this.starGardts = starGardts;
	}
	public Integer getTraumatic() {
		return traumatic;
	}
	public void setTraumatic(Integer traumatic) {
		this.traumatic = traumatic;
	}
	public Integer getUnknown() {
		return unknown;
	}
	public void setUnknown(Integer unknown) {
		this.unknown = unknown;
	}
	public Integer getNoDiagnosisDone() {
		return noDiagnosisDone;
	}
	public void setNoDiagnosisDone(Integer noDiagnosisDone) {
		this.noDiagnosisDone = noDiagnosisDone;
	}
	public Integer getTotal() {
		return total;
	}
	public void setTotal(Integer total) {
		this.total = total;
	}

}
