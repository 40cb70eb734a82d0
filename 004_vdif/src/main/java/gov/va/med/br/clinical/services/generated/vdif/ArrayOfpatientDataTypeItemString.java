package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfpatientDataTypeItemString complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfpatientDataTypeItemString", propOrder = {
    "patientDataTypeItem"
})
public class ArrayOfpatientDataTypeItemString
    implements Serializable
{

    @XmlElement(nillable = true)
    protected List<String> patientDataTypeItem;

    /**
     * Gets the value of the patientDataTypeItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the patientDataTypeItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPatientDataTypeItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getPatientDataTypeItem() {
        if (patientDataTypeItem == null) {
            patientDataTypeItem = new ArrayList<String>();
        }
        return this.patientDataTypeItem;
    }

}
