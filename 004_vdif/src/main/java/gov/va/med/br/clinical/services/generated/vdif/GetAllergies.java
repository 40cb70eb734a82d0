/*
 * Wraps one QueryBean as a request root element with plain, unchecked accessors.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element is GetAllergies with an uppercase G, unlike the lowercase roots of the other
 * request types, and XML element names must match exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "queryBean" })
@XmlRootElement(name = "GetAllergies")
public class GetAllergies implements Serializable {

	@XmlElement(name = "QueryBean", required = true)
	protected QueryBean queryBean;

	public QueryBean getQueryBean() {
		return queryBean;
	}

	public void setQueryBean(QueryBean value) {
		this.queryBean = value;
	}

}
