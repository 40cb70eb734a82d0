/*
 * Interface for an institution record: a number, a name, a domain and a boolean saying whether the
 * database is a production one.
 */
package gov.va.med.br.psl.patient.transfer;

public interface IInstitutionVO {

	public String getNumber();

	public void setNumber(String number);

	public String getName();
	
	public void setName(String name);

	public boolean isProductionDatabase();

	public void setIsProductionDatabase(boolean isProductionDatabase);

	public String getDomain();

	public void setDomain(String domain);

	
} //end interface
