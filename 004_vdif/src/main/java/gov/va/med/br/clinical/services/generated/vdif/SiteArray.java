package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SiteArray complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SiteArray", propOrder = {
    "sites"
})
public class SiteArray
    extends AbstractArrayTO
    implements Serializable
{

    // sites is a wrapper object, not a list; null omits the element, unlike an empty wrapper.
    // Elements from AbstractArrayTO come before it.
    protected ArrayOfsiteTOSiteTO sites;

    /**
     * Gets the value of the sites property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfsiteTOSiteTO }
     *     
     */
    public ArrayOfsiteTOSiteTO getSites() {
        return sites;
    }

    /**
     * Sets the value of the sites property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfsiteTOSiteTO }
     *     
     */
    public void setSites(ArrayOfsiteTOSiteTO value) {
        this.sites = value;
    }

}
