package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dao.DAOUpdateException;
import gov.va.med.br.dto.BRInstitutionDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.ReferralBaseDTO;
import gov.va.med.br.dto.ReferralDTO;
import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.dto.ReferralStatusCodeDTO;
import gov.va.med.br.dto.ReferralStatusDTO;
import gov.va.med.br.dto.ReferralTypeDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.dto.ValidCodesDTO;
import gov.va.med.br.exception.CodeDAOException;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.InstitutionDAOException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.manager.CodeManager;
import gov.va.med.br.manager.ReferralManager;
import gov.va.med.br.web.backing.enteredit.security.ReferralSecureBaseBacking;
import gov.va.med.br.web.common.PatientState;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Page backing bean for Create Referral Add View.
 */
@ManagedBean(name = "createReferralAddBacking", eager = true)
@ViewScoped
public final class CreateReferralAddBacking extends ReferralSecureBaseBacking {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -2770941553739765203L;

    /**
     * Service Area Key for mapping with Other.
     */
    private static final long OTHER_SERVICE_AREA_KEY = 5L;

    /**
     * applicationBackingBean.
     */
    @ManagedProperty("#{applicationBean}")
    private transient ApplicationManagedBean appBean;

    /**
     * Logger.
     */
    private static final Logger log = LogManager
            .getLogger(CreateReferralAddBacking.class);

    /**
     * Institution object.
     */
    private InstitutionDTO fromInstitution;

    /**
     * Institution object.
     */
    private InstitutionDTO toInstitution;

    /**
     * User's Institution array.
     */
    private InstitutionDTO[] userInstitution;

    /**
     * BRInstitutionDTO object.
     */
    private BRInstitutionDTO[] allBRInstitutions;

    /**
     * List of available institutions by Service Area.
     */
    private Map<Long, List<InstitutionDTO>> availableInstitutionsMap;

    /**
     * MyReferral List contains Veteran's referrals.
     */
    private List<ReferralBaseDTO> referrals = new ArrayList<ReferralBaseDTO>();

    /**
     * Start date of referral.
     */
    private Date startDate;

    /**
     * List of Referral types.
     */
    private List<ReferralTypeDTO> referralTypes =
            new ArrayList<ReferralTypeDTO>();

    /**
     * Selected Referral type.
     */
    private ReferralTypeDTO selectedReferralType;

    /**
     * List of Service Areas.
     */
    private CodeDTO[] allServiceAreas;

    /**
     * Selected Initiating Area.
     */
    private CodeDTO selectedInitiatingArea;

    /**
     * List of Special Consideration items.
     */
    private CodeDTO[] specialCircumstances;

    /**
     * Selected list of circumstances.
     */
    private CodeDTO[] selectedSpecialCircumstances;

    /**
     * Selected Agency type.
     */
    private CodeDTO selectedAgencyType;

    /**
     * Agency type list.
     */
    private CodeDTO[] agencyTypes;

    /**
     *  Agency type flag to disable Agency dropdown.
     */
    private boolean disableAgencyType = true;
    /**
     *  Institution flag to disable Institution dropdown.
     */
    private boolean disableReferredToInstitution = true;

    /**
     * Veteran's previous Program type field that is related to Re-admission
     * comments field.
     */
    private ReferralTypeDTO previousProgramType;

    /**
     * Veteran's previous Admin Date.
     */
    private Date previousAdminDate;

    /**
     * Veteran's previous Discharge Date.
     */
    private Date previousDischargeDate;

