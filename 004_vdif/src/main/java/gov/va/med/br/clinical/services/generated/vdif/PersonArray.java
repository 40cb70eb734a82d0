package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends AbstractArrayTO, so inherited elements are written before persons. The list comes
 * wrapped in ArrayOfpersonTOPersonTO rather than a java.util.List, and is null when absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonArray", propOrder = {
    "persons"
})
public class PersonArray
    extends AbstractArrayTO
    implements Serializable
{

    protected ArrayOfpersonTOPersonTO persons;

    /**
     * Gets the value of the persons property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfpersonTOPersonTO }
     *     
     */
    public ArrayOfpersonTOPersonTO getPersons() {
        return persons;
    }

    /**
     * Sets the value of the persons property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfpersonTOPersonTO }
     *     
     */
    public void setPersons(ArrayOfpersonTOPersonTO value) {
        this.persons = value;
    }

}
