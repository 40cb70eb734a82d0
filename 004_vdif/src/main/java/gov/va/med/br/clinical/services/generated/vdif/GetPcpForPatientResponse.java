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
    "taggedText"
})
@XmlRootElement(name = "GetPcpForPatientResponse")
public class GetPcpForPatientResponse
    implements Serializable
{

    @XmlElement(name = "TaggedText", required = true)
    protected TaggedText taggedText;

    /**
     * Gets the value of the taggedText property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedText }
     *     
     */
    public TaggedText getTaggedText() {
        return taggedText;
    }

    /**
     * Sets the value of the taggedText property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedText }
     *     
     */
    public void setTaggedText(TaggedText value) {
        this.taggedText = value;
    }

}
