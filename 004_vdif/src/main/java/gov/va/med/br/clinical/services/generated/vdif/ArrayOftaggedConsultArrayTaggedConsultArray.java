package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOftaggedConsultArrayTaggedConsultArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftaggedConsultArrayTaggedConsultArray", propOrder = {
    "taggedConsultArray"
})
public class ArrayOftaggedConsultArrayTaggedConsultArray
    implements Serializable
{

    @XmlElement(nillable = true)
    protected List<TaggedConsultArray> taggedConsultArray;

    /**
     * Gets the value of the taggedConsultArray property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the taggedConsultArray property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTaggedConsultArray().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaggedConsultArray }
     * 
     * 
     */
    public List<TaggedConsultArray> getTaggedConsultArray() {
        if (taggedConsultArray == null) {
            taggedConsultArray = new ArrayList<TaggedConsultArray>();
        }
        return this.taggedConsultArray;
    }

}
