/*
 * Response to getVersion holding one string read from the element named return.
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
    "_return",

})

@XmlRootElement(name = "GetVersionResponse")
public class GetVersionResponse implements Serializable
{
   // Java forbids a field named return, so the field is _return and the annotation maps it back to
   // the XML name; propOrder has to list the Java name _return.
   @XmlElement(name = "return", required = true)
   protected String _return;

   public String getReturn() {
       return _return;
   }

   public void setReturn(String value) {
       this._return = value;
   }

}