    /**
     * Constructor.
     */
    public CreateReferralAddBacking() {
        // Initiating User's demographic fields.
        fromInstitution = getUserState().getUserInfo()
                .getInstitutionCurrent();

        // The constructor needs user info in the user state; it is read without a null check.
        userInstitution = getUserState().getUserInfo().getInstitutions();

        // Default Start date.
        startDate = Calendar.getInstance().getTime();

        // One try covers all lookups, so the first failure leaves the later ones at their initial
        // values: referralTypes an empty list, the code arrays null. fetchReferrals catches its
        // own errors.
        try {
            // MyReferral fetch
            fetchReferrals();

            referralTypes = ReferralManager.getAllReferralTypes(
                    getCurrentUser());

            allServiceAreas = CodeManager.getAllServiceAreas(new UserDTO());

            ValidCodesDTO codesDTO = CodeManager.getValidCodesByType(
                    "referral_special_consideration", getCurrentUser());

            // The same type name is used to fetch the codes and to pick them out of the result.
            specialCircumstances = codesDTO.getAllCodesOfType(
                    "referral_special_consideration", true);

            agencyTypes = CodeManager
                    .getAllAgencyTypes(getCurrentUser());

        } catch (DAOConnectionException | DAORetrievalException
                | AuditTrailException | CodeDAOException e) {
            log.error("Error Initializing the CreateReferralAddBacking bean."
                    , e);
        }
    }

    /**
     * Implementation of the Init method of the ReferralSecureBaseBacking
     * Class.<br>
     * This inits all the common data for the Create Referral Add/Edit
     * page.
     */
    @Override
    @PostConstruct
    public void init() {

        // Runs after construction and property injection. getAppBean falls back to the application
        // map when the injected bean is absent.
        try {
            allBRInstitutions = getAppBean().getAllBRInstitutions();
            // If loading fails the error is only logged, the map is not built, and super.init()
            // still runs.
            populateServiceAreaInstitutionsMap();
        } catch (InstitutionDAOException | AuditTrailException e) {
            log.error(e);

        }

        super.init();
    }

    /**
     * Get List of Institutions for dropdown based on selected referral
     * type.
     *
     * @param referralType
     *            : ReferralTypeDTO
     * @return List of InstitutionDTO
     */
    public List<InstitutionDTO> getAvailableInstitutionsByServiceArea(
            final ReferralTypeDTO referralType) {
        List<InstitutionDTO> list = new ArrayList<InstitutionDTO>();

        // A null type or the Other service area (key 5) gives an empty list, because no
        // institution is picked for Other. So does a map that could not be loaded.
        if (referralType != null && availableInstitutionsMap != null
                && referralType.getServiceAreaKey() != OTHER_SERVICE_AREA_KEY) {
            // Can be null when no BR institution belongs to this service area; callers must check
            // for null.
            list = availableInstitutionsMap.get(
                    referralType.getServiceAreaKey());
        }
        return list;
    }

    /**
     * Function to Populate Map of Service Area to BR Intitution DTO.
     *
     * @throws InstitutionDAOException
     *             : InstitutionDAOException
     * @throws AuditTrailException
     *             : AuditTrailException
     */
    public void populateServiceAreaInstitutionsMap()
            throws InstitutionDAOException, AuditTrailException {
        // Rebuilt from scratch on each call, so repeated calls never duplicate entries. Needs
        // allBRInstitutions set and a service area on every entry.
        availableInstitutionsMap = new HashMap<Long, List<InstitutionDTO>>();

        for (BRInstitutionDTO brs : allBRInstitutions) {
            CodeDTO serviceArea = brs.getServiceArea();

            // Groups institutions by service area key and keeps the input order in each group,
            // e.g. areas 1, 2, 1 for A, B, C give {1: [A, C], 2: [B]}.
            if (availableInstitutionsMap.containsKey(serviceArea.getKey())) {
                List<InstitutionDTO> list = availableInstitutionsMap.get(
                        serviceArea.getKey());
                list.add(brs.getInstitution());
            } else {
                List<InstitutionDTO> list = new ArrayList<InstitutionDTO>();
                list.add(brs.getInstitution());
                availableInstitutionsMap.put(
                        serviceArea.getKey(), list);
            }
        }
    }

