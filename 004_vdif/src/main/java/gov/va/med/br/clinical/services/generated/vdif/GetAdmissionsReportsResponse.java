/*
 * Wraps one TaggedTextArray as the GetAdmissionsReportsResponse root element read back by JAXB;
 * the accessors neither copy nor check the value.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taggedTextArray" })
@XmlRootElement(name = "GetAdmissionsReportsResponse")
public class GetAdmissionsReportsResponse implements Serializable {

	// JAXB matches the element named TaggedTextArray, with a capital T, so a differently cased
	// element would leave the field null.
	@XmlElement(name = "TaggedTextArray", required = true)
	protected TaggedTextArray taggedTextArray;

	public TaggedTextArray getTaggedTextArray() {
		return taggedTextArray;
	}

	public void setTaggedTextArray(TaggedTextArray value) {
		this.taggedTextArray = value;
	}

}
