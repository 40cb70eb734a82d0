/*
 * Pairs an institution key with a single eligibility label and its Integer count, so each instance
 * carries one label and count rather than a field per category. The nested enum binds each key to
 * its label text, which lets callers turn a label string back into a key.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterEligibility {
	
	private long institutionKey;
	
	private String eligibilityTypeDisplay;
	
	private Integer count;
	
	
	public enum Eligibility_Types_Keys {
		
		No_Entry_For_Eligibility("NO Entry for Eligibility:"),
		SC_Less_Than_50("SC LESS THAN 50%:"),
		NSC("NSC:"),
		AID_ATTENDANCE("AID & ATTENDANCE:"),
		ALLIED_VETERAN("ALLIED VETERAN:"),
		CHAMPVA("CHAMPVA:"),
		COLLATERAL_OF_VET("COLLATERAL OF VET.:"),
		EMPLOYEE("EMPLOYEE:"),
		HOUSEBOUND("HOUSEBOUND:"),
		HUMANITARIAN_EMERGENCY("HUMANITARIAN EMERGENCY:"),
		NSC_VA_PENSION("NSC, VA PENSION:"),
		OTHER_FEDERAL_AGENCY("OTHER FEDERAL AGENCY:"),
		PRISONER_OF_WAR("PRISONER OF WAR:"),
		PURPLE_HEART_RECIPIENT("PURPLE HEART RECIPIENT:"),
		REIMBURSABLE_INSURANCE("REIMBURSABLE INSURANCE:"),
		SERVICE_CONNECTED_50_100("SERVICE CONNECTED 50% to 100%:"),
		SHARING_AGREEMENT("SHARING AGREEMENT:"),
		TRICARE("TRICARE:"),
		WORLD_WAR_I("WORLD WAR I:");
		
		private String displayName;
		
		private Eligibility_Types_Keys(String displayName) {
			this.displayName = displayName;
		}
		
		public String getDisplayName() {
			return this.displayName;
		}
		
		/**
		 * Scans all nineteen keys in declaration order and compares each full label
		 * case-insensitively, colon included. "nsc:" returns NSC because the match is exact, so
		 * "NSC, VA PENSION:" is never confused with it. "NSC" without the colon, any unlisted
		 * text, or null all fall through and return null.
		 */
		public static Eligibility_Types_Keys fromString(String text){
			for(Eligibility_Types_Keys b:Eligibility_Types_Keys.values()){
				if(b.displayName.equalsIgnoreCase(text)){
					return b;
				}
			}
			return null;
		}
		
	}


	public long getInstitutionKey() {
		return institutionKey;
	}


	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}


	public String getEligibilityTypeDisplay() {
		return eligibilityTypeDisplay;
	}


	public void setEligibilityTypeDisplay(String eligibilityTypeDisplay) {
		this.eligibilityTypeDisplay = eligibilityTypeDisplay;
	}


	public Integer getCount() {
		return count;
	}


	public void setCount(Integer count) {
		this.count = count;
	}
	

}
