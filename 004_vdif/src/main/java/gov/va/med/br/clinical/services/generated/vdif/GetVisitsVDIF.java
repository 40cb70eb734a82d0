/*
 * Request wrapper marshalled as the root element getVisitsVDIF, carrying one QueryBean; it matches
 * the GetVisits request field for field, and only the root element name tells the two apart.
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

@XmlRootElement(name = "getVisitsVDIF")
public class GetVisitsVDIF implements Serializable
{
   // Bound directly through field access, so setQueryBean is not called during unmarshalling.
   @XmlElement(name = "QueryBean", required = true)
   protected QueryBean queryBean;

   public QueryBean getQueryBean() {
       return queryBean;
   }

   public void setQueryBean(QueryBean value) {
       this.queryBean = value;
   }

}
