package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedVitalSignSetArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedVitalSignSetArray", propOrder = {
    "sets"
})
public class TaggedVitalSignSetArray
    extends AbstractTaggedArrayTO
    implements Serializable
{

    // Written as element "sets", from the field name under field access. It is null on input when
    // the element is missing, and null on output leaves the element out.
    protected ArrayOfvitalSignSetTOVitalSignSetTO sets;

    /**
     * Gets the value of the sets property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfvitalSignSetTOVitalSignSetTO }
     *     
     */
    public ArrayOfvitalSignSetTOVitalSignSetTO getSets() {
        return sets;
    }

    /**
     * Sets the value of the sets property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfvitalSignSetTOVitalSignSetTO }
     *     
     */
    public void setSets(ArrayOfvitalSignSetTOVitalSignSetTO value) {
        this.sets = value;
    }

}
