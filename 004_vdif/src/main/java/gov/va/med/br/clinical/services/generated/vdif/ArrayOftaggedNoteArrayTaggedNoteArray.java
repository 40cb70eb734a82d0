package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOftaggedNoteArrayTaggedNoteArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftaggedNoteArrayTaggedNoteArray", propOrder = {
    "taggedNoteArray"
})
public class ArrayOftaggedNoteArrayTaggedNoteArray
    implements Serializable
{

    @XmlElement(nillable = true)
    protected List<TaggedNoteArray> taggedNoteArray;

    /**
     * Gets the value of the taggedNoteArray property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the taggedNoteArray property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTaggedNoteArray().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaggedNoteArray }
     * 
     * 
     */
    public List<TaggedNoteArray> getTaggedNoteArray() {
        if (taggedNoteArray == null) {
            taggedNoteArray = new ArrayList<TaggedNoteArray>();
        }
        return this.taggedNoteArray;
    }

}
