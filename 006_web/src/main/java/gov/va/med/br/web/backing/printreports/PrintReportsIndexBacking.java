/*
 * Request-scoped bean for the print reports index page; it carries only a serial version id and
 * takes all behavior from PrintReportsSecureBaseBacking.
 */
package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.web.backing.printreports.security.PrintReportsSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "printReportsIndexBacking", eager = true)
@RequestScoped
public class PrintReportsIndexBacking
    extends PrintReportsSecureBaseBacking
{

    private static final long serialVersionUID = 2024323818132082318L;

}
