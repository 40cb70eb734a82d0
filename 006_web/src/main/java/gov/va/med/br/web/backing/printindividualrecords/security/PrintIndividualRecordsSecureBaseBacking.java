package gov.va.med.br.web.backing.printindividualrecords.security;

import gov.va.med.br.web.backing.SecureBaseBacking;

/**
 * Each bean that extends this one registers the print individual records menu string when it is
 * constructed.
 */
public class PrintIndividualRecordsSecureBaseBacking
    extends SecureBaseBacking
{
    private static final long serialVersionUID = 6091301964061889982L;

    /**
     * Create the backing bean with the menu security string.
     */
    public PrintIndividualRecordsSecureBaseBacking()
    {
        // This string is added in the constructor, so every subclass gets it through its implicit
        // super() call.
        addMenuSecurityString("PRINT INDIVIDUAL RECORDS MENU");
    }
}
