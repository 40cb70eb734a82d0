package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "queryBean"
})
@XmlRootElement(name = "getNoteTitles")
public class GetNoteTitles
    implements Serializable
{

    @XmlElement(name = "QueryBean", required = true)
    protected QueryBean queryBean;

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
