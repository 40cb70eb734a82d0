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
@XmlType(name = "", propOrder = {"noteIEN", "consultIEN", "queryBean"})
@XmlRootElement(name = "closeNote")
public class CloseNote
		implements Serializable {

	/**
	 * Instantiates a new close note.
	 */
	public CloseNote() {
	}

	/**
	 * The note IEN.
	 */
	@XmlElement(required = true)
	protected String noteIEN;

	/**
	 * The consult IEN.
	 */
	protected String consultIEN;

	/**
	 * The query bean.
	 */
	@XmlElement(name = "QueryBean", required = true)
	protected QueryBean queryBean;

	/**
	 * Gets the value of the noteIEN property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getNoteIEN() {
		// noteIEN and QueryBean are marked required, which shapes the schema. These setters still
		// accept null, so nothing here enforces that rule before sending. consultIEN has no
		// required flag and may stay null.
		return noteIEN;
	}

	/**
	 * Sets the value of the noteIEN property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setNoteIEN(String value) {
		this.noteIEN = value;

	}

	/**
	 * Gets the value of the consultIEN property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getConsultIEN() {
		return consultIEN;
	}

	/**
	 * Sets the value of the consultIEN property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setConsultIEN(String value) {
		this.consultIEN = value;

	}

	/**
	 * Gets the value of the queryBean property.
	 *
	 * @return possible object is
	 *         {@link QueryBean }
	 */
	public QueryBean getQueryBean() {
		return queryBean;
	}

	/**
	 * Sets the value of the queryBean property.
	 *
	 * @param value allowed object is
	 *              {@link QueryBean }
	 */
	public void setQueryBean(QueryBean value) {
		// The XML tag is QueryBean with a capital Q. The annotation name, not the field name,
		// decides the tag.
		this.queryBean = value;

	}

}
