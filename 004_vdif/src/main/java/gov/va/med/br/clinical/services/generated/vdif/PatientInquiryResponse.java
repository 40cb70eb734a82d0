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
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="TextTO"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "textTO"
})
@XmlRootElement(name = "PatientInquiryResponse")
public class PatientInquiryResponse
    implements Serializable
{

    // Bound to the element "TextTO", while propOrder uses the field name textTO. required=true
    // affects only the generated schema, so without validation an absent element leaves this null.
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
        // Null when the response lacked TextTO, so check before use.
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
