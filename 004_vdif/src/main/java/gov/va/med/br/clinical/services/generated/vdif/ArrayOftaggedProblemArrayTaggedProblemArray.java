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
 * Java class for ArrayOftaggedProblemArrayTaggedProblemArray complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOftaggedProblemArrayTaggedProblemArray"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="taggedProblemArray" type="{urn:med-va-gov}taggedProblemArray" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftaggedProblemArrayTaggedProblemArray", propOrder = { "taggedProblemArray" })
public class ArrayOftaggedProblemArrayTaggedProblemArray implements
		Serializable {

	// A null entry marshals as an xsi:nil element, not an omitted one, so indexes stay aligned.
	// Renaming this field changes the element name and breaks the propOrder entry above.
	@XmlElement(nillable = true)
	protected List<TaggedProblemArray> taggedProblemArray;

	/**
	 * Gets the value of the taggedProblemArray property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the taggedProblemArray property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTaggedProblemArray().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TaggedProblemArray }
	 * 
	 * 
	 */
	public List<TaggedProblemArray> getTaggedProblemArray() {
		// The list is created on first access, so callers may add items without null checks. Field
		// access lets JAXB bind this field without going through the getter.
		if (taggedProblemArray == null) {
			taggedProblemArray = new ArrayList<TaggedProblemArray>();
		}
		return this.taggedProblemArray;
	}

}
