/*
 * Wraps one TaggedAppointmentArrays as the GetAppointmentsResponse root element; JAXB writes the
 * field directly on unmarshal, and the accessors return or replace it without checks.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Serializable like the other wrappers, so the response can go through Java serialization provided
 * TaggedAppointmentArrays is serializable too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taggedAppointmentArrays" })
@XmlRootElement(name = "GetAppointmentsResponse")
public class GetAppointmentsResponse implements Serializable {

	@XmlElement(name = "TaggedAppointmentArrays", required = true)
	protected TaggedAppointmentArrays taggedAppointmentArrays;

	public TaggedAppointmentArrays getTaggedAppointmentArrays() {
		return taggedAppointmentArrays;
	}

	public void setTaggedAppointmentArrays(TaggedAppointmentArrays value) {
		this.taggedAppointmentArrays = value;
	}

}
