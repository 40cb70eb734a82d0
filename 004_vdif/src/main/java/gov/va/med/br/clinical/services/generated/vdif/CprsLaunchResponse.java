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
@XmlType(name = "", propOrder = {"personsTO"})
@XmlRootElement(name = "cprsLaunchResponse")
public class CprsLaunchResponse
		implements Serializable {

	/**
	 * Instantiates a new cprs launch response.
	 */
	public CprsLaunchResponse() {
	}

	/**
	 * The persons TO.
	 */
	@XmlElement(name = "PersonsTO", required = true)
	protected PersonsTO personsTO;

	/**
	 * Gets the value of the personsTO property.
	 *
	 * @return possible object is
	 *         {@link PersonsTO }
	 */
	public PersonsTO getPersonsTO() {
		// The root element is the lowercase cprsLaunchResponse, whereas CloseNoteResponse starts
		// with a capital. Names must match exactly, and the content tag is PersonsTO.
		return personsTO;
	}

	/**
	 * Sets the value of the personsTO property.
	 *
	 * @param value allowed object is
	 *              {@link PersonsTO }
	 */
	public void setPersonsTO(PersonsTO value) {
		this.personsTO = value;
	}

}
