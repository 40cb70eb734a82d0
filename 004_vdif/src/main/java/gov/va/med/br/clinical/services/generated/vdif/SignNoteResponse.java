package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "textTO"
})
@XmlRootElement(name = "SignNoteResponse")
public class SignNoteResponse
    implements Serializable
{

    // The root SignNoteResponse carries one required TextTO element; the field name textTO appears
    // only in propOrder. The setter still accepts null.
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
