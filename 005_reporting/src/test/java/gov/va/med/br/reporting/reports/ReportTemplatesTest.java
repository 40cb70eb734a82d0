/*
 * Checks that every report's template fills from rows built in memory instead of the database.
 * onRows wraps a real report so that it keeps its template path, output name and parameters but
 * reads from source(), a BaseDataSource over the given rows. reports() pairs each wrapped report
 * with a string from its rows, and the first test renders each to PDF and searches the text
 * PdfReader extracts. The second test takes one report through HTML, TXT, CSV, RTF, data, DOCX and
 * XLSX, unzipping the last two to search their XML.
 */
package gov.va.med.br.reporting.reports;

import static org.junit.Assert.assertTrue;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.dto.ReferralStatusCodeDTO;
import gov.va.med.br.dto.ReferralStatusDTO;
import gov.va.med.br.dto.VISTRosterSortsReportCriteriaDTO;
import gov.va.med.br.dto.VISTRosterSummaryCriteriaDTO;
import gov.va.med.br.reporting.datasource.BaseDataSource;
import gov.va.med.br.reporting.model.BenefitsAndServicesChecklist;
import gov.va.med.br.reporting.model.EyeExam;
import gov.va.med.br.reporting.model.EyeExamHistory;
import gov.va.med.br.reporting.model.Institution;
import gov.va.med.br.reporting.model.MenuItem;
import gov.va.med.br.reporting.model.Patient;
import gov.va.med.br.reporting.model.PatientRecord;
import gov.va.med.br.reporting.model.RatedDisability;
import gov.va.med.br.reporting.model.ReferralDetail;
import gov.va.med.br.reporting.model.ReferralHistory;
import gov.va.med.br.reporting.model.ReferralRosterByFromInstitution;
import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.model.Role;
import gov.va.med.br.reporting.model.StaffMember;
import gov.va.med.br.reporting.model.VISTReviewHistory;
import gov.va.med.br.reporting.model.VISTRoster;
import gov.va.med.br.reporting.model.VISTRosterInstitutionName;
import gov.va.med.br.reporting.model.VISTRosterSorts;
import gov.va.med.br.reporting.model.VISTRosterSummary;
import gov.va.med.br.reporting.model.VistRosterModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.sf.jasperreports.engine.JRDataSource;

import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * Fills each report's compiled template, with the report's own path and parameters, from rows built
 * here, and checks that the output shows a value of those rows.
 */
public class ReportTemplatesTest {

	/**
	 * Each value is set as the report type of its own VISTRosterSorts criteria, giving one report
	 * per sort; EyeExamNotes is the only type that gets VISTRosterSortsEyeExamReport.
	 */
	private static final String[] SORT_TYPES = { "County", "State", "Zipcode", "City", "AddressPhone", "Age",
			"PrimaryCauseOfVisionLoss", "ReferralSource", "MonthOfBirth", "PeriodOfService", "EyeExamNotes" };

	/** A data source over the given rows that answers fields the way the project's data sources do. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static JRDataSource source(final Class type, Object... rows) {
		// getDataClass is the only member overridden; it tells BaseDataSource the class of the
		// rows, which the fields are answered from.
		return new BaseDataSource(Arrays.asList(rows)) {
			@Override
			protected Class getDataClass() {
				return type;
			}
		};
	}

	/** The given report (its template and parameters) over rows built here instead of the database. */
	@SuppressWarnings("serial")
	private static BaseReport onRows(final BaseReport report, final Class<?> type, final Object... rows) {
		// Only the data source is replaced. Template path, output file name and parameters are
		// asked of the wrapped report on every call, so whatever those methods compute from that
		// report's criteria still applies.
		return new BaseReport() {
			@Override
			protected JRDataSource getInternalDataSource() {
				return source(type, rows);
			}

			@Override
			protected String getJasperReportPath() {
				return report.getJasperReportPath();
			}

			@Override
			public String getOutputFileName() {
				return report.getOutputFileName();
			}

			@Override
			protected Map<String, Object> getReportParameters() {
				return report.getReportParameters();
			}
		};
	}

	private static ReportCriteria criteria() {
		ReportCriteria c = new ReportCriteria();
		// The range runs from the epoch to now and includes deceased patients, so no report built
		// on these criteria has a reason to exclude the rows.
		c.setStart(new Date(0));
		c.setEnd(new Date());
		c.setIncludeDeceasedPatients(true);
		return c;
	}

	/**
	 * Each field set here is the value some report is checked for: SSN in the roster list, date of
	 * death in the deceased report, reason in the inactive roster, the rated disability in the
	 * patient record, and the name in the additions report.
	 */
	private static Patient patient() {
		Patient p = new Patient();
		p.setName("DOE,JOHN");
		p.setSsn("666-00-1234");
		p.setInstitution("ALBANY VAMC");
		// The enrollment date is the time of the run, so everyFormatCarriesTheRows expects today's
		// date in MM/dd/yyyy after ALBANY VAMC in the data export.
		p.setEnrollmentDate(new Date());
		p.setDateOfDeath("03/04/2021");
		p.setReason("RELOCATION");
		p.getRatedDisabilities().add(new RatedDisability("RETINAL DETACHMENT", 40, "YES"));
		return p;
	}

