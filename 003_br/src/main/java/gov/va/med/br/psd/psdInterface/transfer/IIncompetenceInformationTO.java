package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IAddress;
import gov.va.med.br.psd.psdInterface.common.IVistaDate;

/**
 * Incompetence interface for TO's
 */
public interface IIncompetenceInformationTO {
	/**
	 * @return Returns the ratedIncompetent.
	 */
	public boolean isRatedIncompetent();

	/**
	 * @return Returns the institutionVA.
	 */
	public String getInstitutionVA();

	/**
	 * @return Returns the institutionCivil.
	 */
	public String getInstitutionCivil();

	/**
	 * @return Returns the dateRuledIncompetentVA.
	 */
	public IVistaDate getDateRuledIncompetentVA();

	/**
	 * @return Returns the dateRuledIncompetentCivil.
	 */
	public IVistaDate getDateRuledIncompetentCivil();

	/**
	 * @return Returns the addressVA.
	 */
	public IAddress getAddressVA();

	/**
	 * @return Returns the addressCivil.
	 */
	public IAddress getAddressCivil();
	/**
	 * 
	 * @return String representation of the object.
	 */
	public String toString();
}