    /**
     * On clicking Save button, create referral DTO object. This method
     * will perform validation, check errors. if there are no errors, it
     * will update referral add view with Referral information.
     */
    public void btnSaveClick() {

        // Get JSF Context.
        FacesContext fc = getFacesContext();
        // Messages and the save both need a faces context, so a missing one fails fast.
        if (fc == null) {
            throw new IllegalStateException(
                    "Couldn't get FaceContext current instance");
        }

        // validateData adds its own messages, so a failed check just returns.
        if (!validateData()) {
            // Errors found. Do not proceed with Save.
            return;
        }

        // Referral Data DTO Objects.
        ReferralDTO dto = new ReferralDTO();
        // The patient key comes from the session patient state, not from a field of this bean.
        dto.setPatientKey(getPatientState().getPatientKey());
        dto.setReferralType(selectedReferralType);
        dto.setAgencyType(selectedAgencyType);
        dto.setStartDate(startDate);
        dto.setReferredFromInstitution(fromInstitution);
        dto.setReferredToInstitution(toInstitution);
        dto.setAreaInitiatingReferral(selectedInitiatingArea);
        dto.setSpecialCircumstance(selectedSpecialCircumstances);

        // Every new referral starts with exactly one status, code 1L.
        ReferralStatusCodeDTO rscDTO = new ReferralStatusCodeDTO(
                1L);

        ReferralStatusDTO rsDTO = new ReferralStatusDTO();
        rsDTO.setStatusCode(rscDTO);

        dto.addStatus(rsDTO);

        try {
            ReferralManager.saveReferral(dto, getCurrentUser());

            // Runs only after a successful save: the list is refreshed and the form cleared. On
            // failure the user's inputs stay.
            reloadData();

        } catch (DAOConnectionException | DAORetrievalException
                | DAOUpdateException | UserException e) {
            log.error(e);
            // Save errors are reported at INFO severity and return before the success message.
            fc.addMessage(null, new FacesMessage(
                    FacesMessage.SEVERITY_INFO,
                    "Error While saving Referral.", ""));
            return;
        }

        if (fc != null) {
            fc.addMessage(null,
                    new FacesMessage(FacesMessage.SEVERITY_INFO,
                    "Referral saved successfully.", ""));
        }

    }

    /**
     * Returns true/false if everything is validated.
     *
     * @return boolean : false or true
     */
    private boolean validateData() {

        // Get JSF Context.
        FacesContext fc = getFacesContext();
        // Every check reports through the faces context, so it is needed before any check runs.
        if (fc == null) {
            throw new IllegalStateException(
                    "Could not get current FacesContext instance");
        }

        // Validate Referral Category : Selected or not.
        if (selectedReferralType == null) {
            // Stops at once, because every later check reads the type's service area key.
            fc.addMessage(null,
                    new FacesMessage(FacesMessage.SEVERITY_INFO,
                    "Referral Type is required.", ""));
            return false;
        }

        // Based on selected referral category, perform additional
        // validations.
        if (selectedReferralType.getServiceAreaKey()
                == OTHER_SERVICE_AREA_KEY) {

            // Validate Agency Type, if selected Service Area is Other.
            if (selectedAgencyType == null) {
                // For Other, a missing agency type adds a message but does not return, so the
                // other checks still report in the same pass.
                fc.addMessage(null, new FacesMessage(
                        FacesMessage.SEVERITY_INFO, "Agency Type is required.",
                        ""));
            }

        }

        // Referred To Institution: the list cannot be checked if institutions were not loaded.
        if (availableInstitutionsMap == null
                && selectedReferralType.getServiceAreaKey()
                        != OTHER_SERVICE_AREA_KEY) {
            fc.addMessage(null, new FacesMessage(
                    FacesMessage.SEVERITY_INFO,
                    "Institutions could not be loaded.", ""));
            return false;
        }

        // Referred To Institution: Validate Selection or not.
        List<InstitutionDTO> toInstitutionsList =
                getAvailableInstitutionsByServiceArea(selectedReferralType);
        // An institution is required only when the type's service area has at least one. Areas
        // with none let toInstitution stay null.
        if (toInstitutionsList != null && (toInstitutionsList.size() > 0)
                && (toInstitution == null)
                && (selectedReferralType.getServiceAreaKey()
                        != OTHER_SERVICE_AREA_KEY)) {
            fc.addMessage(null, new FacesMessage(
                    FacesMessage.SEVERITY_INFO,
                    "Referred To Institution is required.", ""));
        }

        // Initiating Area: Validate Selection or not.
        if (selectedInitiatingArea == null) {
            fc.addMessage(null, new FacesMessage(
                    FacesMessage.SEVERITY_INFO, "Initiating Area is required.",
                    ""));
        }

        // If messages > 0 do not proceed.
        if (fc.getMessageList().size() > 0) {
            // Counts every message already queued in this faces context, not only those added
            // here. Any earlier message in the request also blocks the save.
            return false;
        }

        return true;

    }

