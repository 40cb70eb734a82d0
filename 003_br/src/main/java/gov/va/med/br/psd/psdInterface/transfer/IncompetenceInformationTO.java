/*
 * Holds one patient's incompetence rating as a flag plus two parallel groups, VA and civil, each
 * made of a ruling date, an institution name and a guardian address. Callers fill the object
 * through the setters. Readers see it through the IIncompetenceInformationTO getters. toString
 * turns whatever has been set into a multi-line text, one group after the other.
 */
package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IAddress;
import gov.va.med.br.psd.psdInterface.common.IVistaDate;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;
import gov.va.med.br.psd.psdInterface.common.VistaDate;

import java.io.Serializable;

/**
 * Transfer object providing all of the data that can be associated
 * with a Patient Incompetence data area.
 * 
 */
public class IncompetenceInformationTO implements Serializable,
		IIncompetenceInformationTO {
	private static final long serialVersionUID = 1L;

	/**
	 * The fields start as false, null or "". Nothing is required before reading, so each getter
	 * may return these defaults.
	 */
	private boolean _ratedIncompetent = false;
	private IVistaDate _dateRuledIncompetentVA = null;
	private IVistaDate _dateRuledIncompetentCivil = null;
	/**
	 * Institutions start as "" rather than null. toString checks them through their getters, not
	 * the raw fields.
	 */
	private String _institutionVA = "";
	private String _institutionCivil = "";
	private IAddress _addressVA = null;
	private IAddress _addressCivil = null;

	/**
	 * Constructor for IncompetenceInformationTO.
	 */
	public IncompetenceInformationTO() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see gov.va.med.br.psd.psdInterface.transfer.IIncompetenceInformationTO#isRatedIncompetent()
	 */
	public boolean isRatedIncompetent() {
		return _ratedIncompetent;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psd.psdInterface.transfer.IIncompetenceInformationTO#getInstitutionVA()
	 */
	public String getInstitutionVA() {
		return StringAndListTools.getNonNullString(_institutionVA);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psd.psdInterface.transfer.IIncompetenceInformationTO#getInstitutionCivil()
	 */
	public String getInstitutionCivil() {
		return StringAndListTools.getNonNullString(_institutionCivil);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psd.psdInterface.transfer.IIncompetenceInformationTO#getDateRuledIncompetentVA()
	 */
	public IVistaDate getDateRuledIncompetentVA() {
		return _dateRuledIncompetentVA;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psd.psdInterface.transfer.IIncompetenceInformationTO#getDateRuledIncompetentCivil()
	 */
	public IVistaDate getDateRuledIncompetentCivil() {
		return _dateRuledIncompetentCivil;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psd.psdInterface.transfer.IIncompetenceInformationTO#getAddressVA()
	 */
	public IAddress getAddressVA() {
		return _addressVA;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psd.psdInterface.transfer.IIncompetenceInformationTO#getAddressCivil()
	 */
	public IAddress getAddressCivil() {
		return _addressCivil;
	}
	
	public void setRatedIncompetent(boolean ratedIncompetent) {
		_ratedIncompetent = ratedIncompetent;
	}
	public void setInstitutionVA(String institution) {
		_institutionVA = institution;
	}
	public void setInstitutionCivil(String institution) {
		_institutionCivil = institution;
	}
	/**
	 * The parameter is the concrete VistaDate while the field and getter use IVistaDate. A caller
	 * holding only an IVistaDate must have a VistaDate instance to set it. The same holds for the
	 * civil date setter.
	 */
	public void setDateRuledIncompetentVA(VistaDate date) {
		_dateRuledIncompetentVA = date;
	}
	public void setDateRuledIncompetentCivil(VistaDate date) {
		_dateRuledIncompetentCivil = date;
	}
	public void setAddressVA(IAddress address) {
		_addressVA = address;
	}
	public void setAddressCivil(IAddress address) {
		_addressCivil = address;
	}

	/**
	 * The rated flag is always written. The VA group is written next, as date, institution and
	 * address, then the civil group in the same order. Each entry is skipped when its reference is
	 * null or, for institutions, when the getter returns "".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("IncompetenceInformationTO Object \n");
		sb.append("Rated Incompetent: ");
		sb.append(_ratedIncompetent);
		sb.append("\n");	
		if (_dateRuledIncompetentVA != null) {
			sb.append("Date Ruled Incompetent VA: ");
			// append(Object) writes the date through its toString.
			sb.append(_dateRuledIncompetentVA);
			sb.append("\n");
		}
		// The test calls getInstitutionVA(), but the text appended is the raw field.
		if (!"".equals(getInstitutionVA())) {
			sb.append("Institution VA: ");
			sb.append(_institutionVA);
			sb.append("\n");			
		}
		// After its heading, each address writes eight values, each on its own line. The contact
		// name comes first under a Guardian label. Then come the relationship, the two address
		// lines, city, state, zip code and phone, all unlabelled.
		if (_addressVA != null) {
			sb.append("Address VA: ");
			sb.append("\n");
			sb.append("Guardian: ");
			sb.append(_addressVA.getContactName());
			sb.append("\n");
			sb.append(_addressVA.getRelationshipToPatient());
			sb.append("\n");	
			sb.append(_addressVA.getAddrLine1());
			sb.append("\n");	
			sb.append(_addressVA.getAddrLine2());
			sb.append("\n");	
			sb.append(_addressVA.getCity());
			sb.append("\n");	
			sb.append(_addressVA.getState());
			sb.append("\n");	
			sb.append(_addressVA.getZipCode());
			sb.append("\n");	
			sb.append(_addressVA.getPhoneNumber());
			sb.append("\n");						
		}
		if (_dateRuledIncompetentCivil != null) {
			sb.append("Date Ruled Incompetent Civil: ");
			sb.append(_dateRuledIncompetentCivil);
			sb.append("\n");
		}
		if (!"".equals(getInstitutionCivil())) {
			sb.append("Institution Civil: ");
			sb.append(_institutionCivil);
			sb.append("\n");				
		}
		// These are the same eight values as the VA block. Here the phone number is the last thing
		// appended, with no newline after it.
		if (_addressCivil != null) {
			sb.append("Address Civil: ");
			sb.append("\n");	
			sb.append("Guardian: ");
			sb.append(_addressCivil.getContactName());
			sb.append("\n");
			sb.append(_addressCivil.getRelationshipToPatient());
			sb.append("\n");	
			sb.append(_addressCivil.getAddrLine1());
			sb.append("\n");	
			sb.append(_addressCivil.getAddrLine2());
			sb.append("\n");	
			sb.append(_addressCivil.getCity());
			sb.append("\n");	
			sb.append(_addressCivil.getState());
			sb.append("\n");	
			sb.append(_addressCivil.getZipCode());
			sb.append("\n");	
			sb.append(_addressCivil.getPhoneNumber());				
		}
		return sb.toString();
	}	
}
