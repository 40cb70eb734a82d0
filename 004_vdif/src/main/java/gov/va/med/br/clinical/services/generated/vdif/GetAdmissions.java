/*
 * Wraps one QueryBean as the getAdmissions request root element; JAXB binds the field directly,
 * and the accessors add no checks.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "queryBean" })
@XmlRootElement(name = "getAdmissions")
public class GetAdmissions implements Serializable {

	// required = true makes the element mandatory in the schema, yet the setter still accepts
	// null.
	@XmlElement(name = "QueryBean", required = true)
	protected QueryBean queryBean;

	public QueryBean getQueryBean() {
		return queryBean;
	}

	public void setQueryBean(QueryBean value) {
		this.queryBean = value;
	}

}
