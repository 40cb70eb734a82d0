/*
 * Wraps a QueryBean and an optional service name as the getAllCurrentMeds request root element;
 * following propOrder, JAXB writes QueryBean first and then ServiceName.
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
@XmlRootElement(name = "getAllCurrentMeds")
public class GetAllCurrentMeds implements Serializable {

	@XmlElement(name = "QueryBean", required = true)
	protected QueryBean queryBean;
	// Not marked required, so leaving serviceName null lets JAXB omit the ServiceName element,
	// while QueryBean stays mandatory in the schema.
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
