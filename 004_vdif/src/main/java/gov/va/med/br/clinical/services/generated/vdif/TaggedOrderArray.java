package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedOrderArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedOrderArray", propOrder = {
    "items"
})
public class TaggedOrderArray
    extends AbstractTaggedArrayTO
    implements Serializable
{

    // Bound by field access, so this field name is the XML element name and must stay listed in
    // propOrder. A null value leaves the element out when marshalled.
    protected ArrayOforderTOOrderTO items;

    /**
     * Gets the value of the items property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOforderTOOrderTO }
     *     
     */
    public ArrayOforderTOOrderTO getItems() {
        return items;
    }

    /**
     * Sets the value of the items property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOforderTOOrderTO }
     *     
     */
    public void setItems(ArrayOforderTOOrderTO value) {
        this.items = value;
    }

}
