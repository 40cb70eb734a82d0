package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedAppointmentArray complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedAppointmentArray">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractTaggedArrayTO">
 *       &lt;sequence>
 *         &lt;element name="appts" type="ArrayOfappointmentTOAppointmentTO"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedAppointmentArray", propOrder = { "appts" })
public class TaggedAppointmentArray extends AbstractTaggedArrayTO implements Serializable {
    // The field name appts is the element name, and propOrder must list exactly that name. JAXB
    // fills the field directly, so the setter is not called while reading XML.
    protected ArrayOfappointmentTOAppointmentTO appts;

    /**
     * Gets the value of the appts property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOfappointmentTOAppointmentTO }
     * 
     */
    public ArrayOfappointmentTOAppointmentTO getAppts() {
        // Returns null if the appts element was absent. Check it before asking the wrapper for its
        // entries.
        return appts;
    }

    /**
     * Sets the value of the appts property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOfappointmentTOAppointmentTO }
     * 
     */
    public void setAppts(ArrayOfappointmentTOAppointmentTO value) {
        this.appts = value;
    }

}
