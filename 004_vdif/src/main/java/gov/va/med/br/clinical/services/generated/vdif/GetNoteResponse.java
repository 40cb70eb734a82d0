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
    "textTO"
})
@XmlRootElement(name = "GetNoteResponse")
public class GetNoteResponse
    implements Serializable
{

    @XmlElement(name = "TextTO", required = true)
    protected TextTO textTO;

    /**
     * Gets the value of the textTO property.
     * 
     * @return
     *     possible object is
     *     {@link TextTO }
     *     
     */
    public TextTO getTextTO() {
        return textTO;
    }

    /**
     * Sets the value of the textTO property.
     * 
     * @param value
     *     allowed object is
     *     {@link TextTO }
     *     
     */
    public void setTextTO(TextTO value) {
        this.textTO = value;
    }

}
