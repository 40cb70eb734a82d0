package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.web.backing.enteredit.security.ReferralSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * Request-scoped bean with no state. It only returns navigation outcomes: OK goes to patient
 * status, and search goes to the home index.
 */
@ManagedBean(name = "nonTreatmentPlanTrainingBacking", eager = true)
@RequestScoped
public class NonTreatmentPlanTrainingBacking extends ReferralSecureBaseBacking {
    private static final long serialVersionUID = 3189120832751481096L;

    public String btnOkClick() {
        String navigationPoint = "Show_Patient_Status";

        return navigationPoint;
    }

    public String btnSearchClick() {
        String navigationPoint = "Home_Index";

        return navigationPoint;
    }

}
