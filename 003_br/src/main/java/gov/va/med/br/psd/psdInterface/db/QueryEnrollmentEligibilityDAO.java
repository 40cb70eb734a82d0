/*
 * Reads the enrollment and eligibility data set out of a parsed VistA patient document into flat
 * fields and two row lists, which callers read through the getters once parseXMLDocument has
 * returned. The parse first defers to the inherited hasErrors and
 * checkForIdentifierAndInstitution, then finds the data set with a Jaxen XPath. It copies the
 * set's attributes through the attribute, date and flag helpers and appends one object per
 * PatientEligibility and RatedDisability row. All results live in this instance, so getters called
 * before a parse return the field defaults.
 */
package gov.va.med.br.psd.psdInterface.db;

import gov.va.med.br.psd.psdInterface.common.IVistaDate;
import gov.va.med.br.psd.psdInterface.common.PatientEligibility;
import gov.va.med.br.psd.psdInterface.common.RatedDisability;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;
import gov.va.med.br.psd.psdInterface.common.VistaDate;
import gov.va.med.br.psd.psdInterface.exception.PatientServiceException;
import gov.va.med.br.psd.psdInterface.transfer.IPatientServiceTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jaxen.JaxenException;
import org.jaxen.XPath;
import org.jaxen.dom.DOMXPath;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * <code>QueryEnrollmentEligibilityDAO</code> extends <code>PatientServiceDAO</code> to parse the
 * enrollment and eligibility data set of the XML returned from VistA:
 * 
 * <pre>
 * &lt;DataSet Name="EnrollmentEligibility" EnrollmentStatus EnrollmentPriority EnrollmentSubgroup
 *     CurrentMeansTestStatus IneligibleDate ServiceConnected ServiceConnectedPercentage Unemployable
 *     IneligibleReason PrimaryEligibilityCode ClaimNumber PeriodOfService EligibilityStatus TypeOfPatient
 *     Veteran EnrollmentDate SpinalCordInjuryStatus AgentOrangeExposure IonizingRadiationExposure
 *     EnvContaminantExposure CombatServiceIndicated MilitarySexualTrauma HeadNeckCancer&gt;
 *   &lt;PatientEligibility Row="1" Eligibility LongId ShortId/&gt;...
 *   &lt;RatedDisability Row="1" Disability Percent Connected/&gt;...
 * &lt;/DataSet&gt;
 * </pre>
 * 
 * Dates are FileMan dates; the flags ServiceConnected, Veteran and CombatServiceIndicated are true
 * for YES, Y, TRUE or 1 in any case. A missing attribute reads as "", and a missing data set leaves
 * every value at its default.
 */
public class QueryEnrollmentEligibilityDAO extends PatientServiceDAO {
	private static final Logger _logger = LogManager.getLogger(QueryEnrollmentEligibilityDAO.class);

	/**
	 * Relative path evaluated against the Document itself, so it matches a DataSet child of a root
	 * Patient element whose Name attribute is exactly EnrollmentEligibility.
	 */
	private static final String DATA_SET = "Patient/DataSet[@Name='EnrollmentEligibility']";

	/**
	 * Raw lists of PatientEligibility and RatedDisability objects; each parse appends to them and
	 * nothing clears them, so a second parse on the same instance adds its rows after the first's.
	 */
	private List _patientEligibilities = new ArrayList();
	private List _ratedDisabilities = new ArrayList();
	private String _enrollmentStatus = "";
	private String _enrollmentPriority = "";
	private String _enrollmentSubgroup = "";
	private String _currentMeansTestStatus = "";
	/**
	 * The two dates stay null when the data set is missing or the attribute is absent or empty.
	 */
	private VistaDate _ineligibleDate = null;
	/**
	 * The three flags stay false unless the attribute text passes flag().
	 */
	private boolean _serviceConnected = false;
	private int _serviceConnectedPercentage = 0;
	private String _unemployable = "";
	private String _ineligibleReason = "";
	private String _primaryEligibilityCode = "";
	private String _claimNumber = "";
	private String _periodOfService = "";
	private String _eligibilityStatus = "";
	private String _typeOfPatient = "";
	private boolean _veteran = false;
	private VistaDate _enrollmentDate = null;
	private String _spinalCordInjuryStatus = "";
	private String _agentOrangeExposure = "";
	private String _ionizingRadiationExposure = "";
	private String _envContaminantExposure = "";
	private boolean _combatServiceIndicated = false;
	private String _militarySexualTrauma = "";
	private String _headNeckCancer = "";

