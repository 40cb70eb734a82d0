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
    "taggedMicrobiologyRptArrays"
})
@XmlRootElement(name = "GetMicrobiologyReportsResponse")
public class GetMicrobiologyReportsResponse
    implements Serializable
{

    @XmlElement(name = "TaggedMicrobiologyRptArrays", required = true)
    protected TaggedMicrobiologyRptArrays taggedMicrobiologyRptArrays;

    /**
     * Gets the value of the taggedMicrobiologyRptArrays property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedMicrobiologyRptArrays }
     *     
     */
    public TaggedMicrobiologyRptArrays getTaggedMicrobiologyRptArrays() {
        return taggedMicrobiologyRptArrays;
    }

    /**
     * Sets the value of the taggedMicrobiologyRptArrays property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedMicrobiologyRptArrays }
     *     
     */
    public void setTaggedMicrobiologyRptArrays(TaggedMicrobiologyRptArrays value) {
        this.taggedMicrobiologyRptArrays = value;
    }

}
