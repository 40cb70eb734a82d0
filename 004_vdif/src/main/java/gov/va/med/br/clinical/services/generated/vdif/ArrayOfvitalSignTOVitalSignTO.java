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
 * Java class for ArrayOfvitalSignTOVitalSignTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfvitalSignTOVitalSignTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="vitalSignTO" type="{urn:med-va-gov}vitalSignTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfvitalSignTOVitalSignTO", propOrder = { "vitalSignTO" })
public class ArrayOfvitalSignTOVitalSignTO implements Serializable {

	// A null entry marshals as an xsi:nil element rather than disappearing. The field name doubles
	// as the element name and the propOrder key.
	@XmlElement(nillable = true)
	protected List<VitalSignTO> vitalSignTO;

	/**
	 * Gets the value of the vitalSignTO property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the vitalSignTO property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getVitalSignTO().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link VitalSignTO }
	 * 
	 * 
	 */
	public List<VitalSignTO> getVitalSignTO() {
		// Creating the list here means callers never see null. An empty list and an untouched one
		// both produce no elements.
		if (vitalSignTO == null) {
			vitalSignTO = new ArrayList<VitalSignTO>();
		}
		return this.vitalSignTO;
	}

}
