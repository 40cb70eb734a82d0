/*
 * Request wrapper that JAXB marshals as the root element GetTeams with a single QueryBean child;
 * field access means JAXB reads and writes the field directly and bypasses the accessors.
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

@XmlRootElement(name = "GetTeams")
public class GetTeams implements Serializable
{
   // required=true marks the element mandatory in the schema, but a plain unmarshal still leaves
   // this null if the element is missing.
   @XmlElement(name = "QueryBean", required = true)
   protected QueryBean queryBean;

   public QueryBean getQueryBean() {
       return queryBean;
   }

   public void setQueryBean(QueryBean value) {
       this.queryBean = value;
   }

}
