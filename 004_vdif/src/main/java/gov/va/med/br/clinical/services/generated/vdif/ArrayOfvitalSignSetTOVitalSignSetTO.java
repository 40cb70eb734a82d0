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
 * Java class for ArrayOfvitalSignSetTOVitalSignSetTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfvitalSignSetTOVitalSignSetTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="vitalSignSetTO" type="{urn:med-va-gov}vitalSignSetTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfvitalSignSetTOVitalSignSetTO", propOrder = { "vitalSignSetTO" })
public class ArrayOfvitalSignSetTOVitalSignSetTO implements Serializable {

	// Nillable keeps null entries as xsi:nil elements, so the count of entries matches the XML.
	// The field name must match its propOrder entry.
	@XmlElement(nillable = true)
	protected List<VitalSignSetTO> vitalSignSetTO;

	/**
	 * Gets the value of the vitalSignSetTO property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the vitalSignSetTO property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getVitalSignSetTO().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link VitalSignSetTO }
	 * 
	 * 
	 */
	public List<VitalSignSetTO> getVitalSignSetTO() {
		// Lazily created and never null. The same list instance is returned on every call, so
		// edits accumulate on this object.
		if (vitalSignSetTO == null) {
			vitalSignSetTO = new ArrayList<VitalSignSetTO>();
		}
		return this.vitalSignSetTO;
	}

}
