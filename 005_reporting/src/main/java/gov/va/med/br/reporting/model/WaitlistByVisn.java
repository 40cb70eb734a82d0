/*
 * Wraps a single VISN string, set by the constructor and replaceable through setVisn.
 */
package gov.va.med.br.reporting.model;

public class WaitlistByVisn {
    private String visn;


    public WaitlistByVisn(String visn) {
        this.visn = visn;
    }

    public String getVisn() {
        return visn;
    }
    public void setVisn(String visn) {
        this.visn = visn;
    }

}
