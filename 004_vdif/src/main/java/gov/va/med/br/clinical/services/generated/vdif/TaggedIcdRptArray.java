package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedIcdRptArray complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedIcdRptArray">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractTaggedArrayTO">
 *       &lt;sequence>
 *         &lt;element name="rpts" type="ArrayOficdRptIcdRpt"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedIcdRptArray", propOrder = { "rpts" })
public class TaggedIcdRptArray extends AbstractTaggedArrayTO implements Serializable {
    // The element is named rpts after this field and carries the ICD report wrapper. Renaming
    // needs a matching propOrder change.
    protected ArrayOficdRptIcdRpt rpts;

    /**
     * Gets the value of the rpts property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOficdRptIcdRpt }
     * 
     */
    public ArrayOficdRptIcdRpt getRpts() {
        // Null when no rpts element came in. Callers must guard it.
        return rpts;
    }

    /**
     * Sets the value of the rpts property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOficdRptIcdRpt }
     * 
     */
    public void setRpts(ArrayOficdRptIcdRpt value) {
        this.rpts = value;
    }

}
