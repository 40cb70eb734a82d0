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
    "taggedRadiologyRptArray"
})
@XmlRootElement(name = "GetRadiologyReportsResponse")
public class GetRadiologyReportsResponse
    implements Serializable
{

    @XmlElement(name = "TaggedRadiologyRptArray", required = true)
    protected TaggedRadiologyRptArray taggedRadiologyRptArray;

    /**
     * Gets the value of the taggedRadiologyRptArray property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedRadiologyRptArray }
     *     
     */
    public TaggedRadiologyRptArray getTaggedRadiologyRptArray() {
        return taggedRadiologyRptArray;
    }

    /**
     * Sets the value of the taggedRadiologyRptArray property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedRadiologyRptArray }
     *     
     */
    public void setTaggedRadiologyRptArray(TaggedRadiologyRptArray value) {
        this.taggedRadiologyRptArray = value;
    }

}