    /**
     * getReferrals.
     *
     * @return List of ReferralBaseDTO
     */
    public List<ReferralBaseDTO> getReferrals() {
        return referrals;
    }

    /**
     * Fetches the referrals of the current patient.
     *
     */
    private void fetchReferrals() {

        try {
            ReferralSearchCriteriaDTO criteria =
                    new ReferralSearchCriteriaDTO();
            PatientState patientState = getPatientState();
            // Without patient state the criteria carries no patient key.
            if (patientState != null) {
                criteria.setPatientKey(patientState.getPatientKey());
            }
            // On failure the error is logged and the previous list is kept.
            referrals = ReferralManager.getReferrals(criteria,
                    getCurrentUser());
        } catch (DAOConnectionException | DAORetrievalException
                | UserException e) {
            log.error(e);
        }
    }

    /**
     * Reloads data after save new referral. Also, reset to initial
     * values on Add view.
     */
    private void reloadData() {

        // Fetch first, then reset; the reset does not touch the list.
        fetchReferrals();
        resetFields();

    }

    /**
     * Resets initial values of fields to blank / default values.
     */
    private void resetFields() {
        // fromInstitution and disableReferredToInstitution keep their current values; everything
        // else returns to its default.
        toInstitution = null;
        startDate = Calendar.getInstance().getTime();
        selectedReferralType = null;
        selectedInitiatingArea = null;
        selectedSpecialCircumstances = null;
        selectedAgencyType = null;
        disableAgencyType = true;
    }

    /**
     * Provides handler for Object of Referral Type from dropdown.
     */
    public void handleValueChange() {
        // The institution dropdown is enabled only for a non-null, non-Other type. The agency
        // dropdown is enabled only when the type is null or Other.
        disableReferredToInstitution = false;

        if (selectedReferralType == null
                || (selectedReferralType.getServiceAreaKey()
                        == OTHER_SERVICE_AREA_KEY)) {
            disableReferredToInstitution = true;
        }

        disableAgencyType = false;

        if (selectedReferralType != null
                && selectedReferralType.getServiceAreaKey()
                        != OTHER_SERVICE_AREA_KEY) {
            disableAgencyType = true;
        }
    }

    /**
     * return patient state from current session.
     * @return getPatientState
     */
    @Override
    public PatientState getPatientState() {
        // getSession(false) never creates a session, so a session must already exist; the state is
        // read from it on each call.
        HttpSession ses = (HttpSession) FacesContext.getCurrentInstance()
                .getExternalContext().getSession(false);
        return (PatientState) ses.getAttribute("SessionPatientState");
    }

    /**
     * Getter for Attribute fromInstitution.
     *
     * @return InstitutionDTO fromInstitution
     */
    public InstitutionDTO getFromInstitution() {
        return fromInstitution;
    }

    /**
     * Setter for Attribute fromInstitution.
     *
     * @param fromsInstitution
     *            : InstitutionDTO fromsInstitution
     */
    public void setFromInstitution(final InstitutionDTO fromsInstitution) {
        this.fromInstitution = fromsInstitution;
    }

    /**
     * Getter for Attribute usersInstitution.
     *
     * @return InstitutionDTO[] usersInstitution
     */
    public InstitutionDTO[] getUsersInstitution() {
        return userInstitution;
    }

    /**
     * Getter for Attribute startDate.
     *
     * @return Date date
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Setter for Attribute startDate.
     *
     * @param started
     *            : Date startDate
     */
    public void setStartDate(final Date started) {
        this.startDate = started;
    }

    /**
     * Getter for Attribute ReferralTypes.
     *
     * @return List of ReferralTypeDTO types
     */
    public List<ReferralTypeDTO> getReferralTypes() {
        return referralTypes;
    }

    /**
     * Setter for Attribute referralTypes.
     *
     * @param referralTypeList
     *            : List of ReferralTypeDTO types
     */
    public void setReferralTypes(final List<ReferralTypeDTO> referralTypeList) {
        this.referralTypes = referralTypeList;
    }

