/*
 * Backs the referral search form. On first initialization it loads the user's institutions, the
 * active institutions with a leading blank entry, and a default date range ending now. The
 * searchBy value decides which institution list feeds the from selector and which feeds the to
 * selector; switchInstitutions applies that choice and clears both selections. btnSearch turns the
 * selections, keys and dates into a ReferralSearchCriteriaDTO and runs
 * ReferralManager.getReferrals. It then hands the results to the list view through flash scope and
 * the criteria through the session, while the two other button handlers only return fixed
 * navigation outcomes.
 */
package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.ReferralBaseDTO;
import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.manager.ReferralManager;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.br.util.Util;
import gov.va.med.br.web.backing.enteredit.security.ReferralSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Provides the functionality as a part of the "Modify Referral" task
 */
@ManagedBean(name = "modifyReferralBacking", eager = true)
@ViewScoped
public class ModifyReferralBacking extends ReferralSecureBaseBacking {
    private static final long serialVersionUID = 3189120832751481096L;
    private static final Logger log = LogManager.getLogger(ModifyReferralBacking.class);
    /**
     * This searchBy value puts the user's own institutions in the from list and all institutions
     * in the to list; any other value reverses them.
     */
    private static int FROM_USER_INSTITUTION_SELECTION = 0;
    private static int FROM_ALL_INSTITUTION_SELECTION = 1;

    /**
     * The field is transient, so it is null after the view is restored; getAppBean refills it from
     * the application map.
     */
    @ManagedProperty(value = "#{applicationBean}")
    private transient ApplicationManagedBean appBean;

    private UserDTO user;
    /**
     * Selected institution keys for the search; they start as a single 0 and are set to null by
     * switchInstitutions.
     */
    private long[] fromInstitutionsSelections = { 0 };
    private long[] toInstitutionsSelections = { 0 };
    private InstitutionDTO[] fromInstitutions;
    private InstitutionDTO[] toInstitutions;
    private InstitutionDTO[] userInstitutions;
    /**
     * Active institutions from the application bean with an empty InstitutionDTO at index 0; the
     * field stays null when the bean returns null.
     */
    private InstitutionDTO[] allInstitutions;
    /**
     * Guards init so that a second call on the same view instance keeps the user's entries instead
     * of reloading the defaults.
     */
    private boolean initialized = false;
    private long[] initiatingAreaKeys = { 0 };
    private String[] referralStatusKeys = { "" };
    private long[] referralTypeKeys = { 0 };
    private Date startDate = null;
    private Date endDate = null;
    private long searchBy = FROM_USER_INSTITUTION_SELECTION;
    ReferralBaseDTO[] referrals;

    public ModifyReferralBacking() {
        // Adds the "MODIFY REFERRAL" menu security string through the inherited
        // addMenuSecurityString before init runs.
        addMenuSecurityString("MODIFY REFERRAL");
    }

    @Override
    @PostConstruct
    public void init() {
        // The parent's init runs on every call, even when this class's defaults are already
        // loaded.
        super.init();

        // only initialize data if this is the first time initializing
        if (!initialized) {
            user = getUserState().getUserInfo();
            // Requires user info in the session, because user is dereferenced directly here.
            userInstitutions = user.getInstitutions();

            InstitutionDTO[] tempInstitutions = getAppBean().getDistinctActiveBRInstitutions();

            if (tempInstitutions != null) {
                // build list including a blank
                ArrayList<InstitutionDTO> arrayList = new ArrayList<>(Arrays.asList(tempInstitutions));
                // Puts a blank InstitutionDTO at index 0, so active institutions A and B become
                // the list blank, A, B.
                arrayList.add(0, new InstitutionDTO());
                allInstitutions = arrayList.toArray(new InstitutionDTO[0]);
            }

            // preload default values
            endDate = new Date(); // today
            // The property must hold an integer: with 30, startDate is endDate offset by -30, and
            // a missing or non-numeric value makes parseInt throw NumberFormatException.
            int daysBackForStartDate = Integer
                .parseInt(ApplicationProperties.getProperty("ReferralAutoSearchDaysBackToInclude"));
            startDate = Util.getDateFromOffset(endDate, -daysBackForStartDate);

            // These defaults match searchBy 0: user institutions as the source and all
            // institutions as the destination.
            fromInstitutions = userInstitutions;
            toInstitutions = allInstitutions;

            searchBy = FROM_USER_INSTITUTION_SELECTION;

            initialized = true;
        }
    }

    public String btnOkClick() {
        // Fixed navigation outcome; no state is checked or saved.
        return "Show_Patient_Status";
    }

    public String btnSearchClick() {
        return "Home_Index";
    }

    // /////////////////////////////////////
    // Getters and setters
    // /////////////////////////////////////
    public long getSearchBy() {
        return searchBy;
    }

