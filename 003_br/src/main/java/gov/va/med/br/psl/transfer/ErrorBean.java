package gov.va.med.br.psl.transfer;

import java.io.Serializable;

/**
 * The ErrorBean class is used to transfer
 *  error messages.
 */
public class ErrorBean implements Serializable {

    /** Version ID required for Serializable interface */
    private static final long serialVersionUID = 1L;

    /** Error string */
    private String _errorString = "";

    /**
     * Class constructor
     */
    public ErrorBean() {
        super();
    }

    /**
     * set Estr
     * @param s String
     */
    public void setEstr(String s) {
        // Stores the value as given; the empty-string default only holds until setEstr(null) is
        // called, after which getEstr returns null.
        _errorString = s;
    }

    /**
     * get Estr
     * @return String
     */
    public String getEstr() {
        return _errorString;
    }

}
