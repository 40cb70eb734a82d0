package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must list every bound field by its Java name; adding a field without listing it fails
 * JAXB context creation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taggedConsultArrays" })
@XmlRootElement(name = "GetConsultsForPatientResponse")
public class GetConsultsForPatientResponse implements Serializable {

	// Null after unmarshal if TaggedConsultArrays is missing from the response.
	@XmlElement(name = "TaggedConsultArrays", required = true)
	protected TaggedConsultArrays taggedConsultArrays;

	/**
	 * Gets the value of the taggedConsultArrays property.
	 * 
	 * @return possible object is {@link TaggedConsultArrays }
	 * 
	 */
	public TaggedConsultArrays getTaggedConsultArrays() {
		return taggedConsultArrays;
	}

	/**
	 * Sets the value of the taggedConsultArrays property.
	 * 
	 * @param value
	 *            allowed object is {@link TaggedConsultArrays }
	 * 
	 */
	public void setTaggedConsultArrays(TaggedConsultArrays value) {
		this.taggedConsultArrays = value;
	}

}
