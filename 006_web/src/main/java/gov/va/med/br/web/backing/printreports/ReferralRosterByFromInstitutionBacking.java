/*
 * Drives the referral roster search form, which chooses institutions, areas, types, statuses,
 * dates and sort order, then passes the resulting criteria to the report page. The constructor and
 * init fill the institution lists once per view, guarded by initialized. The from list starts as
 * the user's institutions and the to list as all active institutions with an extra entry at the
 * front; switchInstitutions swaps them according to searchBy. btnSubmitClick turns the current
 * selections into a ReferralSearchCriteriaDTO and stores it in both flash and session for
 * ReferralRosterByFromInstitutionReportBacking, and btnResetClick restores the defaults.
 */
package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.ReferralBaseDTO;
import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.web.backing.enteredit.security.ReferralSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@ManagedBean(name = "referralRosterByFromInstitutionBacking", eager = true)
@ViewScoped
public class ReferralRosterByFromInstitutionBacking
    extends ReferralSecureBaseBacking
{
    private static final long serialVersionUID = -2770941553739765203L;

    private static final Logger log = LogManager.getLogger(ReferralRosterByFromInstitutionBacking.class);
    
    /**
     * Injected from the application bean. Because the field is transient, it is not serialized
     * with the view and comes back null after a restore; getAppBean covers that by looking the
     * bean up again.
     */
    @ManagedProperty("#{applicationBean}")
    private transient ApplicationManagedBean appBean;
    /**
     * Values of searchBy: 0 puts the user's institutions on the from side and 1 puts them on the
     * to side. switchInstitutions treats any value other than 0 like 1.
     */
    private static int FROM_USER_INSTITUTION_SELECTION = 0;
    private static int FROM_ALL_INSTITUTION_SELECTION = 1;
    private UserDTO user;
    /**
     * Each selection array starts with a single 0 element; btnResetClick restores the same
     * one-element defaults.
     */
    private long[] fromInstitutionsSelections = new long[] { 0L };
    private long[] toInstitutionsSelections = new long[] { 0L };
    private InstitutionDTO[] fromInstitutions;
    private InstitutionDTO[] toInstitutions;
    private InstitutionDTO[] userInstitutions;
    private InstitutionDTO[] allInstitutions;
    /**
     * Set by init, so a second call leaves the lists and searchBy alone.
     */
    private boolean initialized = false;
    private long[] initiatingAreaKeys = new long[] { 0L };
    private String[] referralStatusKeys = new String[] { "" };
    private long[] referralTypeKeys = new long[] { 0L };
    private Date startDate = null;
    private Date endDate = null;
    private long searchBy = FROM_USER_INSTITUTION_SELECTION;
    
    public ReferralRosterByFromInstitutionBacking()
    {
        userInstitutions = getUserState().getUserInfo().getInstitutions();
        // The default range is the last month: end is now and start is one calendar month earlier.
        // For example, an end of March 15 gives a start of February 15, and Calendar clamps a
        // March 31 end to February 28 or 29.
        Calendar cal = Calendar.getInstance();

        endDate = cal.getTime();
        cal.add(Calendar.MONTH, -1);
        startDate = cal.getTime();
        
    }
    
	ReferralBaseDTO[] referrals;
    private boolean accesible;
    private String sortField;
    
    /**
     * Called once after construction.
     *
     */
    @Override
    @PostConstruct
    public void init()
    {
        if (initialized)
            return;
        
        user = getUserState().getUserInfo();
        userInstitutions = user.getInstitutions();
        
        // If the application bean returns null, allInstitutions stays null, and so does the to
        // list that is set from it below.
        InstitutionDTO[] tempInstitutions = getAppBean().getDistinctActiveBRInstitutions();
        if (tempInstitutions != null)
        {
            ArrayList<InstitutionDTO> arrayList = new ArrayList<InstitutionDTO>(Arrays.asList(tempInstitutions));
            // A default-constructed InstitutionDTO goes in at index 0, so three active
            // institutions yield a four-element array with that entry first.
            arrayList.add(0, new InstitutionDTO());
            allInstitutions = arrayList.<InstitutionDTO> toArray(new InstitutionDTO[0]);
        }
        
        fromInstitutions = userInstitutions;
        toInstitutions = allInstitutions;

        // Others are already set to 0 for first element
        // select user institution be default
       
        searchBy = FROM_USER_INSTITUTION_SELECTION;
        initialized = true;
    }

    /**
     * Event listener for when the search button is clicked.
     *
     */
    public String btnSubmitClick()
    {
        log.debug("Into the search action method");
        try
        {
            // The DTO is built fresh on each click from the bound fields, so nothing from an
            // earlier submit carries over.
            ReferralSearchCriteriaDTO searchCriteria = new ReferralSearchCriteriaDTO();
            
            searchCriteria.setFromInstitutionKeys(getFromInstitutionsSelections());
            searchCriteria.setToInstitutionKeys(getToInstitutionsSelections());
            searchCriteria.setInitiatingAreaKeys(getInitiatingAreaKeys());   
            searchCriteria.setReferralTypeKeys(getReferralTypeKeys());
            // Calls getReferralStatusKeys, which may first expand a Waitlist selection; the
            // application bean then maps the resulting status names.
            searchCriteria.setReferralStatusKeys(getAppBean().getStatusCodeValues(getReferralStatusKeys()));// This need to be converted into string code 
            // Reads the startDate field directly; the getter would return the same value.
            searchCriteria.setFromDate(this.startDate);
            searchCriteria.setToDate(getEndDate());
            // sortField is null until btnResetClick sets it, so a first submit passes null to
            // getSortByFieldFromCode.
            searchCriteria.setSortBy(getAppBean().getSortByFieldFromCode(sortField));
            searchCriteria.setAccessible(accesible);
                      
            // The criteria is stored twice under one key: the report bean reads the flash first
            // and falls back to the session when the flash entry is gone.
            getFlash().put("referralRosterListByFromInstitution", (Object) searchCriteria);
            getSession(true).setAttribute("referralRosterListByFromInstitution", searchCriteria);
            
            // Navigation outcome that opens the report page.
            return  "Referral_Roster_By_From_Institution_Report";
        }
        catch (DAORetrievalException e)
        {
            log.error("Error retrieving referrals from the database", e);
            String summaryMessage = "Error retrieving refererrals from the database";
            String detailedMessage = e.getMessage();
            
            // A null client id makes this a global message, and returning null keeps JSF on the
            // current view, so the message shows with the form.
            getFacesContext().addMessage(null, 
                    new FacesMessage(
                    		FacesMessage.SEVERITY_ERROR,
                    		summaryMessage,
                    		detailedMessage
                ));
            
            return null;
            
        }
    }

    /**
     * Switch the from and to institution lists when the from/to buttons are clicked
     */
    public void switchInstitutions()
    {
        if (searchBy == FROM_USER_INSTITUTION_SELECTION)
        {
            setFromInstitutions(userInstitutions);
            setToInstitutions(allInstitutions);
        }
        else
        {
            setFromInstitutions(allInstitutions);
            setToInstitutions(userInstitutions);
        }
        // Old selections may not exist in the swapped lists, so both are cleared to null.
        // Submitting before choosing again passes null keys into the criteria.
        fromInstitutionsSelections = null; 
        toInstitutionsSelections = null;
    }
    
    /**
     * Reset the fields to their default values.
     */
    public void btnResetClick()
    {
    	// Unlike init, this also sets sortField to "STS", and it leaves accesible untouched.
    	searchBy = FROM_USER_INSTITUTION_SELECTION;
        fromInstitutions = userInstitutions;
        toInstitutions = allInstitutions;
        fromInstitutionsSelections = new long[] { 0L };
        toInstitutionsSelections = new long[] { 0L };
        initiatingAreaKeys = new long[] { 0L };
        referralStatusKeys = new String[] { "" };
        referralTypeKeys = new long[] { 0L };
        sortField = "STS";       
        Calendar cal = Calendar.getInstance();
        endDate = cal.getTime();
        cal.add(Calendar.MONTH, -1);
        startDate = cal.getTime();
    }

    /**
     * Returns the injected bean, or else the one stored in the application map under
     * "applicationBean", caching it in the field for later calls.
     */
    public ApplicationManagedBean getAppBean() 
    {
        if (appBean == null)// Not injected; look it up in the application map
        {
         appBean = (ApplicationManagedBean)this.getExternalContext().getApplicationMap().get("applicationBean");
        }
      return appBean;
    }

    public void setAppBean(ApplicationManagedBean appBean) {
        this.appBean = appBean;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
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

    public InstitutionDTO[] getFromInstitutions() {
        return fromInstitutions;
    }

    public void setFromInstitutions(InstitutionDTO[] fromInstitutions) {
        this.fromInstitutions = fromInstitutions;
    }

    public InstitutionDTO[] getToInstitutions() {
        return toInstitutions;
    }

    public void setToInstitutions(InstitutionDTO[] toInstitutions) {
        this.toInstitutions = toInstitutions;
    }

    public InstitutionDTO[] getUserInstitutions() {
        return userInstitutions;
    }

    public void setUserInstitutions(InstitutionDTO[] userInstitutions) {
        this.userInstitutions = userInstitutions;
    }

    public InstitutionDTO[] getAllInstitutions() {
        return allInstitutions;
    }

    public void setAllInstitutions(InstitutionDTO[] allInstitutions) {
        this.allInstitutions = allInstitutions;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public long[] getInitiatingAreaKeys() {
        return initiatingAreaKeys;
    }

    public void setInitiatingAreaKeys(long[] initiatingAreaKeys) {
        this.initiatingAreaKeys = initiatingAreaKeys;
    }

    public String[] getReferralStatusKeys() {
    	// When the selection contains "Waitlist", each of the eleven other statuses listed below
    	// that is not already selected gets appended; Waitlist is already present, so its own
    	// check adds nothing. For example, {"Waitlist","Pending"} gains ten entries, giving a
    	// twelve-element array.
    	if (referralStatusKeys != null && referralStatusKeys.length > 0 && Arrays.asList(referralStatusKeys).contains("Waitlist"))
        {
    		List<String> waitListStatues= new ArrayList<String>();
    		List<String> selectedStatues = Arrays.asList(referralStatusKeys);
    		if (!selectedStatues.contains("Waitlist"))
    		{
    			waitListStatues.add("Waitlist");
    		}
    		if (!selectedStatues.contains("Accepted"))
    		{
    			waitListStatues.add("Accepted");
    		}
    		if (!selectedStatues.contains("Admitted"))
    		{
    			waitListStatues.add("Admitted");
    		}
    		if (!selectedStatues.contains("Cancelled"))
    		{
    			waitListStatues.add("Cancelled");
    		}
    		if (!selectedStatues.contains("Completed"))
    		{
    			waitListStatues.add("Completed");
    		}
    		if (!selectedStatues.contains("Discharged"))
    		{
    			waitListStatues.add("Discharged");
    		}
    		if (!selectedStatues.contains("In Review"))
    		{
    			waitListStatues.add("In Review");
    		}
    		if (!selectedStatues.contains("In Training"))
    		{
    			waitListStatues.add("In Training");
    		}
    		if (!selectedStatues.contains("Offered"))
    		{
    			waitListStatues.add("Offered");
    		}
    		if (!selectedStatues.contains("Pending"))
    		{
    			waitListStatues.add("Pending");
    		}
    		if (!selectedStatues.contains("Scheduled"))
    		{
    			waitListStatues.add("Scheduled");
    		}
    		if (!selectedStatues.contains("Withdrawn"))
    		{
    			waitListStatues.add("Withdrawn");
    		}
    		
    		// The size is the current selection plus the missing statuses. The chosen statuses
    		// keep their order at the front, and the added ones follow in the listed order.
    		String[] newArray = new String[referralStatusKeys.length + waitListStatues.size()];
    		int k=0;
    		for(int i=0; i< referralStatusKeys.length;i++)
    		{
    			newArray[k] = referralStatusKeys[i];
    			k++;
    		}
    		for(int i=0; i< waitListStatues.size();i++)
    		{
    			newArray[k] = waitListStatues.get(i);
    			k++;
    		}
    		
    		// The expanded array replaces the field, so later calls find every status already
    		// present and append nothing more. The selection stays expanded until the setter or a
    		// reset replaces it.
    		referralStatusKeys = newArray;
    		
        }
        return referralStatusKeys;
    }

    public void setReferralStatusKeys(String[] referralStatusKeys) 
    {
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

    public long getSearchBy() {
        return searchBy;
    }

    public void setSearchBy(long searchBy) {
        this.searchBy = searchBy;
    }

	public ReferralBaseDTO[] getReferrals() {
		return referrals;
	}

	public void setReferrals(ReferralBaseDTO[] referrals) {
		this.referrals = referrals;
	}

    /**
     * Copied into the criteria's accessible flag on submit; reset leaves it as it is.
     */
    public boolean isAccesible() {
        return accesible;
    }

    public void setAccesible(boolean accesible) {
        this.accesible = accesible;
    }

    /**
     * Holds a sort code that btnSubmitClick converts through getSortByFieldFromCode.
     */
    public String getSortField() 
    {
        return sortField;
    }

    public void setSortField(String sortField) 
    {
        this.sortField = sortField;
    }
    
}
