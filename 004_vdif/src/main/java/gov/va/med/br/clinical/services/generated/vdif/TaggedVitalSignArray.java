package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedVitalSignArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedVitalSignArray", propOrder = {
    "vitals"
})
public class TaggedVitalSignArray
    extends AbstractTaggedArrayTO
    implements Serializable
{

    // The element name "vitals" is taken from this field. Keep it in step with propOrder when
    // renaming, or JAXB rejects the class when it builds its context.
    protected ArrayOfvitalSignTOVitalSignTO vitals;

    /**
     * Gets the value of the vitals property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfvitalSignTOVitalSignTO }
     *     
     */
    public ArrayOfvitalSignTOVitalSignTO getVitals() {
        return vitals;
    }

    /**
     * Sets the value of the vitals property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfvitalSignTOVitalSignTO }
     *     
     */
    public void setVitals(ArrayOfvitalSignTOVitalSignTO value) {
        this.vitals = value;
    }

}
