package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedInpatientStayArray complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedInpatientStayArray">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractTaggedArrayTO">
 *       &lt;sequence>
 *         &lt;element name="stays" type="ArrayOfinpatientStayTOInpatientStayTO"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedInpatientStayArray", propOrder = { "stays" })
public class TaggedInpatientStayArray extends AbstractTaggedArrayTO implements Serializable {
    // Bound by field, so stays is the element name and must match propOrder. The inpatient stay
    // list sits in that one element, after the elements of AbstractTaggedArrayTO.
    protected ArrayOfinpatientStayTOInpatientStayTO stays;

    /**
     * Gets the value of the stays property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOfinpatientStayTOInpatientStayTO }
     * 
     */
    public ArrayOfinpatientStayTOInpatientStayTO getStays() {
        // Returns null if the stays element was absent. A present but empty wrapper is returned as
        // an object.
        return stays;
    }

    /**
     * Sets the value of the stays property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOfinpatientStayTOInpatientStayTO }
     * 
     */
    public void setStays(ArrayOfinpatientStayTOInpatientStayTO value) {
        // Keeps the caller's reference. Changes made through it later show up here.
        this.stays = value;
    }

}
