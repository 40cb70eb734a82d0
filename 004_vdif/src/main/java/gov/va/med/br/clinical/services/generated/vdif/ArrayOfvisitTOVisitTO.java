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
 * Java class for ArrayOfvisitTOVisitTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfvisitTOVisitTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="visitTO" type="{urn:med-va-gov}visitTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfvisitTOVisitTO", propOrder = { "visitTO" })
public class ArrayOfvisitTOVisitTO implements Serializable {

	// Null entries round-trip as xsi:nil elements, keeping positions intact. Renaming this field
	// changes the element name and breaks propOrder.
	@XmlElement(nillable = true)
	protected List<VisitTO> visitTO;

	/**
	 * Gets the value of the visitTO property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the visitTO property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getVisitTO().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link VisitTO }
	 * 
	 * 
	 */
	public List<VisitTO> getVisitTO() {
		// The getter never returns null. Items added to the returned list are included when this
		// object is marshalled.
		if (visitTO == null) {
			visitTO = new ArrayList<VisitTO>();
		}
		return this.visitTO;
	}

}
