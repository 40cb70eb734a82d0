package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="titleIEN" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="encounterString" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="text" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="authorDUZ" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="cosignerDUZ" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="consultIEN" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="prfIEN" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="QueryBean" type="{http://vo.jmat.med.va.gov}QueryBean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "titleIEN",
    "encounterString",
    "text",
    "authorDUZ",
    "cosignerDUZ",
    "consultIEN",
    "prfIEN",
    "queryBean"
})
@XmlRootElement(name = "writeNoteVDIF")
@SuppressWarnings("all") 
public class WriteNoteVDIF
    implements Serializable
{

    // All eight elements are required by the schema, but JAXB itself does not enforce
    // required=true. A null field is silently left out when marshalling, so the receiver sees a
    // missing element rather than an empty one, while an empty string marshals as an empty
    // element. The root element is writeNoteVDIF in lower camel case, unlike the responses, and it
    // must match the service exactly.
    @XmlElement(required = true)
    protected String titleIEN;
    @XmlElement(required = true)
    protected String encounterString;
    @XmlElement(required = true)
    protected String text;
    @XmlElement(required = true)
    protected String authorDUZ;
    @XmlElement(required = true)
    protected String cosignerDUZ;
    @XmlElement(required = true)
    protected String consultIEN;
    @XmlElement(required = true)
    protected String prfIEN;
    // Only this element overrides its name, to the capitalized QueryBean. The others take their
    // field names, so renaming any field changes what is sent and must be mirrored in propOrder.
    @XmlElement(name = "QueryBean", required = true)
    protected QueryBean queryBean;

    /**
     * Gets the value of the titleIEN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitleIEN() {
        return titleIEN;
    }

    /**
     * Sets the value of the titleIEN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitleIEN(String value) {
        this.titleIEN = value;
    }

    /**
     * Gets the value of the encounterString property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEncounterString() {
        return encounterString;
    }

    /**
     * Sets the value of the encounterString property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEncounterString(String value) {
        // The encounter string is stored and sent as given, with no parsing or format check here.
        this.encounterString = value;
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
        // The note body goes out as one string, and JAXB escapes markup characters such as < and &
        // when marshalling, so callers pass plain text.
        this.text = value;
    }

    /**
     * Gets the value of the authorDUZ property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthorDUZ() {
        return authorDUZ;
    }

    /**
     * Sets the value of the authorDUZ property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthorDUZ(String value) {
        this.authorDUZ = value;
    }

    /**
     * Gets the value of the cosignerDUZ property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCosignerDUZ() {
        return cosignerDUZ;
    }

    /**
     * Sets the value of the cosignerDUZ property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCosignerDUZ(String value) {
        this.cosignerDUZ = value;
    }

    /**
     * Gets the value of the consultIEN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConsultIEN() {
        return consultIEN;
    }

    /**
     * Sets the value of the consultIEN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConsultIEN(String value) {
        this.consultIEN = value;
    }

    /**
     * Gets the value of the prfIEN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrfIEN() {
        return prfIEN;
    }

    /**
     * Sets the value of the prfIEN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrfIEN(String value) {
        this.prfIEN = value;
    }

    /**
     * Gets the value of the queryBean property.
     * 
     * @return
     *     possible object is
     *     {@link QueryBean }
     *     
     */
    public QueryBean getQueryBean() {
        return queryBean;
    }

    /**
     * Sets the value of the queryBean property.
     * 
     * @param value
     *     allowed object is
     *     {@link QueryBean }
     *     
     */
    public void setQueryBean(QueryBean value) {
        this.queryBean = value;
    }

}
