package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TimeSlotArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeSlotArray", propOrder = {
    "slots"
})
public class TimeSlotArray
    extends AbstractTaggedArrayTO
    implements Serializable
{

    // Written as element "slots", from the field name. The setter stores the reference unchanged,
    // so passing null removes the slots from the output.
    protected ArrayOftimeSlotTOTimeSlotTO slots;

    /**
     * Gets the value of the slots property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOftimeSlotTOTimeSlotTO }
     *     
     */
    public ArrayOftimeSlotTOTimeSlotTO getSlots() {
        return slots;
    }

    /**
     * Sets the value of the slots property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOftimeSlotTOTimeSlotTO }
     *     
     */
    public void setSlots(ArrayOftimeSlotTOTimeSlotTO value) {
        this.slots = value;
    }

}
