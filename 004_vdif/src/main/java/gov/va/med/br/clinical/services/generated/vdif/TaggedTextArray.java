package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedTextArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedTextArray", propOrder = {
    "results",
    "textOnly"
})
public class TaggedTextArray
    extends AbstractTaggedArrayTO
    implements Serializable
{

    // May be null after reading. Nothing ties it to textOnly, so a true textOnly does not
    // guarantee that results is empty or missing.
    protected ArrayOftaggedTextTaggedText results;
    // This is a Boolean wrapper, so isTextOnly returns null when the element was missing. Unboxing
    // it in a condition then throws NullPointerException, so treat null as its own case.
    protected Boolean textOnly;

    /**
     * Gets the value of the results property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOftaggedTextTaggedText }
     *     
     */
    public ArrayOftaggedTextTaggedText getResults() {
        return results;
    }

    /**
     * Sets the value of the results property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOftaggedTextTaggedText }
     *     
     */
    public void setResults(ArrayOftaggedTextTaggedText value) {
        this.results = value;
    }

    /**
     * Gets the value of the textOnly property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isTextOnly() {
        return textOnly;
    }

    /**
     * Sets the value of the textOnly property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setTextOnly(Boolean value) {
        this.textOnly = value;
    }

}
