/*
 * Carries a user's settings as eight string properties that are read and written only through
 * plain getters and setters. The copy constructor builds a new bean from any IUserBean by passing
 * each of its getters' values to the matching setter here, so the two beans start with the same
 * String values but change independently afterwards.
 */
package gov.va.med.br.psl.patient.transfer;

import java.io.Serializable;

/**
 * Basic user bean for PSL.
 *
 */
public final class UserBean implements Serializable, IUserBean, Cloneable {
    /**
     * Fixed at 1, so serialized beans stay readable while the fields stay compatible; change it
     * when a field change breaks an older serialized form.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Each field starts as the empty string, so a fresh bean returns "" rather than null; setters
     * store whatever they are given, null included.
     */
    private String _securityType = "";
    private String _userCredential = "";
    private String _genericId = "";
    private String _divIdentifier = "";
    private String _forwardToPage = "";
    private String _MScreen = "";
    private String _siteOfInterest = "";
    private String _siteIdentifier = "";

    /**
     * Empty Constructor.
     */
    public UserBean() {

    }

    /**
     * Copy constructor; copies every property of the given bean.
     *
     */
    public UserBean (IUserBean _hostBean) {
        // A null argument throws NullPointerException here, before any field is set. A source
        // getter that returns null overwrites the empty default with null. The order of the eight
        // calls does not matter, since each setter touches only its own field.
        setDivisionIdentifier(_hostBean.getDivisionIdentifier());
        setForwardToPage(_hostBean.getForwardToPage());
        setGenericId(_hostBean.getGenericId());
        setMScreen(_hostBean.getMScreen());
        setSecurityType(_hostBean.getSecurityType());
        setSiteIdentifier(_hostBean.getSiteIdentifier());
        setSiteOfInterest(_hostBean.getSiteOfInterest());
        setUserCredential(_hostBean.getUserCredential());
    }

    public String getSecurityType() {
        return _securityType;
    }
    public void setSecurityType(String newSecurityType) {
        _securityType = newSecurityType;
    }

    /**
     * Get the site identifier.
     * @return Site Identifier
     */
    public String getSiteIdentifier() {
        return _siteIdentifier;
    }
    /**
     * Set the site identifier.
     * @param newSiteIdentifier
     */
    public void setSiteIdentifier(String newSiteIdentifier) {
        _siteIdentifier = newSiteIdentifier;
    }


    public String getUserCredential() {
        return _userCredential;
    }
    public void setUserCredential(String newUserCredential) {
        _userCredential = newUserCredential;
    }
    public String getGenericId() {
        return _genericId;
    }
    public void setGenericId(String newGenericId) {
        _genericId = newGenericId;
    }
    /**
     * @return the divIdentifier
     */
    public String getDivisionIdentifier() {
        return _divIdentifier;
    }
    /**
     * @param newDivIdentifier the divIdentifier to set
     */
    public void setDivisionIdentifier(String newDivIdentifier) {
        // The DivisionIdentifier property is stored in _divIdentifier, so a search for the
        // property name will not find the field.
        _divIdentifier = newDivIdentifier;
    }
    public String getForwardToPage() {
        return _forwardToPage;
    }
    public void setForwardToPage(String newForwardToPage) {
        _forwardToPage = newForwardToPage;
    }
    public String getMScreen() {
        return _MScreen;
    }
    public void setMScreen(String newMScreen) {
        _MScreen = newMScreen;
    }
    public String getSiteOfInterest() {
        return _siteOfInterest;
    }
    public void setSiteOfInterest(String newSiteOfInterest) {
        _siteOfInterest = newSiteOfInterest;
    }

}
