/*
 * Holds per-institution counts in two parallel groups, Submitted and Completed, keyed by a numeric
 * institution key. Each group has twenty-two named counters followed by its own total. Every
 * counter starts at 0 rather than null. Each getter and setter only reads or replaces its own
 * field, so the object does no counting, summing or cross-checking itself, and whoever fills it
 * must set each total explicitly.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterNonBRCRefSing {

    /**
     * Primitive long defaulting to 0; unlike the counters, it can never be null.
     */
    private long institutionKey;
    /**
     * Each counter is initialized to a boxed 0, so a category with no entries reads 0 instead of
     * null; a setter can still replace that with null, and unboxing it in arithmetic would then
     * throw NullPointerException.
     */
    private Integer brosFollowFirstSubmitted = 0;
    private Integer brosFollowAddlSubmitted = 0;
    private Integer brosLocalFirstSubmitted = 0;
    /**
     * Counters come in First and Addl pairs per category name, and the Submitted block lists them
     * in the same order as the Completed block below, which makes the two blocks easy to match
     * field for field.
     */
    private Integer brosLocalAddlSubmitted = 0;
    private Integer brosPolyFirstSubmitted = 0;
    private Integer brosPolyAddlSubmitted = 0;
    private Integer brosPrepFirstSubmitted = 0;
    private Integer brosPrepAddlSubmitted = 0;
    private Integer nonVABlindFirstSubmitted = 0;
    private Integer nonVABlindAddlSubmitted = 0;
    private Integer nonVACatFirstSubmitted = 0;
    private Integer nonVACatAddlSubmitted = 0;
    /**
     * This category has only an Addl counter, in both blocks; with no vaAudDeviceFirst field, a
     * caller mapping First values for every category has nothing to set here.
     */
    private Integer vaAudDeviceAddlSubmitted = 0;
    private Integer vaLVClinicFirstSubmitted = 0;
    private Integer vaLVClinicAddlSubmitted = 0;
    private Integer victorFirstSubmitted = 0;
    private Integer victorAddlSubmitted = 0;
    private Integer visionTherapyFirstSubmitted = 0;
    private Integer visionTherapyAddlSubmitted = 0;
    private Integer visorFirstSubmitted = 0;
    private Integer visorAddlSubmitted = 0;
    /**
     * A single counter with no First or Addl split, in both blocks.
     */
    private Integer vistCordinatorSubmitted = 0;
    /**
     * Not computed: it keeps the 0 default or whatever setTotalSubmitted receives. If a caller
     * sets brosFollowFirstSubmitted to 3 and visorAddlSubmitted to 2 but never calls
     * setTotalSubmitted, this still reads 0, not 5.
     */
    private Integer totalSubmitted = 0;
    /**
     * The Completed block mirrors the Submitted block field for field, with the same zero
     * defaults, the same Addl-only vaAudDevice counter and the same standalone vistCordinator
     * counter.
     */
    private Integer brosFollowFirstCompleted = 0;
    private Integer brosFollowAddlCompleted = 0;
    private Integer brosLocalFirstCompleted = 0;
    private Integer brosLocalAddlCompleted = 0;
    private Integer brosPolyFirstCompleted = 0;
    private Integer brosPolyAddlCompleted = 0;
    private Integer brosPrepFirstCompleted = 0;
    private Integer brosPrepAddlCompleted = 0;
    private Integer nonVABlindFirstCompleted = 0;
    private Integer nonVABlindAddlCompleted = 0;
    private Integer nonVACatFirstCompleted = 0;
    private Integer nonVACatAddlCompleted = 0;
    private Integer vaAudDeviceAddlCompleted = 0;
    private Integer vaLVClinicFirstCompleted = 0;
    private Integer vaLVClinicAddlCompleted = 0;
    private Integer victorFirstCompleted = 0;
    private Integer victorAddlCompleted = 0;
    private Integer visionTherapyFirstCompleted = 0;
    private Integer visionTherapyAddlCompleted = 0;
    private Integer visorFirstCompleted = 0;
    private Integer visorAddlCompleted = 0;
    private Integer vistCordinatorCompleted = 0;
    /**
     * Independent of totalSubmitted and of the Completed counters above; nothing here keeps it
     * equal to their sum or compares it with totalSubmitted.
     */
    private Integer totalCompleted = 0;

    /**
     * The key is the only field that is not boxed, so it is never null and reads 0 until set.
     */
    public long getInstitutionKey() {
        return institutionKey;
    }

    public void setInstitutionKey(long institutionKey) {
        this.institutionKey = institutionKey;
    }

    /**
     * Returns the Integer field itself; it is 0 unless a setter changed it, and null only after a
     * setter was given null.
     */
    public Integer getBrosFollowFirstSubmitted() {
        return brosFollowFirstSubmitted;
    }

    /**
     * Stores the value as given with no range or null check, so a negative count or null is
     * accepted and simply read back.
     */
    public void setBrosFollowFirstSubmitted(Integer brosFollowFirstSubmitted) {
        this.brosFollowFirstSubmitted = brosFollowFirstSubmitted;
    }

    public Integer getBrosFollowAddlSubmitted() {
        return brosFollowAddlSubmitted;
    }

    public void setBrosFollowAddlSubmitted(Integer brosFollowAddlSubmitted) {
        this.brosFollowAddlSubmitted = brosFollowAddlSubmitted;
    }

    public Integer getBrosLocalFirstSubmitted() {
        return brosLocalFirstSubmitted;
    }

    public void setBrosLocalFirstSubmitted(Integer brosLocalFirstSubmitted) {
        this.brosLocalFirstSubmitted = brosLocalFirstSubmitted;
    }

    public Integer getBrosLocalAddlSubmitted() {
        return brosLocalAddlSubmitted;
    }

    public void setBrosLocalAddlSubmitted(Integer brosLocalAddlSubmitted) {
        this.brosLocalAddlSubmitted = brosLocalAddlSubmitted;
    }

    public Integer getBrosPolyFirstSubmitted() {
        return brosPolyFirstSubmitted;
    }

    public void setBrosPolyFirstSubmitted(Integer brosPolyFirstSubmitted) {
        this.brosPolyFirstSubmitted = brosPolyFirstSubmitted;
    }

    public Integer getBrosPolyAddlSubmitted() {
        return brosPolyAddlSubmitted;
    }

    public void setBrosPolyAddlSubmitted(Integer brosPolyAddlSubmitted) {
        this.brosPolyAddlSubmitted = brosPolyAddlSubmitted;
    }

    public Integer getBrosPrepFirstSubmitted() {
        return brosPrepFirstSubmitted;
    }

    public void setBrosPrepFirstSubmitted(Integer brosPrepFirstSubmitted) {
        this.brosPrepFirstSubmitted = brosPrepFirstSubmitted;
    }

    public Integer getBrosPrepAddlSubmitted() {
        return brosPrepAddlSubmitted;
    }

    public void setBrosPrepAddlSubmitted(Integer brosPrepAddlSubmitted) {
        this.brosPrepAddlSubmitted = brosPrepAddlSubmitted;
    }

    /**
     * The nonVA pairs follow the same First and Addl pattern as the bros pairs; each getter reads
     * only its own field and never falls back to another category.
     */
    public Integer getNonVABlindFirstSubmitted() {
        return nonVABlindFirstSubmitted;
    }

    public void setNonVABlindFirstSubmitted(Integer nonVABlindFirstSubmitted) {
        this.nonVABlindFirstSubmitted = nonVABlindFirstSubmitted;
    }

    public Integer getNonVABlindAddlSubmitted() {
        return nonVABlindAddlSubmitted;
    }

    public void setNonVABlindAddlSubmitted(Integer nonVABlindAddlSubmitted) {
        this.nonVABlindAddlSubmitted = nonVABlindAddlSubmitted;
    }

    public Integer getNonVACatFirstSubmitted() {
        return nonVACatFirstSubmitted;
    }

    public void setNonVACatFirstSubmitted(Integer nonVACatFirstSubmitted) {
        this.nonVACatFirstSubmitted = nonVACatFirstSubmitted;
    }

    public Integer getNonVACatAddlSubmitted() {
        return nonVACatAddlSubmitted;
    }

    public void setNonVACatAddlSubmitted(Integer nonVACatAddlSubmitted) {
        this.nonVACatAddlSubmitted = nonVACatAddlSubmitted;
    }

    /**
     * The only accessor pair for this category in the Submitted block, matching its lone field.
     */
    public Integer getVaAudDeviceAddlSubmitted() {
        return vaAudDeviceAddlSubmitted;
    }

    public void setVaAudDeviceAddlSubmitted(Integer vaAudDeviceAddlSubmitted) {
        this.vaAudDeviceAddlSubmitted = vaAudDeviceAddlSubmitted;
    }

    public Integer getVaLVClinicFirstSubmitted() {
        return vaLVClinicFirstSubmitted;
    }

    public void setVaLVClinicFirstSubmitted(Integer vaLVClinicFirstSubmitted) {
        this.vaLVClinicFirstSubmitted = vaLVClinicFirstSubmitted;
    }

    public Integer getVaLVClinicAddlSubmitted() {
        return vaLVClinicAddlSubmitted;
    }

    public void setVaLVClinicAddlSubmitted(Integer vaLVClinicAddlSubmitted) {
        this.vaLVClinicAddlSubmitted = vaLVClinicAddlSubmitted;
    }

    public Integer getVictorFirstSubmitted() {
        return victorFirstSubmitted;
    }

    public void setVictorFirstSubmitted(Integer victorFirstSubmitted) {
        this.victorFirstSubmitted = victorFirstSubmitted;
    }

    public Integer getVictorAddlSubmitted() {
        return victorAddlSubmitted;
    }

    public void setVictorAddlSubmitted(Integer victorAddlSubmitted) {
        this.victorAddlSubmitted = victorAddlSubmitted;
    }

    public Integer getVisionTherapyFirstSubmitted() {
        return visionTherapyFirstSubmitted;
    }

    public void setVisionTherapyFirstSubmitted(Integer visionTherapyFirstSubmitted) {
        this.visionTherapyFirstSubmitted = visionTherapyFirstSubmitted;
    }

    public Integer getVisionTherapyAddlSubmitted() {
        return visionTherapyAddlSubmitted;
    }

    public void setVisionTherapyAddlSubmitted(Integer visionTherapyAddlSubmitted) {
        this.visionTherapyAddlSubmitted = visionTherapyAddlSubmitted;
    }

    public Integer getVisorFirstSubmitted() {
        return visorFirstSubmitted;
    }

    public void setVisorFirstSubmitted(Integer visorFirstSubmitted) {
        this.visorFirstSubmitted = visorFirstSubmitted;
    }

    public Integer getVisorAddlSubmitted() {
        return visorAddlSubmitted;
    }

    public void setVisorAddlSubmitted(Integer visorAddlSubmitted) {
        this.visorAddlSubmitted = visorAddlSubmitted;
    }

    /**
     * Reads the standalone counter, which has no First or Addl partner to combine with.
     */
    public Integer getVistCordinatorSubmitted() {
        return vistCordinatorSubmitted;
    }

    public void setVistCordinatorSubmitted(Integer vistCordinatorSubmitted) {
        this.vistCordinatorSubmitted = vistCordinatorSubmitted;
    }

    /**
     * Returns the stored total, not a sum of the getters above; a caller that needs a computed sum
     * must add the twenty-two counters itself, unboxing each one.
     */
    public Integer getTotalSubmitted() {
        return totalSubmitted;
    }

    /**
     * Overwrites the total without comparing it to the individual counters, so a mismatched value
     * is kept as is.
     */
    public void setTotalSubmitted(Integer totalSubmitted) {
        this.totalSubmitted = totalSubmitted;
    }

    /**
     * The Completed getters and setters mirror the Submitted ones name for name, changing only the
     * suffix, so each Submitted accessor has a Completed partner with the same category and the
     * same First or Addl part.
     */
    public Integer getBrosFollowFirstCompleted() {
        return brosFollowFirstCompleted;
    }

    public void setBrosFollowFirstCompleted(Integer brosFollowFirstCompleted) {
        this.brosFollowFirstCompleted = brosFollowFirstCompleted;
    }

    public Integer getBrosFollowAddlCompleted() {
        return brosFollowAddlCompleted;
    }

    public void setBrosFollowAddlCompleted(Integer brosFollowAddlCompleted) {
        this.brosFollowAddlCompleted = brosFollowAddlCompleted;
    }

    public Integer getBrosLocalFirstCompleted() {
        return brosLocalFirstCompleted;
    }

    public void setBrosLocalFirstCompleted(Integer brosLocalFirstCompleted) {
        this.brosLocalFirstCompleted = brosLocalFirstCompleted;
    }

    public Integer getBrosLocalAddlCompleted() {
        return brosLocalAddlCompleted;
    }

    public void setBrosLocalAddlCompleted(Integer brosLocalAddlCompleted) {
        this.brosLocalAddlCompleted = brosLocalAddlCompleted;
    }

    public Integer getBrosPolyFirstCompleted() {
        return brosPolyFirstCompleted;
    }

    public void setBrosPolyFirstCompleted(Integer brosPolyFirstCompleted) {
        this.brosPolyFirstCompleted = brosPolyFirstCompleted;
    }

    public Integer getBrosPolyAddlCompleted() {
        return brosPolyAddlCompleted;
    }

    public void setBrosPolyAddlCompleted(Integer brosPolyAddlCompleted) {
        this.brosPolyAddlCompleted = brosPolyAddlCompleted;
    }

    public Integer getBrosPrepFirstCompleted() {
        return brosPrepFirstCompleted;
    }

    public void setBrosPrepFirstCompleted(Integer brosPrepFirstCompleted) {
        this.brosPrepFirstCompleted = brosPrepFirstCompleted;
    }

    public Integer getBrosPrepAddlCompleted() {
        return brosPrepAddlCompleted;
    }

    public void setBrosPrepAddlCompleted(Integer brosPrepAddlCompleted) {
        this.brosPrepAddlCompleted = brosPrepAddlCompleted;
    }

    public Integer getNonVABlindFirstCompleted() {
        return nonVABlindFirstCompleted;
    }

    public void setNonVABlindFirstCompleted(Integer nonVABlindFirstCompleted) {
        this.nonVABlindFirstCompleted = nonVABlindFirstCompleted;
    }

    public Integer getNonVABlindAddlCompleted() {
        return nonVABlindAddlCompleted;
    }

    public void setNonVABlindAddlCompleted(Integer nonVABlindAddlCompleted) {
        this.nonVABlindAddlCompleted = nonVABlindAddlCompleted;
    }

    public Integer getNonVACatFirstCompleted() {
        return nonVACatFirstCompleted;
    }

    public void setNonVACatFirstCompleted(Integer nonVACatFirstCompleted) {
        this.nonVACatFirstCompleted = nonVACatFirstCompleted;
    }

    public Integer getNonVACatAddlCompleted() {
        return nonVACatAddlCompleted;
    }

    public void setNonVACatAddlCompleted(Integer nonVACatAddlCompleted) {
        this.nonVACatAddlCompleted = nonVACatAddlCompleted;
    }

    /**
     * Addl-only accessor, matching the Submitted side; there is no First variant to call.
     */
    public Integer getVaAudDeviceAddlCompleted() {
        return vaAudDeviceAddlCompleted;
    }

    public void setVaAudDeviceAddlCompleted(Integer vaAudDeviceAddlCompleted) {
        this.vaAudDeviceAddlCompleted = vaAudDeviceAddlCompleted;
    }

    public Integer getVaLVClinicFirstCompleted() {
        return vaLVClinicFirstCompleted;
    }

    public void setVaLVClinicFirstCompleted(Integer vaLVClinicFirstCompleted) {
        this.vaLVClinicFirstCompleted = vaLVClinicFirstCompleted;
    }

    public Integer getVaLVClinicAddlCompleted() {
        return vaLVClinicAddlCompleted;
    }

    public void setVaLVClinicAddlCompleted(Integer vaLVClinicAddlCompleted) {
        this.vaLVClinicAddlCompleted = vaLVClinicAddlCompleted;
    }

    public Integer getVictorFirstCompleted() {
        return victorFirstCompleted;
    }

    public void setVictorFirstCompleted(Integer victorFirstCompleted) {
        this.victorFirstCompleted = victorFirstCompleted;
    }

    public Integer getVictorAddlCompleted() {
        return victorAddlCompleted;
    }

    public void setVictorAddlCompleted(Integer victorAddlCompleted) {
        this.victorAddlCompleted = victorAddlCompleted;
    }

    public Integer getVisionTherapyFirstCompleted() {
        return visionTherapyFirstCompleted;
    }

    public void setVisionTherapyFirstCompleted(Integer visionTherapyFirstCompleted) {
        this.visionTherapyFirstCompleted = visionTherapyFirstCompleted;
    }

    public Integer getVisionTherapyAddlCompleted() {
        return visionTherapyAddlCompleted;
    }

    public void setVisionTherapyAddlCompleted(Integer visionTherapyAddlCompleted) {
        this.visionTherapyAddlCompleted = visionTherapyAddlCompleted;
    }

    public Integer getVisorFirstCompleted() {
        return visorFirstCompleted;
    }

    public void setVisorFirstCompleted(Integer visorFirstCompleted) {
        this.visorFirstCompleted = visorFirstCompleted;
    }

    public Integer getVisorAddlCompleted() {
        return visorAddlCompleted;
    }

    public void setVisorAddlCompleted(Integer visorAddlCompleted) {
        this.visorAddlCompleted = visorAddlCompleted;
    }

    /**
     * Standalone counter of the Completed block, the partner of getVistCordinatorSubmitted.
     */
    public Integer getVistCordinatorCompleted() {
        return vistCordinatorCompleted;
    }

    public void setVistCordinatorCompleted(Integer vistCordinatorCompleted) {
        this.vistCordinatorCompleted = vistCordinatorCompleted;
    }

    /**
     * Returns the stored Completed total, which defaults to 0 and is never derived from the other
     * Completed counters.
     */
    public Integer getTotalCompleted() {
        return totalCompleted;
    }

    /**
     * Like setTotalSubmitted, stores the value without any check, and accepts null.
     */
    public void setTotalCompleted(Integer totalCompleted) {
        this.totalCompleted = totalCompleted;
    }
}
