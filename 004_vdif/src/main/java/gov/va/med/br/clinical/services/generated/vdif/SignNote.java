package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "noteIEN",
    "userDUZ",
    "esig",
    "queryBean"
})
@XmlRootElement(name = "signNote")
public class SignNote
    implements Serializable
{

    // All four elements are required in the schema and must appear in propOrder order: noteIEN,
    // userDUZ, esig, then QueryBean. None of the setters rejects null or empty values.
    @XmlElement(required = true)
    protected String noteIEN;
    @XmlElement(required = true)
    protected String userDUZ;
    // esig is an ordinary String field, so it is marshalled as element text. Because it is not
    // transient, Java serialization writes it too.
    @XmlElement(required = true)
    protected String esig;
    // The element name is QueryBean, capitalised, although the field and the propOrder entry are
    // queryBean.
    @XmlElement(name = "QueryBean", required = true)
    protected QueryBean queryBean;

    /**
     * Gets the value of the noteIEN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoteIEN() {
        return noteIEN;
    }

    /**
     * Sets the value of the noteIEN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoteIEN(String value) {
        this.noteIEN = value;
    }

    /**
     * Gets the value of the userDUZ property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserDUZ() {
        return userDUZ;
    }

    /**
     * Sets the value of the userDUZ property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserDUZ(String value) {
        this.userDUZ = value;
    }

    /**
     * Gets the value of the esig property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEsig() {
        return esig;
    }

    /**
     * Sets the value of the esig property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEsig(String value) {
        this.esig = value;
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
