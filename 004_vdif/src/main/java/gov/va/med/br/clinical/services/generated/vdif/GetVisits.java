/*
 * Request wrapper marshalled as the root element getVisits, carrying a single QueryBean; it has
 * the same shape as the GetVisitsVDIF request and differs from it only in the root element name.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder =
{
    "queryBean",

})

@XmlRootElement(name = "getVisits")
public class GetVisits implements Serializable
{
   // If left null, this QueryBean child is omitted when marshalling, despite required=true.
   @XmlElement(name = "QueryBean", required = true)
   protected QueryBean queryBean;

   public QueryBean getQueryBean() {
       return queryBean;
   }

   public void setQueryBean(QueryBean value) {
       this.queryBean = value;
   }

}
