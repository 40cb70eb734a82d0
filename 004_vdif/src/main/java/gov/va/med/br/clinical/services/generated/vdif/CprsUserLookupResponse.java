package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"userArray"})
@XmlRootElement(name = "CprsUserLookupResponse")
public class CprsUserLookupResponse
		implements Serializable {

	/**
	 * Instantiates a new cprs user lookup response.
	 */
	public CprsUserLookupResponse() {
	}

	/**
	 * The user array.
	 */
	@XmlElement(name = "UserArray", required = true)
	protected UserArray userArray;

	/**
	 * Gets the value of the userArray property.
	 *
	 * @return possible object is
	 *         {@link UserArray }
	 */
	public UserArray getUserArray() {
		// The root element CprsUserLookupResponse starts with a capital letter, unlike the
		// cprsUserLookup request. Its content is tagged UserArray, and a lowercase tag would not
		// bind.
		return userArray;
	}

	/**
	 * Sets the value of the userArray property.
	 *
	 * @param value allowed object is
	 *              {@link UserArray }
	 */
	public void setUserArray(UserArray value) {
		this.userArray = value;

	}

}
