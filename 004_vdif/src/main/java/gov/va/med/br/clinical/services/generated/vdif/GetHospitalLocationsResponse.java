package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Same payload element as GetClinicsResponse; a change to TaggedHospitalLocationArray affects both
 * responses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taggedHospitalLocationArray" })
@XmlRootElement(name = "GetHospitalLocationsResponse")
public class GetHospitalLocationsResponse implements Serializable {

	// The explicit name keeps the capital T on the wire. required is not checked on unmarshal, so
	// the field can stay null.
	@XmlElement(name = "TaggedHospitalLocationArray", required = true)
	protected TaggedHospitalLocationArray taggedHospitalLocationArray;

	/**
	 * Gets the value of the taggedHospitalLocationArray property.
	 * 
	 * @return possible object is {@link TaggedHospitalLocationArray }
	 * 
	 */
	public TaggedHospitalLocationArray getTaggedHospitalLocationArray() {
		return taggedHospitalLocationArray;
	}

	/**
	 * Sets the value of the taggedHospitalLocationArray property.
	 * 
	 * @param value
	 *            allowed object is {@link TaggedHospitalLocationArray }
	 * 
	 */
	public void setTaggedHospitalLocationArray(
			TaggedHospitalLocationArray value) {
		this.taggedHospitalLocationArray = value;
	}

}
