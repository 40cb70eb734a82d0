package gov.va.med.br.web.backing.administration;

import gov.va.med.br.reporting.reports.MenuItemListReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * The backing bean for the menu item list report.
 */
@ManagedBean(name = "menuItemListReportBacking", eager = true)
@RequestScoped
public class MenuItemListReportBacking extends ReportBaseBacking<MenuItemListReport> {

  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -7761045203644041291L;

  /**
   * One report per request, because the bean is request scoped.
   */
  MenuItemListReport report = new MenuItemListReport();

  @Override
  protected MenuItemListReport getReport() {
    return this.report;
  }
}
