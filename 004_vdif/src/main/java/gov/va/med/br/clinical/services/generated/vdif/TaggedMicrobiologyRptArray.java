package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedMicrobiologyRptArray complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedMicrobiologyRptArray">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractTaggedArrayTO">
 *       &lt;sequence>
 *         &lt;element name="rpts" type="ArrayOfmicrobiologyRptMicrobiologyRptTO"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedMicrobiologyRptArray", propOrder = { "rpts" })
public class TaggedMicrobiologyRptArray extends AbstractTaggedArrayTO implements Serializable {
    // Field-bound element rpts, holding the microbiology report wrapper. Its name must stay equal
    // to the propOrder entry, since JAXB reads and writes this field rather than the accessors.
    protected ArrayOfmicrobiologyRptMicrobiologyRptTO rpts;

    /**
     * Gets the value of the rpts property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOfmicrobiologyRptMicrobiologyRptTO }
     * 
     */
    public ArrayOfmicrobiologyRptMicrobiologyRptTO getRpts() {
        // Returns null if no rpts element was present. Guard before iterating the reports.
        return rpts;
    }

    /**
     * Sets the value of the rpts property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOfmicrobiologyRptMicrobiologyRptTO }
     * 
     */
    public void setRpts(ArrayOfmicrobiologyRptMicrobiologyRptTO value) {
        this.rpts = value;
    }

}
