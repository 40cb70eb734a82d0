/*
 * Holds a request bound to the root element getIvMeds, laid out like the getImoMeds request.
 * QueryBean comes first and is required, then an optional ServiceName string, and JAXB fills both
 * through the fields.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "queryBean", "serviceName" })
@XmlRootElement(name = "getIvMeds")
public class GetIvMeds implements Serializable {

	@XmlElement(name = "QueryBean", required = true)
	protected QueryBean queryBean;
	// If the ServiceName element is missing, this field stays null after unmarshalling.
	@XmlElement(name = "ServiceName")
	protected String serviceName;

	public QueryBean getQueryBean() {
		return queryBean;
	}

	public void setQueryBean(QueryBean value) {
		this.queryBean = value;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String value) {
		this.serviceName = value;
	}

}
