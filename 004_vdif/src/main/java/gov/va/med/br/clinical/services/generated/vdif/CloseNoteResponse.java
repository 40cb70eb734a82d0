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
@XmlType(name = "", propOrder = {"textTO"})
@XmlRootElement(name = "CloseNoteResponse")
public class CloseNoteResponse
		implements Serializable {

	/**
	 * Instantiates a new close note response.
	 */
	public CloseNoteResponse() {
	}

	/**
	 * The text TO.
	 */
	@XmlElement(name = "TextTO", required = true)
	protected TextTO textTO;

	/**
	 * Gets the value of the textTO property.
	 *
	 * @return possible object is
	 *         {@link TextTO }
	 */
	public TextTO getTextTO() {
		// The root element is CloseNoteResponse with a capital C, unlike the lowercase closeNote
		// request. Element names are case-sensitive and must match exactly. The content element is
		// TextTO.
		return textTO;
	}

	/**
	 * Sets the value of the textTO property.
	 *
	 * @param value allowed object is
	 *              {@link TextTO }
	 */
	public void setTextTO(TextTO value) {
		this.textTO = value;

	}

}
