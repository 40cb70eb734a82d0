/*
 * Request-scoped bean for the VistA blind patient search page, whose two buttons only return
 * navigation outcomes: OK goes to blind patient create/edit, Search goes home.
 */
package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.web.backing.enteredit.security.BlindPatientSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "vistABlindPatientSearchBacking", eager = true)
@RequestScoped
public class VistABlindPatientSearchBacking extends BlindPatientSecureBaseBacking {
	private static final long serialVersionUID = -2770941553739765203L;

	public String btnOkClick()
	{	
	
        return "Create_Edit_Blind_Patient";
	}
	
	public String btnSearchClick()
	{	
	
        return "Home_Index";
	}
}
