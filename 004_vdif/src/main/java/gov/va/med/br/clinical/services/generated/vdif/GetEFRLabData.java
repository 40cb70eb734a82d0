package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request root getEFRLabData; its one child is QueryBean, named explicitly below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "queryBean" })
@XmlRootElement(name = "getEFRLabData")
public class GetEFRLabData implements Serializable {

	@XmlElement(name = "QueryBean", required = true)
	protected QueryBean queryBean;

	/**
	 * Gets the value of the queryBean property.
	 * 
	 * @return possible object is {@link QueryBean }
	 * 
	 */
	public QueryBean getQueryBean() {
		// Null when QueryBean was absent; nothing validates required at unmarshal without a
		// schema.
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
