/*
 * Mutable, serializable bean that implements IInstitutionVO with one field per property and plain
 * getters and setters. No constructor is declared, so a new instance has null strings and a false
 * production flag until its setters are called.
 */
package gov.va.med.br.psl.patient.transfer;

import java.io.Serializable;

public class InstitutionVO implements Serializable, IInstitutionVO {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The fields have package access, so other classes in this package can read and write them
	 * directly without going through the setters.
	 */
	String 		number;
	String 		name;
	/**
	 * Defaults to false, so an institution counts as non-production until
	 * setIsProductionDatabase(true) is called.
	 */
	boolean 	isProductionDatabase;
	String 		domain;
	
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IInstitutionVO#getNumber()
	 */
	@Override
	public String getNumber() {
		return number;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IInstitutionVO#setNumber(java.lang.String)
	 */
	@Override
	public void setNumber(String newNumber) {
		this.number = newNumber;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IInstitutionVO#getName()
	 */
	@Override
	public String getName() {
		return name;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IInstitutionVO#setName(java.lang.String)
	 */
	@Override
	public void setName(String newName) {
		this.name = newName;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IInstitutionVO#isProductionDatabase()
	 */
	@Override
	public boolean isProductionDatabase() {
		return isProductionDatabase;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IInstitutionVO#setIsProductionDatabase(boolean)
	 */
	@Override
	public void setIsProductionDatabase(boolean newIsProductionDatabase) {
		this.isProductionDatabase = newIsProductionDatabase;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IInstitutionVO#getDomain()
	 */
	@Override
	public String getDomain() {
		return domain;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IInstitutionVO#setDomain(java.lang.String)
	 */
	@Override
	public void setDomain(String newDomain) {
		this.domain = newDomain;
	}

	
} //end class
