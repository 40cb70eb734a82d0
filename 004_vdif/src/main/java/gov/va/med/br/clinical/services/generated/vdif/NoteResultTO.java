package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NoteResultTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoteResultTO", propOrder = { "id", "totalPages",
		"lastPageRecd", "explanation" })
public class NoteResultTO extends AbstractTO implements Serializable {

	// Under field access these field names are also the XML element names, and all four must stay
	// listed in propOrder.
	protected String id;
	// Boxed so that an absent value stays null rather than 0. Nothing here checks that
	// lastPageRecd is within totalPages or that either is non-negative. Callers comparing them
	// must handle null first.
	protected Long totalPages;
	protected Long lastPageRecd;
	protected String explanation;

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Gets the value of the totalPages property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getTotalPages() {
		return totalPages;
	}

	/**
	 * Sets the value of the totalPages property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setTotalPages(Long value) {
		this.totalPages = value;
	}

	/**
	 * Gets the value of the lastPageRecd property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getLastPageRecd() {
		return lastPageRecd;
	}

	/**
	 * Sets the value of the lastPageRecd property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setLastPageRecd(Long value) {
		this.lastPageRecd = value;
	}

	/**
	 * Gets the value of the explanation property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getExplanation() {
		return explanation;
	}

	/**
	 * Sets the value of the explanation property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setExplanation(String value) {
		this.explanation = value;
	}

}
