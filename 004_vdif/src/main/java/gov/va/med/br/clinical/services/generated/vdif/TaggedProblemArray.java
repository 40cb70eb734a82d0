package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedProblemArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedProblemArray", propOrder = {
    "problems"
})
public class TaggedProblemArray
    extends AbstractTaggedArrayTO
    implements Serializable
{

    // The setter stores the given reference as is, with no copy, so later changes to that object
    // show up here. A null value drops the element from the output.
    protected ArrayOfproblemTOProblemTO problems;

    /**
     * Gets the value of the problems property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfproblemTOProblemTO }
     *     
     */
    public ArrayOfproblemTOProblemTO getProblems() {
        return problems;
    }

    /**
     * Sets the value of the problems property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfproblemTOProblemTO }
     *     
     */
    public void setProblems(ArrayOfproblemTOProblemTO value) {
        this.problems = value;
    }

}
