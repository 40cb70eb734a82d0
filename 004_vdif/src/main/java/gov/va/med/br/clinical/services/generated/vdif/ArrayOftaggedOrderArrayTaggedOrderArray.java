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
 * Java class for ArrayOftaggedOrderArrayTaggedOrderArray complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOftaggedOrderArrayTaggedOrderArray"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="taggedOrderArray" type="{urn:med-va-gov}taggedOrderArray" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftaggedOrderArrayTaggedOrderArray", propOrder = { "taggedOrderArray" })
public class ArrayOftaggedOrderArrayTaggedOrderArray implements Serializable {

	// With nillable set, a null entry is written as an element marked xsi:nil="true" instead of
	// being dropped, so list positions survive a round trip. The field name is both the propOrder
	// entry and the element name.
	@XmlElement(nillable = true)
	protected List<TaggedOrderArray> taggedOrderArray;

	/**
	 * Gets the value of the taggedOrderArray property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the taggedOrderArray property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTaggedOrderArray().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TaggedOrderArray }
	 * 
	 * 
	 */
	public List<TaggedOrderArray> getTaggedOrderArray() {
		// The list is created on first call, so this getter never returns null. An untouched list
		// and an empty one both marshal to no elements.
		if (taggedOrderArray == null) {
			taggedOrderArray = new ArrayList<TaggedOrderArray>();
		}
		return this.taggedOrderArray;
	}

}
