/*
 * Interface for a list of alerts held as a raw ArrayList, with lookup of an alert and of the next
 * alert by a string id, and a separate list of errors.
 */
package gov.va.med.br.psl.patient.transfer;

import java.util.ArrayList;

public interface IAlertListVO {

	public IAlertVO getAlertVO(String id);

	public IAlertVO getNextAlertVO(String id);

	public ArrayList getAlerts();

	public void setAlerts(ArrayList vo);

	public void setAlertErrors(ArrayList vo);

	public ArrayList getAlertErrors();

	
	
} //end interface
