/*
 * Carries one institution's age breakdown for a roster report: eight age bands named from below25
 * to over85, a notKnown bucket and a total, each a nullable Integer read and written through plain
 * accessors.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterAgeGroup {
	/**
	 * This is a primitive long that defaults to 0 when never set, unlike the Integer fields, which
	 * default to null.
	 */
	private long institutionKey;
	private Integer below25;
	private Integer age25To34;
	private Integer age35To44;
	private Integer age45To54;
	private Integer age55To64;
	private Integer age65To74;
	private Integer age75To84;
	private Integer over85;
	private Integer notKnown;
	/**
	 * The total is not derived from the bands, because the class never sums them. It holds only
	 * what a caller stored, so it can disagree with the bands.
	 */
	private Integer total;
	public long getInstitutionKey() {
		return institutionKey;
	}
	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}
	public Integer getBelow25() {
		return below25;
	}
	public void setBelow25(Integer below25) {
		this.below25 = below25;
	}
	public Integer getAge25To34() {
		return age25To34;
	}
	public void setAge25To34(Integer age25To34) {
		this.age25To34 = age25To34;
	}
	public Integer getAge35To44() {
		return age35To44;
	}
	public void setAge35To44(Integer age35To44) {
		this.age35To44 = age35To44;
	}
	public Integer getAge45To54() {
		return age45To54;
	}
	public void setAge45To54(Integer age45To54) {
		this.age45To54 = age45To54;
	}
	public Integer getAge55To64() {
		return age55To64;
	}
	public void setAge55To64(Integer age55To64) {
		this.age55To64 = age55To64;
	}
	public Integer getAge65To74() {
		return age65To74;
	}
	public void setAge65To74(Integer age65To74) {
		this.age65To74 = age65To74;
	}
	public Integer getAge75To84() {
		return age75To84;
	}
	public void setAge75To84(Integer age75To84) {
		this.age75To84 = age75To84;
	}
	public Integer getOver85() {
		return over85;
	}
	public void setOver85(Integer over85) {
		this.over85 = over85;
	}
	public Integer getNotKnown() {
		return notKnown;
	}
	public void setNotKnown(Integer notKnown) {
		this.notKnown = notKnown;
	}
	public Integer getTotal() {
		return total;
	}
	public void setTotal(Integer total) {
		this.total = total;
	}
}
