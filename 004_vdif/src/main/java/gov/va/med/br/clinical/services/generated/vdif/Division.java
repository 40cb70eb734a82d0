/*
 * Holds a name and a site id as a serializable JAXB value object with plain accessors.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Division", propOrder = { "name", "siteId" })
public class Division implements Serializable {

	protected String name;
	// A plain String here, whereas DataSourceTO carries its site id as a TaggedText.
	protected String siteId;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String value) {
		this.siteId = value;
	}

}
