package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedMedicationArrays complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedMedicationArrays">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractTaggedArrayTO">
 *       &lt;sequence>
 *         &lt;element name="arrays" type="ArrayOftaggedMedicationArrayTaggedMedicationArray"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedMedicationArrays", propOrder = { "arrays" })
public class TaggedMedicationArrays extends AbstractTaggedArrayTO implements Serializable {
    // Wraps tagged medication arrays in one arrays element. This class extends
    // AbstractTaggedArrayTO, so the base elements written before arrays are those of that class.
    // The field drives binding and must match propOrder.
    protected ArrayOftaggedMedicationArrayTaggedMedicationArray arrays;

    /**
     * Gets the value of the arrays property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOftaggedMedicationArrayTaggedMedicationArray }
     * 
     */
    public ArrayOftaggedMedicationArrayTaggedMedicationArray getArrays() {
        return arrays;
    }

    /**
     * Sets the value of the arrays property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOftaggedMedicationArrayTaggedMedicationArray }
     * 
     */
    public void setArrays(ArrayOftaggedMedicationArrayTaggedMedicationArray value) {
        // Assigns the given reference directly. Null leaves the arrays element out of output.
        this.arrays = value;
    }

}
