/*
 * Wraps one TaggedInpatientStayArray as the GetAdmissionsResponse root element; JAXB fills the
 * field directly on unmarshal, and the getter returns it unchanged.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taggedInpatientStayArray" })
@XmlRootElement(name = "GetAdmissionsResponse")
public class GetAdmissionsResponse implements Serializable {

	// The response root starts with an uppercase G while the matching request root getAdmissions
	// starts lowercase, so both names must be kept exactly as written.
	@XmlElement(name = "TaggedInpatientStayArray", required = true)
	protected TaggedInpatientStayArray taggedInpatientStayArray;

	public TaggedInpatientStayArray getTaggedInpatientStayArray() {
		return taggedInpatientStayArray;
	}

	public void setTaggedInpatientStayArray(TaggedInpatientStayArray value) {
		this.taggedInpatientStayArray = value;
	}

}
