/*
 * Holds the fixed string keys the web tier shares: HttpSession attribute names, a properties name
 * and a property key, security token keys, and menu item labels. It has no state or methods. Code
 * that stores a value and code that later reads it refer to the same field, so both sides use one
 * spelling, as WebSocketEndpoint does with SESSION_SECURITY_USERSTATE when it reads the UserState
 * from an HttpSession.
 */
package gov.va.med.br.web.util;

/**
 * Every field is a public static final String set from a literal, so the compiler copies each
 * value into the classes that use it; after changing a value, recompile those classes too.
 */
public class WebApplicationConstants {
    // SESSION attributes
    public static final String SESSION_SECURITY_USERSTATE = "Security_Userstate";
    /**
     * The two patient keys are distinct, so the states stored under them are kept apart within one
     * session.
     */
    public static final String SESSION_PATIENT_STATE = "SessionPatientState";
    public static final String SESSION_SELECTED_PATIENTS_STATE = "SessionSelectedPatientsState";

    // Properties File
    public static final String APPLICATION_PROPS = "resources.webapplication";
    /**
     * A property key, not a user name; the name it maps to is kept outside this class.
     */
    public static final String PROXY_USER_NAME_PROPERTY = "ProxyUserName";

    // Security Token
    public static final String SECURITY_OAUTH_TOKEN = "Security.Token.OAuth";
    /**
     * The OAuth and SAML keys differ, so both tokens can be held side by side.
     */
    public static final String SECURITY_SAML_TOKEN = "Security.Token.SAML";

    // Menu Formal item Types
    public static final String SECURITY_MENU_ADMINISTATION = "SUPERVISOR MENU";
    /**
     * Menu labels keep exact case, slashes, spaces and hyphens; String.equals is case-sensitive,
     * so text compared with these must match them character for character.
     */
    public static final String SECURITY_MENU_BR_STAFF = "ENTER/EDIT BR STAFF";
    public static final String SECURITY_MENU_ROLE_ACCESS = "ENTER/EDIT ROLE ACCESS";
    public static final String SECURITY_MENU_BR_INSTITUTIONS = "ENTER/EDIT BR INSTITUTIONS";
    public static final String SECURITY_MENU_SET_LOGGING_LEVEL = "SET LOGGING LEVEL";
    public static final String SECURITY_MENU_LOGGED_IN_USERS = "LOGGED IN USERS";
    public static final String SECURITY_MENU_PSD_UPDATER = "PSD UPDATER";
    public static final String SECURITY_MENU_MPI_PATIENT_REGISTRATION = "MPI PATIENT REGISTRATION";
    public static final String SECURITY_MENU_PATIENT_ICN_LOOKUP = "PATIENT ICN LOOKUP";
    public static final String SECURITY_MENU_ENTER_EDIT = "ENTER/EDIT MENU";
    public static final String SECURITY_MENU_ENTER_EDIT_PATIENT = "ENTER/EDIT PATIENT";
    public static final String SECURITY_MENU_LOW_VISION_PATIENT = "LOW VISION PATIENT";
    public static final String SECURITY_MENU_PATIENT_STATUS_CHANGE = "PATIENT STATUS CHANGE";
    public static final String SECURITY_MENU_BENEFITS_CHECKLIST = "BENEFITS CHECKLIST";
    public static final String SECURITY_MENU_EYE_EXAM = "EYE EXAM";
    public static final String SECURITY_MENU_VIST_ANNUAL_REVIEW = "VIST ANNUAL REVIEW";
    public static final String SECURITY_MENU_CREATE_REFERRAL = "CREATE REFERRAL";
    public static final String SECURITY_MENU_MODIFY_REFERRAL = "MODIFY REFERRAL";
    public static final String SECURITY_MENU_MODIFY_REFERRAL_BY_PATIENT = "MODIFY REFERRAL BY PATIENT";
    public static final String SECURITY_MENU_EDIT_CONVERTED_WAITLIST_RECORDS = "EDIT CONVERTED WAITLIST RECORDS";
    public static final String SECURITY_MENU_CREATE_CLINICAL_ASSESSMENT_PLAN = "CREATE CLINICAL ASSESSMENT PLAN";
    public static final String SECURITY_MENU_MODIFY_CLINICAL_ASSESSMENT_TRAINING = "MODIFY CLINICAL ASSESSMENT TRAINING";
    public static final String SECURITY_MENU_ENTER_NON_CLINICAL_ASSESSMENT_TRAINING = "ENTER NON CLINICAL ASSESSMENT TRAINING";
    public static final String SECURITY_MENU_LETTERS_AND_LABELS = "LETTERS AND LABELS MENU";
    public static final String SECURITY_MENU_ENTER_EDIT_LETTERS = "ENTER/EDIT LETTERS";
    public static final String SECURITY_MENU_PRINT_INDIVIDUAL_RECORDS = "PRINT INDIVIDUAL RECORDS MENU";
    public static final String SECURITY_MENU_PRINT_REPORTS = "PRINT REPORTS MENU";
    public static final String SECURITY_MENU_EDUCATION_AND_IN_SERVICE_REPORT = "EDUCATION AND IN SERVICE REPORT";
    public static final String SECURITY_MENU_VIST_ROSTER_SUMMARY = "VIST ROSTER SUMMARY";
    /**
     * Reports come in pairs, a plain label and one ending in BY VISN; each is its own string, so a
     * change to one leaves the other as it is.
     */
    public static final String SECURITY_MENU_VIST_ROSTER_SUMMARY_BY_VISN = "VIST ROSTER SUMMARY BY VISN";
    public static final String SECURITY_MENU_BRC_WORKLOAD_MONTHLY_SUMMARY = "BRC WORKLOAD MONTHLY SUMMARY";
    public static final String SECURITY_MENU_BRC_WORKLOAD_MONTHLY_SUMMARY_BY_VISN = "BRC WORKLOAD MONTHLY SUMMARY BY VISN";
    public static final String SECURITY_MENU_BRC_WORKLOAD_SEMI_ANNUAL = "BRC WORKLOAD SEMI-ANNUAL";
    public static final String SECURITY_MENU_BRC_WORKLOAD_SEMI_ANNUAL_BY_VISN = "BRC WORKLOAD SEMI-ANNUAL BY VISN";
    public static final String SECURITY_MENU_BROS_WORKLOAD_SUMMARY = "BROS WORKLOAD SUMMARY";
    public static final String SECURITY_MENU_BROS_WORKLOAD_SUMMARY_BY_VISN = "BROS WORKLOAD SUMMARY BY VISN";
    public static final String SECURITY_MENU_PRINT_VIST_ROSTER_SORTS = "PRINT VIST ROSTER SORTS MENU";

}
