package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedVisitArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedVisitArray", propOrder = {
    "visits"
})
public class TaggedVisitArray
    extends AbstractTaggedArrayTO
    implements Serializable
{

    // JAXB fills this field directly. A missing visits element leaves it null, and a null value
    // writes no element at all.
    protected ArrayOfvisitTOVisitTO visits;

    /**
     * Gets the value of the visits property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfvisitTOVisitTO }
     *     
     */
    public ArrayOfvisitTOVisitTO getVisits() {
        return visits;
    }

    /**
     * Sets the value of the visits property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfvisitTOVisitTO }
     *     
     */
    public void setVisits(ArrayOfvisitTOVisitTO value) {
        this.visits = value;
    }

}