	private static VistRosterModel additions() {
		VistRosterModel m = new VistRosterModel();
		m.setInstitutions(new ArrayList<Institution>(Arrays.asList(institution())));
		m.setPatients(new ArrayList<Patient>(Arrays.asList(patient())));
		m.setTotalPatients(1);
		return m;
	}

	private static Institution institution() {
		Institution i = new Institution();
		i.setName("TOGUS VAMC");
		i.setStationNumber("402");
		return i;
	}

	private static ReferralDetail referral() {
		ReferralDetail r = new ReferralDetail();
		r.setReferralNumber(77);
		r.setPatientName("ROE,JANE");
		r.setToInstitution("HINES BRC");
		ReferralStatusDTO s = new ReferralStatusDTO();
		s.setStatusCode(new ReferralStatusCodeDTO(1, 1, "ACCEPTED FOR ADMISSION"));
		r.setStatuses(new ArrayList<ReferralStatusDTO>(Arrays.asList(s)));
		return r;
	}

	/** Every report with its rows and a value of the rows its output must show. */
	private static Map<BaseReport, String> reports() {
		// A LinkedHashMap keeps the insertion order, so the failure message lists reports in the
		// order they are built here.
		Map<BaseReport, String> m = new LinkedHashMap<BaseReport, String>();
		ReportCriteria c = criteria();
		m.put(onRows(new AdditionsToVistRosterReport(c), VistRosterModel.class, additions()), "DOE,JOHN");
		m.put(onRows(new DeceasedPatientsReport(c), Patient.class, patient()), "03/04/2021");
		m.put(onRows(new InactiveVistPatientRosterReport(c), Patient.class, patient()), "RELOCATION");
		m.put(onRows(new VISTRosterListReport(c), Patient.class, patient()), "666-00-1234");
		m.put(onRows(new InstitutionListByNameReport(), Institution.class, institution()), "TOGUS VAMC");
		m.put(onRows(new InstitutionListByServiceAreaReport(), Institution.class, institution()), "TOGUS VAMC");
		// The report gets an empty institution list; its row is the TOGUS institution, and the
		// station number 402 is the value looked for.
		m.put(onRows(new VisualAcuityReport(new ArrayList<InstitutionDTO>()), Institution.class, institution()), "402");
		MenuItem item = new MenuItem();
		item.setDescription("PRINT REPORTS");
		item.setRole("SUPERVISOR");
		m.put(onRows(new MenuItemListReport(), MenuItem.class, item), "PRINT REPORTS");
		m.put(onRows(new RoleMenuItemAssignmentReport(), MenuItem.class, item), "SUPERVISOR");
		Role role = new Role();
		role.setDescription("VIST COORDINATOR");
		m.put(onRows(new RoleByDescriptionReport(), Role.class, role), "VIST COORDINATOR");
		StaffMember staff = new StaffMember();
		staff.setName("SMITH,ANN");
		m.put(onRows(new StaffListByInstitutionReport(), StaffMember.class, staff), "SMITH,ANN");
		m.put(onRows(new StaffListByLastNameReport(), StaffMember.class, staff), "SMITH,ANN");
		m.put(onRows(new StaffListByRoleReport(), StaffMember.class, staff), "SMITH,ANN");
		BenefitsAndServicesChecklist checklist = new BenefitsAndServicesChecklist();
		BenefitsAndServicesChecklist.Item question = new BenefitsAndServicesChecklist.Item();
		question.setQuestion("Receives SMC?");
		checklist.getItems().add(question);
		m.put(onRows(new BenefitsAndServicesChecklistReport(c), BenefitsAndServicesChecklist.class, checklist), "Receives SMC?");
		EyeExamHistory exams = new EyeExamHistory();
		EyeExam exam = new EyeExam();
		exam.setExamNotes("DILATED FUNDUS");
		exams.getEyeExams().add(exam);
		m.put(onRows(new EyeExamHistoryReport(c), EyeExamHistory.class, exams), "DILATED FUNDUS");
		VISTReviewHistory reviews = new VISTReviewHistory();
		VISTReviewHistory.Review review = new VISTReviewHistory.Review();
		review.setLocation("HOME VISIT");
		reviews.getReviews().add(review);
		m.put(onRows(new VISTReviewHistoryReport(c), VISTReviewHistory.class, reviews), "HOME VISIT");
		ReferralHistory history = new ReferralHistory();
		history.getReferrals().add(referral());
		m.put(onRows(new ReferralHistoryReport(c), ReferralHistory.class, history), "HINES BRC");
		m.put(onRows(new ReferralDetailReport(c), ReferralDetail.class, referral()), "ACCEPTED FOR ADMISSION");
		ReferralRosterByFromInstitution roster = new ReferralRosterByFromInstitution();
		roster.getReferrals().add(referral());
		m.put(onRows(new ReferralRosterListByFromInstitutionReport(new ReferralSearchCriteriaDTO()),
				ReferralRosterByFromInstitution.class, roster), "ROE,JANE");
		PatientRecord record = new PatientRecord();
		record.setPatient(patient());
		m.put(onRows(new PatientRecordReport(c), PatientRecord.class, record), "RETINAL DETACHMENT");
		VISTRosterSummary summary = new VISTRosterSummary();
		VISTRoster vistRoster = new VISTRoster();
		VISTRosterInstitutionName name = new VISTRosterInstitutionName();
		name.setInstitutionVisnName("VISN 1 BOSTON");
		vistRoster.setInstitutionName(name);
		summary.setVistRosters(Arrays.asList(vistRoster));
		VISTRosterSummaryCriteriaDTO sc = new VISTRosterSummaryCriteriaDTO();
		m.put(onRows(new VISTRosterSummaryReport(sc), VISTRosterSummary.class, summary), "VISN 1 BOSTON");
		m.put(onRows(new VISTRosterSummaryByVISNReport(sc), VISTRosterSummary.class, summary), "VISN 1 BOSTON");
		// One report is added per sort type, each over a single VISTRosterSorts row that carries
		// only a patient name.
		for (String type : SORT_TYPES) {
			VISTRosterSortsReportCriteriaDTO dto = new VISTRosterSortsReportCriteriaDTO();
			dto.setReportType(type);
			// m.size() makes each pass's name distinct. After the 22 puts above (if all are kept
			// as separate keys), County gets POE,EDGAR 22, State POE,EDGAR 23, and so on.
			String patientName = "POE,EDGAR " + m.size();
			VISTRosterSorts row = VISTRosterSorts.builder().withPatientName(patientName).build();
			BaseReport report = "EyeExamNotes".equals(type) ? new VISTRosterSortsEyeExamReport(dto) : new VISTRosterSortsReport(dto);
			m.put(onRows(report, VISTRosterSorts.class, row), patientName);
		}
		return m;
	}

