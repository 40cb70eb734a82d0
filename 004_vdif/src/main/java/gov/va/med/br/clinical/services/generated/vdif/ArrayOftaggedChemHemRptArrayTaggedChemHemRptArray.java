package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOftaggedChemHemRptArrayTaggedChemHemRptArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftaggedChemHemRptArrayTaggedChemHemRptArray", propOrder = {
    "taggedChemHemRptArray"
})
public class ArrayOftaggedChemHemRptArrayTaggedChemHemRptArray
    implements Serializable
{

    @XmlElement(nillable = true)
    protected List<TaggedChemHemRptArray> taggedChemHemRptArray;

    /**
     * Gets the value of the taggedChemHemRptArray property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the taggedChemHemRptArray property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTaggedChemHemRptArray().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaggedChemHemRptArray }
     * 
     * 
     */
    public List<TaggedChemHemRptArray> getTaggedChemHemRptArray() {
        if (taggedChemHemRptArray == null) {
            taggedChemHemRptArray = new ArrayList<TaggedChemHemRptArray>();
        }
        return this.taggedChemHemRptArray;
    }

}
