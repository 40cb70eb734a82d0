package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedCytologyRptArray complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedCytologyRptArray">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractTaggedArrayTO">
 *       &lt;sequence>
 *         &lt;element name="rpts" type="ArrayOfcytologyRptTOCytologyRptTO"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedCytologyRptArray", propOrder = { "rpts" })
public class TaggedCytologyRptArray extends AbstractTaggedArrayTO implements Serializable {
    // The field name rpts becomes the element name, holding the cytology report wrapper. propOrder
    // lists this one name, so the two must change together.
    protected ArrayOfcytologyRptTOCytologyRptTO rpts;

    /**
     * Gets the value of the rpts property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOfcytologyRptTOCytologyRptTO }
     * 
     */
    public ArrayOfcytologyRptTOCytologyRptTO getRpts() {
        // Null when the rpts element was not present. An empty wrapper is not null.
        return rpts;
    }

    /**
     * Sets the value of the rpts property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOfcytologyRptTOCytologyRptTO }
     * 
     */
    public void setRpts(ArrayOfcytologyRptTOCytologyRptTO value) {
        this.rpts = value;
    }

}
