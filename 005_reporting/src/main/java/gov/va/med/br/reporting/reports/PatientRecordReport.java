package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.datasource.BaseDataSource;
import gov.va.med.br.reporting.model.PatientRecord;
import gov.va.med.br.reporting.model.ReportCriteria;

import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * The printable record of the patient held in the criteria. The one row is the PatientRecord that
 * ReportManager builds, so the template reaches the patient's values through its patient field.
 * Report parameters stay the inherited empty map.
 */
public class PatientRecordReport extends BaseReport {

	private ReportCriteria criteria = null;

	public PatientRecordReport(ReportCriteria crit) {
		super();
		criteria = crit;
	}

	/**
	 * A new record is built on every call, so each export reads the patient and its latest eye exam
	 * again.
	 */
	@Override
	protected JRDataSource getInternalDataSource() {
		List<PatientRecord> lst = new ArrayList<PatientRecord>();
		lst.add(ReportManager.getPatientRecord(criteria));
		return new BaseDataSource<PatientRecord>(lst) {
			@Override
			protected Class<PatientRecord> getDataClass() {
				return PatientRecord.class;
			}
		};
	}

	@Override
	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/PatientRecord.jasper";
	}

	@Override
	public String getOutputFileName() {
		return "Patient_Record";
	}

}
