package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedChemHemRptArrays complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedChemHemRptArrays">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractArrayTO">
 *       &lt;sequence>
 *         &lt;element name="arrays" type="ArrayOftaggedChemHemRptArrayTaggedChemHemRptArray"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedChemHemRptArrays", propOrder = { "arrays" })
public class TaggedChemHemRptArrays extends AbstractArrayTO implements Serializable {
    // Outer wrapper for tagged chem-hem report arrays, carried in a single arrays element. JAXB
    // uses this field directly, so its name has to match the propOrder entry.
    protected ArrayOftaggedChemHemRptArrayTaggedChemHemRptArray arrays;

    /**
     * Gets the value of the arrays property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOftaggedChemHemRptArrayTaggedChemHemRptArray }
     * 
     */
    public ArrayOftaggedChemHemRptArrayTaggedChemHemRptArray getArrays() {
        return arrays;
    }

    /**
     * Sets the value of the arrays property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOftaggedChemHemRptArrayTaggedChemHemRptArray }
     * 
     */
    public void setArrays(ArrayOftaggedChemHemRptArrayTaggedChemHemRptArray value) {
        // Assigns the reference as is. Edits made later through the caller's reference are visible
        // here.
        this.arrays = value;
    }

}
