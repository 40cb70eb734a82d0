package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedNoteArrays complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedNoteArrays">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractArrayTO">
 *       &lt;sequence>
 *         &lt;element name="notes" type="ArrayOftaggedNoteArrayTaggedNoteArray"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedNoteArrays", propOrder = { "notes" })
public class TaggedNoteArrays extends AbstractArrayTO implements Serializable {
    // The outer level here also names its element notes, the same name as the inner
    // TaggedNoteArray field. Code walking both levels must tell them apart by type. Binding is by
    // field and must match propOrder.
    protected ArrayOftaggedNoteArrayTaggedNoteArray notes;

    /**
     * Gets the value of the notes property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOftaggedNoteArrayTaggedNoteArray }
     * 
     */
    public ArrayOftaggedNoteArrayTaggedNoteArray getNotes() {
        return notes;
    }

    /**
     * Sets the value of the notes property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOftaggedNoteArrayTaggedNoteArray }
     * 
     */
    public void setNotes(ArrayOftaggedNoteArrayTaggedNoteArray value) {
        // Stores the reference uncopied. Null removes the outer notes element.
        this.notes = value;
    }

}
