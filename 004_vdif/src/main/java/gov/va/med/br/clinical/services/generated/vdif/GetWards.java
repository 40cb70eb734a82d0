/*
 * Request wrapper marshalled as the root element getWards, holding only a QueryBean child.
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

@XmlRootElement(name = "getWards")
public class GetWards implements Serializable
{
   // Marked required for the schema, yet a null value is simply left out of the marshalled XML,
   // and a missing element unmarshals to null.
   @XmlElement(name = "QueryBean", required = true)
   protected QueryBean queryBean;

   public QueryBean getQueryBean() {
       return queryBean;
   }

   public void setQueryBean(QueryBean value) {
       this.queryBean = value;
   }

}
