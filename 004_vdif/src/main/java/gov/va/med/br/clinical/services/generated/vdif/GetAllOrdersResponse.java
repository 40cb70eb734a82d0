/*
 * Wraps one TaggedOrderArrays as the GetAllOrdersResponse root element; JAXB fills the field on
 * unmarshal, and the getter returns that same object.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taggedOrderArrays" })
@XmlRootElement(name = "GetAllOrdersResponse")
public class GetAllOrdersResponse implements Serializable {

	// The field is null until it is set or unmarshalled, so callers need to check the getter's
	// result before reaching into it.
	@XmlElement(name = "TaggedOrderArrays", required = true)
	protected TaggedOrderArrays taggedOrderArrays;

	public TaggedOrderArrays getTaggedOrderArrays() {
		return taggedOrderArrays;
	}

	public void setTaggedOrderArrays(TaggedOrderArrays value) {
		this.taggedOrderArrays = value;
	}

}
