/*
 * Carries one institution's major-activity counts as a plain value object: a numeric institution
 * key plus nine Integer counters, each with a getter and setter, and no logic tying the fields
 * together.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterMajorActivity {

    /**
     * Primitive long, so an object whose key was never set reports 0 rather than null.
     */
    private long institutionKey;
    /**
     * Every counter here is a boxed Integer with no initializer, so it reads null until its setter
     * runs; code that unboxes it, for example in arithmetic, must check for null first.
     */
    private Integer volWork10HrsWK;
    private Integer noWellDefinedAct;
    private Integer empForPay;
    /**
     * Holds whatever was last set; the class never sums the other counters, so with empForPay set
     * to 4, notKnown set to 1 and nothing else set, this still reads null.
     */
    private Integer totalMajorActivity;
    private Integer retiredAppropAct;
    private Integer toolIllTooDisabled;
    private Integer notKnown;
    private Integer emgInTrnSchool;
    private Integer emgEmpty;

    public long getInstitutionKey() {
        return institutionKey;
    }

    public void setInstitutionKey(long institutionKey) {
        this.institutionKey = institutionKey;
    }

    public Integer getVolWork10HrsWK() {
        return volWork10HrsWK;
    }

    public void setVolWork10HrsWK(Integer volWork10HrsWK) {
        this.volWork10HrsWK = volWork10HrsWK;
    }

    public Integer getNoWellDefinedAct() {
        return noWellDefinedAct;
    }

    public void setNoWellDefinedAct(Integer noWellDefinedAct) {
        this.noWellDefinedAct = noWellDefinedAct;
    }

    public Integer getEmpForPay() {
        return empForPay;
    }

    public void setEmpForPay(Integer empForPay) {
        this.empForPay = empForPay;
    }

    public Integer getTotalMajorActivity() {
        return totalMajorActivity;
    }

    public void setTotalMajorActivity(Integer totalMajorActivity) {
        this.totalMajorActivity = totalMajorActivity;
    }

    public Integer getRetiredAppropAct() {
        return retiredAppropAct;
    }

    public void setRetiredAppropAct(Integer retiredAppropAct) {
        this.retiredAppropAct = retiredAppropAct;
    }

    public Integer getToolIllTooDisabled() {
        return toolIllTooDisabled;
    }

    public void setToolIllTooDisabled(Integer toolIllTooDisabled) {
        this.toolIllTooDisabled = toolIllTooDisabled;
    }

    public Integer getNotKnown() {
        return notKnown;
    }

    public void setNotKnown(Integer notKnown) {
        this.notKnown = notKnown;
    }

    public Integer getEmgInTrnSchool() {
        return emgInTrnSchool;
    }

    public void setEmgInTrnSchool(Integer emgInTrnSchool) {
        this.emgInTrnSchool = emgInTrnSchool;
    }

    public Integer getEmgEmpty() {
        return emgEmpty;
    }

    public void setEmgEmpty(Integer emgEmpty) {
        this.emgEmpty = emgEmpty;
    }
}
