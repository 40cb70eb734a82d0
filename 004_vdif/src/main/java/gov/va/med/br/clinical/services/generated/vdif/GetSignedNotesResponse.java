package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "taggedNoteArrays"
})
@XmlRootElement(name = "GetSignedNotesResponse")
public class GetSignedNotesResponse
    implements Serializable
{

    @XmlElement(name = "TaggedNoteArrays", required = true)
    protected TaggedNoteArrays taggedNoteArrays;

    /**
     * Gets the value of the taggedNoteArrays property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedNoteArrays }
     *     
     */
    public TaggedNoteArrays getTaggedNoteArrays() {
        return taggedNoteArrays;
    }

    /**
     * Sets the value of the taggedNoteArrays property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedNoteArrays }
     *     
     */
    public void setTaggedNoteArrays(TaggedNoteArrays value) {
        this.taggedNoteArrays = value;
    }

}
