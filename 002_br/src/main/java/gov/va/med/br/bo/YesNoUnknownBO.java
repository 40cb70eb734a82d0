/*
 * Holds a yes/no/unknown answer as a short, where zero means unknown, any positive value means yes
 * and any negative value means no; the boolean constructor and setter store 1 or -1.
 */
package gov.va.med.br.bo;

public class YesNoUnknownBO {
   
   private short yesNoUnknown = 0;

   public YesNoUnknownBO() {
      yesNoUnknown = 0;
   }
   
   public YesNoUnknownBO(final boolean yes) {
      if(yes)
         yesNoUnknown = 1;
      else
         yesNoUnknown = -1; //no
   }
   
   public YesNoUnknownBO(final short yesNoUnknown) {
      this.yesNoUnknown = yesNoUnknown;
   }

   public boolean isUnknown() {
      if(yesNoUnknown == 0)
         return true;
      return false;
   }
   
   public boolean isYes() {
      if(yesNoUnknown > 0)
         return true;
      return false;
   }
   
   public boolean isNo() {
      if(yesNoUnknown < 0)
         return true;
      return false;
   }
   
   /**
    * Reduces the stored value to 1, 0 or -1, so a value set as 5 is returned as 1 and one set as
    * -7 is returned as -1.
    */
   public short getValue() {
      if(isUnknown())
         return 0;
      if(isYes())
         return 1;
      return -1; // no
   }

   public void setValue(final short yesNoUnknown) {
      this.yesNoUnknown = yesNoUnknown;
   }
   
   public void setValue(final boolean value) {
      if(value)
         yesNoUnknown = 1;
      else
         yesNoUnknown = -1; //no
   }
   
   public void setUnknown() {
      yesNoUnknown = 0;
   }
}
