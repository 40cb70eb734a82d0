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
 * Java class for ArrayOftaggedVitalSignArrayTaggedVitalSignArray complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOftaggedVitalSignArrayTaggedVitalSignArray"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="taggedVitalSignArray" type="{urn:med-va-gov}taggedVitalSignArray" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftaggedVitalSignArrayTaggedVitalSignArray", propOrder = { "taggedVitalSignArray" })
public class ArrayOftaggedVitalSignArrayTaggedVitalSignArray implements
		Serializable {

	// Nillable entries keep nulls in the list as xsi:nil elements, so positions are preserved.
	// Renaming the field changes the element name it binds to.
	@XmlElement(nillable = true)
	protected List<TaggedVitalSignArray> taggedVitalSignArray;

	/**
	 * Gets the value of the taggedVitalSignArray property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the taggedVitalSignArray property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTaggedVitalSignArray().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TaggedVitalSignArray }
	 * 
	 * 
	 */
	public List<TaggedVitalSignArray> getTaggedVitalSignArray() {
		// Created on first access, so the result is never null. Callers fill the list through this
		// getter, since no setter exists.
		if (taggedVitalSignArray == null) {
			taggedVitalSignArray = new ArrayList<TaggedVitalSignArray>();
		}
		return this.taggedVitalSignArray;
	}

}
