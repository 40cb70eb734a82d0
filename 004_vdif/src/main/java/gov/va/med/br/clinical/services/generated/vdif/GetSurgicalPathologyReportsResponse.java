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
    "taggedSurgicalPathologyRptArrays"
})
@XmlRootElement(name = "GetSurgicalPathologyReportsResponse")
public class GetSurgicalPathologyReportsResponse
    implements Serializable
{

    @XmlElement(name = "TaggedSurgicalPathologyRptArrays", required = true)
    protected TaggedSurgicalPathologyRptArrays taggedSurgicalPathologyRptArrays;

    /**
     * Gets the value of the taggedSurgicalPathologyRptArrays property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedSurgicalPathologyRptArrays }
     *     
     */
    public TaggedSurgicalPathologyRptArrays getTaggedSurgicalPathologyRptArrays() {
        return taggedSurgicalPathologyRptArrays;
    }

    /**
     * Sets the value of the taggedSurgicalPathologyRptArrays property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedSurgicalPathologyRptArrays }
     *     
     */
    public void setTaggedSurgicalPathologyRptArrays(TaggedSurgicalPathologyRptArrays value) {
        this.taggedSurgicalPathologyRptArrays = value;
    }

}