    public void setSearchBy(long searchBy) {
        this.searchBy = searchBy;
    }

    public ApplicationManagedBean getAppBean() {
        if (appBean == null) {
            appBean = (ApplicationManagedBean) getExternalContext().getApplicationMap().get("applicationBean");
        }
        return appBean;
    }

    public void setAppBean(ApplicationManagedBean bean) {
        this.appBean = bean;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public InstitutionDTO[] getToInstitutions() {
        return toInstitutions;
    }

    public void setToInstitutions(InstitutionDTO[] toInstitutions) {
        this.toInstitutions = toInstitutions;
    }

    public InstitutionDTO[] getFromInstitutions() {
        return fromInstitutions;
    }

    public void setFromInstitutions(InstitutionDTO[] fromInstitutions) {
        this.fromInstitutions = fromInstitutions;
    }

    public void switchInstitutions() {
        // Both selections are cleared afterwards, because keys chosen from one list need not exist
        // in the swapped one.
        if (searchBy == FROM_USER_INSTITUTION_SELECTION) {
            this.setFromInstitutions(this.userInstitutions);
            this.setToInstitutions(this.allInstitutions);
        }
        else {
            this.setFromInstitutions(this.allInstitutions);
            this.setToInstitutions(this.userInstitutions);
        }
        this.fromInstitutionsSelections = null;
        this.toInstitutionsSelections = null;
    }

    public long[] getInitiatingAreaKeys() {
        return initiatingAreaKeys;
    }

    public void setInitiatingAreaKeys(long[] initiatingAreaKeys) {
        this.initiatingAreaKeys = initiatingAreaKeys;
    }

    public String[] getReferralStatusKeys() {
        return referralStatusKeys;
    }

    public void setReferralStatusKeys(String[] referralStatusKeys) {
        this.referralStatusKeys = referralStatusKeys;
    }

    public long[] getReferralTypeKeys() {
        return referralTypeKeys;
    }

    public void setReferralTypeKeys(long[] referralTypeKeys) {
        this.referralTypeKeys = referralTypeKeys;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String btnSearch() {
        log.debug("Into the search action method");
        String summaryMessage = "";
        String detailedMessage = "";

        try {
            // Set up a search DTO based on the input fields
            ReferralSearchCriteriaDTO searchCriteria = new ReferralSearchCriteriaDTO();
            // Selections left null by switchInstitutions are passed into the criteria as null.
            searchCriteria.setFromInstitutionKeys(this.getFromInstitutionsSelections());
            searchCriteria.setToInstitutionKeys(this.getToInstitutionsSelections());
            searchCriteria.setInitiatingAreaKeys(this.getInitiatingAreaKeys());
            searchCriteria.setReferralTypeKeys(this.getReferralTypeKeys());
            // The status keys chosen on the form are translated by the application bean into the
            // values stored in the criteria.
            searchCriteria.setReferralStatusKeys(this.getAppBean().getStatusCodeValues(this.getReferralStatusKeys()));
            // Each date bound is set only when present, so a cleared field leaves that end of the
            // range unset in the criteria.
            if (this.getStartDate() != null) {
                searchCriteria.setFromDate(this.startDate);
            }
            if (this.getEndDate() != null) {
                searchCriteria.setToDate(this.getEndDate());
            }

            List<ReferralBaseDTO> referralsArrayList = ReferralManager.getReferrals(searchCriteria, this.getUser());

            // passes list result using flash scope so referral list page can access
            this.getFlash().put("referrals", referralsArrayList);

            // passes search criteria object using traditional session scope
            // so referral list page can access
            HttpSession ses = getSession(false);
            ses.setAttribute("referral_list_criteria", searchCriteria);

            // Navigation outcome that leads to the referral list page on success.
            return "Referral_List_View";

        }
        catch (DAORetrievalException | DAOConnectionException | UserException e) {
            log.error("Error retrieving referrals from the database", e);
            summaryMessage = "Error retrieving refererrals from the database";
            detailedMessage = e.getMessage();
            getFacesContext()
                .addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMessage, detailedMessage));
            // Returning null keeps the user on the search page with the error message shown.
            return null;
        }

    }

    public ReferralBaseDTO[] getReferrals() {
        return referrals;
    }

    public void setReferrals(ReferralBaseDTO[] referrals) {
        this.referrals = referrals;
    }

    public long[] getFromInstitutionsSelections() {
        return fromInstitutionsSelections;
    }

    public void setFromInstitutionsSelections(long[] fromInstitutionsSelections) {
        this.fromInstitutionsSelections = fromInstitutionsSelections;
    }

    public long[] getToInstitutionsSelections() {
        return toInstitutionsSelections;
    }

    public void setToInstitutionsSelections(long[] toInstitutionsSelections) {
        this.toInstitutionsSelections = toInstitutionsSelections;
    }

}
