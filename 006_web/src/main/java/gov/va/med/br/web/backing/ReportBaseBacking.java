/*
 * Turns a subclass's report into page content: HTML as a string, and DOCX, RTF, CSV, raw data,
 * PDF, XLSX and text as PrimeFaces StreamedContent downloads. Each getter calls getReport()
 * afresh, takes that format's bytes, wraps them in an in-memory stream and labels them with a MIME
 * type and a file name made of the report's output file name plus an extension. Because it extends
 * SecureBaseBacking, subclasses also get the menu-permission check in init().
 */
package gov.va.med.br.web.backing;

import gov.va.med.br.reporting.reports.BaseReport;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;

/**
 * Abstract backing class that can be extended by backing beans that need to utilize a report object.
 * This does not have any JSF ManagedBean annotations and thus should not be injected directly in any configuration. 
 *
 * @param <T> - a class that extends BaseReport. 
 */
public abstract class ReportBaseBacking<T extends BaseReport> extends SecureBaseBacking {
	
	private static final long serialVersionUID = 5019731174529941395L;
	/**
	 * Called once per getter invocation; whether the report is rebuilt or reused each time is up
	 * to the subclass.
	 */
	protected abstract T getReport();
	
	public String getHtmlReport() {
		T r = this.getReport();
		
		return r.getReportAsHTML();
	}
	
	public StreamedContent getDocxReport() {
		T r = this.getReport();
		byte[] b = r.getReportAsDocx();
		InputStream is = new ByteArrayInputStream(b);
		
		// For example, an output file name of "Summary" gives a download named "Summary.docx".
		return DefaultStreamedContent.builder()
	    	.contentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
	    	.name(r.getOutputFileName() + ".docx")
	    	.stream(() -> is)
	    	.build();
	}

	public StreamedContent getRtfReport() {
		T r = this.getReport();
		byte[] b = r.getReportAsRTF();
		InputStream is = new ByteArrayInputStream(b);
		
		return DefaultStreamedContent.builder()
	    	.contentType("application/rtf")
	    	.name(r.getOutputFileName() + ".rtf")
	    	.stream(() -> is)
	    	.build();
	}
	
	public StreamedContent getCsvReport() {
		T r = this.getReport();
		byte[] b = r.getReportAsCSV();
		InputStream is = new ByteArrayInputStream(b);
		
		return DefaultStreamedContent.builder()
		    .contentType("text/csv")
		    .name(r.getOutputFileName() + ".csv")
		    .stream(() -> is)
		    .build();
	}
	
	/**
	 * Uses the same text/csv type and .csv extension as getCsvReport, so the two downloads share a
	 * file name and differ only in getReportAsData versus getReportAsCSV bytes.
	 */
	public StreamedContent getDataReport() { 
		T r = this.getReport();
		byte[] b = r.getReportAsData();
		InputStream is = new ByteArrayInputStream(b);
		
		return DefaultStreamedContent.builder()
			.contentType("text/csv")
			.name(r.getOutputFileName() + ".csv")
			.stream(() -> is)
			.build();
	}

	public StreamedContent getPdfReport() {
        T r = this.getReport();
        byte[] b = r.getReportAsPDF();
        InputStream is = new ByteArrayInputStream(b);
        
        return DefaultStreamedContent.builder()
            .contentType("application/pdf")
            .name(r.getOutputFileName() + ".pdf")
            .stream(() -> is)
            .build();
    }
	
	public StreamedContent getXlsxReport() {
		T r = this.getReport();
		byte[] b = r.getReportAsXLSX();
		InputStream is = new ByteArrayInputStream(b);
		
		return DefaultStreamedContent.builder()
			.contentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
			.name(r.getOutputFileName() + ".xlsx")
			.stream(() -> is)
			.build();
	}
	
	public StreamedContent getTxtReport() {
		T r = this.getReport();
		byte[] b = r.getReportAsTXT();
		InputStream is = new ByteArrayInputStream(b);
		
		return DefaultStreamedContent.builder()
			.contentType("text/plain")
			.name(r.getOutputFileName() + ".txt")
			.stream(() -> is)
			.build();
	}
}