	/**
	 * Pages are numbered from 1, and the text of all pages is joined without separators before the
	 * search.
	 */
	private static String pdfText(byte[] pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf);
		PdfTextExtractor extractor = new PdfTextExtractor(reader);
		StringBuilder sb = new StringBuilder();
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			sb.append(extractor.getTextFromPage(page));
		}
		return sb.toString();
	}

	/** The text of every entry of a zipped (DOCX, XLSX) document. */
	private static String unzip(byte[] zip) throws Exception {
		// All entries are written into one buffer and decoded once as UTF-8, so a value is found
		// whichever XML part of the DOCX or XLSX holds it.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			byte[] buf = new byte[8192];
			for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
				// read returns -1 at the end of each entry, which ends the inner loop;
				// getNextEntry then moves to the next entry.
				for (int n = in.read(buf); n > 0; n = in.read(buf)) {
					out.write(buf, 0, n);
				}
			}
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void everyReportPrintsItsRowsToPdf() throws Exception {
		// Failing reports are collected by output file name rather than failing at the first one,
		// so a single run reports every template that does not show its rows.
		List<String> missing = new ArrayList<String>();
		for (Map.Entry<BaseReport, String> e : reports().entrySet()) {
			// a fill that fails (a field the rows do not answer) leaves the PDF empty
			byte[] pdf = e.getKey().getReportAsPDF();
			if (pdf.length == 0 || !pdfText(pdf).contains(e.getValue())) {
				missing.add(e.getKey().getOutputFileName());
			}
		}
		assertTrue("PDF without its rows: " + missing, missing.isEmpty());
	}

	@Test
	public void everyFormatCarriesTheRows() throws Exception {
		// Unlike onRows, this subclass keeps the real report's path, parameters and file name and
		// replaces only its data source.
		BaseReport report = new AdditionsToVistRosterReport(criteria()) {
			private static final long serialVersionUID = 1L;

			@Override
			protected JRDataSource getInternalDataSource() {
				return source(VistRosterModel.class, additions());
			}
		};
		String name = "DOE,JOHN";
		assertTrue("html", report.getReportAsHTML().contains(name));
		assertTrue("txt", new String(report.getReportAsTXT(), StandardCharsets.UTF_8).contains(name));
		assertTrue("csv", new String(report.getReportAsCSV(), StandardCharsets.UTF_8).contains(name));
		assertTrue("rtf", new String(report.getReportAsRTF(), StandardCharsets.UTF_8).contains(name));
		assertTrue("data", new String(report.getReportAsData(), StandardCharsets.UTF_8).contains(name));
		// each heading of the data export stands over its own value
		assertTrue("data columns", new String(report.getReportAsData(), StandardCharsets.UTF_8).contains("Institution,Enrollment_Date,Patient_Name,SSN,"
				+ "VIST_Eligible,Referral_Source,Active,Date_of_Death\r\nALBANY VAMC," + new SimpleDateFormat("MM/dd/yyyy").format(new Date()) + ",\"DOE,JOHN\",666-00-1234,"));
		assertTrue("docx", unzip(report.getReportAsDocx()).contains(name));
		assertTrue("xlsx", unzip(report.getReportAsXLSX()).contains(name));
	}
}
