/*
 * Holds a single count, currentlyEngaged, for one institution key; the Integer reads null until
 * set, while the long key reads 0 until set.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterPatientHistory {

    private long institutionKey;
    private Integer currentlyEngaged;

    public long getInstitutionKey() {
        return institutionKey;
    }

    public void setInstitutionKey(long institutionKey) {
        this.institutionKey = institutionKey;
    }

    public Integer getCurrentlyEngaged() {
        return currentlyEngaged;
    }

    public void setCurrentlyEngaged(Integer currentlyEngaged) {
        this.currentlyEngaged = currentlyEngaged;
    }
}
