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
    "taggedProblemArrays"
})
@XmlRootElement(name = "GetProblemListResponse")
public class GetProblemListResponse
    implements Serializable
{

    @XmlElement(name = "TaggedProblemArrays", required = true)
    protected TaggedProblemArrays taggedProblemArrays;

    /**
     * Gets the value of the taggedProblemArrays property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedProblemArrays }
     *     
     */
    public TaggedProblemArrays getTaggedProblemArrays() {
        return taggedProblemArrays;
    }

    /**
     * Sets the value of the taggedProblemArrays property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedProblemArrays }
     *     
     */
    public void setTaggedProblemArrays(TaggedProblemArrays value) {
        this.taggedProblemArrays = value;
    }

}
