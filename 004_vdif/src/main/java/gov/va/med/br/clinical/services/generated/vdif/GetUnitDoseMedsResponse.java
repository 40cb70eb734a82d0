/*
 * Response wrapper for getUnitDoseMeds: its single TaggedMedicationArrays child is unmarshalled
 * into the field of the same type, which callers reach through getTaggedMedicationArrays.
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
    "taggedMedicationArrays",

})

@XmlRootElement(name = "GetUnitDoseMedsResponse")
public class GetUnitDoseMedsResponse implements Serializable
{
   // Bound by field access; it stays null if the reply lacks a TaggedMedicationArrays element, so
   // check it before reading into it.
   @XmlElement(name = "TaggedMedicationArrays", required = true)
   protected TaggedMedicationArrays taggedMedicationArrays;

   public TaggedMedicationArrays getTaggedMedicationArrays() {
       return taggedMedicationArrays;
   }

   public void setTaggedMedicationArrays(TaggedMedicationArrays value) {
       this.taggedMedicationArrays = value;
   }

}
