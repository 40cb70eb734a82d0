/*
 * Response wrapper for getVitalSigns: JAXB unmarshals the single TaggedVitalSignSetArrays child
 * into the field of that type, exposed through a plain getter and setter.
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
    "taggedVitalSignSetArrays",

})

@XmlRootElement(name = "GetVitalSignsResponse")
public class GetVitalSignsResponse implements Serializable
{
   // The element name, plural Arrays included, must match exactly; a reply with no such element
   // leaves this null rather than failing.
   @XmlElement(name = "TaggedVitalSignSetArrays", required = true)
   protected TaggedVitalSignSetArrays taggedVitalSignSetArrays;

   public TaggedVitalSignSetArrays getTaggedVitalSignSetArrays() {
       return taggedVitalSignSetArrays;
   }

   public void setTaggedVitalSignSetArrays(TaggedVitalSignSetArrays value) {
       this.taggedVitalSignSetArrays = value;
   }

}