    /**
     * Getter for Attribute selectedReferralType.
     *
     * @return ReferralTypeDTO selectedReferralType
     */
    public ReferralTypeDTO getSelectedReferralType() {
        return selectedReferralType;
    }

    /**
     * Setter for Attribute selectedReferralType.
     *
     * @param selectedType
     *            : ReferralTypeDTO selectedType
     */
    public void setSelectedReferralType(final ReferralTypeDTO selectedType) {
        this.selectedReferralType = selectedType;
        // Clearing the type or choosing Other drops any chosen institution, matching the disabled
        // dropdown.
        if (this.selectedReferralType == null
                || (this.selectedReferralType.getServiceAreaKey()
                        == OTHER_SERVICE_AREA_KEY)) {
            toInstitution = null;
        }
    }

    /**
     * Getter for Attribute allServiceAreas.
     *
     * @return List of CodeDTO array
     */
    public CodeDTO[] getAllServiceAreas() {
        return allServiceAreas;
    }

    /**
     * Getter for Attribute selectedInitiatingArea.
     *
     * @return CodeDTO selectedInitiatingArea
     */
    public CodeDTO getSelectedInitiatingArea() {
        return selectedInitiatingArea;
    }

    /**
     * Setter for Attribute selectedInitiatingArea.
     *
     * @param initiatingArea
     *            : CodeDTO selectedInitiatingArea
     */
    public void setSelectedInitiatingArea(final CodeDTO initiatingArea) {
        this.selectedInitiatingArea = initiatingArea;
    }

    /**
     * Getter for Attribute specialCircums.
     *
     * @return CodeDTO array specialCircums
     */
    public CodeDTO[] getSpecialCircumstances() {
        return specialCircumstances;
    }

    /**
     * Getter for Attribute selectedSpecialCircumstances.
     *
     * @return CodeDTO[] selectedSpecialCircumstances
     */
    public CodeDTO[] getSelectedSpecialCircumstances() {
        return selectedSpecialCircumstances;
    }

    /**
     * Setter for Attribute selectedSpecialCircumstances.
     *
     * @param circumstances
     *            : CodeDTO[] selectedCircumstances
     */
    public void setSelectedSpecialCircumstances(
            final CodeDTO[] circumstances) {
        this.selectedSpecialCircumstances = circumstances;
    }

    /**
     * Setter for Attribute specialCircumstances.
     *
     * @param circumstances
     *            : CodeDTO[] circumstances
     */
    public void setSpecialCircumstances(final CodeDTO[] circumstances) {
        this.specialCircumstances = circumstances;
    }

    /**
     * Getter for Attribute toInstitution.
     *
     * @return InstitutionDTO toInstitution
     */
    public InstitutionDTO getToInstitution() {
        return toInstitution;
    }

    /**
     * Setter for Attribute toInstitution.
     *
     * @param onToInstitution
     *            : InstitutionDTO onToInstitution
     */
    public void setToInstitution(final InstitutionDTO onToInstitution) {
        this.toInstitution = onToInstitution;
    }

    /**
     * Getter for Attribute allBRInstitutions.
     *
     * @return BRInstitutionDTO[] allBRInstitutions
     */
    public BRInstitutionDTO[] getAllBRInstitutions() {
        return allBRInstitutions;
    }

    /**
     * Setter for Attribute allBRInstitutions.
     *
     * @param institutions
     *            : BRInstitutionDTO allBRInstitutions
     */
    public void setAllBRInstitutions(
            final BRInstitutionDTO[] institutions) {
        this.allBRInstitutions = institutions;
    }

    /**
     * setAllServiceAreas.
     * @param serviceAreas the service areas
     */
    public void setAllServiceAreas(final CodeDTO[] serviceAreas) {
        this.allServiceAreas = serviceAreas;
    }

    /**
     * @return appBean
     */
    public ApplicationManagedBean getAppBean() {
        // The field is transient and comes back null after the view-scoped bean is deserialized,
        // so it is looked up again from the application map.
        if (appBean == null) {
            appBean = (ApplicationManagedBean) getExternalContext()
                    .getApplicationMap().get("applicationBean");
        }
        return appBean;
    }

