package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOftaggedAppointmentArrayTaggedAppointmentArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftaggedAppointmentArrayTaggedAppointmentArray", propOrder = {
    "taggedAppointmentArray"
})
public class ArrayOftaggedAppointmentArrayTaggedAppointmentArray
    implements Serializable
{

    @XmlElement(nillable = true)
    protected List<TaggedAppointmentArray> taggedAppointmentArray;

    /**
     * Gets the value of the taggedAppointmentArray property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the taggedAppointmentArray property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTaggedAppointmentArray().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaggedAppointmentArray }
     * 
     * 
     */
    public List<TaggedAppointmentArray> getTaggedAppointmentArray() {
        if (taggedAppointmentArray == null) {
            taggedAppointmentArray = new ArrayList<TaggedAppointmentArray>();
        }
        return this.taggedAppointmentArray;
    }

}
