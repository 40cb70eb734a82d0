/*
 * Response wrapper for getVisitsVDIF, holding the same TaggedVisitArray payload as
 * GetVisitsResponse under the root element GetVisitsVDIFResponse, so code reading either response
 * can handle the array the same way.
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

@XmlRootElement(name = "GetVisitsVDIFResponse")
public class GetVisitsVDIFResponse implements Serializable
{
   // Stays null if the reply omits TaggedVisitArray, since required=true is not checked on a plain
   // unmarshal.
   @XmlElement(name = "TaggedVisitArray", required = true)
   protected TaggedVisitArray taggedVisitArray;

   public TaggedVisitArray getTaggedVisitArray() {
       return taggedVisitArray;
   }

   public void setTaggedVisitArray(TaggedVisitArray value) {
       this.taggedVisitArray = value;
   }

}