	/**
	 * Parses the error, common and enrollment/eligibility sections of the patient document.
	 */
	public void parseXMLDocument(Document patientXML, IPatientServiceTO psto) throws PatientServiceException {
		// When hasErrors reports errors for this document, nothing else is read and every field
		// keeps its current value.
		if (hasErrors(psto, patientXML)) {
			return;
		}
		// Runs before the data set lookup, so the common identifier and institution are handled
		// even when the document has no enrollment data set.
		checkForIdentifierAndInstitution(psto, patientXML);

		try {
			// selectSingleNode returns only the first matching data set; a second one with the
			// same Name is ignored for the attributes below.
			Node node = (Node) new DOMXPath(DATA_SET).selectSingleNode(patientXML);
			if (node == null) {
				_logger.debug("No enrollment/eligibility data set in the patient document");
				return;
			}

			_enrollmentStatus = attribute(node, "EnrollmentStatus");
			_enrollmentPriority = attribute(node, "EnrollmentPriority");
			_enrollmentSubgroup = attribute(node, "EnrollmentSubgroup");
			_currentMeansTestStatus = attribute(node, "CurrentMeansTestStatus");
			// An empty or missing date gives null, while text that is present but not a FileMan
			// date still gives a VistaDate whose getDate() is null.
			_ineligibleDate = date(attribute(node, "IneligibleDate"));
			_serviceConnected = flag(attribute(node, "ServiceConnected"));
			// The text is turned into an int by StringAndListTools.stringToInt, so Percentage "60"
			// becomes 60.
			_serviceConnectedPercentage = StringAndListTools.stringToInt(attribute(node, "ServiceConnectedPercentage"));
			_unemployable = attribute(node, "Unemployable");
			_ineligibleReason = attribute(node, "IneligibleReason");
			_primaryEligibilityCode = attribute(node, "PrimaryEligibilityCode");
			_claimNumber = attribute(node, "ClaimNumber");
			_periodOfService = attribute(node, "PeriodOfService");
			_eligibilityStatus = attribute(node, "EligibilityStatus");
			_typeOfPatient = attribute(node, "TypeOfPatient");
			_veteran = flag(attribute(node, "Veteran"));
			_enrollmentDate = date(attribute(node, "EnrollmentDate"));
			_spinalCordInjuryStatus = attribute(node, "SpinalCordInjuryStatus");
			_agentOrangeExposure = attribute(node, "AgentOrangeExposure");
			_ionizingRadiationExposure = attribute(node, "IonizingRadiationExposure");
			_envContaminantExposure = attribute(node, "EnvContaminantExposure");
			_combatServiceIndicated = flag(attribute(node, "CombatServiceIndicated"));
			_militarySexualTrauma = attribute(node, "MilitarySexualTrauma");
			_headNeckCancer = attribute(node, "HeadNeckCancer");

			// Rows are selected from the whole document rather than from node, so rows under every
			// matching data set are collected; the Row attribute is not read, and list order is
			// the order Jaxen returns the nodes.
			XPath rows = new DOMXPath(DATA_SET + "/PatientEligibility");
			for (Iterator iter = rows.selectNodes(patientXML).iterator(); iter.hasNext();) {
				Node row = (Node) iter.next();
				_patientEligibilities.add(new PatientEligibility(attribute(row, "Eligibility"),
						attribute(row, "LongId"), attribute(row, "ShortId")));
			}
			rows = new DOMXPath(DATA_SET + "/RatedDisability");
			for (Iterator iter = rows.selectNodes(patientXML).iterator(); iter.hasNext();) {
				Node row = (Node) iter.next();
				_ratedDisabilities.add(new RatedDisability(attribute(row, "Disability"),
						attribute(row, "Percent"), attribute(row, "Connected")));
			}
		} catch (JaxenException ex) {
			// The XPath failure is logged and rethrown as a PatientServiceException; fields
			// already assigned by this call keep their new values.
			_logger.error("QueryEnrollmentEligibilityDAO.parseXMLDocument: " + ex.getMessage());
			throw new PatientServiceException("JaxenException caught in QueryEnrollmentEligibilityDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
		}
	}

	/** @return the attribute's value, or "" when the node has no such attribute */
	private static String attribute(Node node, String name) {
		// getNamedItem returns null for an absent attribute, which is mapped to "" so callers
		// never see null from this helper.
		Node attr = node.getAttributes().getNamedItem(name);
		return (attr == null) ? "" : attr.getNodeValue();
	}

	private static VistaDate date(String fileManDate) {
		// Needs non-null text, which attribute() always supplies; "" maps to null rather than to a
		// VistaDate.
		return fileManDate.equals("") ? null : new VistaDate(fileManDate);
	}

	/**
	 * YES, Y and TRUE match in any case and 1 matches exactly: "yes" and "1" give true, while "N",
	 * "0" and "" give false.
	 */
	private static boolean flag(String value) {
		return value.equalsIgnoreCase("YES") || value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("TRUE")
				|| value.equals("1");
	}

	/** @return List of PatientEligibility */
	public List getPatientEligibilities() {
		// Returns the field itself, not a copy, so changes a caller makes to the list are seen by
		// this DAO.
		return _patientEligibilities;
	}

	/** @return List of RatedDisability */
	public List getRatedDisabilities() {
		return _ratedDisabilities;
	}

	public String getEnrollmentStatus() {
		return _enrollmentStatus;
	}

	public String getEnrollmentPriority() {
		return _enrollmentPriority;
	}

	public String getEnrollmentSubgroup() {
		return _enrollmentSubgroup;
	}

	public String getCurrentMeansTestStatus() {
		return _currentMeansTestStatus;
	}

	/**
	 * Null when the attribute was missing or empty; otherwise the VistaDate built from its text.
	 */
	public IVistaDate getIneligibleDate() {
		return _ineligibleDate;
	}

	public boolean isServiceConnected() {
		return _serviceConnected;
	}

	/**
	 * 0 until a parse reads the percentage attribute.
	 */
	public int getServiceConnectedPercentage() {
		return _serviceConnectedPercentage;
	}

	public String getUnemployable() {
		return _unemployable;
	}

	public String getIneligibleReason() {
		return _ineligibleReason;
	}

	public String getPrimaryEligibilityCode() {
		return _primaryEligibilityCode;
	}

	public String getClaimNumber() {
		return _claimNumber;
	}

	public String getPeriodOfService() {
		return _periodOfService;
	}

	public String getEligibilityStatus() {
		return _eligibilityStatus;
	}

	public String getTypeOfPatient() {
		return _typeOfPatient;
	}

	/**
	 * True only when the Veteran attribute passed flag(); a missing data set leaves it false.
	 */
	public boolean isVeteran() {
		return _veteran;
	}

	public IVistaDate getEnrollmentDate() {
		return _enrollmentDate;
	}

	public String getSpinalCordInjuryStatus() {
		return _spinalCordInjuryStatus;
	}

	public String getAgentOrangeExposure() {
		return _agentOrangeExposure;
	}

	public String getIonizingRadiationExposure() {
		return _ionizingRadiationExposure;
	}

	public String getEnvContaminantExposure() {
		return _envContaminantExposure;
	}

	public boolean isCombatServiceIndicated() {
		return _combatServiceIndicated;
	}

	public String getMilitarySexualTrauma() {
		return _militarySexualTrauma;
	}

	/**
	 * Raw attribute text as VistaDA sent it, or "" when absent.
	 */
	public String getHeadNeckCancer() {
		return _headNeckCancer;
	}
}
