package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for VisitRelatedTos complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="VisitRelatedTos">
 *   &lt;complexContent>
 *     &lt;extension base="{http://vo.jmat.med.va.gov}AbstractTO">
 *       &lt;sequence>
 *         &lt;element name="serviceConnected" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="combatVeteran" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="agentorangeExposure" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ionizingradiationExposure" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="southwestasiaConditions" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="shipboardhazardandDefence" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="mst" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="headandneckCancer" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="persiangulfExposure" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VisitRelatedTos", propOrder = {
    "serviceConnected",
    "combatVeteran",
    "agentorangeExposure",
    "ionizingradiationExposure",
    "southwestasiaConditions",
    "shipboardhazardandDefence",
    "mst",
    "headandneckCancer",
    "persiangulfExposure"
})
@SuppressWarnings("all") 
public class VisitRelatedTos
    extends AbstractTO
    implements Serializable
{

    // Each flag is a Boolean rather than a boolean, so an element left out of the message, as
    // minOccurs=0 allows, stays null instead of reading as false. With field access, JAXB binds
    // these fields directly and never calls the accessors. With no @XmlElement, each element name
    // is taken from its field name, so renaming a field changes the wire name. The same name must
    // also be changed in propOrder, or creating the JAXBContext fails. propOrder fixes the output
    // order to match the schema sequence.
    protected Boolean serviceConnected;
    protected Boolean combatVeteran;
    protected Boolean agentorangeExposure;
    protected Boolean ionizingradiationExposure;
    protected Boolean southwestasiaConditions;
    protected Boolean shipboardhazardandDefence;
    // The name stays exactly as the schema element spells it, because the field name is the wire
    // name.
    protected Boolean mst;
    protected Boolean headandneckCancer;
    protected Boolean persiangulfExposure;

    /**
     * Gets the value of the serviceConnected property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isServiceConnected() {
        // This can return null when the element was absent, and unboxing it, for example in an if
        // condition, throws NullPointerException. Use Boolean.TRUE.equals(...) where an absent
        // value should count as false. The "is" prefix on a Boolean return is not treated as a
        // bean property by java.beans introspection, which only accepts it for primitive boolean.
        return serviceConnected;
    }

    /**
     * Sets the value of the serviceConnected property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setServiceConnected(Boolean value) {
        // Passing null drops the element from the marshalled output rather than sending false, and
        // the same holds for every setter in this class.
        this.serviceConnected = value;
    }

    /**
     * Gets the value of the combatVeteran property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCombatVeteran() {
        return combatVeteran;
    }

    /**
     * Sets the value of the combatVeteran property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCombatVeteran(Boolean value) {
        this.combatVeteran = value;
    }

    /**
     * Gets the value of the agentorangeExposure property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAgentorangeExposure() {
        return agentorangeExposure;
    }

    /**
     * Sets the value of the agentorangeExposure property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAgentorangeExposure(Boolean value) {
        this.agentorangeExposure = value;
    }

    /**
     * Gets the value of the ionizingradiationExposure property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIonizingradiationExposure() {
        return ionizingradiationExposure;
    }

    /**
     * Sets the value of the ionizingradiationExposure property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIonizingradiationExposure(Boolean value) {
        this.ionizingradiationExposure = value;
    }

    /**
     * Gets the value of the southwestasiaConditions property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSouthwestasiaConditions() {
        return southwestasiaConditions;
    }

    /**
     * Sets the value of the southwestasiaConditions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSouthwestasiaConditions(Boolean value) {
        this.southwestasiaConditions = value;
    }

    /**
     * Gets the value of the shipboardhazardandDefence property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isShipboardhazardandDefence() {
        return shipboardhazardandDefence;
    }

    /**
     * Sets the value of the shipboardhazardandDefence property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShipboardhazardandDefence(Boolean value) {
        this.shipboardhazardandDefence = value;
    }

    /**
     * Gets the value of the mst property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isMst() {
        return mst;
    }

    /**
     * Sets the value of the mst property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setMst(Boolean value) {
        this.mst = value;
    }

    /**
     * Gets the value of the headandneckCancer property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isHeadandneckCancer() {
        return headandneckCancer;
    }

    /**
     * Sets the value of the headandneckCancer property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHeadandneckCancer(Boolean value) {
        this.headandneckCancer = value;
    }

    /**
     * Gets the value of the persiangulfExposure property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPersiangulfExposure() {
        return persiangulfExposure;
    }

    /**
     * Sets the value of the persiangulfExposure property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPersiangulfExposure(Boolean value) {
        this.persiangulfExposure = value;
    }

}
