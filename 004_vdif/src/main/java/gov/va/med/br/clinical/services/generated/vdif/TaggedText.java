package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedText complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedText", propOrder = {
    "tag",
    "text",
    "textArray",
    "taggedResults"
})
public class TaggedText
    extends AbstractTO
    implements Serializable
{

    // propOrder fixes the written order as tag, text, textArray, taggedResults, whatever order the
    // fields are declared in.
    protected String tag;
    // text and textArray are separate elements and can both be set. Nothing here picks one over
    // the other.
    protected String text;
    protected ArrayOftextArrayString textArray;
    // TaggedResults holds a list of TaggedText, so the two types can nest to any depth. The object
    // graph must stay a tree, because an object that reaches itself cannot be marshalled.
    protected TaggedResults taggedResults;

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
     * Gets the value of the textArray property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOftextArrayString }
     *     
     */
    public ArrayOftextArrayString getTextArray() {
        return textArray;
    }

    /**
     * Sets the value of the textArray property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOftextArrayString }
     *     
     */
    public void setTextArray(ArrayOftextArrayString value) {
        this.textArray = value;
    }

    /**
     * Gets the value of the taggedResults property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedResults }
     *     
     */
    public TaggedResults getTaggedResults() {
        return taggedResults;
    }

    /**
     * Sets the value of the taggedResults property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedResults }
     *     
     */
    public void setTaggedResults(TaggedResults value) {
        this.taggedResults = value;
    }

}
