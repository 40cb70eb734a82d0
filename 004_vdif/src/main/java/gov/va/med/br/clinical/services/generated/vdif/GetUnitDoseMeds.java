/*
 * Request wrapper marshalled as the root element getUnitDoseMeds, with a lowercase g unlike its
 * response's GetUnitDoseMedsResponse; it sends a QueryBean followed by an optional ServiceName
 * string, in the order propOrder fixes.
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
    "serviceName",

})

@XmlRootElement(name = "getUnitDoseMeds")
public class GetUnitDoseMeds implements Serializable
{
   @XmlElement(name = "QueryBean", required = true)
   protected QueryBean queryBean;
   // Not required: when this is left null, the ServiceName element is left out of the marshalled
   // XML rather than sent empty.
   @XmlElement(name = "ServiceName")
   protected String serviceName;

   public QueryBean getQueryBean() {
       return queryBean;
   }

   public void setQueryBean(QueryBean value) {
       this.queryBean = value;
   }

   public String getServiceName() {
       return serviceName;
   }

   public void setServiceName(String value) {
       this.serviceName = value;
   }

}
