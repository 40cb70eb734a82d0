package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The capitalised root GetCytologyReportsResponse must match the response element exactly, or
 * unmarshalling will not map it to this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taggedCytologyRptArrays" })
@XmlRootElement(name = "GetCytologyReportsResponse")
public class GetCytologyReportsResponse implements Serializable {

	// Can be null if the element is absent; required only affects schema generation and
	// validation.
	@XmlElement(name = "TaggedCytologyRptArrays", required = true)
	protected TaggedCytologyRptArrays taggedCytologyRptArrays;

	/**
	 * Gets the value of the taggedCytologyRptArrays property.
	 * 
	 * @return possible object is {@link TaggedCytologyRptArrays }
	 * 
	 */
	public TaggedCytologyRptArrays getTaggedCytologyRptArrays() {
		return taggedCytologyRptArrays;
	}

	/**
	 * Sets the value of the taggedCytologyRptArrays property.
	 * 
	 * @param value
	 *            allowed object is {@link TaggedCytologyRptArrays }
	 * 
	 */
	public void setTaggedCytologyRptArrays(TaggedCytologyRptArrays value) {
		this.taggedCytologyRptArrays = value;
	}

}
