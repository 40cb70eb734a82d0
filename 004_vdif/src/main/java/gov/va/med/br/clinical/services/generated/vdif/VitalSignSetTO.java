package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for VitalSignSetTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="VitalSignSetTO">
 *   &lt;complexContent>
 *     &lt;extension base="{http://vo.jmat.med.va.gov}AbstractTO">
 *       &lt;sequence>
 *         &lt;element name="timestamp" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="facility" type="{http://service.via.med.va.gov}TaggedText" minOccurs="0"/>
 *         &lt;element name="vitals" type="{http://vo.jmat.med.va.gov}ArrayOfvitalSignTO.vitalSignTO" minOccurs="0"/>
 *         &lt;element name="units" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="qualifiers" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VitalSignSetTO", propOrder = {
    "timestamp",
    "facility",
    "vitals",
    "units",
    "qualifiers"
})
@SuppressWarnings("all") 
public class VitalSignSetTO
    extends AbstractTO
    implements Serializable
{

    // The timestamp is kept as the raw string from the message, and nothing here parses or checks
    // its format. Every field in this class is optional in the schema and can be null after
    // unmarshalling. Field names double as element names and propOrder entries.
    protected String timestamp;
    protected TaggedText facility;
    // This holds the list wrapper type, not a Java list. When the element is absent it is null
    // rather than an empty wrapper, so check it before reading the items.
    protected ArrayOfvitalSignTOVitalSignTO vitals;
    // Units and qualifiers are carried as single strings exactly as they arrive, without splitting
    // or validation.
    protected String units;
    protected String qualifiers;

    /**
     * Gets the value of the timestamp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    /**
     * Gets the value of the facility property.
     * 
     * @return
     *     possible object is
     *     {@link TaggedText }
     *     
     */
    public TaggedText getFacility() {
        return facility;
    }

    /**
     * Sets the value of the facility property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaggedText }
     *     
     */
    public void setFacility(TaggedText value) {
        this.facility = value;
    }

    /**
     * Gets the value of the vitals property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfvitalSignTOVitalSignTO }
     *     
     */
    public ArrayOfvitalSignTOVitalSignTO getVitals() {
        return vitals;
    }

    /**
     * Sets the value of the vitals property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfvitalSignTOVitalSignTO }
     *     
     */
    public void setVitals(ArrayOfvitalSignTOVitalSignTO value) {
        this.vitals = value;
    }

    /**
     * Gets the value of the units property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnits() {
        return units;
    }

    /**
     * Sets the value of the units property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnits(String value) {
        this.units = value;
    }

    /**
     * Gets the value of the qualifiers property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQualifiers() {
        return qualifiers;
    }

    /**
     * Sets the value of the qualifiers property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQualifiers(String value) {
        this.qualifiers = value;
    }

}
