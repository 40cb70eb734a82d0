package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty type name makes the type anonymous, nested inside the getConsultsForPatient root
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "queryBean" })
@XmlRootElement(name = "getConsultsForPatient")
public class GetConsultsForPatient implements Serializable {

	@XmlElement(name = "QueryBean", required = true)
	protected QueryBean queryBean;

	/**
	 * Gets the value of the queryBean property.
	 * 
	 * @return possible object is {@link QueryBean }
	 * 
	 */
	public QueryBean getQueryBean() {
		// Null when the request arrived without QueryBean; required is not validated without a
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
