package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOftextArrayString complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOftextArrayString", propOrder = {
    "textArray"
})
public class ArrayOftextArrayString
    implements Serializable
{

    @XmlElement(nillable = true)
    protected List<String> textArray;

    /**
     * Gets the value of the textArray property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the textArray property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTextArray().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getTextArray() {
        if (textArray == null) {
            textArray = new ArrayList<String>();
        }
        return this.textArray;
    }

}
