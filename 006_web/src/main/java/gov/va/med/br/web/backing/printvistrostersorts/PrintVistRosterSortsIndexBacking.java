/*
 * Request-scoped managed bean with no members of its own, so all of its behaviour comes from the
 * roster-sorts secure base class it extends.
 */
package gov.va.med.br.web.backing.printvistrostersorts;

import gov.va.med.br.web.backing.printvistrostersorts.security.PrintVistRosterSortsSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name="printVistRosterSortsIndexBacking", eager=true)
@RequestScoped
public class PrintVistRosterSortsIndexBacking extends PrintVistRosterSortsSecureBaseBacking {

	private static final long serialVersionUID = -8223932118481528390L;

}
