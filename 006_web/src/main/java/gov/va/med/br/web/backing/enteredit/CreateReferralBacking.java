package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.web.backing.enteredit.security.ReferralSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * Page bean for Create Referral Section View.
 *
 */
@ManagedBean(name = "createReferralBacking", eager = true)
@RequestScoped
public class CreateReferralBacking extends ReferralSecureBaseBacking {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 3189120832751481096L;




    /**
     *  Takes the user to the Create Referral Add view.
     *  @return String to match navigation case from faces-config
     */
    public String btnOkClick() {
        return "Add_Create_Referral";
    }

    /**
     * Take the user to the Home page gueue.
     *
     * @return back to the Home_Index page
     */
    public String btnSearchClick() {
        return "Home_Index";
    }

    /**
     * Constructor.
     */
    public CreateReferralBacking() {
        // Registers "CREATE REFERRAL" as this page's menu security string at construction, before
        // any action method runs.
        addMenuSecurityString("CREATE REFERRAL");
    }

}
