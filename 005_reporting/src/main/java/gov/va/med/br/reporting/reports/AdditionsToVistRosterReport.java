/*
 * Builds the additions-to-roster report from a ReportCriteria. It gives BaseReport a data source,
 * a compiled .jasper path, an output name and parameters taken from the criteria. getReportAsData
 * does not render through Jasper. Instead it takes the report's field list and walks the data
 * source row by row. For each non-null List field named "patients" it writes a header line and one
 * CSV line per Patient, then returns the text as bytes.
 */
package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.AdditionToVistRosterDataSource;
import gov.va.med.br.reporting.model.Patient;
import gov.va.med.br.reporting.model.ReportCriteria;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperReport;

import org.apache.commons.text.StringEscapeUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AdditionsToVistRosterReport extends BaseReport{

	/**
	 * Used by both the data source and the parameters, so a null criteria fails in
	 * getReportParameters.
	 */
	private ReportCriteria criteria = null;
	private static final Logger log = LogManager.getLogger(AdditionsToVistRosterReport.class);
	public AdditionsToVistRosterReport(ReportCriteria criteria){
		super();
		this.criteria = criteria;
	}
	
	@Override
	protected JRDataSource getInternalDataSource() {
		// Creates a new data source on each call, built from the same criteria.
		return new AdditionToVistRosterDataSource(this.criteria);
	}
	@Override
	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/AdditionsToVistRosterReport.jasper";
	}
	@Override
	public String getOutputFileName() {
		return "Additions_To_VIST_Roster_Report";
	}

	@Override
	public Map<String, Object> getReportParameters() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		
		// The keys must match the parameter names the compiled report reads.
		parameters.put("start", criteria.getStart());
		parameters.put("end", criteria.getEnd());
		parameters.put("deceased", new Boolean(criteria.getIncludeDeceasedPatients()));
	    parameters.put("inactive", new Boolean(criteria.getIncludeInactivePatients()));
		parameters.put("accessible", new Boolean(criteria.getAccessible()));
		
		return parameters;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public byte[] getReportAsData() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StringBuffer sb = new StringBuffer();
		JasperReport rpt = getReport();
		// When no report is available, the loop is skipped and an empty byte array is returned.
		if(rpt != null){
			JRField[] flds = rpt.getFields();
			ArrayList<JRField> aflds = new ArrayList<JRField>(Arrays.asList(flds));
			JRDataSource ds = getInternalDataSource();
			try {
				while(ds.next()){
					
			        Iterator<JRField> it = aflds.iterator();
			        while(it.hasNext()){
			        	JRField f = it.next();
			        	// Output comes only from a field that is declared as java.util.List, is
			        	// named "patients" and holds a non-null value. All other fields are
			        	// ignored.
			        	if("java.util.List".equals(f.getValueClassName()) && ds.getFieldValue(f) != null & "patients".equals(f.getName())){
			        		// The value must actually be an ArrayList, or this cast throws
			        		// ClassCastException.
			        		ArrayList data = (ArrayList)ds.getFieldValue(f);
			        		// The header is written each time a patients field is found, so a data
			        		// source with several rows repeats it.
			        		sb.append("Institution,");
			        		sb.append("Enrollment_Date,");
							sb.append("Patient_Name,");
							sb.append("SSN,");
							sb.append("VIST_Eligible,");
							sb.append("Referral_Source,");
							sb.append("Active,");
							sb.append("Date_of_Death");
							sb.append("\r\n");
	        				Iterator idat = data.iterator();
	        				while(idat.hasNext()){
	        					Object obj = idat.next();
	        					Patient p = (Patient)obj;
	        					// escapeCsv quotes a value that holds a comma, quote or line
	        					// break. Null values become empty cells, which keeps eight columns
	        					// per line.
	        					sb.append(StringEscapeUtils.escapeCsv(p.getInstitution() == null ? "" : p.getInstitution()) + ",");
								// A new formatter is built for each patient, and the date is
								// written as two-digit month/two-digit day/four-digit year.
								sb.append(StringEscapeUtils.escapeCsv(p.getEnrollmentDate() == null ? "" : new SimpleDateFormat("MM/dd/yyyy").format(p.getEnrollmentDate())) + ",");
								sb.append(StringEscapeUtils.escapeCsv(p.getName() == null ? "" : p.getName()) + ",");
								sb.append(StringEscapeUtils.escapeCsv(p.getSsn() == null ? "" : p.getSsn()) + ",");
								sb.append(StringEscapeUtils.escapeCsv(p.getVistEligibility() == null ? "" : p.getVistEligibility()) + ",");
								sb.append(StringEscapeUtils.escapeCsv(p.getReferralCode() == null ? "" : p.getReferralCode()) + ",");
								sb.append(StringEscapeUtils.escapeCsv(p.getActive() == null ? "" : p.getActive()) + ",");
								// The last column has no trailing comma. The date of death is
								// passed through as stored, unlike the enrollment date, which is
								// formatted.
								sb.append(StringEscapeUtils.escapeCsv(p.getDateOfDeath() == null ? "" : p.getDateOfDeath()));
								sb.append("\r\n");
	        				}
			        	}
			        }
				}
			} catch (JRException e) {
				// The error is only logged, so any rows built before the failure are still
				// returned.
				log.error(e);
			}
		}
		try {
			// getBytes with no charset uses the JVM default, so how non-ASCII names come out
			// depends on that setting.
			out.write(String.valueOf(sb).getBytes());
		} catch (IOException e) {
			log.error(e);
		}
        return out.toByteArray();
	}
}
