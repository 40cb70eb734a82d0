/*
 * Request wrapper marshalled as the root element getVitalSigns with a single QueryBean child,
 * which callers set through setQueryBean before the message is marshalled.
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

@XmlRootElement(name = "getVitalSigns")
public class GetVitalSigns implements Serializable
{
   // Field access means JAXB writes this field directly when unmarshalling, without calling
   // setQueryBean.
   @XmlElement(name = "QueryBean", required = true)
   protected QueryBean queryBean;

   public QueryBean getQueryBean() {
       return queryBean;
   }

   public void setQueryBean(QueryBean value) {
       this.queryBean = value;
   }

}
