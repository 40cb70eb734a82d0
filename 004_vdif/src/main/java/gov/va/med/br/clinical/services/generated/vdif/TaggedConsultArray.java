package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedConsultArray complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedConsultArray">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractTaggedArrayTO">
 *       &lt;sequence>
 *         &lt;element name="consults" type="ArrayOfconsultTOConsultTO"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedConsultArray", propOrder = { "consults" })
public class TaggedConsultArray extends AbstractTaggedArrayTO implements Serializable {
    // Bound by field: the element is named consults and holds the consult wrapper type. Renaming
    // the field without changing propOrder breaks building the JAXB context.
    protected ArrayOfconsultTOConsultTO consults;

    /**
     * Gets the value of the consults property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOfconsultTOConsultTO }
     * 
     */
    public ArrayOfconsultTOConsultTO getConsults() {
        // Returns null if the consults element was missing from the input.
        return consults;
    }

    /**
     * Sets the value of the consults property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOfconsultTOConsultTO }
     * 
     */
    public void setConsults(ArrayOfconsultTOConsultTO value) {
        this.consults = value;
    }

}
