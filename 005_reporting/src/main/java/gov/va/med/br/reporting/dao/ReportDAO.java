package gov.va.med.br.reporting.dao;

import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dao.DAOUtil;
import gov.va.med.br.dao.InstitutionDAO;
import gov.va.med.br.dao.ReferralStatusDAO;
import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.dto.ReferralStatusDTO;
import gov.va.med.br.dto.VISTRosterSummaryCriteriaDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.reporting.model.BenefitsAndServicesChecklist;
import gov.va.med.br.reporting.model.EyeExam;
import gov.va.med.br.reporting.model.EyeExamHistory;
import gov.va.med.br.reporting.model.Institution;
import gov.va.med.br.reporting.model.MenuItem;
import gov.va.med.br.reporting.model.Patient;
import gov.va.med.br.reporting.model.ReferralDetail;
import gov.va.med.br.reporting.model.ReferralHistory;
import gov.va.med.br.reporting.model.ReferralRosterByFromInstitution;
import gov.va.med.br.reporting.model.ReferralScheduleMain;
import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.model.Role;
import gov.va.med.br.reporting.model.StaffMember;
import gov.va.med.br.reporting.model.VISTReviewHistory;
import gov.va.med.br.reporting.model.VISTRosterAcuityField;
import gov.va.med.br.reporting.model.VISTRosterAgeGroup;
import gov.va.med.br.reporting.model.VISTRosterAnnualReview;
import gov.va.med.br.reporting.model.VISTRosterEducationService;
import gov.va.med.br.reporting.model.VISTRosterEligibility;
import gov.va.med.br.reporting.model.VISTRosterFieldVisit;
import gov.va.med.br.reporting.model.VISTRosterInstitutionName;
import gov.va.med.br.reporting.model.VISTRosterMajorActivity;
import gov.va.med.br.reporting.model.VISTRosterNonBRCRefSing;
import gov.va.med.br.reporting.model.VISTRosterPatientHistory;
import gov.va.med.br.reporting.model.VISTRosterPatientStatus;
import gov.va.med.br.reporting.model.VISTRosterPeriodOfService;
import gov.va.med.br.reporting.model.VISTRosterPrimaryVisionLoss;
import gov.va.med.br.reporting.model.VISTRosterReferralSource;
import gov.va.med.br.reporting.model.VISTRosterRejectReason;
import gov.va.med.br.reporting.model.VISTRosterRow;
import gov.va.med.br.reporting.model.VISTRosterRows;
import gov.va.med.br.reporting.model.VISTRosterSingBRCRef;
import gov.va.med.br.reporting.model.VISTRosterVaFeeForServiceIns;
import gov.va.med.br.reporting.model.VISTRosterVisualImpair;
import gov.va.med.br.reporting.model.VISTRosterWorkHistory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Static report queries behind ReportManager. Every value a query depends on is bound as a
 * parameter. An unset (null) start or end date leaves that end of a date range open, and an empty
 * institution selection matches nothing.
 *
 * The VIST roster summary queries count per selected key: for the grouping by institution each
 * selected institution is its own group; for the grouping by VISN each selected VISN groups the
 * institutions under it, and key 0 groups all of them. The roster of a group is its institutions'
 * VIST patients (PATIENT_ADDED) who are active and alive. Sections are read from descriptions of
 * valid codes, referral types and status codes: each description falls into the first category
 * whose words it contains (ignoring case), as the rule tables below list.
 */
public class ReportDAO extends BaseDAO {

	private static final Logger log = LogManager.getLogger(ReportDAO.class);

	/** Reads one object from the current row of a result set. */
	private interface RowReader<T> {
		T read(ResultSet rs) throws SQLException;
	}

	// ------------------------------------------------------------------------------------------
	// Institutions, staff, menu items and roles
	// ------------------------------------------------------------------------------------------

	private static final String institutionQuery = "SELECT B.NAME, I.STATIONNUMBER, B.DESCRIPTION, B.ACTIVE_YN "
			+ "FROM BR_INSTITUTION_VIEW B JOIN INSTITUTION_VIEW I ON B.INSTITUTION_CODE = I.ID ";

	private static final RowReader<Institution> institutionReader = new RowReader<Institution>() {
		public Institution read(ResultSet rs) throws SQLException {
			Institution i = new Institution();
			i.setName(rs.getString("NAME"));
			i.setStationNumber(rs.getString("STATIONNUMBER"));
			i.setServiceArea(rs.getString("DESCRIPTION"));
			i.setActive(rs.getString("ACTIVE_YN"));
			return i;
		}
	};

	/**
	 * The BR institutions (one per institution and service area), by name, then service area.
	 */
	public static List<Institution> getInstitutionListByName() throws DAORetrievalException {
		return query("institutions by name", institutionQuery + "ORDER BY B.NAME, B.DESCRIPTION",
				new ArrayList<Object>(), institutionReader);
	}

	/**
	 * The BR institutions by service area, then name.
	 */
	public static List<Institution> getInstitutionListByServiceArea() throws DAORetrievalException {
		return query("institutions by service area", institutionQuery + "ORDER BY B.DESCRIPTION, B.NAME",
				new ArrayList<Object>(), institutionReader);
	}

