/*
 * Response wrapper for the GetTeams call: JAXB unmarshals the GetTeamsResult element into a
 * TaggedTextArray, which callers read through getGetTeamsResult.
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
    "getTeamsResult",

})

@XmlRootElement(name = "GetTeamsResponse")
public class GetTeamsResponse implements Serializable
{
   // Only an element named exactly GetTeamsResult, case included, binds here; the field stays null
   // when the element is absent, since required=true is not enforced on a plain unmarshal.
   @XmlElement(name = "GetTeamsResult", required = true)
   protected TaggedTextArray getTeamsResult;

   public TaggedTextArray getGetTeamsResult() {
       return getTeamsResult;
   }

   public void setGetTeamsResult(TaggedTextArray value) {
       this.getTeamsResult = value;
   }

}
