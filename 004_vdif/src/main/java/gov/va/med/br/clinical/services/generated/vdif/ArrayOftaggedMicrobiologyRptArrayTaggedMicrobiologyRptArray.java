package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOftaggedMicrobiologyRptArrayTaggedMicrobiologyRptArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftaggedMicrobiologyRptArrayTaggedMicrobiologyRptArray", propOrder = {
    "taggedMicrobiologyRptArray"
})
public class ArrayOftaggedMicrobiologyRptArrayTaggedMicrobiologyRptArray
    implements Serializable
{

    @XmlElement(nillable = true)
    protected List<TaggedMicrobiologyRptArray> taggedMicrobiologyRptArray;

    /**
     * Gets the value of the taggedMicrobiologyRptArray property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the taggedMicrobiologyRptArray property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTaggedMicrobiologyRptArray().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaggedMicrobiologyRptArray }
     * 
     * 
     */
    public List<TaggedMicrobiologyRptArray> getTaggedMicrobiologyRptArray() {
        if (taggedMicrobiologyRptArray == null) {
            taggedMicrobiologyRptArray = new ArrayList<TaggedMicrobiologyRptArray>();
        }
        return this.taggedMicrobiologyRptArray;
    }

}
