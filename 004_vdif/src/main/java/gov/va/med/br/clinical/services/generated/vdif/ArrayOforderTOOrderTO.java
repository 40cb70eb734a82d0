package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOforderTOOrderTO complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOforderTOOrderTO", propOrder = {
    "orderTO"
})
public class ArrayOforderTOOrderTO
    implements Serializable
{

    @XmlElement(nillable = true)
    protected List<OrderTO> orderTO;

    /**
     * Gets the value of the orderTO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the orderTO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOrderTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OrderTO }
     * 
     * 
     */
    public List<OrderTO> getOrderTO() {
        if (orderTO == null) {
            orderTO = new ArrayList<OrderTO>();
        }
        return this.orderTO;
    }

}
