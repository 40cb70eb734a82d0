/*
 * Request-scoped holder for the start and end dates of the individual patient report; values last
 * one request, and btnResetClick sets both back to null.
 */
package gov.va.med.br.web.backing.components;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.event.ActionEvent;

/**
 * This class is used by the print Individual patient report
 */
@ManagedBean(name="printIndividualReportCriteriaBacking", eager=true)
@RequestScoped
public class PrintIndividualReportCriteriaBacking {

	private Date startCalendar = null;
	private Date endCalendar = null;
		
    public Date getStartCalendar() {
		return startCalendar;
	}

	public void setStartCalendar(Date startCalendar) {
		this.startCalendar = startCalendar;
	}
	
	/**
	 * The accessors use a lowercase e, yet the bean property name derived from them is still
	 * endCalendar.
	 */
	public Date getendCalendar() {
		return endCalendar;
	}

	public void setendCalendar(Date endCalendar) {
		this.endCalendar = endCalendar;
	}

    /**
	 * Reset button method
	 * @param event
	 */
	public void btnResetClick(ActionEvent event) {
		startCalendar = null;
		endCalendar = null;
	}
}
