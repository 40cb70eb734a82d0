package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedProblemArrays complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedProblemArrays", propOrder = {
    "arrays"
})
public class TaggedProblemArrays
    extends AbstractArrayTO
    implements Serializable
{

    // This is the only element listed in propOrder. Binding uses the field, so renaming it changes
    // the XML element name, and the new name must be repeated in the annotation above.
    protected ArrayOftaggedProblemArrayTaggedProblemArray arrays;

    /**
     * Gets the value of the arrays property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOftaggedProblemArrayTaggedProblemArray }
     *     
     */
    public ArrayOftaggedProblemArrayTaggedProblemArray getArrays() {
        return arrays;
    }

    /**
     * Sets the value of the arrays property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOftaggedProblemArrayTaggedProblemArray }
     *     
     */
    public void setArrays(ArrayOftaggedProblemArrayTaggedProblemArray value) {
        this.arrays = value;
    }

}
