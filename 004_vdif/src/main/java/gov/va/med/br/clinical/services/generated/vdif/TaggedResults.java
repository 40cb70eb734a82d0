package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedResults complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedResults", propOrder = {
    "tag",
    "text",
    "fault",
    "taggedText"
})
public class TaggedResults
    implements Serializable
{

    // The order of these declarations does not set the XML order. propOrder does, and it lists
    // tag, text, fault, then taggedText.
    protected String tag;
    protected String text;
    // A fault can sit beside tag and text. Nothing here makes them exclusive, so callers decide
    // which one counts.
    protected FaultTO fault;
    // nillable writes null entries in the list as nil elements instead of dropping them. Anyone
    // reading the list must allow for null items.
    @XmlElement(nillable = true)
    protected List<TaggedText> taggedText;

    /**
     * Gets the value of the tag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTag() {
        return tag;
    }

    /**
     * Sets the value of the tag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTag(String value) {
        this.tag = value;
    }

    /**
     * Gets the value of the text property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Gets the value of the fault property.
     * 
     * @return
     *     possible object is
     *     {@link FaultTO }
     *     
     */
    public FaultTO getFault() {
        return fault;
    }

    /**
     * Sets the value of the fault property.
     * 
     * @param value
     *     allowed object is
     *     {@link FaultTO }
     *     
     */
    public void setFault(FaultTO value) {
        this.fault = value;
    }

    /**
     * Gets the value of the taggedText property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the taggedText property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTaggedText().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaggedText }
     * 
     * 
     */
    public List<TaggedText> getTaggedText() {
        // The list is created on the first call, so this getter never returns null. A list left
        // empty writes no taggedText elements.
        if (taggedText == null) {
            taggedText = new ArrayList<TaggedText>();
        }
        return this.taggedText;
    }

}
