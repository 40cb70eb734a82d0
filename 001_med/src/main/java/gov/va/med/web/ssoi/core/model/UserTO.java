/*
 * Carries a signed-on user's name, DUZ, site id, greeting and VistA DUZ as plain fields; with
 * field access, JAXB writes the inherited fault first, then these five in propOrder order. No
 * setter checks or relates its value.
 */
package gov.va.med.web.ssoi.core.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A VistA user after sign-on: DUZ, name, the site signed on to, the greeting and the VistA DUZ.
 * A failed sign-on carries its fault (AbstractTO.getFault()).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserTO", propOrder = { "name", "duz", "siteId", "greeting", "vistaDUZ" })
public class UserTO extends AbstractTO implements Serializable {

	private static final long serialVersionUID = 2961474935618364583L;

	protected String name;
	// The XML element is named DUZ, while propOrder lists the Java field name duz.
	@XmlElement(name = "DUZ")
	protected String duz;
	protected String siteId;
	protected String greeting;
	// Kept apart from duz; nothing in this class ties the two values together.
	protected String vistaDUZ;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getDUZ() {
		return duz;
	}

	public void setDUZ(String value) {
		this.duz = value;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String value) {
		this.siteId = value;
	}

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String value) {
		this.greeting = value;
	}

	public String getVistaDUZ() {
		return vistaDUZ;
	}

	public void setVistaDUZ(String value) {
		this.vistaDUZ = value;
	}

}
