package gov.va.med.br.psl.patient.transfer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Final, serializable holder for one raw ArrayList of lookup entries.
 */
public final class LookupListVO implements Serializable, ILookupListVO {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays null when the no-argument constructor is used. The list-taking constructor stores the
	 * caller's list through the setter, so no copy is made.
	 */
	private ArrayList		lookupList;
	
	
	public LookupListVO(){
		
	}

	public LookupListVO(ArrayList lookupList){
		this.setLookupList(lookupList);
	}
	
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.ILookupListVO#getLookupList()
	 */
	@Override
	public ArrayList getLookupList() {
		return this.lookupList;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.ILookupListVO#setLookupList(java.util.ArrayList)
	 */
	@Override
	public void setLookupList(ArrayList lookupList) {
		this.lookupList = lookupList;
	}

	
	
} //end class
