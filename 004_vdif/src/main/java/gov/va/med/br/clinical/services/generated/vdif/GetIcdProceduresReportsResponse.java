package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root GetIcdProceduresReportsResponse; its one child TaggedIcdRptArrays must appear in propOrder
 * by field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taggedIcdRptArrays" })
@XmlRootElement(name = "GetIcdProceduresReportsResponse")
public class GetIcdProceduresReportsResponse implements Serializable {

	// required only shapes the schema; without validation a missing element leaves this null.
	@XmlElement(name = "TaggedIcdRptArrays", required = true)
	protected TaggedIcdRptArrays taggedIcdRptArrays;

	/**
	 * Gets the value of the taggedIcdRptArrays property.
	 * 
	 * @return possible object is {@link TaggedIcdRptArrays }
	 * 
	 */
	public TaggedIcdRptArrays getTaggedIcdRptArrays() {
		return taggedIcdRptArrays;
	}

	/**
	 * Sets the value of the taggedIcdRptArrays property.
	 * 
	 * @param value
	 *            allowed object is {@link TaggedIcdRptArrays }
	 * 
	 */
	public void setTaggedIcdRptArrays(TaggedIcdRptArrays value) {
		this.taggedIcdRptArrays = value;
	}

}
