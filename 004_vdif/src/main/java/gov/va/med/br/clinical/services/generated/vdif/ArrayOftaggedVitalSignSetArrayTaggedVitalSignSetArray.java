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
 * Java class for ArrayOftaggedVitalSignSetArrayTaggedVitalSignSetArray complex
 * type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOftaggedVitalSignSetArrayTaggedVitalSignSetArray"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="taggedVitalSignSetArray" type="{urn:med-va-gov}taggedVitalSignSetArray" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftaggedVitalSignSetArrayTaggedVitalSignSetArray", propOrder = { "taggedVitalSignSetArray" })
public class ArrayOftaggedVitalSignSetArrayTaggedVitalSignSetArray implements
		Serializable {

	// A null entry marshals as an xsi:nil element, not an omitted one. The field name is tied to
	// both propOrder and the schema element name.
	@XmlElement(nillable = true)
	protected List<TaggedVitalSignSetArray> taggedVitalSignSetArray;

	/**
	 * Gets the value of the taggedVitalSignSetArray property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the taggedVitalSignSetArray property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTaggedVitalSignSetArray().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TaggedVitalSignSetArray }
	 * 
	 * 
	 */
	public List<TaggedVitalSignSetArray> getTaggedVitalSignSetArray() {
		// The getter never returns null: it creates the list once and then returns that same list.
		// Changes to the returned list are what get marshalled.
		if (taggedVitalSignSetArray == null) {
			taggedVitalSignSetArray = new ArrayList<TaggedVitalSignSetArray>();
		}
		return this.taggedVitalSignSetArray;
	}

}
