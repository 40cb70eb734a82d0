package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LabTestArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabTestArray", propOrder = {
    "tests"
})
public class LabTestArray
    extends AbstractArrayTO
    implements Serializable
{

    // Without @XmlElement, the element name defaults to "tests" and the element is optional.
    // Elements inherited from AbstractArrayTO are written before this one.
    protected LabTestTO tests;

    /**
     * Gets the value of the tests property.
     * 
     * @return
     *     possible object is
     *     {@link LabTestTO }
     *     
     */
    public LabTestTO getTests() {
        return tests;
    }

    /**
     * Sets the value of the tests property.
     * 
     * @param value
     *     allowed object is
     *     {@link LabTestTO }
     *     
     */
    public void setTests(LabTestTO value) {
        this.tests = value;
    }

}
