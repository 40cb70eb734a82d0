package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The response root is capitalised, unlike the request root getChemHemReports; both must match the
 * wire element exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taggedChemHemRptArrays" })
@XmlRootElement(name = "GetChemHemReportsResponse")
public class GetChemHemReportsResponse implements Serializable {

	// May still be null after unmarshal if TaggedChemHemRptArrays is absent, since required alone
	// is not validated.
	@XmlElement(name = "TaggedChemHemRptArrays", required = true)
	protected TaggedChemHemRptArrays taggedChemHemRptArrays;

	/**
	 * Gets the value of the taggedChemHemRptArrays property.
	 * 
	 * @return possible object is {@link TaggedChemHemRptArrays }
	 * 
	 */
	public TaggedChemHemRptArrays getTaggedChemHemRptArrays() {
		return taggedChemHemRptArrays;
	}

	/**
	 * Sets the value of the taggedChemHemRptArrays property.
	 * 
	 * @param value
	 *            allowed object is {@link TaggedChemHemRptArrays }
	 * 
	 */
	public void setTaggedChemHemRptArrays(TaggedChemHemRptArrays value) {
		this.taggedChemHemRptArrays = value;
	}

}
