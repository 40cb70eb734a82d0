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
 * Java class for ArrayOftimeSlotTOTimeSlotTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOftimeSlotTOTimeSlotTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="timeSlotTO" type="{urn:med-va-gov}timeSlotTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftimeSlotTOTimeSlotTO", propOrder = { "timeSlotTO" })
public class ArrayOftimeSlotTOTimeSlotTO implements Serializable {

	// Null slots are written as xsi:nil elements, so the list size matches the element count. The
	// field name must stay equal to its propOrder entry.
	@XmlElement(nillable = true)
	protected List<TimeSlotTO> timeSlotTO;

	/**
	 * Gets the value of the timeSlotTO property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the timeSlotTO property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTimeSlotTO().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TimeSlotTO }
	 * 
	 * 
	 */
	public List<TimeSlotTO> getTimeSlotTO() {
		// Lazily created, so never null. An empty list and an untouched field marshal identically,
		// as no timeSlotTO elements.
		if (timeSlotTO == null) {
			timeSlotTO = new ArrayList<TimeSlotTO>();
		}
		return this.timeSlotTO;
	}

}
