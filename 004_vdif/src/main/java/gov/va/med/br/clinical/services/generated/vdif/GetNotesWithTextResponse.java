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
    "taggedNoteArray"
})
@XmlRootElement(name = "GetNotesWithTextResponse")
public class GetNotesWithTextResponse
    implements Serializable
{

    @XmlElement(name = "TaggedNoteArray", required = true)
    protected TaggedNoteArray taggedNoteArray;

    /**
     * Gets the value of the taggedNoteArray property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedNoteArray }
     *     
     */
    public TaggedNoteArray getTaggedNoteArray() {
        return taggedNoteArray;
    }

    /**
     * Sets the value of the taggedNoteArray property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedNoteArray }
     *     
     */
    public void setTaggedNoteArray(TaggedNoteArray value) {
        this.taggedNoteArray = value;
    }

}
