package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder and the element both use textArrayTO, since no name is given below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "textArrayTO" })
@XmlRootElement(name = "GetEFRLabDataResponse")
public class GetEFRLabDataResponse implements Serializable {

	// No name is given, so the element is textArrayTO; renaming the field changes the XML.
	@XmlElement(required = true)
	protected TextArrayTO textArrayTO;

	/**
	 * Gets the value of the textArrayTO property.
	 * 
	 * @return possible object is {@link TextArrayTO }
	 * 
	 */
	public TextArrayTO getTextArrayTO() {
		return textArrayTO;
	}

	/**
	 * Sets the value of the textArrayTO property.
	 * 
	 * @param value
	 *            allowed object is {@link TextArrayTO }
	 * 
	 */
	public void setTextArrayTO(TextArrayTO value) {
		this.textArrayTO = value;
	}

}
