/*
 * Holds the date of one field visit, set directly or parsed from MM/dd/yyyy text, and hands it
 * back as a Date or as MM/dd/yyyy text.
 */
package gov.va.med.br.bo;

import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.util.Util;

import java.text.ParseException;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VistFieldVisitBO {

   private Date date = null;

   private static final Logger log = LogManager.getLogger(VistFieldVisitBO.class);

   public VistFieldVisitBO() {
   }

   public VistFieldVisitBO(final CodeDTO type, final Date date) {
      this.date = date;
   }

   public VistFieldVisitBO(final Date date) {
      this.date = date;
   }

   public Date getDate() {
      return date;
   }

   public String getDateString() {
      return Util.formatDate(date, "MM/dd/yyyy");
   }

   public void setDate(final Date date) {
      this.date = date;
   }

   /**
    * If the text cannot be parsed, the error is logged and the earlier date stays as it was, so
    * the date changes only on a successful parse.
    */
   public void setDateString(final String dateString) {
      try {
         date = Util.parseDate(dateString, "MM/dd/yyyy");
         log.debug("Parsed VistFieldVisit Date in VistFieldVisitBO.setDateString: {}", date.toString());
      }
      catch (final ParseException e) {
         log.error("Unable to parse Vist Field Visit date in VistFieldVisitBO.setDateString");
      }
   }
}
