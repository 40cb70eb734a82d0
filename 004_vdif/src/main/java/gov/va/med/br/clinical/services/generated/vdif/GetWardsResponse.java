/*
 * Response wrapper for getWards: the TaggedHospitalLocationArray child is unmarshalled into one
 * field, whose contents callers reach through getTaggedHospitalLocationArray.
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
    "taggedHospitalLocationArray",

})

@XmlRootElement(name = "GetWardsResponse")
public class GetWardsResponse implements Serializable
{
   // Null when the reply lacks a TaggedHospitalLocationArray element, because required=true only
   // describes the schema and a plain unmarshal does not enforce it.
   @XmlElement(name = "TaggedHospitalLocationArray", required = true)
   protected TaggedHospitalLocationArray taggedHospitalLocationArray;

   public TaggedHospitalLocationArray getTaggedHospitalLocationArray() {
       return taggedHospitalLocationArray;
   }

   public void setTaggedHospitalLocationArray(TaggedHospitalLocationArray value) {
       this.taggedHospitalLocationArray = value;
   }

}
