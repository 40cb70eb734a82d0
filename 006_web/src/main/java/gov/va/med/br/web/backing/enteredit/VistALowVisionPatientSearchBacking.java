/*
 * Request-scoped bean for the VistA low vision patient search page, whose two buttons only return
 * navigation outcomes: OK goes to low vision patient create/edit, Search goes home.
 */
package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.web.backing.enteredit.security.LowVisionPatientSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "vistALowVisionPatientSearchBacking", eager = true)
@RequestScoped
public class VistALowVisionPatientSearchBacking extends LowVisionPatientSecureBaseBacking {
	private static final long serialVersionUID = -276029778605114771L;

	public String btnOkClick()
	{	
	
        return "Create_Edit_Low_Vision_Patient";
	}
	
	public String btnSearchClick()
	{	
	
        return "Home_Index";
	}
}
