package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.VISTRosterSummaryCriteriaDTO;
import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.web.backing.printreports.security.PrintReportsSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.RequestScoped;
import javax.faces.event.ActionEvent;

/**
 * A backing bean for the criteria page
 */
@ManagedBean( name = "vistRosterSummaryByVISNReportCriteriaBacking" , eager = true)
@RequestScoped
public class VistRosterSummaryByVISNReportCriteriaBacking extends PrintReportsSecureBaseBacking {
	private static final long serialVersionUID = -2913430464470953090L;

	@ManagedProperty(value = "#{applicationBean}" )
    private transient ApplicationManagedBean appBean;

	private ReportCriteria criteria = new ReportCriteria(); // defaults to empty
	private InstitutionDTO[] institutions;

    /**
     * Sets the fiscal-year-to-date range and selects the user's current institution.
     */
    public VistRosterSummaryByVISNReportCriteriaBacking() {
     	super();
     	
    	//find the current FYTD dates
    	Calendar cal = Calendar.getInstance();
    	// The end is read before the calendar is moved back to October 1.
    	criteria.setEnd(cal.getTime());

        // Months count from 0, so 9 is October. In August of Y the start is October 1 of Y-1. In
        // December of Y it is October 1 of Y. The time of day is kept from now.
        if (cal.get(Calendar.MONTH) < 9) { // before October, the fiscal year began last year
        	cal.set(cal.get(Calendar.YEAR) - 1, 9, 1);
        } else { // after September, the fiscal year began this year
        	cal.set(cal.get(Calendar.YEAR),  9, 1);
        }
        criteria.setStart(cal.getTime());

        // The default selection is the user's current institution id, while the choices come from
        // the VISN list in init. An id not in that list gets no name on submit.
        criteria.setInstitutionsSelections(new long[] { getUserState().getUserInfo().getInstitutionCurrent().getId() });
    }

    /**
     * Post construct method after the managed properties are injected.
     */
    @Override
    @PostConstruct
    public void init() {
		// This runs after injection. institutions stays null until then, and btnSubmitClick loops
		// over it.
		institutions = getAppBean().getAllVISNSSorted();
    }
 
	/**
	 * @return the criteria
	 */
	public ReportCriteria getCriteria() {
		return criteria;
	}

	/**
	 * @param criteria the criteria to set
	 */
	public void setCriteria(ReportCriteria criteria) {
		this.criteria = criteria;
	}

	/**
	 * @return the institutions
	 */
	public InstitutionDTO[] getInstitutions() {
		return institutions;
	}

	/**
	 * @param institutions the institutions to set
	 */
	public void setInstitutions(InstitutionDTO[] institutions) {
		this.institutions = institutions;
	}

	/**
	 * Reset uses the last month up to now, not fiscal year to date as the constructor does.
	 */
	public void btnResetClick(ActionEvent evt) {
    	Calendar cal = Calendar.getInstance();
    	criteria.setEnd(cal.getTime());

        cal.add(Calendar.MONTH, -1);
        criteria.setStart(cal.getTime());
        criteria.setAccessible(false);
		criteria.setInstitutionsSelections(new long[] { getUserState().getUserInfo().getInstitutionCurrent().getId() });
	}
	
    /**
     * Callback method called by JSF when the user chooses to submit the criteria.
     */
    public String btnSubmitClick() {

        // Build the DTO for this criteria, add it to the flash, then set the outcome
        VISTRosterSummaryCriteriaDTO searchCriteria = new VISTRosterSummaryCriteriaDTO();
        searchCriteria.setFromInstitutionKeys(criteria.getInstitutionsSelections());

        //the selections carry no order, so also keep a numbered list of the selected names
        //in the order of the institutions
        List<String> fromInstitutionsNames = new ArrayList<String>();
        int count=1;
        // The names are numbered from 1 in the order of the VISN list, counting only the selected
        // entries. Selecting the second and fourth VISN gives "1." and "2." names.
        for( int i = 0; i < institutions.length; i++) {
            if( searchCriteria.getFromInstitutions().contains(institutions[i].getId()))
            {
                fromInstitutionsNames.add(count + "." + institutions[i].getName());
                count++;
            }
        }
        searchCriteria.setFromInstitutionsNames(fromInstitutionsNames);
        searchCriteria.setFromDate(criteria.getStart());
        searchCriteria.setToDate(criteria.getEnd());
        searchCriteria.setAccessible(criteria.getAccessible());

        //add the criteria to the flash
        getFlash().put("vistRosterSummaryByVISNCriteria", searchCriteria);
        //return the navigation outcome
        return "VIST_Roster_Summary_By_VISN_Report";
    }

    /**
     * Application-wide app bean wired to managed property by inversion of control
     * @return The app bean 
     */
    public ApplicationManagedBean getAppBean() {
        // The field is transient, so after the view state is restored it is fetched again from the
        // application map.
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
}
