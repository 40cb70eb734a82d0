package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedConsultArrays complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedConsultArrays">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractArrayTO">
 *       &lt;sequence>
 *         &lt;element name="arrays" type="ArrayOftaggedConsultArrayTaggedConsultArray"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedConsultArrays", propOrder = { "arrays" })
public class TaggedConsultArrays extends AbstractArrayTO implements Serializable {
    // Second level over consult arrays: one arrays element of the matching wrapper type. This
    // field drives binding instead of the accessors, so keep its name equal to propOrder.
    protected ArrayOftaggedConsultArrayTaggedConsultArray arrays;

    /**
     * Gets the value of the arrays property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOftaggedConsultArrayTaggedConsultArray }
     * 
     */
    public ArrayOftaggedConsultArrayTaggedConsultArray getArrays() {
        return arrays;
    }

    /**
     * Sets the value of the arrays property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOftaggedConsultArrayTaggedConsultArray }
     * 
     */
    public void setArrays(ArrayOftaggedConsultArrayTaggedConsultArray value) {
        // Holds the given object by reference. Passing null leaves the arrays element out.
        this.arrays = value;
    }

}
