/*
 * Builds the referral roster report from the ReferralSearchCriteriaDTO that
 * ReferralRosterByFromInstitutionBacking.btnSubmitClick stored under
 * "referralRosterListByFromInstitution". It prefers the flash copy and falls back to the session
 * copy, and getReport returns the resulting report to ReportBaseBacking.
 */
package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.reporting.reports.ReferralRosterListByFromInstitutionReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name = "referralRosterByFromInstitutionReportBacking", eager = true)
@ViewScoped
public class ReferralRosterByFromInstitutionReportBacking
    extends ReportBaseBacking<ReferralRosterListByFromInstitutionReport>
{
    private static final long serialVersionUID = -1375996293473333154L;

    ReferralRosterListByFromInstitutionReport report = null;

    ReferralSearchCriteriaDTO criteria = null;

    public ReferralRosterByFromInstitutionReportBacking()
    {
        super();
        criteria = (ReferralSearchCriteriaDTO) getFlash().get("referralRosterListByFromInstitution");
        // Flash entries last only into the next request, so a later request for this view finds
        // the flash empty. The session copy written alongside it covers that case, and the flash
        // is not cleared here.
        if(criteria == null) 
        {
            criteria = (ReferralSearchCriteriaDTO)getSession(true).getAttribute("referralRosterListByFromInstitution");
        }
        report = new ReferralRosterListByFromInstitutionReport(criteria);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * gov.va.med.br.web.backing.ReportBaseBacking#getReport()
     */
    @Override
    protected ReferralRosterListByFromInstitutionReport getReport()
    {
        return this.report;
    }

}
