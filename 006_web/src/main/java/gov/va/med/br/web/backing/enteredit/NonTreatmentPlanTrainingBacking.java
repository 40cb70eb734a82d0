/*
 * Request-scoped bean whose two button handlers return fixed navigation outcomes, to the patient
 * status view and to the home index, holding no state of its own beyond what
 * ReferralSecureBaseBacking provides.
 */
package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.web.backing.enteredit.security.ReferralSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "nonTreatmentPlanTrainingBacking", eager = true)
@RequestScoped
public class NonTreatmentPlanTrainingBacking extends ReferralSecureBaseBacking {
    private static final long serialVersionUID = 3189120832751481096L;

    public String btnOkClick() {
        return "Show_Patient_Status";
    }

    public String btnSearchClick() {
        return "Home_Index";
    }

}