    /**
     * setAppBean.
     * @param bean theBean
     */
    public void setAppBean(final ApplicationManagedBean bean) {
        this.appBean = bean;
    }

    /**
     * Getter for Attribute selectedAgencyType.
     *
     * @return retuns CodeDTO
     */
    public CodeDTO getSelectedAgencyType() {
        return selectedAgencyType;
    }

    /**
     * Setter for Attribute selectedAgencyType.
     *
     * @param agencyType
     *            : sets CodeDTO
     */
    public void setSelectedAgencyType(final CodeDTO agencyType) {
        this.selectedAgencyType = agencyType;
    }

    /**
     * Getter for Attribute agencyTypes.
     *
     * @return returns CodeDTO Array
     */
    public CodeDTO[] getAgencyTypes() {
        return agencyTypes;
    }

    /**
     * Setter for Attribute agencyTypes.
     *
     * @param agencyTypeCodes
     *            : Array of CodeDTO.
     */
    public void setAgencyTypes(final CodeDTO[] agencyTypeCodes) {
        this.agencyTypes = agencyTypeCodes;
    }

    /**
     * Getter for Attribute disableAgencyType.
     *
     * @return true if the Agency dropdown is disabled
     */
    public boolean getDisableAgencyType() {
        return disableAgencyType;
    }

    /**
     * Getter for Attribute disableReferredToInstitution.
     *
     * @return true if the Institution dropdown is disabled
     */
    public boolean getDisableReferredToInstitution() {
        return disableReferredToInstitution;
    }

    /**
     * Setter for Attribute disableAgencyType.
     *
     * @param agencyType
     *            : disable flag
     */
    public void setDisableAgencyType(final boolean agencyType) {
        this.disableAgencyType = agencyType;
    }

    /**
     * Setter for Attribute disableReferredToInstitution.
     *
     * @param refToInstitution
     *            : refToInstitution
     */
    public void setDisableReferredToInstitution(
            final boolean refToInstitution) {
        this.disableReferredToInstitution = refToInstitution;
    }

    /**
     * Getter for Attribute previousProgramType.
     *
     * @return retuns ReferralTypeDTO
     */
    public ReferralTypeDTO getPreviousProgramType() {
        return previousProgramType;
    }

    /**
     * Setter for Attribute previousProgramType.
     *
     * @param programType
     *            : previousProgramType
     */
    public void setPreviousProgramType(final ReferralTypeDTO programType) {
        this.previousProgramType = programType;
    }

    /**
     * Getter for Attribute previousAdminDate.
     *
     * @return return Date
     */
    public Date getPreviousAdminDate() {
        return previousAdminDate;
    }

    /**
     * Setter for Attribute previousAdminDate.
     *
     * @param adminDate
     *            : adminDate Date
     */
    public void setPreviousAdminDate(final Date adminDate) {
        this.previousAdminDate = adminDate;
    }

    /**
     * Getter for Attribute previousDischargeDate.
     *
     * @return returns Date
     */
    public Date getPreviousDischargeDate() {
        return previousDischargeDate;
    }

    /**
     * Setter for Attribute previousDischargeDate.
     *
     * @param dischargeDate
     *            : Date
     */
    public void setPreviousDischargeDate(
            final Date dischargeDate) {
        this.previousDischargeDate = dischargeDate;
    }

    /**
     * Opens View Referral Edit Section Page.
     *
     * @param referralKey
     *            : long referral Key
     * @return String
     * @throws DAORetrievalException
     *             : DAORetrievalException
     * @throws DAOConnectionException
     *             : DAOConnectionException
     */
    public String editReferralPage(final long referralKey)
            throws DAORetrievalException, DAOConnectionException {

        // Set object in session.
        HttpSession ses = (HttpSession) FacesContext.getCurrentInstance()
                .getExternalContext().getSession(false);

        // The key is stored in the session as a boxed Long under "selectedEditReferralKey" before
        // navigating.
        ses.setAttribute("selectedEditReferralKey", referralKey);

        return "Edit_Create_Referral";
    }

}
