/*
 * Response wrapper for getVisits: JAXB fills the taggedVisitArray field from the TaggedVisitArray
 * child. GetVisitsVDIFResponse carries the same payload type under a different root element.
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
    "taggedVisitArray",

})

@XmlRootElement(name = "GetVisitsResponse")
public class GetVisitsResponse implements Serializable
{
   // Null when the reply has no TaggedVisitArray element; the element name must match exactly,
   // including case.
   @XmlElement(name = "TaggedVisitArray", required = true)
   protected TaggedVisitArray taggedVisitArray;

   public TaggedVisitArray getTaggedVisitArray() {
       return taggedVisitArray;
   }

   public void setTaggedVisitArray(TaggedVisitArray value) {
       this.taggedVisitArray = value;
   }

}
