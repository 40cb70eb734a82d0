/*
 * Groups a tag with four collections of address, phone, email and name data as a serializable JAXB
 * value object. JAXB binds the fields directly, and callers use getters and setters that do no
 * checking.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DemographicSetTO", propOrder = { "tag", "addresses", "phones", "emailAddresses", "demographicNames" })
public class DemographicSetTO implements Serializable {

	protected String tag;
	// Each collection is a single object of an ArrayOf type rather than a java.util list, so
	// callers reach the items through that object, and a null field means no wrapper was set.
	protected ArrayOfaddressTOAddressTO addresses;
	protected ArrayOfphoneNumTOPhoneNumTO phones;
	protected ArrayOfemailAddressesItemString emailAddresses;
	protected ArrayOfdemographicNamesItemString demographicNames;

	public String getTag() {
		return tag;
	}

	public void setTag(String value) {
		this.tag = value;
	}

	public ArrayOfaddressTOAddressTO getAddresses() {
		return addresses;
	}

	public void setAddresses(ArrayOfaddressTOAddressTO value) {
		this.addresses = value;
	}

	public ArrayOfphoneNumTOPhoneNumTO getPhones() {
		return phones;
	}

	public void setPhones(ArrayOfphoneNumTOPhoneNumTO value) {
		this.phones = value;
	}

	public ArrayOfemailAddressesItemString getEmailAddresses() {
		return emailAddresses;
	}

	public void setEmailAddresses(ArrayOfemailAddressesItemString value) {
		this.emailAddresses = value;
	}

	public ArrayOfdemographicNamesItemString getDemographicNames() {
		return demographicNames;
	}

	public void setDemographicNames(ArrayOfdemographicNamesItemString value) {
		this.demographicNames = value;
	}

}
