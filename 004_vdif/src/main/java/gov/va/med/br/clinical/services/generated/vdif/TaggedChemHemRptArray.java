package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedChemHemRptArray complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedChemHemRptArray">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractTaggedArrayTO">
 *       &lt;sequence>
 *         &lt;element name="rpts" type="ArrayOfchemHemRptChemHemRpt"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedChemHemRptArray", propOrder = { "rpts" })
public class TaggedChemHemRptArray extends AbstractTaggedArrayTO implements Serializable {
    // The element is named rpts after this field, inside the wrapper type for chem-hem reports. It
    // is written after the elements of AbstractTaggedArrayTO, and propOrder must keep the same
    // name.
    protected ArrayOfchemHemRptChemHemRpt rpts;

    /**
     * Gets the value of the rpts property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOfchemHemRptChemHemRpt }
     * 
     */
    public ArrayOfchemHemRptChemHemRpt getRpts() {
        // Null when no rpts element was read or set. Guard before iterating.
        return rpts;
    }

    /**
     * Sets the value of the rpts property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOfchemHemRptChemHemRpt }
     * 
     */
    public void setRpts(ArrayOfchemHemRptChemHemRpt value) {
        this.rpts = value;
    }

}
