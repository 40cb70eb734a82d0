/*
 * Interface that wraps one raw ArrayList of lookup entries.
 */
package gov.va.med.br.psl.patient.transfer;

import java.util.ArrayList;

public interface ILookupListVO {
	
	public ArrayList getLookupList();

	public void setLookupList(ArrayList list);

} //end interface
