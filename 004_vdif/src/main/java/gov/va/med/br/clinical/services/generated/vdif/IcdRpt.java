/*
 * Transfer object bound to the XML type IcdRpt, holding a title, a timestamp, a TaggedText
 * facility and an icdCode string. Field access binds each field to an element of its own name,
 * marshalled in propOrder order, and all four may be null.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IcdRpt",
         propOrder =
{
    "title",
    "timestamp",
    "facility",
    "icdCode",

})

public class IcdRpt extends AbstractTO implements Serializable
{
   protected String title;
   // Kept as raw text with no date parsing, in the same way as the timestamps of the other
   // transfer objects.
   protected String timestamp;
   // Facility here is a TaggedText, not the SiteTO used by HospitalLocationTO and ImagingExamTO.
   protected TaggedText facility;
   protected String icdCode;

   public String getTitle() {
       return title;
   }

   public void setTitle(String value) {
       this.title = value;
   }

   public String getTimestamp() {
       return timestamp;
   }

   public void setTimestamp(String value) {
       this.timestamp = value;
   }

   public TaggedText getFacility() {
       return facility;
   }

   public void setFacility(TaggedText value) {
       this.facility = value;
   }

   public String getIcdCode() {
       return icdCode;
   }

   public void setIcdCode(String value) {
       this.icdCode = value;
   }

}
