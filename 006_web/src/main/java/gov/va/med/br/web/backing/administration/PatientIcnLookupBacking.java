package gov.va.med.br.web.backing.administration;

import gov.va.med.br.web.backing.administration.security.PatientIcnLookupSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * PatientIcnLookupBacking class provides backing bean functionality for
 * the PatientIcnLookup.xhtml view.  This has a private variable
 * icn (String) to store the ICN input for the patient lookup.
 * 
 *
 */
@ManagedBean(name = "patientIcnLookupBacking", eager = true)
@ViewScoped
public class PatientIcnLookupBacking extends PatientIcnLookupSecureBaseBacking {

	/**
	 * Kept fixed so serialized view state stays compatible.
	 */
	private static final long serialVersionUID = 1227434913363155136L;

	private static final Logger log = LogManager.getLogger(PatientIcnLookupBacking.class);
	
	/** icn (String): Default as null, ICN of patient to be looked up */
	private String icn = null;

	/**
	 * @return the icn
	 */
	public String getIcn() {
		return icn;
	}

	/**
	 * @param icn the icn to set
	 */
	public void setIcn(String icn) {
		// The value is stored exactly as given, with no trimming or format check. Null means no
		// ICN has been entered.
		this.icn = icn;
	}
	
	


}
