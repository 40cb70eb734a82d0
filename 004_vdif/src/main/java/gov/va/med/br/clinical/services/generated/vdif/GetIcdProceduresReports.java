package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes queryBean directly, bypassing the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "queryBean" })
@XmlRootElement(name = "getIcdProceduresReports")
public class GetIcdProceduresReports implements Serializable {

	// The QueryBean element may be missing on unmarshal despite required, leaving this null.
	@XmlElement(name = "QueryBean", required = true)
	protected QueryBean queryBean;

	/**
	 * Gets the value of the queryBean property.
	 * 
	 * @return possible object is {@link QueryBean }
	 * 
	 */
	public QueryBean getQueryBean() {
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
