/*
 * Holds one institution's status counts as a plain value object: five reason counters, a total,
 * totalAdditions and netChange, all nullable Integers with no initializer, plus a long key.
 * Nothing in the class computes one field from another.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterPatientStatus {

    private long institutionKey;
    private Integer relocation;
    private Integer noLongerBlind;
    private Integer unableToLocate;
    private Integer deceased;
    private Integer notEligVaHealth;
    /**
     * Stored as set and not summed from the five counters above, so with relocation set to 2 and
     * deceased set to 1, it stays null until setTotal is called.
     */
    private Integer total;
    private Integer totalAdditions;
    /**
     * Not derived from total or totalAdditions either; as an Integer it can hold a negative value,
     * and whatever setNetChange receives is kept unchanged.
     */
    private Integer netChange;

    public long getInstitutionKey() {
        return institutionKey;
    }

    public void setInstitutionKey(long institutionKey) {
        this.institutionKey = institutionKey;
    }

    public Integer getRelocation() {
        return relocation;
    }

    public void setRelocation(Integer relocation) {
        this.relocation = relocation;
    }

    public Integer getNoLongerBlind() {
        return noLongerBlind;
    }

    public void setNoLongerBlind(Integer noLongerBlind) {
        this.noLongerBlind = noLongerBlind;
    }

    public Integer getUnableToLocate() {
        return unableToLocate;
    }

    public void setUnableToLocate(Integer unableToLocate) {
        this.unableToLocate = unableToLocate;
    }

    public Integer getDeceased() {
        return deceased;
    }

    public void setDeceased(Integer deceased) {
        this.deceased = deceased;
    }

    public Integer getNotEligVaHealth() {
        return notEligVaHealth;
    }

    public void setNotEligVaHealth(Integer notEligVaHealth) {
        this.notEligVaHealth = notEligVaHealth;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getTotalAdditions() {
        return totalAdditions;
    }

    public void setTotalAdditions(Integer totalAdditions) {
        this.totalAdditions = totalAdditions;
    }

    public Integer getNetChange() {
        return netChange;
    }

    public void setNetChange(Integer netChange) {
        this.netChange = netChange;
    }
}
