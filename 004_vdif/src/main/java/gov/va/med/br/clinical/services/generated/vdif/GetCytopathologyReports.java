package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Same single-field request shape as the other report calls; only the root name
 * getCytopathologyReports tells them apart.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "queryBean" })
@XmlRootElement(name = "getCytopathologyReports")
public class GetCytopathologyReports implements Serializable {

	@XmlElement(name = "QueryBean", required = true)
	protected QueryBean queryBean;

	/**
	 * Gets the value of the queryBean property.
	 * 
	 * @return possible object is {@link QueryBean }
	 * 
	 */
	public QueryBean getQueryBean() {
		// Returns null if QueryBean was absent from the request.
		return queryBean;
	}

	/**
	 * Sets the value of the queryBean property.
	 * 
	 * @param value
	 *            allowed object is {@link QueryBean }
	 * 
	 */
	public void setQueryBean(QueryBean value) {
		this.queryBean = value;
	}

}
