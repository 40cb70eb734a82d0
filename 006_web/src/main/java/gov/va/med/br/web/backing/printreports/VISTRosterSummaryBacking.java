package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.dto.VISTRosterSummaryCriteriaDTO;
import gov.va.med.br.web.backing.enteredit.security.ReferralSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A backing bean for the search page
 */
@ManagedBean( name = "vistRosterSummaryBacking" , eager = true)
@ViewScoped
public class VISTRosterSummaryBacking extends ReferralSecureBaseBacking {
    private static final long serialVersionUID = -2770941553739765203L;

	// static log instance
    private static final Logger log = LogManager.getLogger(VISTRosterSummaryBacking.class);
    
    @ManagedProperty(value = "#{applicationBean}" )
    private transient ApplicationManagedBean appBean;
    
    private UserDTO user;
    /**
     * Holds the placeholder id 0 until init puts in the user's current institution.
     */
    private long[] fromInstitutionsSelections = { (long) 0 };
    private InstitutionDTO[] fromInstitutions;
    private boolean initialized = false;
    
	private Date startDate = null;
	private Date endDate = null;
	private boolean accesible;

	/**
     * Initializes the institutions, the selection and the fiscal-year-to-date range once.
     */
    @Override
    @PostConstruct
    public void init() {
    	// The flag makes init run its body once per bean, so a later call keeps the user's
    	// choices. Only setInitialized(false) makes it rebuild them.
    	if (!initialized) {
	        user = getUserState().getUserInfo();
	        //get the fromInstitutions
	        fromInstitutions = user.getInstitutions();
	        //get the user's institution
	        fromInstitutionsSelections = new long[] { getUserState().getUserInfo().getInstitutionCurrent().getId() };;
	        //find the current FYTD dates
	        Calendar cal = Calendar.getInstance();
	        // The end date must be read before the same calendar is moved back to the start of the
	        // fiscal year.
	        endDate = cal.getTime();
	        
	        // Calendar months count from 0, so 9 is October. In March of year Y the start is
	        // October 1 of Y-1. In November of Y it is October 1 of Y.
	        if (cal.get(Calendar.MONTH) < 9) { // before October, the fiscal year began last year
	        	// set(year, month, day) keeps the current time of day, so the start is October 1
	        	// at the present clock time, not midnight.
	        	cal.set(cal.get(Calendar.YEAR) - 1, 9, 1);
	        } else { // after September, the fiscal year began this year
	        	cal.set(cal.get(Calendar.YEAR),  9, 1);
	        }
	        startDate = cal.getTime();
	        initialized = true;
    	}
    }
    
	/**
     * Callback method called by JSF when the user chooses to submit the criteria.
     */
    public String btnSubmitClick() {
        log.debug("Into the search action method");

        // Build the DTO for this criteria, add it to the flash, then set the outcome
        VISTRosterSummaryCriteriaDTO searchCriteria = new VISTRosterSummaryCriteriaDTO();
        searchCriteria.setFromInstitutionKeys(this.getFromInstitutionsSelections());

        //the selections carry no order, so also keep a numbered list of the selected names
        //in the order of the institutions
        List<String> fromInstitutionsNames = new ArrayList<String>();
        int count=1;
        // The names are numbered from 1 in the order of fromInstitutions, counting only the
        // selected ones. With A, B and C where A and C are selected, this gives "1.A" and "2.C". A
        // selected id that is not in fromInstitutions gets no name. fromInstitutions must have
        // been set by init.
        for( int i = 0; i < fromInstitutions.length; i++) {
            if( searchCriteria.getFromInstitutions().contains(fromInstitutions[i].getId()))
            {
                fromInstitutionsNames.add(count + "." + fromInstitutions[i].getName());
                count++;
            }
        }
        searchCriteria.setFromInstitutionsNames(fromInstitutionsNames);
        searchCriteria.setFromDate(startDate);
        searchCriteria.setToDate(getEndDate());
        searchCriteria.setAccessible(accesible);

        //add the criteria to the flash
        getFlash().put("vistRosterSummaryCriteria", searchCriteria);
        //return the navigation outcome
        return "VIST_Roster_Summary_Report";
    }

	/**
	 * The reset range is the last month up to now, not fiscal year to date as in init. On March
	 * 31, going back one month gives the last day of February.
	 */
	public void btnResetClick() {
   		//get the user's institution
        fromInstitutionsSelections = new long[] { getUserState().getUserInfo().getInstitutionCurrent().getId() };;
        //reset to last month
       	Calendar cal = Calendar.getInstance();
        endDate = cal.getTime();

        cal.add(Calendar.MONTH, -1);
        startDate = cal.getTime();
        accesible = false;
	}

    /**
     * Application-wide app bean wired to managed property by inversion of control
     * @return The app bean 
     */
    public ApplicationManagedBean getAppBean() {
        // appBean is transient, so it is null after the view state is restored. It is then looked
        // up again in the application map.
        if (appBean == null) {
            appBean = (ApplicationManagedBean) getExternalContext().getApplicationMap().get("applicationBean");
        }
        return appBean;
    }

    /**
     * Set the app bean to wire it to the backing bean via inversion of control
     * @param bean the app bean
     */
    public void setAppBean(ApplicationManagedBean bean) {
        this.appBean = bean;
    }

	/**
	 * @return the user
	 */
	public UserDTO getUser() {
		return user;
	}

	/**
	 * @param user the user to set
	 */
	public void setUser(UserDTO user) {
		this.user = user;
	}

	/**
	 * @return the fromInstitutionsSelections
	 */
	public long[] getFromInstitutionsSelections() {
		return fromInstitutionsSelections;
	}

	/**
	 * @param fromInstitutionsSelections the fromInstitutionsSelections to set
	 */
	public void setFromInstitutionsSelections(long[] fromInstitutionsSelections) {
		this.fromInstitutionsSelections = fromInstitutionsSelections;
	}

	/**
	 * @return the fromInstitutions
	 */
	public InstitutionDTO[] getFromInstitutions() {
		return fromInstitutions;
	}

	/**
	 * @param fromInstitutions the fromInstitutions to set
	 */
	public void setFromInstitutions(InstitutionDTO[] fromInstitutions) {
		this.fromInstitutions = fromInstitutions;
	}

	/**
	 * @return the initialized
	 */
	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * @param initialized the initialized to set
	 */
	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	/**
	 * @return the startDate
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return the endDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the accesible
	 */
	public boolean isAccesible() {
		return accesible;
	}

	/**
	 * @param accesible the accesible to set
	 */
	public void setAccesible(boolean accesible) {
		this.accesible = accesible;
	}

}
