package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedAppointmentArrays complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedAppointmentArrays">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractArrayTO">
 *       &lt;sequence>
 *         &lt;element name="arrays" type="ArrayOftaggedAppointmentArrayTaggedAppointmentArray"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedAppointmentArrays", propOrder = { "arrays" })
public class TaggedAppointmentArrays extends AbstractArrayTO implements Serializable {
    // Outer level around appointment arrays: one arrays element holding the wrapper type. Binding
    // is by field, so renaming this field changes the element name and must be matched in
    // propOrder.
    protected ArrayOftaggedAppointmentArrayTaggedAppointmentArray arrays;

    /**
     * Gets the value of the arrays property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOftaggedAppointmentArrayTaggedAppointmentArray }
     * 
     */
    public ArrayOftaggedAppointmentArrayTaggedAppointmentArray getArrays() {
        return arrays;
    }

    /**
     * Sets the value of the arrays property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOftaggedAppointmentArrayTaggedAppointmentArray }
     * 
     */
    public void setArrays(ArrayOftaggedAppointmentArrayTaggedAppointmentArray value) {
        // Stores the reference without copying. Null removes the arrays element from output.
        this.arrays = value;
    }

}
