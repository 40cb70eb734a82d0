package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NoteResultTO" type="{http://vo.jmat.med.va.gov}NoteResultTO"/>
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
    "noteResultTO"
})
@XmlRootElement(name = "WriteNoteVDIFResponse")
@SuppressWarnings("all") 
public class WriteNoteVDIFResponse
    implements Serializable
{

    // The content matches WriteNoteResponse, but the root element name differs. Messages named
    // WriteNoteVDIFResponse only unmarshal into this class, and the two classes are not
    // interchangeable.
    @XmlElement(name = "NoteResultTO", required = true)
    protected NoteResultTO noteResultTO;

    /**
     * Gets the value of the noteResultTO property.
     * 
     * @return
     *     possible object is
     *     {@link NoteResultTO }
     *     
     */
    public NoteResultTO getNoteResultTO() {
        return noteResultTO;
    }

    /**
     * Sets the value of the noteResultTO property.
     * 
     * @param value
     *     allowed object is
     *     {@link NoteResultTO }
     *     
     */
    public void setNoteResultTO(NoteResultTO value) {
        this.noteResultTO = value;
    }

}
