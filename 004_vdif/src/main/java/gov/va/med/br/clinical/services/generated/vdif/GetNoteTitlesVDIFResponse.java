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
    "taggedTextArray"
})
@XmlRootElement(name = "GetNoteTitlesVDIFResponse")
public class GetNoteTitlesVDIFResponse
    implements Serializable
{

    @XmlElement(name = "TaggedTextArray", required = true)
    protected TaggedTextArray taggedTextArray;

    /**
     * Gets the value of the taggedTextArray property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedTextArray }
     *     
     */
    public TaggedTextArray getTaggedTextArray() {
        return taggedTextArray;
    }

    /**
     * Sets the value of the taggedTextArray property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedTextArray }
     *     
     */
    public void setTaggedTextArray(TaggedTextArray value) {
        this.taggedTextArray = value;
    }

}