	/**
	 * The BR institutions of the given institutions, by name: the rows of the institution list
	 * (the report prints them with the institution list template). A null list selects nothing.
	 */
	public static List<Institution> getVisualAccuity(List<InstitutionDTO> insts) throws DAORetrievalException {
		List<Object> params = new ArrayList<Object>();
		long[] keys = new long[insts == null ? 0 : insts.size()];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = insts.get(i).getId().longValue();
		}
		String sql = institutionQuery + "WHERE B.INSTITUTION_CODE IN " + inList(keys, params)
				+ " ORDER BY B.NAME, B.DESCRIPTION";
		return query("institutions for the visual acuity report", sql, params, institutionReader);
	}

	/**
	 * Staff columns read by staffReader. ACTIVE_YN is 'N' once the deactivation date has passed.
	 */
	private static final String staffColumns = "S.LAST_NAME, S.FIRST_NAME, S.MIDDLE_NAME, S.TITLE, S.VA_TITLE, S.PHONE1, "
			+ "CASE WHEN S.DEACTIVATION_DATE IS NULL OR S.DEACTIVATION_DATE > SYSDATE THEN ? ELSE ? END AS ACTIVE_YN";

	private static List<Object> staffParams() {
		List<Object> params = new ArrayList<Object>();
		params.add("Y");
		params.add("N");
		return params;
	}

	private static final RowReader<StaffMember> staffReader = new RowReader<StaffMember>() {
		public StaffMember read(ResultSet rs) throws SQLException {
			StaffMember s = new StaffMember();
			s.setName(fullName(rs.getString("FIRST_NAME"), rs.getString("MIDDLE_NAME"), rs.getString("LAST_NAME")));
			s.setTitle(rs.getString("TITLE"));
			s.setVaTitle(rs.getString("VA_TITLE"));
			s.setPhone(rs.getString("PHONE1"));
			s.setActive(rs.getString("ACTIVE_YN"));
			return s;
		}
	};

	public static List<StaffMember> getStaffMemberByLastName() throws DAORetrievalException {
		String sql = "SELECT " + staffColumns + " FROM STAFF S ORDER BY S.LAST_NAME, S.FIRST_NAME";
		return query("staff by last name", sql, staffParams(), staffReader);
	}

	/**
	 * One row per staff member and role, by role description, then name.
	 */
	public static List<StaffMember> getStaffMemberByRole() throws DAORetrievalException {
		String sql = "SELECT " + staffColumns + ", R.ROLE_DESC FROM STAFF S "
				+ "JOIN STAFF_ROLES SR ON S.STAFF_KEY = SR.STAFF_KEY JOIN ROLES R ON SR.ROLE_CODE = R.ROLE_CODE "
				+ "ORDER BY R.ROLE_DESC, S.LAST_NAME, S.FIRST_NAME";
		return query("staff by role", sql, staffParams(), new RowReader<StaffMember>() {
			public StaffMember read(ResultSet rs) throws SQLException {
				StaffMember s = staffReader.read(rs);
				s.setRole(rs.getString("ROLE_DESC"));
				return s;
			}
		});
	}

	/**
	 * One row per staff member and BR institution, by institution name and service area, then
	 * staff name. The institution reads "NAME (SERVICE AREA)".
	 */
	public static List<StaffMember> getStaffMemberByInstitution() throws DAORetrievalException {
		String sql = "SELECT " + staffColumns + ", B.NAME, B.DESCRIPTION FROM STAFF S "
				+ "JOIN STAFF_INSTITUTION SI ON S.STAFF_KEY = SI.STAFF_KEY "
				+ "JOIN BR_INSTITUTION_VIEW B ON SI.BR_INSTITUTION_KEY = B.BR_INSTITUTION_KEY "
				+ "ORDER BY B.NAME, B.DESCRIPTION, S.LAST_NAME, S.FIRST_NAME";
		return query("staff by institution", sql, staffParams(), new RowReader<StaffMember>() {
			public StaffMember read(ResultSet rs) throws SQLException {
				StaffMember s = staffReader.read(rs);
				s.setInstitution(rs.getString("NAME") + " (" + rs.getString("DESCRIPTION") + ")");
				return s;
			}
		});
	}

	public static List<MenuItem> getMenuListItem() throws DAORetrievalException {
		return query("menu items", "SELECT MENU_CODE, MENU_DESC FROM MENU_ITEMS ORDER BY MENU_DESC",
				new ArrayList<Object>(), new RowReader<MenuItem>() {
			public MenuItem read(ResultSet rs) throws SQLException {
				MenuItem m = new MenuItem();
				m.setCode(rs.getLong("MENU_CODE"));
				m.setDescription(rs.getString("MENU_DESC"));
				return m;
			}
		});
	}

	/**
	 * The menu items of every role, by role description, then menu description.
	 */
	public static List<MenuItem> getRoleMenuItemAssignment() throws DAORetrievalException {
		String sql = "SELECT R.ROLE_DESC, RM.MENU_CODE, RM.MENU_DESC FROM ROLES R "
				+ "JOIN ROLE_MENU_VIEW RM ON R.ROLE_CODE = RM.ROLE_CODE ORDER BY R.ROLE_DESC, RM.MENU_DESC";
		return query("role menu item assignments", sql, new ArrayList<Object>(), new RowReader<MenuItem>() {
			public MenuItem read(ResultSet rs) throws SQLException {
				MenuItem m = new MenuItem();
				m.setCode(rs.getLong("MENU_CODE"));
				m.setDescription(rs.getString("MENU_DESC"));
				m.setRole(rs.getString("ROLE_DESC"));
				return m;
			}
		});
	}

	public static List<Role> getRolesByDescription() throws DAORetrievalException {
		return query("roles", "SELECT ROLE_CODE, ROLE_DESC, STATUS_CODE FROM ROLES ORDER BY ROLE_DESC",
				new ArrayList<Object>(), new RowReader<Role>() {
			public Role read(ResultSet rs) throws SQLException {
				Role r = new Role();
				r.setCode(rs.getInt("ROLE_CODE"));
				r.setDescription(rs.getString("ROLE_DESC"));
				r.setActive(rs.getString("STATUS_CODE"));
				return r;
			}
		});
	}

	// ------------------------------------------------------------------------------------------
	// Individual records of the patient held in the criteria
	// ------------------------------------------------------------------------------------------

	/**
	 * The eye exam columns read by eyeExamReader, for the exams of one patient (all divisions).
	 */
	private static final String eyeExamQuery = "SELECT ee.exam_date, i.NAME institution_name, "
			+ "vcar.description vcar_description, vcal.description vcal_description, "
			+ "vcfr.description vcfr_description, vcfl.description vcfl_description, ee.exam_notes "
			+ "FROM eye_exam ee JOIN patient_division pd ON ee.patient_division_key = pd.patient_division_key "
			+ "LEFT OUTER JOIN institution_view i ON pd.institution_key = i.id "
			+ "LEFT OUTER JOIN valid_codes vcar ON ee.visual_acuity_right_key = vcar.valid_code_key "
			+ "LEFT OUTER JOIN valid_codes vcal ON ee.visual_acuity_left_key = vcal.valid_code_key "
			+ "LEFT OUTER JOIN valid_codes vcfr ON ee.VISUAL_FIELD_RIGHT_KEY = vcfr.valid_code_key "
			+ "LEFT OUTER JOIN valid_codes vcfl ON ee.VISUAL_FIELD_LEFT_KEY = vcfl.valid_code_key "
			+ "WHERE pd.patient_key = ? ";

	private static final RowReader<EyeExam> eyeExamReader = new RowReader<EyeExam>() {
		public EyeExam read(ResultSet rs) throws SQLException {
			EyeExam e = new EyeExam();
			e.setExamDate(toDate(rs.getTimestamp("exam_date")));
			e.setInstitution(rs.getString("institution_name"));
			e.setVareDescription(rs.getString("vcar_description"));
			e.setValeDescription(rs.getString("vcal_description"));
			e.setVfreDescription(rs.getString("vcfr_description"));
			e.setVfleDescription(rs.getString("vcfl_description"));
			e.setExamNotes(rs.getString("exam_notes"));
			return e;
		}
	};

	/**
	 * The criteria's patient with its eye exams in the criteria's date range, newest first.
	 */
	public static EyeExamHistory getEyeExamHistory(ReportCriteria criteria) throws DAORetrievalException {
		EyeExamHistory history = new EyeExamHistory();
		fillPatient(history, criteria.getPatient());
		history.setStart(criteria.getStart());
		history.setEnd(criteria.getEnd());
		List<Object> params = new ArrayList<Object>();
		params.add(Long.valueOf(criteria.getPatient().getPatientKey()));
		String sql = eyeExamQuery + dateRange("ee.exam_date", criteria.getStart(), criteria.getEnd(), params)
				+ " ORDER BY ee.exam_date DESC";
		for (EyeExam e : query("eye exam history", sql, params, eyeExamReader)) {
			e.setName(history.getName());
			history.getEyeExams().add(e);
		}
		return history;
	}

	/**
	 * The criteria's patient's exam of the latest exam date, or null when the patient has none.
	 */
	public static EyeExam getLatestEyeExam(ReportCriteria criteria) throws DAORetrievalException {
		List<Object> params = new ArrayList<Object>();
		params.add(Long.valueOf(criteria.getPatient().getPatientKey()));
		params.add(Long.valueOf(criteria.getPatient().getPatientKey()));
		String sql = eyeExamQuery + " AND ee.exam_date = (SELECT MAX(ee.exam_date) FROM eye_exam ee "
				+ "JOIN patient_division pd ON ee.patient_division_key = pd.patient_division_key WHERE pd.patient_key = ?)";
		List<EyeExam> lst = query("latest eye exam", sql, params, eyeExamReader);
		return lst.isEmpty() ? null : lst.get(0);
	}

	/**
	 * The criteria's patient with its VIST annual reviews in the criteria's date range, newest
	 * first.
	 */
	public static VISTReviewHistory getVISTReviewHistory(ReportCriteria criteria) throws DAORetrievalException {
		VISTReviewHistory history = new VISTReviewHistory();
		fillPatient(history, criteria.getPatient());
		history.setStart(criteria.getStart());
		history.setEnd(criteria.getEnd());
		List<Object> params = new ArrayList<Object>();
		params.add(Long.valueOf(criteria.getPatient().getPatientKey()));
		String sql = "SELECT var.review_date, st.description status_description, ty.description type_description, "
				+ "lo.description location_description, var.eligibility_on_review_date, i.NAME institution_name "
				+ "FROM vist_annual_review var JOIN patient_division pd ON var.patient_division_key = pd.patient_division_key "
				+ "LEFT OUTER JOIN valid_codes st ON var.status_key = st.valid_code_key "
				+ "LEFT OUTER JOIN valid_codes ty ON var.type_key = ty.valid_code_key "
				+ "LEFT OUTER JOIN valid_codes lo ON var.location_key = lo.valid_code_key "
				+ "LEFT OUTER JOIN institution_view i ON pd.institution_key = i.id "
				+ "WHERE pd.patient_key = ? " + dateRange("var.review_date", criteria.getStart(), criteria.getEnd(), params)
				+ " ORDER BY var.review_date DESC";
		history.getReviews().addAll(query("VIST review history", sql, params, new RowReader<VISTReviewHistory.Review>() {
			public VISTReviewHistory.Review read(ResultSet rs) throws SQLException {
				VISTReviewHistory.Review r = new VISTReviewHistory.Review();
				r.setReviewDate(toDate(rs.getTimestamp("review_date")));
				r.setStatus(rs.getString("status_description"));
				r.setType(rs.getString("type_description"));
				r.setLocation(rs.getString("location_description"));
				r.setEligibility(rs.getString("eligibility_on_review_date"));
				r.setInstitution(rs.getString("institution_name"));
				return r;
			}
		}));
		return history;
	}

	/**
	 * The criteria's patient with every checklist question and the patient's answer to it.
	 */
	public static BenefitsAndServicesChecklist getBenefitsAndServicesChecklist(ReportCriteria criteria)
			throws DAORetrievalException {
		final BenefitsAndServicesChecklist checklist = new BenefitsAndServicesChecklist();
		fillPatient(checklist, criteria.getPatient());
		List<Object> params = new ArrayList<Object>();
		params.add(Long.valueOf(criteria.getPatient().getPatientKey()));
		String sql = "SELECT q.question_text, vc.description answer_description, a.answer_text "
				+ "FROM benefits_checklist_questions q "
				+ "LEFT OUTER JOIN benefits_checklist_answers a ON a.question_key = q.question_key AND a.patient_key = ? "
				+ "LEFT OUTER JOIN valid_codes vc ON a.valid_code_key = vc.valid_code_key "
				+ "ORDER BY q.question_key";
		checklist.getItems().addAll(query("benefits checklist", sql, params, new RowReader<BenefitsAndServicesChecklist.Item>() {
			public BenefitsAndServicesChecklist.Item read(ResultSet rs) throws SQLException {
				BenefitsAndServicesChecklist.Item item = new BenefitsAndServicesChecklist.Item();
				item.setQuestion(rs.getString("question_text"));
				item.setAnswer(rs.getString("answer_description"));
				item.setComment(rs.getString("answer_text"));
				return item;
			}
		}));
		params = new ArrayList<Object>();
		params.add(Long.valueOf(criteria.getPatient().getPatientKey()));
		List<String> exist = query("benefits checklist", "SELECT current_benefits_exist_yn FROM benefits_checklist WHERE patient_key = ?",
				params, stringReader("current_benefits_exist_yn"));
		checklist.setCurrentBenefitsExist(!exist.isEmpty() && "Y".equals(exist.get(0)) ? "YES" : "NO");
		return checklist;
	}

	// ------------------------------------------------------------------------------------------
	// Referrals
	// ------------------------------------------------------------------------------------------

	/**
	 * One row per referral with its current status: the open status (no close date) entered last,
	 * as ReferralsDAO and ReferralStatusDAO read it. The admission, discharge and completion dates
	 * are the open dates of the referral's first status whose description holds ADMIT, DISCHARG and
	 * COMPLET. The derived table names the columns a sort can use: CREATED_DATE_DATE and
	 * REFERRAL_STATUS_DESCRIPTION. Callers append their conditions (each beginning with AND).
	 */
	private static String referralQuery(List<Object> params) {
		String statusDate = "(SELECT MIN(S.OPEN_DATE) FROM REFERRAL_STATUS S JOIN REFERRAL_STATUS_CODES C "
				+ "ON S.REFERRAL_STATUS_CODE_KEY = C.REFERRAL_STATUS_CODE_KEY "
				+ "WHERE S.REFERRAL_KEY = R.REFERRAL_KEY AND UPPER(C.DESCRIPTION) LIKE ?) ";
		params.add("%ADMIT%");
		params.add("%DISCHARG%");
		params.add("%COMPLET%");
		return "SELECT * FROM ( SELECT R.REFERRAL_KEY, R.PATIENT_KEY, "
				+ "P.LAST_NAME, P.FIRST_NAME, P.MIDDLE_NAME, P.SSN, "
				+ "R.REFERRAL_TYPE_KEY, RT.DESCRIPTION REFERRAL_TYPE, RT.SERVICE_AREA_KEY, SA.DESCRIPTION SERVICE_AREA, "
				+ "R.REFERRED_FROM_INSTITUTION_KEY, FI.NAME FROM_INSTITUTION_NAME, "
				+ "R.REFERRED_TO_INSTITUTION_KEY, TI.NAME TO_INSTITUTION_NAME, "
				+ "R.INITIATING_AREA_KEY, IA.DESCRIPTION AREA_INITIATING, AG.DESCRIPTION AGENCY_TYPE, "
				+ "R.START_DATE, R.CREATED_DATE, DATE(R.CREATED_DATE) CREATED_DATE_DATE, "
				+ statusDate + "ADMIT_DATE, " + statusDate + "DISCHARGE_DATE, " + statusDate + "COMPLETED_DATE, "
				+ "RS.REFERRAL_STATUS_CODE_KEY, RSC.DESCRIPTION REFERRAL_STATUS_DESCRIPTION, "
				+ "RS.OPEN_DATE STATUS_DATE, RS.OFFERED_ADMIT_DATE "
				+ "FROM REFERRALS R JOIN PATIENT P ON R.PATIENT_KEY = P.PATIENT_KEY "
				+ "LEFT OUTER JOIN REFERRAL_TYPES RT ON R.REFERRAL_TYPE_KEY = RT.REFERRAL_TYPE_KEY "
				+ "LEFT OUTER JOIN SERVICE_AREAS SA ON RT.SERVICE_AREA_KEY = SA.SERVICE_AREA_KEY "
				+ "LEFT OUTER JOIN INSTITUTION_VIEW FI ON R.REFERRED_FROM_INSTITUTION_KEY = FI.ID "
				+ "LEFT OUTER JOIN INSTITUTION_VIEW TI ON R.REFERRED_TO_INSTITUTION_KEY = TI.ID "
				+ "LEFT OUTER JOIN SERVICE_AREAS IA ON R.INITIATING_AREA_KEY = IA.SERVICE_AREA_KEY "
				+ "LEFT OUTER JOIN AGENCY_TYPES AG ON R.AGENCY_TYPE_KEY = AG.AGENCY_TYPE_KEY "
				+ "LEFT OUTER JOIN REFERRAL_STATUS RS ON RS.REFERRAL_KEY = R.REFERRAL_KEY AND RS.REFERRAL_STATUS_KEY = "
				+ "(SELECT MAX(RS2.REFERRAL_STATUS_KEY) FROM REFERRAL_STATUS RS2 WHERE RS2.REFERRAL_KEY = R.REFERRAL_KEY "
				+ "AND RS2.CLOSE_DATE IS NULL) "
				+ "LEFT OUTER JOIN REFERRAL_STATUS_CODES RSC ON RS.REFERRAL_STATUS_CODE_KEY = RSC.REFERRAL_STATUS_CODE_KEY "
				+ ") RV WHERE 1 = 1 ";
	}

	private static final RowReader<ReferralDetail> referralReader = new RowReader<ReferralDetail>() {
		public ReferralDetail read(ResultSet rs) throws SQLException {
			ReferralDetail r = new ReferralDetail();
			r.setReferralNumber(rs.getLong("REFERRAL_KEY"));
			r.setPatientName(fullName(rs.getString("FIRST_NAME"), rs.getString("MIDDLE_NAME"), rs.getString("LAST_NAME")));
			r.setSsn(formatSsn(rs.getString("SSN")));
			r.setReferralType(rs.getString("REFERRAL_TYPE"));
			r.setServiceArea(rs.getString("SERVICE_AREA"));
			r.setFromInstitution(rs.getString("FROM_INSTITUTION_NAME"));
			r.setToInstitution(rs.getString("TO_INSTITUTION_NAME"));
			r.setAreaInitiating(rs.getString("AREA_INITIATING"));
			r.setAgencyType(rs.getString("AGENCY_TYPE"));
			r.setStartDate(toDate(rs.getTimestamp("START_DATE")));
			r.setCreatedDate(toDate(rs.getTimestamp("CREATED_DATE")));
			r.setAdmitDate(toDate(rs.getTimestamp("ADMIT_DATE")));
			r.setDischargeDate(toDate(rs.getTimestamp("DISCHARGE_DATE")));
			r.setCurrentStatus(rs.getString("REFERRAL_STATUS_DESCRIPTION"));
			r.setCurrentStatusDate(toDate(rs.getTimestamp("STATUS_DATE")));
			r.setScheduledDate(toDate(rs.getTimestamp("OFFERED_ADMIT_DATE")));
			return r;
		}
	};

	/**
	 * The referral whose key the criteria's referral number gives, for the criteria's patient.
	 * Throws when there is no such referral.
	 */
	public static ReferralDetail getReferralDetail(ReportCriteria criteria) throws DAORetrievalException {
		List<Object> params = new ArrayList<Object>();
		String sql = referralQuery(params) + "AND REFERRAL_KEY = ? AND PATIENT_KEY = ?";
		params.add(Long.valueOf(criteria.getReferralNumber()));
		params.add(Long.valueOf(criteria.getPatient().getPatientKey()));
		List<ReferralDetail> lst = query("referral detail", sql, params, referralReader);
		if (lst.isEmpty()) {
			throw new DAORetrievalException("No referral " + criteria.getReferralNumber() + " for the patient");
		}
		return lst.get(0);
	}

	/**
	 * The status history of the criteria's referral, oldest first, as ReferralStatusDAO reads it.
	 */
	public static List<ReferralStatusDTO> getReferralStatuses(ReportCriteria criteria) throws DAORetrievalException {
		List<ReferralStatusDTO> lst = new ArrayList<ReferralStatusDTO>();
		Connection conn = null;
		try {
			conn = getConnection();
			for (BaseDTO dto : new ReferralStatusDAO().getAll(criteria.getReferralNumber(), criteria.getUser(), conn)) {
				lst.add((ReferralStatusDTO) dto);
			}
		} catch (DAOConnectionException e) {
			log.error("Error getting connection", e);
			throw new DAORetrievalException("Unable to retrieve referral statuses", e);
		} finally {
			close(null, null, conn);
		}
		return lst;
	}

	/**
	 * The criteria's patient with its referrals started in the criteria's date range, newest first.
	 */
	public static ReferralHistory getReferralHistory(ReportCriteria criteria) throws DAORetrievalException {
		ReferralHistory history = new ReferralHistory();
		fillPatient(history, criteria.getPatient());
		history.setStart(criteria.getStart());
		history.setEnd(criteria.getEnd());
		List<Object> params = new ArrayList<Object>();
		String sql = referralQuery(params) + "AND PATIENT_KEY = ? ";
		params.add(Long.valueOf(criteria.getPatient().getPatientKey()));
		sql += dateRange("START_DATE", criteria.getStart(), criteria.getEnd(), params)
				+ " ORDER BY START_DATE DESC, REFERRAL_KEY DESC";
		history.getReferrals().addAll(query("referral history", sql, params, referralReader));
		return history;
	}

	/**
	 * The referrals that match the criteria, started in its date range, by the institution they come
	 * from and then by the criteria's sort column (the created date or the current status
	 * description).
	 */
	public static ReferralRosterByFromInstitution getReferralRosterListByFromInstitution(ReferralSearchCriteriaDTO criteria)
			throws DAORetrievalException {
		if (criteria == null) {
			throw new DAORetrievalException("No referral search criteria");
		}
		ReferralRosterByFromInstitution roster = new ReferralRosterByFromInstitution();
		roster.setStart(criteria.getFromDate());
		roster.setEnd(criteria.getToDate());
		List<Object> params = new ArrayList<Object>();
		String sql = referralQuery(params);
		sql += referralFilter(criteria, params)
				+ dateRange("START_DATE", criteria.getFromDate(), criteria.getToDate(), params)
				+ " ORDER BY FROM_INSTITUTION_NAME, " + sortColumn(criteria.getSortBy()) + ", LAST_NAME, FIRST_NAME";
		roster.getReferrals().addAll(query("referral roster", sql, params, referralReader));
		return roster;
	}

	/**
	 * The referrals that match the criteria and whose current status offers an admission date in
	 * the criteria's date range, by that date.
	 */
	public static ReferralScheduleMain getReferralSchedule(ReferralSearchCriteriaDTO criteria) throws DAORetrievalException {
		if (criteria == null) {
			throw new DAORetrievalException("No referral search criteria");
		}
		ReferralScheduleMain schedule = new ReferralScheduleMain();
		schedule.setStart(criteria.getFromDate());
		schedule.setEnd(criteria.getToDate());
		List<Object> params = new ArrayList<Object>();
		String sql = referralQuery(params);
		sql += referralFilter(criteria, params) + " AND OFFERED_ADMIT_DATE IS NOT NULL "
				+ dateRange("OFFERED_ADMIT_DATE", criteria.getFromDate(), criteria.getToDate(), params)
				+ " ORDER BY OFFERED_ADMIT_DATE, TO_INSTITUTION_NAME, LAST_NAME, FIRST_NAME";
		schedule.getReferrals().addAll(query("referral schedule", sql, params, referralReader));
		return schedule;
	}

	/**
	 * The key filters of a referral search. A key list that is empty or holds 0 (the "all" choice of
	 * the criteria pages) does not filter; the status keys match the current status.
	 */
	private static String referralFilter(ReferralSearchCriteriaDTO c, List<Object> params) {
		StringBuffer sql = new StringBuffer();
		if (c.getPatientKey() > 0) {
			sql.append(" AND PATIENT_KEY = ?");
			params.add(Long.valueOf(c.getPatientKey()));
		}
		sql.append(keyFilter("REFERRED_FROM_INSTITUTION_KEY", c.getFromInstitutionKeys(), params));
		sql.append(keyFilter("REFERRED_TO_INSTITUTION_KEY", c.getToInstitutionKeys(), params));
		sql.append(keyFilter("INITIATING_AREA_KEY", c.getInitiatingAreaKeys(), params));
		sql.append(keyFilter("REFERRAL_TYPE_KEY", c.getReferralTypeKeys(), params));
		sql.append(keyFilter("REFERRAL_STATUS_CODE_KEY", c.getReferralStatusKeys(), params));
		return sql.toString();
	}

	private static String keyFilter(String column, long[] keys, List<Object> params) {
		if (keys == null || keys.length == 0) {
			return "";
		}
		for (long key : keys) {
			if (key == 0) {
				return "";
			}
		}
		return " AND " + column + " IN " + inList(keys, params);
	}

	/**
	 * The sort columns a referral search may name (ApplicationManagedBean.getSortByFieldFromCode);
	 * anything else sorts by the current status description.
	 */
	private static String sortColumn(String sortBy) {
		return "CREATED_DATE_DATE".equals(sortBy) ? "CREATED_DATE_DATE" : "REFERRAL_STATUS_DESCRIPTION";
	}

	// ------------------------------------------------------------------------------------------
	// VIST roster patients
	// ------------------------------------------------------------------------------------------

	/**
	 * The VIST roster patients of the criteria's institutions, with their eligibility and
	 * inactivation reason descriptions. Callers add their conditions after the WHERE.
	 */
	private static String rosterPatientQuery(ReportCriteria criteria, List<Object> params) {
		return "SELECT V.NAME, V.SSN_FORMATTED, V.INSTITUTION_NAME, V.BIRTH_DATE, V.REFERRAL_SOURCE, V.PERIOD_OF_SERVICE, "
				+ "V.DATE_OF_DEATH_FORMATTED, V.ACTIVE_YN, P.ENROLLMENT_DATE, P.PRIORITY_LEVEL, "
				+ "P.INACTIVATION_REACTIVATION_DATE, VE.DESCRIPTION VIST_ELIGIBILITY, RR.DESCRIPTION REASON "
				+ "FROM PATIENT_ADDED_VIEW V JOIN PATIENT P ON V.PATIENT_KEY = P.PATIENT_KEY "
				+ "LEFT OUTER JOIN VALID_CODES VE ON P.VIST_ELIGIBILITY_KEY = VE.VALID_CODE_KEY "
				+ "LEFT OUTER JOIN VALID_CODES RR ON P.INACTIVATION_REACTIVATION_REASON_KEY = RR.VALID_CODE_KEY "
				+ "WHERE V.INSTITUTION_KEY IN " + inList(criteria.getInstitutionsSelections(), params) + " ";
	}

	private static final RowReader<Patient> rosterPatientReader = new RowReader<Patient>() {
		public Patient read(ResultSet rs) throws SQLException {
			Patient p = new Patient();
			p.setName(rs.getString("NAME"));
			p.setSsn(rs.getString("SSN_FORMATTED"));
			p.setInstitution(rs.getString("INSTITUTION_NAME"));
			p.setDateOfBirth(toDate(rs.getTimestamp("BIRTH_DATE")));
			p.setReferralCode(rs.getString("REFERRAL_SOURCE"));
			p.setPeriodOfService(rs.getString("PERIOD_OF_SERVICE"));
			p.setDateOfDeath(rs.getString("DATE_OF_DEATH_FORMATTED"));
			p.setActive(rs.getString("ACTIVE_YN"));
			p.setEnrollmentDate(toDate(rs.getTimestamp("ENROLLMENT_DATE")));
			p.setPriorityLevel(rs.getString("PRIORITY_LEVEL"));
			p.setVistEligibility(rs.getString("VIST_ELIGIBILITY"));
			Date inactivated = toDate(rs.getTimestamp("INACTIVATION_REACTIVATION_DATE"));
			p.setInactivationDate(inactivated == null ? null : new SimpleDateFormat("MM/dd/yyyy").format(inactivated));
			p.setReason(rs.getString("REASON"));
			return p;
		}
	};

	/**
	 * The roster patients of the criteria's institutions who died in the date range, by
	 * institution, date of death and name.
	 */
	public static List<Patient> getDeceasedPatients(ReportCriteria criteria) throws DAORetrievalException {
		List<Object> params = new ArrayList<Object>();
		String sql = rosterPatientQuery(criteria, params) + "AND V.DATE_OF_DEATH IS NOT NULL "
				+ dateRange("V.DATE_OF_DEATH", criteria.getStart(), criteria.getEnd(), params)
				+ " ORDER BY V.INSTITUTION_NAME, V.DATE_OF_DEATH, V.NAME";
		return query("deceased patients", sql, params, rosterPatientReader);
	}

	/**
	 * The selected institutions by name.
	 */
	public static List<Institution> getInstitutionNames(ReportCriteria criteria) throws DAORetrievalException {
		List<Object> params = new ArrayList<Object>();
		String sql = "SELECT NAME, STATIONNUMBER FROM INSTITUTION_VIEW WHERE ID IN "
				+ inList(criteria.getInstitutionsSelections(), params) + " ORDER BY NAME";
		return query("institution names", sql, params, new RowReader<Institution>() {
			public Institution read(ResultSet rs) throws SQLException {
				Institution i = new Institution();
				i.setName(rs.getString("NAME"));
				i.setStationNumber(rs.getString("STATIONNUMBER"));
				return i;
			}
		});
	}

	/**
	 * The patients enrolled in the VIST roster of the selected institutions in the date range, by
	 * institution, enrollment date and name. Inactive and deceased patients are left out unless the
	 * criteria include them.
	 */
	public static List<Patient> getAdditionsToVistRosterPatients(ReportCriteria criteria) throws DAORetrievalException {
		List<Object> params = new ArrayList<Object>();
		StringBuffer sql = new StringBuffer(rosterPatientQuery(criteria, params));
		sql.append("AND P.ENROLLMENT_DATE IS NOT NULL ");
		sql.append(dateRange("P.ENROLLMENT_DATE", criteria.getStart(), criteria.getEnd(), params));
		if (!criteria.getIncludeInactivePatients()) {
			sql.append(" AND V.ACTIVE_YN = ?");
			params.add("Y");
		}
		if (!criteria.getIncludeDeceasedPatients()) {
			sql.append(" AND V.DATE_OF_DEATH IS NULL");
		}
		sql.append(" ORDER BY V.INSTITUTION_NAME, P.ENROLLMENT_DATE, V.NAME");
		return query("additions to the VIST roster", sql.toString(), params, rosterPatientReader);
	}

	/**
	 * The active VIST roster of the selected institutions, by institution and name. Deceased
	 * patients are left out unless the criteria include them.
	 */
	public static List<Patient> getVistRosterPatients(ReportCriteria criteria) throws DAORetrievalException {
		List<Object> params = new ArrayList<Object>();
		StringBuffer sql = new StringBuffer(rosterPatientQuery(criteria, params));
		sql.append("AND V.ACTIVE_YN = ?");
		params.add("Y");
		if (!criteria.getIncludeDeceasedPatients()) {
			sql.append(" AND V.DATE_OF_DEATH IS NULL");
		}
		sql.append(" ORDER BY V.INSTITUTION_NAME, V.NAME");
		return query("VIST roster patients", sql.toString(), params, rosterPatientReader);
	}

	/**
	 * The roster patients of the selected institutions inactivated in the date range, with the
	 * reason, by institution, inactivation date and name. Deceased patients are left out unless the
	 * criteria include them.
	 */
	public static List<Patient> getInactiveVistPatients(ReportCriteria criteria) throws DAORetrievalException {
		List<Object> params = new ArrayList<Object>();
		StringBuffer sql = new StringBuffer(rosterPatientQuery(criteria, params));
		sql.append("AND V.ACTIVE_YN = ? ");
		params.add("N");
		sql.append(dateRange("P.INACTIVATION_REACTIVATION_DATE", criteria.getStart(), criteria.getEnd(), params));
		if (!criteria.getIncludeDeceasedPatients()) {
			sql.append(" AND V.DATE_OF_DEATH IS NULL");
		}
		sql.append(" ORDER BY V.INSTITUTION_NAME, P.INACTIVATION_REACTIVATION_DATE, V.NAME");
		return query("inactive VIST patients", sql.toString(), params, rosterPatientReader);
	}

	// ------------------------------------------------------------------------------------------
	// VIST roster summary
	// ------------------------------------------------------------------------------------------

	/** The name of the key that groups every selected VISN. */
	private static final String ALL_VISNS_NAME = "TOTAL";

	/**
	 * The institutions under each selected VISN (through the standard data), in selection order.
	 */
	private static Map<Long, InstitutionDTO[]> getVisnInstitutions(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, InstitutionDTO[]> visns = new LinkedHashMap<Long, InstitutionDTO[]>();
		try {
			for (Object key : criteria.getFromInstitutions()) {
				visns.put((Long) key, InstitutionDAO.getInstitutionsForVISNS(new String[] { key.toString() }));
			}
		} catch (DAOConnectionException e) {
			throw new DAORetrievalException("Unable to retrieve the institutions of the VISNs", e);
		} catch (SQLException e) {
			throw new DAORetrievalException("Unable to retrieve the institutions of the VISNs", e);
		}
		return visns;
	}

	private static boolean byVisn(VISTRosterSummaryCriteriaDTO criteria) {
		return VISTRosterSummaryCriteriaDTO.GROUP_BY_VISN.equals(criteria.getGroupBy());
	}

	/**
	 * The institution keys of each summary key: each selected institution alone, or the
	 * institutions of each selected VISN and, under key 0, those of all of them.
	 */
	private static Map<Long, long[]> getGroups(VISTRosterSummaryCriteriaDTO criteria) throws DAORetrievalException {
		Map<Long, long[]> groups = new LinkedHashMap<Long, long[]>();
		if (byVisn(criteria)) {
			Set<Long> all = new LinkedHashSet<Long>();
			for (Map.Entry<Long, InstitutionDTO[]> visn : getVisnInstitutions(criteria).entrySet()) {
				long[] keys = new long[visn.getValue().length];
				for (int i = 0; i < keys.length; i++) {
					keys[i] = visn.getValue()[i].getId().longValue();
					all.add(Long.valueOf(keys[i]));
				}
				groups.put(visn.getKey(), keys);
			}
			long[] keys = new long[all.size()];
			int i = 0;
			for (Long key : all) {
				keys[i++] = key.longValue();
			}
			groups.put(Long.valueOf(0L), keys);
		} else {
			for (Object key : criteria.getFromInstitutions()) {
				groups.put((Long) key, new long[] { ((Long) key).longValue() });
			}
		}
		return groups;
	}

	/**
	 * FROM and WHERE of the roster of one group: its institutions' VIST patients who are active
	 * and alive. joins go between the FROM and the WHERE.
	 */
	private static String rosterFrom(String joins, long[] institutionKeys, List<Object> params) {
		String sql = " FROM PATIENT_ADDED_VIEW V JOIN PATIENT P ON V.PATIENT_KEY = P.PATIENT_KEY " + joins
				+ " WHERE V.INSTITUTION_KEY IN " + inList(institutionKeys, params) + " AND V.ACTIVE_YN = ? AND V.DATE_OF_DEATH IS NULL ";
		params.add("Y");
		return sql;
	}

	/**
	 * The roster of one group counted by the description of one of the patient's valid codes.
	 */
	private static Map<String, Integer> countRosterByCode(String codeColumn, long[] keys) throws DAORetrievalException {
		List<Object> params = new ArrayList<Object>();
		String sql = "SELECT VC.DESCRIPTION CATEGORY, COUNT(*) CNT"
				+ rosterFrom("LEFT OUTER JOIN VALID_CODES VC ON " + codeColumn + " = VC.VALID_CODE_KEY", keys, params)
				+ "GROUP BY VC.DESCRIPTION";
		return countByCategory("VIST roster counts", sql, params);
	}

	/**
	 * The names of the summary keys: the institution names, or the VISN names and TOTAL for key 0.
	 */
	public static Map<Long, VISTRosterInstitutionName> getVISTRosterInstitutionNames(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, VISTRosterInstitutionName> map = new HashMap<Long, VISTRosterInstitutionName>();
		if (byVisn(criteria)) {
			for (Object key : criteria.getFromInstitutions()) {
				InstitutionDTO visn = InstitutionDAO.getInstitutionByKey(key.toString());
				putName(map, ((Long) key).longValue(), visn == null ? null : visn.getName());
			}
			putName(map, 0L, ALL_VISNS_NAME);
		} else {
			List<Object> params = new ArrayList<Object>();
			long[] keys = toKeys(criteria.getFromInstitutions());
			String sql = "SELECT ID, NAME FROM INSTITUTION_VIEW WHERE ID IN " + inList(keys, params);
			for (Object[] row : query("VIST roster institution names", sql, params, new RowReader<Object[]>() {
				public Object[] read(ResultSet rs) throws SQLException {
					return new Object[] { Long.valueOf(rs.getLong("ID")), rs.getString("NAME") };
				}
			})) {
				putName(map, ((Long) row[0]).longValue(), (String) row[1]);
			}
		}
		return map;
	}

	private static void putName(Map<Long, VISTRosterInstitutionName> map, long key, String name) {
		VISTRosterInstitutionName n = new VISTRosterInstitutionName();
		n.setInstitutionKey(key);
		n.setInstitutionVisnName(name);
		map.put(Long.valueOf(key), n);
	}

	/**
	 * For the grouping by VISN, the institutions of each VISN (and of all of them under key 0) with
	 * the size of their roster. Empty for the grouping by institution.
	 */
	public static Map<Long, List<VISTRosterRow>> getVISTRosterInstitutionNamesByVISN(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, List<VISTRosterRow>> map = new HashMap<Long, List<VISTRosterRow>>();
		if (!byVisn(criteria)) {
			return map;
		}
		List<VISTRosterRow> allRows = new ArrayList<VISTRosterRow>();
		for (Map.Entry<Long, InstitutionDTO[]> visn : getVisnInstitutions(criteria).entrySet()) {
			List<VISTRosterRow> rows = new ArrayList<VISTRosterRow>();
			for (InstitutionDTO inst : visn.getValue()) {
				List<Object> params = new ArrayList<Object>();
				String sql = "SELECT COUNT(*) CNT" + rosterFrom("", new long[] { inst.getId().longValue() }, params);
				VISTRosterRow row = new VISTRosterRow();
				row.setInstitutionKey(visn.getKey().longValue());
				row.setDisplayName(inst.getName());
				row.setCount(Integer.valueOf(count("VIST roster counts", sql, params)));
				rows.add(row);
				VISTRosterRow allRow = new VISTRosterRow();
				allRow.setInstitutionKey(0L);
				allRow.setDisplayName(row.getDisplayName());
				allRow.setCount(row.getCount());
				allRows.add(allRow);
			}
			map.put(visn.getKey(), rows);
		}
		map.put(Long.valueOf(0L), allRows);
		return map;
	}

	/**
	 * Rules for the VIST eligibility descriptions.
	 */
	private static final String[][] visualImpairRules = {
		{ "inactiveVisuallyImp", "INACTIVE" },
		{ "noNotLegallyVisuallyImp", "NOT LEGALLY" },
		{ "noReviewedVisuallyImp", "REVIEW" },
		{ "yesVisuallyImp", "YES" },
	};

	/**
	 * The roster by VIST eligibility; a patient without one counts as no value, any other "no"
	 * as other.
	 */
	public static Map<Long, VISTRosterVisualImpair> getVISTRosterVisualImpair(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, VISTRosterVisualImpair> map = new HashMap<Long, VISTRosterVisualImpair>();
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			VISTRosterVisualImpair o = new VISTRosterVisualImpair();
			o.setInstitutionKey(group.getKey().longValue());
			setCounts(o, bucket(countRosterByCode("P.VIST_ELIGIBILITY_KEY", group.getValue()), visualImpairRules,
					"noValueImp", "noOtherVisuallyImp", "total"));
			map.put(group.getKey(), o);
		}
		return map;
	}

	/**
	 * The roster by age group; a patient without a birth date counts as not known.
	 */
	public static Map<Long, VISTRosterAgeGroup> getVISTRosterAgeGroup(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, VISTRosterAgeGroup> map = new HashMap<Long, VISTRosterAgeGroup>();
		int[] bounds = { 25, 35, 45, 55, 65, 75, 85 };
		String[] groups = { "below25", "age25To34", "age35To44", "age45To54", "age55To64", "age65To74", "age75To84", "over85" };
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			List<Object> params = new ArrayList<Object>();
			String sql = "SELECT V.AGE CATEGORY, COUNT(*) CNT" + rosterFrom("", group.getValue(), params) + "GROUP BY V.AGE";
			Map<String, Integer> counts = new HashMap<String, Integer>();
			for (String g : groups) {
				counts.put(g, Integer.valueOf(0));
			}
			counts.put("notKnown", Integer.valueOf(0));
			int total = 0;
			for (Map.Entry<String, Integer> age : countByCategory("VIST roster ages", sql, params).entrySet()) {
				String g = "notKnown";
				if (age.getKey() != null) {
					int a = Integer.parseInt(age.getKey());
					int i = 0;
					while (i < bounds.length && a >= bounds[i]) {
						i++;
					}
					g = groups[i];
				}
				add(counts, g, age.getValue().intValue());
				total += age.getValue().intValue();
			}
			counts.put("total", Integer.valueOf(total));
			VISTRosterAgeGroup o = new VISTRosterAgeGroup();
			o.setInstitutionKey(group.getKey().longValue());
			setCounts(o, counts);
			map.put(group.getKey(), o);
		}
		return map;
	}

	private static final String[][] referralSourceRules = {
		{ "dod", "DOD" }, { "dod", "DEFENSE" },
		{ "transferFromAnotherVist", "TRANSFER" },
		{ "nonVaEyeClinic", "NON", "EYE" },
		{ "vaEyeClinic", "EYE" },
		{ "vbaPrintout", "PRINTOUT" },
		{ "vbaStaff", "VBA" },
		{ "vaStaff", "VA STAFF" }, { "vaStaff", "VHA" },
		{ "stateAgency", "STATE" },
		{ "communityAgency", "COMMUNITY" },
		{ "veteransServiceOrganization", "SERVICE ORGANIZATION" }, { "veteransServiceOrganization", "VSO" },
		{ "familyFriend", "FAMILY" }, { "familyFriend", "FRIEND" },
		{ "self", "SELF" },
		{ "notKnown", "KNOWN" },
	};

	/**
	 * The roster by referral source; a patient without one counts as empty.
	 */
	public static Map<Long, VISTRosterReferralSource> getVISTRosterReferralSource(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, VISTRosterReferralSource> map = new HashMap<Long, VISTRosterReferralSource>();
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			VISTRosterReferralSource o = new VISTRosterReferralSource();
			o.setInstitutionKey(group.getKey().longValue());
			setCounts(o, bucket(countRosterByCode("P.REFERRAL_SOURCE_KEY", group.getValue()), referralSourceRules,
					"emptyValue", "other", "total"));
			map.put(group.getKey(), o);
		}
		return map;
	}

	private static final String[][] patientStatusRules = {
		{ "relocation", "RELOCAT" }, { "relocation", "MOVED" },
		{ "noLongerBlind", "NO LONGER" },
		{ "unableToLocate", "LOCATE" },
		{ "deceased", "DECEASED" }, { "deceased", "DIED" }, { "deceased", "DEATH" },
		{ "notEligVaHealth", "ELIGIB" },
	};

	/**
	 * The VIST patients of each key inactivated in the date range, by inactivation reason. Reasons
	 * that fall in no category count in the total only.
	 */
	public static Map<Long, VISTRosterPatientStatus> getVISTRosterPatientStatus(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, VISTRosterPatientStatus> map = new HashMap<Long, VISTRosterPatientStatus>();
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			List<Object> params = new ArrayList<Object>();
			String sql = "SELECT RC.DESCRIPTION CATEGORY, COUNT(*) CNT FROM PATIENT_ADDED_VIEW V "
					+ "JOIN PATIENT P ON V.PATIENT_KEY = P.PATIENT_KEY "
					+ "LEFT OUTER JOIN VALID_CODES RC ON P.INACTIVATION_REACTIVATION_REASON_KEY = RC.VALID_CODE_KEY "
					+ "WHERE V.INSTITUTION_KEY IN " + inList(group.getValue(), params) + " AND V.ACTIVE_YN = ? ";
			params.add("N");
			sql += dateRange("P.INACTIVATION_REACTIVATION_DATE", criteria.getFromDate(), criteria.getToDate(), params)
					+ " GROUP BY RC.DESCRIPTION";
			Map<String, Integer> counts = bucket(countByCategory("VIST roster status changes", sql, params),
					patientStatusRules, null, null, "total");
			VISTRosterPatientStatus o = new VISTRosterPatientStatus();
			o.setInstitutionKey(group.getKey().longValue());
			setCounts(o, counts);
			map.put(group.getKey(), o);
		}
		return map;
	}

	/**
	 * The number of VIST patients of each key enrolled in the date range.
	 */
	public static Map<Long, Integer> getVISTRosterPatientTotalAdditions(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, Integer> map = new HashMap<Long, Integer>();
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			List<Object> params = new ArrayList<Object>();
			String sql = "SELECT COUNT(*) CNT FROM PATIENT_ADDED_VIEW V JOIN PATIENT P ON V.PATIENT_KEY = P.PATIENT_KEY "
					+ "WHERE V.INSTITUTION_KEY IN " + inList(group.getValue(), params) + " AND P.ENROLLMENT_DATE IS NOT NULL "
					+ dateRange("P.ENROLLMENT_DATE", criteria.getFromDate(), criteria.getToDate(), params);
			map.put(group.getKey(), Integer.valueOf(count("VIST roster additions", sql, params)));
		}
		return map;
	}

	/**
	 * The roster by priority level, in level order; the total is the roster size.
	 */
	public static Map<Long, VISTRosterRows> getVISTRosterPriorityLevel(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		return rosterRows(criteria, "P.PRIORITY_LEVEL", "NO Entry for Priority Level:", null);
	}

	/**
	 * The roster by period of service, in the order of VISTRosterPeriodOfService's keys, then any
	 * other period.
	 */
	public static Map<Long, VISTRosterRows> getVISTRosterPeriodOfService(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		List<String> order = new ArrayList<String>();
		for (VISTRosterPeriodOfService.PeriodOfService_Keys k : VISTRosterPeriodOfService.PeriodOfService_Keys.values()) {
			order.add(k.getDisplayName().toUpperCase());
		}
		return rosterRows(criteria, "V.PERIOD_OF_SERVICE",
				VISTRosterPeriodOfService.PeriodOfService_Keys.No_Entry_Period_Of_Service.getDisplayName(), order);
	}

	/**
	 * The roster by eligibility type, in the order of VISTRosterEligibility's keys, then any other
	 * type.
	 */
	public static Map<Long, VISTRosterRows> getVISTRostereEligibility(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		List<String> order = new ArrayList<String>();
		for (VISTRosterEligibility.Eligibility_Types_Keys k : VISTRosterEligibility.Eligibility_Types_Keys.values()) {
			order.add(k.getDisplayName().toUpperCase());
		}
		return rosterRows(criteria, "P.ELIGIBILITY_TYPE",
				VISTRosterEligibility.Eligibility_Types_Keys.No_Entry_For_Eligibility.getDisplayName(), order);
	}

	/**
	 * One row per value of the column, displayed as the value and a colon (the form of the display
	 * names of the eligibility and period of service keys), a missing value as noEntry. Rows whose
	 * display is in order come first in that order; the others follow in value order.
	 */
	private static Map<Long, VISTRosterRows> rosterRows(VISTRosterSummaryCriteriaDTO criteria, String column,
			String noEntry, List<String> order) throws DAORetrievalException {
		Map<Long, VISTRosterRows> map = new HashMap<Long, VISTRosterRows>();
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			List<Object> params = new ArrayList<Object>();
			String sql = "SELECT " + column + " CATEGORY, COUNT(*) CNT" + rosterFrom("", group.getValue(), params)
					+ "GROUP BY " + column + " ORDER BY " + column;
			List<VISTRosterRow> known = new ArrayList<VISTRosterRow>();
			List<VISTRosterRow> other = new ArrayList<VISTRosterRow>();
			int total = 0;
			for (Map.Entry<String, Integer> value : countByCategory("VIST roster rows", sql, params).entrySet()) {
				VISTRosterRow row = new VISTRosterRow();
				row.setInstitutionKey(group.getKey().longValue());
				row.setDisplayName(value.getKey() == null ? noEntry : value.getKey().toUpperCase() + ":");
				row.setCount(value.getValue());
				total += value.getValue().intValue();
				if (order != null && order.contains(row.getDisplayName().toUpperCase())) {
					known.add(row);
				} else {
					other.add(row);
				}
			}
			if (order != null) {
				final List<String> displayOrder = order;
				known.sort((a, b) -> displayOrder.indexOf(a.getDisplayName().toUpperCase())
						- displayOrder.indexOf(b.getDisplayName().toUpperCase()));
			}
			VISTRosterRows rows = new VISTRosterRows();
			rows.getRows().addAll(known);
			rows.getRows().addAll(other);
			rows.setTotal(Integer.valueOf(total));
			map.put(group.getKey(), rows);
		}
		return map;
	}

	/**
	 * The roster patients currently in training or school.
	 */
	public static Map<Long, VISTRosterPatientHistory> getVISTRosterPatientHisotry(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, VISTRosterPatientHistory> map = new HashMap<Long, VISTRosterPatientHistory>();
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			VISTRosterPatientHistory o = new VISTRosterPatientHistory();
			o.setInstitutionKey(group.getKey().longValue());
			o.setCurrentlyEngaged(Integer.valueOf(countRosterWithFlag("P.IN_TRAINING_OR_SCHOOL", group.getValue())));
			map.put(group.getKey(), o);
		}
		return map;
	}

	/**
	 * The roster patients currently employed.
	 */
	public static Map<Long, VISTRosterWorkHistory> getVISTRosterWorkHisotry(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, VISTRosterWorkHistory> map = new HashMap<Long, VISTRosterWorkHistory>();
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			VISTRosterWorkHistory o = new VISTRosterWorkHistory();
			o.setInstitutionKey(group.getKey().longValue());
			o.setCurrentlyEmployed(Integer.valueOf(countRosterWithFlag("P.CURRENTLY_EMPLOYED", group.getValue())));
			map.put(group.getKey(), o);
		}
		return map;
	}

	private static int countRosterWithFlag(String column, long[] keys) throws DAORetrievalException {
		List<Object> params = new ArrayList<Object>();
		String sql = "SELECT COUNT(*) CNT" + rosterFrom("", keys, params) + "AND " + column + " = ?";
		params.add("Y");
		return count("VIST roster counts", sql, params);
	}

	/**
	 * The vision loss descriptions VISTRosterPrimaryVisionLoss.setValueByDescription knows, each with
	 * the column it reads. The last two are matched by their beginning.
	 */
	private static final String[][] visionLossColumns = {
		{ "APHAKIA 379.31", "APHAKIA" },
		{ "CATARACT NOS 366.9", "CATARACT" },
		{ "CEREBROVASCULAR NOS 438.9", "CEREBROVASCULAR" },
		{ "CHORIOID/RETINAL", "CHORIOID_RETINAL" },
		{ "CHORIORETINITIS NOS 363.20", "CHORIORETINITIS" },
		{ "CORNEAL DISEASE NOS 371.00", "CORNEAL_DISEASE" },
		{ "DIABETIC RETINOPATHY", "DIABETIC_RETINOPATHY" },
		{ "DIABETIC RETINOPATHY (PROLIFERATIVE) 362.02/250.0", "DIA_RECTINO_PROLIFER" },
		{ "DIABETIC RETINOPATHY, BACKGROUND (NON-PROLIFERATIVE)  362.01/250.0", "DIA_RECTINO_BACK_NONPROLIFER" },
		{ "GLAUCOMA NOS 365.9", "GLAUCOMA" },
		{ "HEMIANOPSIA; BILATERAL FIELD DEFECTS 368.46", "HEMANIA_BILATE_FIELD_DEF" },
		{ "HISTOPLASMOSIS 115.99", "HISTOPLASMOSIS" },
		{ "MACULAR DEGENERATION", "MACULAR_DEGENERATION" },
		{ "MACULAR DEGENERATION, WET, EXUDATIVE 362.52", "MAC_DEGENERATION_WET" },
		{ "MACULAR DEGENERATION, DRY, NONEXUDATIVE 362.51", "MAC_DEGENERATION_DRY" },
		{ "MACULAR DISEASE NOS 362.50", "MACULAR_DISEASE" },
		{ "NOT APPLICABLE", "NOT_APPLICABLE" },
		{ "OPTIC ATROPHY NOS 377.10", "OPTIC_ATROPHY" },
		{ "OPTIC NERVE NOS 377.49", "OPTIC_NERVE" },
		{ "OTHER EYE DISORDERS 379.8", "OTHER" },
		{ "RETINAL DETACHMENT", "RETINAL_DETACHMENT" },
		{ "RETINAL DISORDER 362.9", "RETINAL_DISORDER" },
		{ "RETINAL VASCULAR OCCLUSION 362.3", "RETINAL_VASCULAR_OCCLUSION" },
		{ "RETINITIS PIGMENTOSA 362.74", "RETINITIS_PIGMENTOSA" },
		{ "SOLAR BURNS 363.31", "SOLAR_BURNS" },
		{ "STARGARDTS 362.75", "STARGARDTS" },
		{ "TRAUMATIC NOS 950.9", "TRAUMA" },
		{ "UNKNOWN", "UNKNOWN" },
		{ "NO DIAGNOSIS", "NO_DIAGNOSIS" },
	};

	/** An ICD-9 code: three digits, optionally a point and more digits (ICD-10 codes begin with a letter). */
	private static final Pattern icd9Code = Pattern.compile("\\d{3}(\\.\\d+)?");

	/**
	 * The roster patients by the eye diagnosis of the given order (0 primary, 1 secondary): one
	 * count per known description, the total of patients with such a diagnosis, and the breakdown
	 * by code with its ICD-9 total.
	 */
	public static Map<Long, VISTRosterPrimaryVisionLoss> getVISTRosterVisionLoss(VISTRosterSummaryCriteriaDTO criteria,
			int diagnosisOrder) throws DAORetrievalException {
		Map<Long, VISTRosterPrimaryVisionLoss> map = new HashMap<Long, VISTRosterPrimaryVisionLoss>();
		String joins = "JOIN EYE_DIAGNOSIS ED ON ED.PATIENT_KEY = V.PATIENT_KEY "
				+ "LEFT OUTER JOIN VALID_CODES VC ON ED.VISION_LOSS_CAUSE = VC.VALID_CODE_KEY";
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			final VISTRosterPrimaryVisionLoss o = new VISTRosterPrimaryVisionLoss();
			o.setInstitutionKey(group.getKey().longValue());
			List<Object> params = new ArrayList<Object>();
			StringBuffer sql = new StringBuffer("SELECT COUNT(*) TOTAL");
			for (int i = 0; i < visionLossColumns.length; i++) {
				boolean prefix = i >= visionLossColumns.length - 2;
				sql.append(", SUM(CASE WHEN UPPER(TRIM(VC.DESCRIPTION)) " + (prefix ? "LIKE" : "=")
						+ " ? THEN 1 ELSE 0 END) " + visionLossColumns[i][1]);
				params.add(visionLossColumns[i][0] + (prefix ? "%" : ""));
			}
			sql.append(rosterFrom(joins, group.getValue(), params)).append("AND ED.DIAGNOSIS_ORDER = ?");
			params.add(Integer.valueOf(diagnosisOrder));
			query("VIST roster vision loss", sql.toString(), params, new RowReader<Object>() {
				public Object read(ResultSet rs) throws SQLException {
					for (String[] description : visionLossColumns) {
						o.setValueByDescription(description[0], rs);
					}
					o.setTotal(Integer.valueOf(rs.getInt("TOTAL")));
					return o;
				}
			});
			params = new ArrayList<Object>();
			String icdSql = "SELECT VC.CODE, VC.DESCRIPTION, COUNT(*) CNT" + rosterFrom(joins, group.getValue(), params)
					+ "AND ED.DIAGNOSIS_ORDER = ? GROUP BY VC.CODE, VC.DESCRIPTION";
			params.add(Integer.valueOf(diagnosisOrder));
			query("VIST roster vision loss codes", icdSql, params, new RowReader<Object>() {
				public Object read(ResultSet rs) throws SQLException {
					VISTRosterPrimaryVisionLoss.VisionLoss loss = o.new VisionLoss();
					String code = rs.getString("CODE");
					loss.setDescription(rs.getString("DESCRIPTION"));
					loss.setTotal(rs.getInt("CNT"));
					loss.setIcd9(Boolean.valueOf(code != null && icd9Code.matcher(code.trim()).matches()));
					if (loss.getIcd9().booleanValue()) {
						o.setTotalIcd9(Integer.valueOf(o.getTotalIcd9().intValue() + loss.getTotal()));
					}
					o.getIcd().put(code, loss);
					return loss;
				}
			});
			map.put(group.getKey(), o);
		}
		return map;
	}

	/**
	 * The roster patients by the visual acuity and visual field of each eye in their latest eye
	 * exam. Acuity bands (Snellen fraction v): thirtyBetter v &gt;= 20/30, twentyBy40 v &gt;= 20/40,
	 * twentyBy70 v &gt;= 20/70, sixBy200 v &gt;= 6/200, oneBy200 v &gt;= 1/200; hand motion and no
	 * light perception by name; anything else unknown. Field bands by the first number of degrees:
	 * up to 5, 6 to 20, 21 to 30, more than 30; not applicable by name; anything else unknown.
	 */
	public static Map<Long, VISTRosterAcuityField> getVISTRosterAcuityField(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, VISTRosterAcuityField> map = new HashMap<Long, VISTRosterAcuityField>();
		String joins = "JOIN PATIENT_DIVISION PD ON PD.PATIENT_KEY = V.PATIENT_KEY "
				+ "JOIN EYE_EXAM EE ON EE.PATIENT_DIVISION_KEY = PD.PATIENT_DIVISION_KEY "
				+ "LEFT OUTER JOIN VALID_CODES VAL ON EE.VISUAL_ACUITY_LEFT_KEY = VAL.VALID_CODE_KEY "
				+ "LEFT OUTER JOIN VALID_CODES VAR ON EE.VISUAL_ACUITY_RIGHT_KEY = VAR.VALID_CODE_KEY "
				+ "LEFT OUTER JOIN VALID_CODES VFL ON EE.VISUAL_FIELD_LEFT_KEY = VFL.VALID_CODE_KEY "
				+ "LEFT OUTER JOIN VALID_CODES VFR ON EE.VISUAL_FIELD_RIGHT_KEY = VFR.VALID_CODE_KEY";
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			List<Object> params = new ArrayList<Object>();
			String sql = "SELECT VAL.DESCRIPTION VALE, VAR.DESCRIPTION VARE, VFL.DESCRIPTION VFLE, VFR.DESCRIPTION VFRE"
					+ rosterFrom(joins, group.getValue(), params)
					+ "AND EE.EXAM_DATE = (SELECT MAX(E2.EXAM_DATE) FROM EYE_EXAM E2 JOIN PATIENT_DIVISION PD2 "
					+ "ON E2.PATIENT_DIVISION_KEY = PD2.PATIENT_DIVISION_KEY WHERE PD2.PATIENT_KEY = V.PATIENT_KEY)";
			final Map<String, Integer> counts = new HashMap<String, Integer>();
			for (String band : new String[] { "oneBy200", "twentyBy40", "twentyBy70", "sixBy200", "thirtyBetter", "handMotion",
					"noLight", "unknown", "total" }) {
				counts.put(band + "VALE", Integer.valueOf(0));
				counts.put(band + "VARE", Integer.valueOf(0));
			}
			for (String band : new String[] { "fiveDegree", "sixTo20Degrees", "deg2130", "moreThan30", "notApplicable",
					"unknown", "total" }) {
				counts.put(band + "VFLE", Integer.valueOf(0));
				counts.put(band + "VFRE", Integer.valueOf(0));
			}
			query("VIST roster acuity and field", sql, params, new RowReader<Object>() {
				public Object read(ResultSet rs) throws SQLException {
					for (String eye : new String[] { "VALE", "VARE" }) {
						add(counts, acuityBand(rs.getString(eye)) + eye, 1);
						add(counts, "total" + eye, 1);
					}
					for (String eye : new String[] { "VFLE", "VFRE" }) {
						add(counts, fieldBand(rs.getString(eye)) + eye, 1);
						add(counts, "total" + eye, 1);
					}
					return null;
				}
			});
			VISTRosterAcuityField o = new VISTRosterAcuityField();
			o.setInstitutionKey(group.getKey().longValue());
			setCounts(o, counts);
			map.put(group.getKey(), o);
		}
		return map;
	}

	private static final Pattern snellen = Pattern.compile("(\\d+(\\.\\d+)?)\\s*/\\s*(\\d+(\\.\\d+)?)");

	private static String acuityBand(String description) {
		if (description == null) {
			return "unknown";
		}
		String d = description.toUpperCase();
		if (d.contains("HAND")) {
			return "handMotion";
		}
		if (d.contains("NO LIGHT") || d.contains("NLP")) {
			return "noLight";
		}
		Matcher m = snellen.matcher(d);
		if (m.find() && Double.parseDouble(m.group(3)) > 0) {
			double v = Double.parseDouble(m.group(1)) / Double.parseDouble(m.group(3));
			if (v >= 20.0 / 30) {
				return "thirtyBetter";
			} else if (v >= 20.0 / 40) {
				return "twentyBy40";
			} else if (v >= 20.0 / 70) {
				return "twentyBy70";
			} else if (v >= 6.0 / 200) {
				return "sixBy200";
			} else if (v >= 1.0 / 200) {
				return "oneBy200";
			}
		}
		return "unknown";
	}

	private static final Pattern degrees = Pattern.compile("\\d+");

	private static String fieldBand(String description) {
		if (description == null) {
			return "unknown";
		}
		String d = description.toUpperCase();
		if (d.contains("NOT APPLICABLE") || d.contains("N/A")) {
			return "notApplicable";
		}
		Matcher m = degrees.matcher(d);
		if (!m.find()) {
			return "unknown";
		}
		int n = Integer.parseInt(m.group());
		if (d.contains("MORE THAN") || d.contains(">") || n > 30) {
			return "moreThan30";
		} else if (n <= 5) {
			return "fiveDegree";
		} else if (n <= 20) {
			return "sixTo20Degrees";
		}
		return "deg2130";
	}

	private static final String[][] majorActivityRules = {
		{ "volWork10HrsWK", "VOLUNTEER" },
		{ "emgInTrnSchool", "SCHOOL" }, { "emgInTrnSchool", "TRAINING" },
		{ "retiredAppropAct", "RETIRED" },
		{ "toolIllTooDisabled", "TOO ILL" }, { "toolIllTooDisabled", "DISABLED" },
		{ "noWellDefinedAct", "WELL" },
		{ "empForPay", "EMPLOY" },
	};

	/**
	 * The roster by major activity; a patient without one counts as empty, any other activity as
	 * not known.
	 */
	public static Map<Long, VISTRosterMajorActivity> getVISTRosterMajorActivity(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, VISTRosterMajorActivity> map = new HashMap<Long, VISTRosterMajorActivity>();
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			VISTRosterMajorActivity o = new VISTRosterMajorActivity();
			o.setInstitutionKey(group.getKey().longValue());
			setCounts(o, bucket(countRosterByCode("P.MAJOR_ACTIVITY_KEY", group.getValue()), majorActivityRules,
					"emgEmpty", "notKnown", "totalMajorActivity"));
			map.put(group.getKey(), o);
		}
		return map;
	}

	/**
	 * Empty: the registry records no field visits (no table holds them and no page enters them),
	 * so the roster's field visit section stays null.
	 */
	public static Map<Long, VISTRosterFieldVisit> getVISTRosterFieldVisits(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		return new HashMap<Long, VISTRosterFieldVisit>();
	}

	private static final String[][] reviewStatusRules = {
		{ "couldNotContactStatus", "CONTACT" },
		{ "declinedStatus", "DECLIN" },
		{ "noShowStatus", "NO SHOW" }, { "noShowStatus", "NO-SHOW" },
		{ "completeStatus", "COMPLETE" },
	};

	private static final String[][] reviewTypeRules = {
		{ "componentType", "COMPONENT" },
		{ "formalType", "FORMAL" },
	};

	private static final String[][] reviewLocationRules = {
		{ "homeLoc", "HOME" },
		{ "telephoneLoc", "PHONE" },
		{ "officeLoc", "OFFICE" }, { "officeLoc", "CLINIC" },
	};

	/**
	 * The VIST annual reviews entered for the institutions of each key in the date range, by status,
	 * type and location. A review without a location counts as no value, any other as other.
	 */
	public static Map<Long, VISTRosterAnnualReview> getVISTRosterAnnualReviews(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, VISTRosterAnnualReview> map = new HashMap<Long, VISTRosterAnnualReview>();
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			List<Object> params = new ArrayList<Object>();
			String sql = "SELECT ST.DESCRIPTION STATUS, TY.DESCRIPTION TYPE, LO.DESCRIPTION LOCATION "
					+ "FROM VIST_ANNUAL_REVIEW VAR JOIN PATIENT_DIVISION PD ON VAR.PATIENT_DIVISION_KEY = PD.PATIENT_DIVISION_KEY "
					+ "LEFT OUTER JOIN VALID_CODES ST ON VAR.STATUS_KEY = ST.VALID_CODE_KEY "
					+ "LEFT OUTER JOIN VALID_CODES TY ON VAR.TYPE_KEY = TY.VALID_CODE_KEY "
					+ "LEFT OUTER JOIN VALID_CODES LO ON VAR.LOCATION_KEY = LO.VALID_CODE_KEY "
					+ "WHERE PD.INSTITUTION_KEY IN " + inList(group.getValue(), params) + " "
					+ dateRange("VAR.REVIEW_DATE", criteria.getFromDate(), criteria.getToDate(), params);
			final Map<String, Integer> status = new HashMap<String, Integer>();
			final Map<String, Integer> type = new HashMap<String, Integer>();
			final Map<String, Integer> location = new HashMap<String, Integer>();
			query("VIST roster annual reviews", sql, params, new RowReader<Object>() {
				public Object read(ResultSet rs) throws SQLException {
					add(status, rs.getString("STATUS"), 1);
					add(type, rs.getString("TYPE"), 1);
					add(location, rs.getString("LOCATION"), 1);
					return null;
				}
			});
			VISTRosterAnnualReview o = new VISTRosterAnnualReview();
			o.setInstitutionKey(group.getKey().longValue());
			setCounts(o, bucket(status, reviewStatusRules, null, null, "totalStatus"));
			setCounts(o, bucket(type, reviewTypeRules, null, null, "totalType"));
			setCounts(o, bucket(location, reviewLocationRules, "noValueLoc", "otherLoc", "totalLoc"));
			map.put(group.getKey(), o);
		}
		return map;
	}

	private static final String[][] rejectReasonRules = {
		{ "cannotContact", "CONTACT" },
		{ "deceased", "DECEASED" }, { "deceased", "DIED" },
		{ "incompleteApp", "INCOMPLETE" },
		{ "medicalUnstable", "MEDICAL" },
		{ "notEligibleVACare", "ELIGIB" },
		{ "personalStatus", "PERSONAL" },
		{ "psychologicalStatus", "PSYCH" },
		{ "referredToBROS", "BROS" },
		{ "referredToVIST", "VIST" },
		{ "threeStrikeRule", "STRIKE" },
		{ "visualStatus", "VISUAL" }, { "visualStatus", "VISION" },
	};

	/**
	 * The referrals from the institutions of each key rejected in the date range (a status whose
	 * description holds REJECT opened then), by the reason of the status change. Reasons that fall
	 * in no category count in the total only.
	 */
	public static Map<Long, VISTRosterRejectReason> getVISTRosterRejectReason(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, VISTRosterRejectReason> map = new HashMap<Long, VISTRosterRejectReason>();
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			List<Object> params = new ArrayList<Object>();
			String sql = "SELECT REAS.DESCRIPTION CATEGORY, COUNT(*) CNT FROM REFERRALS R "
					+ "JOIN REFERRAL_STATUS RS ON RS.REFERRAL_KEY = R.REFERRAL_KEY "
					+ "JOIN REFERRAL_STATUS_CODES RSC ON RS.REFERRAL_STATUS_CODE_KEY = RSC.REFERRAL_STATUS_CODE_KEY "
					+ "LEFT OUTER JOIN REF_STATUS_CHANGE_REASONS REAS ON RS.STATUS_CHANGE_REASON_KEY = REAS.STATUS_CHANGE_REASON_KEY "
					+ "WHERE R.REFERRED_FROM_INSTITUTION_KEY IN " + inList(group.getValue(), params)
					+ " AND UPPER(RSC.DESCRIPTION) LIKE ? ";
			params.add("%REJECT%");
			sql += dateRange("RS.OPEN_DATE", criteria.getFromDate(), criteria.getToDate(), params) + " GROUP BY REAS.DESCRIPTION";
			VISTRosterRejectReason o = new VISTRosterRejectReason();
			o.setInstitutionKey(group.getKey().longValue());
			setCounts(o, bucket(countByCategory("VIST roster reject reasons", sql, params), rejectReasonRules, null, null,
					"totalRejects"));
			map.put(group.getKey(), o);
		}
		return map;
	}

	/**
	 * Empty: the registry records no education or in-service events (no table holds them and no page
	 * enters them), so the roster's education section stays null.
	 */
	public static Map<Long, VISTRosterEducationService> getVISTRosterEducationService(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		return new HashMap<Long, VISTRosterEducationService>();
	}

	/**
	 * The referrals from the institutions of each key to a BRC (service area BRC), submitted
	 * (started), admitted and discharged in the date range, by program (referral type: CAT, DUAL,
	 * REGULAR, any other) and by whether it is the patient's first BRC referral.
	 */
	public static Map<Long, VISTRosterSingBRCRef> getVISTRosterSingBRCRef(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		String[][] rules = { { "dual", "DUAL" }, { "cat", "CAT" }, { "regular", "REG" } };
		Map<Long, VISTRosterSingBRCRef> map = new HashMap<Long, VISTRosterSingBRCRef>();
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			Map<String, Integer> counts = new HashMap<String, Integer>();
			for (String[] event : new String[][] { { "Submitted", "START_DATE" }, { "Admitted", "ADMIT_DATE" },
					{ "Discharged", "DISCHARGE_DATE" } }) {
				int total = 0;
				for (Object[] row : countReferrals(criteria, group.getValue(), true, event[1])) {
					String program = bucketOf((String) row[0], rules);
					if (program == null) {
						program = "other";
					}
					int n = ((Integer) row[2]).intValue();
					add(counts, program + ((Boolean) row[1] ? "First" : "Addl") + event[0], n);
					total += n;
				}
				counts.put("total" + event[0], Integer.valueOf(total));
				for (String program : new String[] { "cat", "dual", "other", "regular" }) {
					add(counts, program + "First" + event[0], 0);
					add(counts, program + "Addl" + event[0], 0);
				}
			}
			VISTRosterSingBRCRef o = new VISTRosterSingBRCRef();
			o.setInstitutionKey(group.getKey().longValue());
			setCounts(o, counts);
			map.put(group.getKey(), o);
		}
		return map;
	}

	private static final String[][] nonBRCRules = {
		{ "nonVABlind", "NON", "BLIND" },
		{ "nonVACat", "NON", "CAT" },
		{ "brosFollow", "FOLLOW" },
		{ "brosLocal", "LOCAL" },
		{ "brosPoly", "POLY" },
		{ "brosPrep", "PREP" },
		{ "vaLVClinic", "LOW VISION" }, { "vaLVClinic", "LV" },
		{ "victor", "VICTOR" },
		{ "visionTherapy", "THERAPY" },
		{ "visor", "VISOR" },
		{ "vaAudDevice", "AUD" },
		{ "vistCordinator", "COORDINATOR" }, { "vistCordinator", "CORDINATOR" },
	};

	/**
	 * The referrals from the institutions of each key to programs other than a BRC, submitted
	 * (started) and completed (a status holding COMPLET opened) in the date range, by program (referral type) and by
	 * whether it is the patient's first referral to that service area. Audible device referrals
	 * count as additional and VIST coordinator referrals unsplit, as the model holds them; types
	 * that fall in no program count in the totals only.
	 */
	public static Map<Long, VISTRosterNonBRCRefSing> getVISTRosterNonBRCRefSing(VISTRosterSummaryCriteriaDTO criteria)
			throws DAORetrievalException {
		Map<Long, VISTRosterNonBRCRefSing> map = new HashMap<Long, VISTRosterNonBRCRefSing>();
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			Map<String, Integer> counts = new HashMap<String, Integer>();
			for (String[] event : new String[][] { { "Submitted", "START_DATE" }, { "Completed", "COMPLETED_DATE" } }) {
				int total = 0;
				for (Object[] row : countReferrals(criteria, group.getValue(), false, event[1])) {
					String program = bucketOf((String) row[0], nonBRCRules);
					int n = ((Integer) row[2]).intValue();
					total += n;
					if (program == null) {
						continue;
					}
					String split = "vistCordinator".equals(program) ? "" : "vaAudDevice".equals(program) ? "Addl"
							: ((Boolean) row[1]).booleanValue() ? "First" : "Addl";
					add(counts, program + split + event[0], n);
				}
				counts.put("total" + event[0], Integer.valueOf(total));
			}
			VISTRosterNonBRCRefSing o = new VISTRosterNonBRCRefSing();
			o.setInstitutionKey(group.getKey().longValue());
			setCounts(o, counts);
			map.put(group.getKey(), o);
		}
		return map;
	}

	/**
	 * The referrals from the given institutions whose date column falls in the date range, to a BRC
	 * (brc) or elsewhere, counted by referral type and by whether no earlier referral of the patient
	 * went to the same service area: rows of { type, first (Boolean), count (Integer) }.
	 */
	private static List<Object[]> countReferrals(VISTRosterSummaryCriteriaDTO criteria, long[] keys, boolean brc,
			String dateColumn) throws DAORetrievalException {
		List<Object> params = new ArrayList<Object>();
		params.add("N");
		params.add("Y");
		String sql = "SELECT REFERRAL_TYPE, FIRST_YN, COUNT(*) CNT FROM ( SELECT RF.REFERRAL_TYPE, "
				+ "CASE WHEN EXISTS (SELECT 1 FROM REFERRALS R2 JOIN REFERRAL_TYPES RT2 ON R2.REFERRAL_TYPE_KEY = RT2.REFERRAL_TYPE_KEY "
				+ "WHERE R2.PATIENT_KEY = RF.PATIENT_KEY AND RT2.SERVICE_AREA_KEY = RF.SERVICE_AREA_KEY "
				+ "AND (R2.START_DATE < RF.START_DATE OR (R2.START_DATE = RF.START_DATE AND R2.REFERRAL_KEY < RF.REFERRAL_KEY))) "
				+ "THEN ? ELSE ? END FIRST_YN FROM ( " + referralQuery(params);
		sql += "AND REFERRED_FROM_INSTITUTION_KEY IN " + inList(keys, params) + " AND SERVICE_AREA " + (brc ? "=" : "<>")
				+ " ? AND " + dateColumn + " IS NOT NULL ";
		params.add("BRC");
		sql += dateRange(dateColumn, criteria.getFromDate(), criteria.getToDate(), params)
				+ " ) RF ) RC GROUP BY REFERRAL_TYPE, FIRST_YN";
		return query("VIST roster referrals", sql, params, new RowReader<Object[]>() {
			public Object[] read(ResultSet rs) throws SQLException {
				return new Object[] { rs.getString("REFERRAL_TYPE"), Boolean.valueOf("Y".equals(rs.getString("FIRST_YN"))),
						Integer.valueOf(rs.getInt("CNT")) };
			}
		});
	}

	/**
	 * The VA fee for service referrals (a referral type whose description holds FEE) from the
	 * institutions of each key, started in the date range, whose current status description holds
	 * the given status (Pending or Completed): programType lists their referral types and
	 * programTypeCount counts them; feeTrainingDisplay is the status and feeTrainingDisplayCount the
	 * number of patients they are for.
	 */
	public static Map<Long, VISTRosterVaFeeForServiceIns> getVISTRosterVaFeeForServiceInitiated(
			VISTRosterSummaryCriteriaDTO criteria, String status) throws DAORetrievalException {
		Map<Long, VISTRosterVaFeeForServiceIns> map = new HashMap<Long, VISTRosterVaFeeForServiceIns>();
		for (Map.Entry<Long, long[]> group : getGroups(criteria).entrySet()) {
			List<Object> params = new ArrayList<Object>();
			String sql = referralQuery(params);
			sql += "AND REFERRED_FROM_INSTITUTION_KEY IN " + inList(group.getValue(), params)
					+ " AND UPPER(REFERRAL_TYPE) LIKE ? AND UPPER(REFERRAL_STATUS_DESCRIPTION) LIKE ? ";
			params.add("%FEE%");
			params.add("%" + status.toUpperCase() + "%");
			sql += dateRange("START_DATE", criteria.getFromDate(), criteria.getToDate(), params);
			final Set<String> types = new LinkedHashSet<String>();
			final Set<Long> patients = new LinkedHashSet<Long>();
			List<Object> rows = query("VIST roster fee for service referrals", sql, params, new RowReader<Object>() {
				public Object read(ResultSet rs) throws SQLException {
					types.add(rs.getString("REFERRAL_TYPE"));
					patients.add(Long.valueOf(rs.getLong("PATIENT_KEY")));
					return Boolean.TRUE;
				}
			});
			VISTRosterVaFeeForServiceIns o = new VISTRosterVaFeeForServiceIns();
			o.setInstitutionKey(group.getKey().longValue());
			o.setProgramType(String.join(", ", types));
			o.setProgramTypeCount(Integer.valueOf(rows.size()));
			o.setFeeTrainingDisplay(status);
			o.setFeeTrainingDisplayCount(Integer.valueOf(patients.size()));
			map.put(group.getKey(), o);
		}
		return map;
	}

	// ------------------------------------------------------------------------------------------
	// Helpers
	// ------------------------------------------------------------------------------------------

	/**
	 * Runs one query with its parameters and reads every row.
	 */
	private static <T> List<T> query(String what, String sql, List<Object> params, RowReader<T> reader)
			throws DAORetrievalException {
		List<T> lst = new ArrayList<T>();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			stmt = conn.prepareStatement(sql);
			for (int i = 0; i < params.size(); i++) {
				Object p = params.get(i);
				if (p instanceof Long) {
					stmt.setLong(i + 1, ((Long) p).longValue());
				} else if (p instanceof Integer) {
					stmt.setInt(i + 1, ((Integer) p).intValue());
				} else if (p instanceof Date) {
					stmt.setTimestamp(i + 1, new Timestamp(((Date) p).getTime()));
				} else {
					stmt.setString(i + 1, (String) p);
				}
			}
			log.debug("Query for {}: {}", what, sql);
			rs = stmt.executeQuery();
			while (rs.next()) {
				lst.add(reader.read(rs));
			}
		} catch (DAOConnectionException e) {
			log.error("Error getting connection", e);
			throw new DAORetrievalException("Unable to retrieve " + what, e);
		} catch (SQLException e) {
			log.error("Error getting " + what, e);
			throw new DAORetrievalException("Unable to retrieve " + what, e);
		} finally {
			close(rs, stmt, conn);
		}
		return lst;
	}

	/**
	 * Closes each in reverse order of opening; close failures are only logged.
	 */
	private static void close(ResultSet rs, PreparedStatement stmt, Connection conn) {
		DAOUtil.closeResultSet(rs);
		DAOUtil.closeStatement(stmt);
		DAOUtil.closeConnection(conn);
	}

	private static RowReader<String> stringReader(final String column) {
		return new RowReader<String>() {
			public String read(ResultSet rs) throws SQLException {
				return rs.getString(column);
			}
		};
	}

	/**
	 * The CNT of the query's one row.
	 */
	private static int count(String what, String sql, List<Object> params) throws DAORetrievalException {
		List<String> lst = query(what, sql, params, stringReader("CNT"));
		return lst.isEmpty() || lst.get(0) == null ? 0 : Integer.parseInt(lst.get(0));
	}

	/**
	 * The CNT of each CATEGORY of the query (a null category under the null key), in query order.
	 */
	private static Map<String, Integer> countByCategory(String what, String sql, List<Object> params)
			throws DAORetrievalException {
		final Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		query(what, sql, params, new RowReader<Object>() {
			public Object read(ResultSet rs) throws SQLException {
				add(counts, rs.getString("CATEGORY"), rs.getInt("CNT"));
				return null;
			}
		});
		return counts;
	}

	private static void add(Map<String, Integer> counts, String key, int n) {
		Integer old = counts.get(key);
		counts.put(key, Integer.valueOf((old == null ? 0 : old.intValue()) + n));
	}

	/**
	 * The first rule all of whose words the description holds (ignoring case) names its category;
	 * null when none does.
	 */
	private static String bucketOf(String description, String[][] rules) {
		if (description == null) {
			return null;
		}
		String d = description.toUpperCase();
		for (String[] rule : rules) {
			boolean all = true;
			for (int i = 1; i < rule.length; i++) {
				all = all && d.contains(rule[i]);
			}
			if (all) {
				return rule[0];
			}
		}
		return null;
	}

	/**
	 * Sums the counts per description into categories: by the rules, a null description into
	 * nullCategory, any other into otherCategory (when given), and all into totalCategory. Every
	 * named category is present, at 0 when nothing fell in it.
	 */
	private static Map<String, Integer> bucket(Map<String, Integer> byDescription, String[][] rules,
			String nullCategory, String otherCategory, String totalCategory) {
		Map<String, Integer> counts = new HashMap<String, Integer>();
		for (String[] rule : rules) {
			counts.put(rule[0], Integer.valueOf(0));
		}
		for (String category : new String[] { nullCategory, otherCategory, totalCategory }) {
			if (category != null) {
				counts.put(category, Integer.valueOf(0));
			}
		}
		for (Map.Entry<String, Integer> e : byDescription.entrySet()) {
			String category = e.getKey() == null ? nullCategory : bucketOf(e.getKey(), rules);
			if (category == null) {
				category = otherCategory;
			}
			if (category != null) {
				add(counts, category, e.getValue().intValue());
			}
			add(counts, totalCategory, e.getValue().intValue());
		}
		return counts;
	}

	/**
	 * Sets each count through the target's Integer setter of that property name.
	 */
	private static void setCounts(Object target, Map<String, Integer> counts) throws DAORetrievalException {
		for (Map.Entry<String, Integer> e : counts.entrySet()) {
			String setter = "set" + e.getKey().substring(0, 1).toUpperCase() + e.getKey().substring(1);
			try {
				target.getClass().getMethod(setter, Integer.class).invoke(target, e.getValue());
			} catch (ReflectiveOperationException ex) {
				throw new DAORetrievalException("No count " + e.getKey() + " in " + target.getClass().getSimpleName(), ex);
			}
		}
	}

	/**
	 * "(?,?,...)" for the keys, each added to params; "(NULL)" (matching nothing) for none.
	 */
	private static String inList(long[] keys, List<Object> params) {
		if (keys == null || keys.length == 0) {
			return "(NULL)";
		}
		StringBuffer sql = new StringBuffer("(");
		for (int i = 0; i < keys.length; i++) {
			sql.append(i == 0 ? "?" : ",?");
			params.add(Long.valueOf(keys[i]));
		}
		return sql.append(")").toString();
	}

	private static long[] toKeys(List<?> keys) {
		long[] result = new long[keys.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ((Long) keys.get(i)).longValue();
		}
		return result;
	}

	/**
	 * " AND column &gt;= ?" and " AND column &lt;= ?" for the ends of the range that are set.
	 */
	private static String dateRange(String column, Date start, Date end, List<Object> params) {
		StringBuffer sql = new StringBuffer();
		if (start != null) {
			sql.append(" AND ").append(column).append(" >= ?");
			params.add(start);
		}
		if (end != null) {
			sql.append(" AND ").append(column).append(" <= ?");
			params.add(end);
		}
		return sql.toString();
	}

	private static Date toDate(Timestamp t) {
		return t == null ? null : new Date(t.getTime());
	}

	/**
	 * "Last, First Middle", leaving out an empty first or middle name.
	 */
	private static String fullName(String first, String middle, String last) {
		StringBuffer name = new StringBuffer(last == null ? "" : last);
		if (first != null && !first.isEmpty()) {
			name.append(", " + first);
		}
		if (middle != null && !middle.isEmpty()) {
			name.append(" " + middle);
		}
		return name.toString();
	}

	/**
	 * The nine digits as 123-45-6789; null stays null.
	 */
	private static String formatSsn(String ssn) {
		if (ssn == null) {
			return null;
		}
		String s = ("000000000" + ssn.trim()).substring(ssn.trim().length());
		return s.substring(0, 3) + "-" + s.substring(3, 5) + "-" + s.substring(5);
	}

	/**
	 * The header fields of an individual record, from the patient the criteria hold (the criteria
	 * pages copy the primary eye diagnosis description into it).
	 */
	private static void fillPatient(Patient p, PatientDTO dto) {
		p.setName(fullName(dto.getPatientInfo().getFirstName(), dto.getPatientInfo().getMiddleName(),
				dto.getPatientInfo().getLastName()));
		p.setSsn(dto.getPatientInfo().getSocialSecurityNumberString());
		p.setDateOfBirth(dto.getPatientInfo().getBirthDate());
		if (dto.getPatientAdded() != null && dto.getPatientAdded().getInstitution() != null) {
			p.setInstitution(dto.getPatientAdded().getInstitution().getDisplayText());
		}
		if (dto.getDiagnoses() != null && dto.getDiagnoses().getPrimaryEyeDiagnosis() != null) {
			p.setPrimaryCauseOfVisionLoss(dto.getDiagnoses().getPrimaryEyeDiagnosis().getDescription());
		}
	}

}
