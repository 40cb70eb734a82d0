package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedNoteArray complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedNoteArray">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractTaggedArrayTO">
 *       &lt;sequence>
 *         &lt;element name="notes" type="ArrayOfnoteTONoteTO"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedNoteArray", propOrder = { "notes" })
public class TaggedNoteArray extends AbstractTaggedArrayTO implements Serializable {
    // The field name notes is the element name, holding the note wrapper type, and must match
    // propOrder. It comes after the elements of AbstractTaggedArrayTO.
    protected ArrayOfnoteTONoteTO notes;

    /**
     * Gets the value of the notes property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOfnoteTONoteTO }
     * 
     */
    public ArrayOfnoteTONoteTO getNotes() {
        // Null when the notes element was absent. An empty wrapper is a separate, non-null case.
        return notes;
    }

    /**
     * Sets the value of the notes property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOfnoteTONoteTO }
     * 
     */
    public void setNotes(ArrayOfnoteTONoteTO value) {
        this.notes = value;
    }

}
