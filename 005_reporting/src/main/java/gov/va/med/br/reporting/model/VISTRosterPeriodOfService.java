/*
 * Pairs an institution key with a period-of-service label and its count, and defines an enum of
 * known labels with a case-insensitive lookup from text back to a constant. The label field is a
 * plain String, so nothing forces it to match an enum display name.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterPeriodOfService {

    // Period of Service Enum
    public static enum PeriodOfService_Keys {
        /**
         * Each display name includes its trailing colon, and lookups compare the whole string, so
         * the colon is part of any match.
         */
        No_Entry_Period_Of_Service("NO Entry for Period of Service:"),
        Other_Or_None("OTHER OR NONE:"),
        Post_Korean("POST-KOREAN:"),
        AIR_FORCE_ACTIVE_DUTY("AIR FORCE--ACTIVE DUTY:"),
        ARMY_ACTIVE_DUTY("ARMY--ACTIVE DUTY:"),
        BENEFICIARIES_FOREIGN_GOV("BENEFICIARIES-FOREIGN GOV:"),
        CAV_NPS("CAV/NPS:"),
        CHAMPVA_SPOUSE_CHILD("CHAMPVA--SPOUSE, CHILD:"),
        COAST_GUARD_ACTIVE_DUTY("COAST GUARD--ACTIVE DUTY:"),
        CZECHOSLOVAKIA_POLAND_SVC("CZECHOSLOVAKIA/POLAND SVC:"),
        HUMANITARIAN_NON_VET("HUMANITARIAN (NON-VET):"),
        KOREAN("KOREAN:"),
        MERCHANT_MARINE("MERCHANT MARINE:"),
        NAVY_MARINE_ACTIVE_DUTY("NAVY, MARINE--ACTIVE DUTY:"),
        OTHER_FEDERAL_DEPENDENT("OTHER FEDERAL - DEPENDENT:"),
        OTHER_NON_VETERANS("OTHER NON-VETERANS:"),
        PERSIAN_GULF_WAR("PERSIAN GULF WAR:"),
        POST_VIETNAM("POST-VIETNAM:"),
        PRE_KOREAN("PRE-KOREAN:"),
        SPANISH_AMERICAN("SPANISH AMERICAN:"),
        SPECIAL_STUDIES_NON_VET("SPECIAL STUDIES (NON-VET):"),
        TRICARE("TRICARE:"),
        VIETNAM_ERA("VIETNAM ERA:"),
        WORLD_WAR_I("WORLD WAR I:"),
        WORLD_WAR_II("WORLD WAR II:");

        private String displayName;

        PeriodOfService_Keys(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }

        /**
         * Scans the constants in declaration order and returns the first one whose display name
         * equals the text, ignoring case; all names differ, so at most one can match. For example,
         * fromString("korean:") gives KOREAN, while "KOREAN" without the colon gives null.
         */
        public static PeriodOfService_Keys fromString(String text) {
            for (PeriodOfService_Keys b : PeriodOfService_Keys.values()) {
                if (b.displayName.equalsIgnoreCase(text)) {
                    return b;
                }
            }
            // Reached when nothing matches, including when text is null, because equalsIgnoreCase
            // returns false for a null argument.
            return null;
        }
    }

    private long institutionKey;
    private String periodOfDisplayName;
    private Integer count;


    public long getInstitutionKey() {
        return institutionKey;
    }

    public void setInstitutionKey(long institutionKey) {
        this.institutionKey = institutionKey;
    }

    public String getPeriodOfDisplayName() {
        return periodOfDisplayName;
    }

    public void setPeriodOfDisplayName(String periodOfDisplayName) {
        this.periodOfDisplayName = periodOfDisplayName;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}
