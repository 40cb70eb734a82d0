package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends PersonTO, so JAXB writes the inherited PersonTO elements first and these three after
 * them, in the order shown. propOrder lists only fields declared in this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PatientAssociateTO", propOrder = {
    "association",
    "relationshipToPatient",
    "facilityName"
})
public class PatientAssociateTO
    extends PersonTO
    implements Serializable
{

    // association and relationshipToPatient are separate strings, and neither is derived from the
    // other. Any of the three fields may be null when its element is absent.
    protected String association;
    protected String relationshipToPatient;
    protected String facilityName;

    /**
     * Gets the value of the association property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssociation() {
        return association;
    }

    /**
     * Sets the value of the association property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssociation(String value) {
        this.association = value;
    }

    /**
     * Gets the value of the relationshipToPatient property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRelationshipToPatient() {
        return relationshipToPatient;
    }

    /**
     * Sets the value of the relationshipToPatient property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRelationshipToPatient(String value) {
        this.relationshipToPatient = value;
    }

    /**
     * Gets the value of the facilityName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFacilityName() {
        return facilityName;
    }

    /**
     * Sets the value of the facilityName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFacilityName(String value) {
        this.facilityName = value;
    }

}
