package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOftaggedSurgicalPathologyRptArrayTaggedSurgicalPathologyRptArray complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOftaggedSurgicalPathologyRptArrayTaggedSurgicalPathologyRptArray"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="taggedSurgicalPathologyRptArray" type="{urn:med-va-gov}taggedSurgicalPathologyRptArray" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftaggedSurgicalPathologyRptArrayTaggedSurgicalPathologyRptArray", propOrder = { "taggedSurgicalPathologyRptArray" })
public class ArrayOftaggedSurgicalPathologyRptArrayTaggedSurgicalPathologyRptArray implements
		Serializable {

	// Null entries are kept as xsi:nil elements, so the count and order of entries match the XML.
	// The field name must stay equal to its propOrder entry, or the JAXB context will not build.
	@XmlElement(nillable = true)
	protected List<TaggedSurgicalPathologyRptArray> taggedSurgicalPathologyRptArray;

	/**
	 * Gets the value of the taggedSurgicalPathologyRptArray property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the taggedSurgicalPathologyRptArray property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTaggedSurgicalPathologyRptArray().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TaggedSurgicalPathologyRptArray }
	 * 
	 * 
	 */
	public List<TaggedSurgicalPathologyRptArray> getTaggedSurgicalPathologyRptArray() {
		// The getter never returns null. The returned list is the one marshalled, so items added
		// to it are sent. A never-touched field and an empty list produce the same output.
		if (taggedSurgicalPathologyRptArray == null) {
			taggedSurgicalPathologyRptArray = new ArrayList<TaggedSurgicalPathologyRptArray>();
		}
		return this.taggedSurgicalPathologyRptArray;
	}

}
