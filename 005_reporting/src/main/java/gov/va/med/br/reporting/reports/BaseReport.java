/*
 * Loads a compiled JasperReports template from the classpath, fills it with parameters and a data
 * source that subclasses supply, and exports the result as text, HTML, DOCX, RTF, CSV, PDF or
 * XLSX. Each getReportAs method follows the same order: getReport loads the template,
 * getReportParameters and getInternalDataSource supply the inputs, JasperFillManager fills them
 * into a print, and an exporter writes into an in-memory buffer whose contents are returned.
 * Errors are logged, not thrown, so a failed load, fill or export returns an empty or incomplete
 * result. The protected configuration and output methods are hooks a subclass can override to
 * change one format's settings.
 */
package gov.va.med.br.reporting.reports;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.HtmlExporter;
import net.sf.jasperreports.engine.export.JRCsvMetadataExporter;
import net.sf.jasperreports.engine.export.JRRtfExporter;
import net.sf.jasperreports.engine.export.JRTextExporter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.export.CsvExporterConfiguration;
import net.sf.jasperreports.export.CsvMetadataExporterConfiguration;
import net.sf.jasperreports.export.CsvMetadataReportConfiguration;
import net.sf.jasperreports.export.CsvReportConfiguration;
import net.sf.jasperreports.export.DocxExporterConfiguration;
import net.sf.jasperreports.export.DocxReportConfiguration;
import net.sf.jasperreports.export.Exporter;
import net.sf.jasperreports.export.ExporterInput;
import net.sf.jasperreports.export.HtmlExporterConfiguration;
import net.sf.jasperreports.export.HtmlExporterOutput;
import net.sf.jasperreports.export.HtmlReportConfiguration;
import net.sf.jasperreports.export.OutputStreamExporterOutput;
import net.sf.jasperreports.export.PdfExporterConfiguration;
import net.sf.jasperreports.export.PdfReportConfiguration;
import net.sf.jasperreports.export.RtfExporterConfiguration;
import net.sf.jasperreports.export.RtfReportConfiguration;
import net.sf.jasperreports.export.SimpleCsvMetadataExporterConfiguration;
import net.sf.jasperreports.export.SimpleCsvMetadataReportConfiguration;
import net.sf.jasperreports.export.SimpleDocxExporterConfiguration;
import net.sf.jasperreports.export.SimpleDocxReportConfiguration;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleHtmlExporterConfiguration;
import net.sf.jasperreports.export.SimpleHtmlExporterOutput;
import net.sf.jasperreports.export.SimpleHtmlReportConfiguration;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimplePdfExporterConfiguration;
import net.sf.jasperreports.export.SimplePdfReportConfiguration;
import net.sf.jasperreports.export.SimpleRtfExporterConfiguration;
import net.sf.jasperreports.export.SimpleRtfReportConfiguration;
import net.sf.jasperreports.export.SimpleTextExporterConfiguration;
import net.sf.jasperreports.export.SimpleTextReportConfiguration;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;
import net.sf.jasperreports.export.SimpleXlsxExporterConfiguration;
import net.sf.jasperreports.export.SimpleXlsxReportConfiguration;
import net.sf.jasperreports.export.TextExporterConfiguration;
import net.sf.jasperreports.export.TextReportConfiguration;
import net.sf.jasperreports.export.WriterExporterOutput;
import net.sf.jasperreports.export.XlsxExporterConfiguration;
import net.sf.jasperreports.export.XlsxReportConfiguration;
import net.sf.jasperreports.web.util.WebHtmlResourceHandler;

import org.apache.commons.text.StringEscapeUtils;
import org.apache.logging.log4j.LogManager;
import org.jsoup.Jsoup;

public abstract class BaseReport
implements Serializable
{

  /**
   * Static, so it is shared by all report instances and is not part of the serialized state.
   */
  private static final org.apache.logging.log4j.Logger log = LogManager.getLogger(BaseReport.class);

  public BaseReport()  
  {}

  /**
   * Called once per fill or data export, and the returned source is read forward to its end, so
   * each call must hand back a source positioned at its start; the subclasses shown build a new
   * one on every call.
   */
  abstract protected JRDataSource getInternalDataSource();

  /**
   * Provide the path to the compiled .jasper file
   */
  abstract protected String getJasperReportPath();

  /**
   * Provide the name of the report
   */
  abstract public String getOutputFileName();

  /**
   * Reads the template from the classpath on every call, so each export loads it again;
   * getJasperReportPath should start with a slash so the name resolves from the classpath root,
   * not from this class's package.
   */
  protected JasperReport getReport()
  {
    InputStream inputStream = this.getClass().getResourceAsStream(this.getJasperReportPath());
    JasperReport jReport = null;
    try
    {
      // The loaded object is cast to JasperReport, so the path must point at a compiled .jasper
      // file and not at .jrxml source.
      jReport = (JasperReport)JRLoader.loadObject(inputStream);
    }
    catch (JRException e)
    {
      // On failure jReport stays null, and every caller checks for null and then returns an empty
      // result.
      log.error("error loading resource from stream", e);
    }
    finally
    {
      // The stream is closed even when loading fails; a close error is only logged and the loaded
      // report is still returned.
      if (inputStream != null)
      {
        try
        {
          inputStream.close();
        }
        catch (IOException ee)
        {
          log.error("error loading resource from stream", ee);
        }
      }
    }
    return jReport;
  }

  /**
   * Get text report as an array of bytes by filling and exporting the jasper
   * report
   */
  public byte[] getReportAsTXT()
  {
    // Stays empty when the template cannot be loaded or filled, so callers get a zero-length array
    // and no exception.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    JasperReport rpt = getReport();
    if (rpt != null)
    {
      Map<String, Object> parameters = getReportParameters();     
      JRDataSource dataSource = getInternalDataSource();
      JasperPrint jasperPrint = null;
      try
      {
        // A fill error leaves jasperPrint null, which skips the export below.
        jasperPrint = JasperFillManager.fillReport(rpt, parameters,
                dataSource);
      }
      catch (JRException e)
      {
        log.error("error filling resource from datasource", e);
      }

      if (jasperPrint != null)
      {
        // setConfiguration is overloaded for report settings and exporter settings, so the two
        // calls below set separate things and neither replaces the other.
        Exporter<ExporterInput, TextReportConfiguration, TextExporterConfiguration, WriterExporterOutput> exporter = new JRTextExporter();
        exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
        exporter.setConfiguration(getTextReportConfiguration());
        exporter.setConfiguration(getTextExporterConfiguration());
        // The hook wraps the byte buffer in a writer, so the text ends up in out.
        exporter.setExporterOutput(getTextExporterOutput(out));
        try
        {
          exporter.exportReport();
        }
        catch (JRException e)
        {
          log.error(e);
        }
      }

    }
    return out.toByteArray();
  }

  /**
   * Return the report's field data as comma separated bytes
   */
  public byte[] getReportAsData()
  {
    // Writes straight from the data source without filling the template, so the template's layout,
    // expressions and getReportParameters are not used; only its field list is.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    StringBuffer sb = new StringBuffer();    
    
    JasperReport rpt = getReport();
    if (rpt != null)
    {
      // Columns follow the order in which the template declares its fields, and that order holds
      // for both the header and every row.
      JRField[] flds = rpt.getFields();
      ArrayList<JRField> aflds = new ArrayList<JRField>(Arrays.asList(flds));
      
      JRDataSource ds = getInternalDataSource();
      try
      {
        // Print column headers
        for (Iterator<JRField> it = aflds.iterator(); it.hasNext();)
        {
          JRField f = (JRField)it.next();
          // Header names are written as they are, without CSV escaping, and the header line ends
          // with a newline even when the template has no fields.
          sb.append(f.getName());
          if (it.hasNext())
          {
            sb.append(",");
          }
        }
        sb.append("\n");
        
        // Print Data
        while (ds.next())
        {
          for (Iterator<JRField> it = aflds.iterator(); it.hasNext();)
          {            
            // For each record the data source returns, one value is written per template field, so
            // every row has the same number of columns as the header.
            JRField f = (JRField)it.next();
            String s = "";
            // Only fields declared as java.util.Date get date formatting; all other types go
            // through String.valueOf.
            if ("java.util.Date".equals(f.getValueClassName()))
            {
              // format date as metadata
              if ((Date)ds.getFieldValue(f) != null)
              {
                // Formats with a two-digit month, a two-digit day and a four-digit year separated
                // by slashes; a null date leaves s empty.
                s = new SimpleDateFormat("MM/dd/yyyy").format((Date)ds.getFieldValue(f));                
              }
            }
            else
            {
              // A null value becomes the text "null" here, which the check below turns into an
              // empty cell.
              s = String.valueOf(ds.getFieldValue(f));
            }
            
            // Fail safe
            if (s.startsWith("class gov") || s.startsWith("gov.va.med"))
            {
              // Empties values whose text starts with these package prefixes, such as the output
              // of String.valueOf on a Class object or the default toString of an object from
              // those packages, so object identities do not appear as cell data.
              s = "";
            }
            
            // Also empties a value whose own text is exactly "null".
            if ("null".equals(s))
            {
              s = "";
            }
            
            // escapeCsv quotes a value that holds a comma, quote or line break and doubles any
            // quotes inside it, so a value a,b is written as "a,b" and does not split the column.
            sb.append(StringEscapeUtils.escapeCsv(s));
            if (it.hasNext())
            {
              sb.append(",");
            }          
          }
          sb.append("\n");
        }
      }
      catch (JRException e)
      {
        // A read error stops at the failing record, and the rows already built are still returned.
        log.error(e);
      }
    }

    try
    {
      // getBytes uses the platform default charset, so the byte encoding of non-ASCII values
      // depends on the JVM running the code.
      out.write(String.valueOf(sb).getBytes());
    }
    catch (IOException e)
    {
      log.error(e);
    }
    
    return out.toByteArray();

}

  /**
   * The text output, exporter and report hooks return default objects; a subclass overrides one of
   * them to change the text export without changing getReportAsTXT.
   */
  protected WriterExporterOutput getTextExporterOutput(OutputStream out)
  {
    WriterExporterOutput output = new SimpleWriterExporterOutput(out);
    return output;
  }

  protected TextExporterConfiguration getTextExporterConfiguration()
  {
    SimpleTextExporterConfiguration conf = new SimpleTextExporterConfiguration();
    return conf;
  }

  protected TextReportConfiguration getTextReportConfiguration()
  {
    SimpleTextReportConfiguration conf = new SimpleTextReportConfiguration();
    return conf;
  }
  /**
   * Unlike the other formats this returns a String, and it runs the exported HTML through Jsoup
   * before returning it.
   */
  public String getReportAsHTML()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    JasperReport rpt = getReport();
    if (rpt != null)
    {
      Map<String, Object> parameters = getReportParameters();
      JRDataSource dataSource = getInternalDataSource();
      JasperPrint jasperPrint = null;
      try
      {
        jasperPrint = JasperFillManager.fillReport(rpt, parameters,
                dataSource);
      }
      catch (JRException e)
      {
        log.error("error filling resource from datasource", e);
      }

      if (jasperPrint != null)
      {
        // Both configuration overloads are set before the output, and the output hook decides
        // where image links point.
        Exporter<ExporterInput, HtmlReportConfiguration, HtmlExporterConfiguration, HtmlExporterOutput> exporter = new HtmlExporter();
        exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
        exporter.setConfiguration(getHtmlExporterConfiguration());
        exporter.setConfiguration(getHtmlReportConfiguration());
        exporter.setExporterOutput(getHtmlExporterOutput(out));
        try
        {
          exporter.exportReport();
        }
        catch (JRException e)
        {
          log.error(e);
        }
      }

    }

    //add role="presentation" to the table elements of the exported html
    org.jsoup.nodes.Document doc = Jsoup.parse(new String(out.toByteArray(), StandardCharsets.UTF_8));
    // Every table element gets role="presentation", which marks the layout tables Jasper produces
    // as presentational for screen readers.
    doc.getElementsByTag("table").parallelStream().forEach((t) -> {
      t.attr("role","presentation"); 
    });
    // The whole parsed document is returned, including the html, head and body wrappers that Jsoup
    // adds.
    return doc.toString();
  }

  protected HtmlExporterOutput getHtmlExporterOutput(OutputStream out)
  {
    SimpleHtmlExporterOutput output = new SimpleHtmlExporterOutput(out);
    // Image references in the HTML point to this path, with the image's name in place of {0}, so a
    // handler must serve that path for images to appear.
    output.setImageHandler(new WebHtmlResourceHandler("/reports/image?image={0}"));
    return output;
  }

  protected HtmlExporterConfiguration getHtmlExporterConfiguration()
  {
    SimpleHtmlExporterConfiguration conf = new SimpleHtmlExporterConfiguration();
    return conf;
  }

  protected HtmlReportConfiguration getHtmlReportConfiguration()
  {
    SimpleHtmlReportConfiguration conf = new SimpleHtmlReportConfiguration();
    // Asks the HTML exporter for accessible output, which works together with the table roles
    // added in getReportAsHTML.
    conf.setAccessibleHtml(true);
    return conf;
  }

  /**
   * Follows the same load, fill and export order as the text export, but writes a binary DOCX
   * package into the buffer.
   */
  public byte[] getReportAsDocx()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    JasperReport rpt = getReport();
    if (rpt != null)
    {
      Map<String, Object> parameters = getReportParameters();
      JRDataSource dataSource = getInternalDataSource();
      JasperPrint jasperPrint = null;
      try
      {
        jasperPrint = JasperFillManager.fillReport(rpt, parameters,
                dataSource);
      }
      catch (JRException e)
      {
        log.error(e.getLocalizedMessage());
      }

      if (jasperPrint != null)
      {
        // The exporter is created with the default JasperReports context, as the RTF, CSV and XLSX
        // exporters are.
        Exporter<ExporterInput, DocxReportConfiguration, DocxExporterConfiguration, OutputStreamExporterOutput> exporter = new JRDocxExporter(DefaultJasperReportsContext.getInstance());
        exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
        exporter.setExporterOutput(getDocxExporterOutput(out));
        exporter.setConfiguration(getDocxReportConfiguration());
        exporter.setConfiguration(getDocxExporterConfiguration());
        try
        {
          exporter.exportReport();
        }
        catch (JRException e)
        {
          log.error(e);
        }
      }

    }
    return out.toByteArray();
  }
  
    /**
   * Override this method to provide report parameters
   */
  protected Map<String, Object> getReportParameters()
  {
    // The default is an empty map, so templates without parameters fill with no extra input;
    // subclasses override this, and the keys must match the template's parameter names.
    Map<String, Object> parameters = new HashMap<String, Object>();
    return parameters;
  }

  protected OutputStreamExporterOutput getDocxExporterOutput(OutputStream out)
  {
    // Writes raw bytes to the stream, unlike the text and RTF exports, which use writer outputs.
    OutputStreamExporterOutput output = new SimpleOutputStreamExporterOutput(out);
    return output;
  }

  protected DocxExporterConfiguration getDocxExporterConfiguration()
  {
    SimpleDocxExporterConfiguration conf = new SimpleDocxExporterConfiguration();
    return conf;
  }

  protected DocxReportConfiguration getDocxReportConfiguration()
  {
    SimpleDocxReportConfiguration conf = new SimpleDocxReportConfiguration();
    return conf;
  }

  /**
   * Same sequence as the DOCX export; only the exporter and its configuration hooks differ.
   */
  public byte[] getReportAsRTF()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    JasperReport rpt = getReport();
    if (rpt != null)
    {
      Map<String, Object> parameters = getReportParameters();
      JRDataSource dataSource = getInternalDataSource();
      JasperPrint jasperPrint = null;
      try
      {
        jasperPrint = JasperFillManager.fillReport(rpt, parameters,
                dataSource);
      }
      catch (JRException e)
      {
        log.error(e.getLocalizedMessage());
      }

      if (jasperPrint != null)
      {
        Exporter<ExporterInput, RtfReportConfiguration, RtfExporterConfiguration, WriterExporterOutput> exporter = new JRRtfExporter(DefaultJasperReportsContext.getInstance());
        exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
        // The writer output is built here, not through an overridable hook, so subclasses cannot
        // redirect it.
        exporter.setExporterOutput(new SimpleWriterExporterOutput(out));
        exporter.setConfiguration(getRtfReportConfiguration());
        exporter.setConfiguration(getRtfExporterConfiguration());
        try
        {
          exporter.exportReport();
        }
        catch (JRException e)
        {
          log.error(e);
        }
      }
    }
    return out.toByteArray();
  }

  protected RtfExporterConfiguration getRtfExporterConfiguration()
  {
    SimpleRtfExporterConfiguration conf = new SimpleRtfExporterConfiguration();
    return conf;
  }

  protected RtfReportConfiguration getRtfReportConfiguration()
  {
    SimpleRtfReportConfiguration conf = new SimpleRtfReportConfiguration();
    return conf;
  }

  /**
   * Unlike getReportAsData, this fills the template, so the columns and values come from the
   * filled report's layout and expressions.
   */
  public byte[] getReportAsCSV()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    JasperReport rpt = getReport();
    if (rpt != null)
    {
      Map<String, Object> parameters = getReportParameters();
      JRDataSource dataSource = getInternalDataSource();
      JasperPrint jasperPrint = null;
      try
      {
        jasperPrint = JasperFillManager.fillReport(rpt, parameters,
                dataSource);
      }
      catch (JRException e)
      {
        log.error(e.getLocalizedMessage());
      }

      if (jasperPrint != null)
      {
        //use CSV metadata exporter to ensure we can setWriteHeader to true
        Exporter<ExporterInput, CsvMetadataReportConfiguration, CsvMetadataExporterConfiguration, WriterExporterOutput> exporter = new JRCsvMetadataExporter(DefaultJasperReportsContext.getInstance());
        exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
        exporter.setExporterOutput(new SimpleWriterExporterOutput(out));
        // The casts mean an override of getCsvReportConfiguration or getCsvExporterConfiguration
        // must return metadata configuration types, or the export fails with a ClassCastException.
        exporter.setConfiguration((CsvMetadataReportConfiguration)getCsvReportConfiguration());
        exporter.setConfiguration((CsvMetadataExporterConfiguration)getCsvExporterConfiguration());
        try
        {
          exporter.exportReport();
        }
        catch (JRException e)
        {
          log.error(e);
        }
      }
    }
    return out.toByteArray();
  }

  protected CsvExporterConfiguration getCsvExporterConfiguration()
  {
    SimpleCsvMetadataExporterConfiguration conf = new SimpleCsvMetadataExporterConfiguration();
    return conf;
  }

  protected CsvReportConfiguration getCsvReportConfiguration()
  {
    SimpleCsvMetadataReportConfiguration conf = new SimpleCsvMetadataReportConfiguration();    
    // Writes a first row of column names, which is why the metadata exporter is used for CSV.
    conf.setWriteHeader(true);
    return conf;
  }

  /**
   * Uses JasperExportManager directly, so no configuration hook in this class affects the PDF
   * output.
   */
  public byte[] getReportAsPDF()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    JasperReport rpt = getReport();
    if (rpt != null)
    {
      Map<String, Object> parameters = getReportParameters();
      JRDataSource dataSource = getInternalDataSource();
      JasperPrint jasperPrint = null;
      try
      {
        jasperPrint = JasperFillManager.fillReport(rpt, parameters,
                dataSource);
      }
      catch (JRException e)
      {
        log.error(e.getLocalizedMessage());
      }

      if (jasperPrint != null)
      {
        try
        {
          JasperExportManager.exportReportToPdfStream(jasperPrint, out);
        }
        catch (JRException e)
        {
          log.error(e);
        }
      }
    }
    return out.toByteArray();
  }

  protected PdfExporterConfiguration getPdfExporterConfiguration()
  {
    SimplePdfExporterConfiguration conf = new SimplePdfExporterConfiguration();
    return conf;
  }

  protected PdfReportConfiguration getPdfReportConfiguration()
  {
    SimplePdfReportConfiguration conf = new SimplePdfReportConfiguration();
    return conf;
  }

  public byte[] getReportAsXLSX()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    JasperReport rpt = getReport();
    if (rpt != null)
    {
      Map<String, Object> parameters = getReportParameters();
      JRDataSource dataSource = getInternalDataSource();
      JasperPrint jasperPrint = null;
      try
      {
        jasperPrint = JasperFillManager.fillReport(rpt, parameters,
                dataSource);
      }
      catch (JRException e)
      {
        log.error(e.getLocalizedMessage());
      }

      if (jasperPrint != null)
      {
        Exporter<ExporterInput, XlsxReportConfiguration, XlsxExporterConfiguration, OutputStreamExporterOutput> exporter = new JRXlsxExporter(DefaultJasperReportsContext.getInstance());
        exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
        // The XLSX output is built here and not through a hook, so only the two configuration
        // methods can be overridden.
        exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(out));
        exporter.setConfiguration(getXlsxReportConfiguration());
        exporter.setConfiguration(getXlsxExporterConfiguration());
        try
        {
          exporter.exportReport();
        }
        catch (JRException e)
        {
          log.error(e);
        }
      }
    }
    return out.toByteArray();
  }

  protected XlsxExporterConfiguration getXlsxExporterConfiguration()
  {
    SimpleXlsxExporterConfiguration conf = new SimpleXlsxExporterConfiguration();
    return conf;
  }

  protected XlsxReportConfiguration getXlsxReportConfiguration()
  {
    // Every option is set explicitly instead of left to the library defaults, so a subclass
    // override must set all of them again to keep the same layout.
    SimpleXlsxReportConfiguration rConf=new SimpleXlsxReportConfiguration();
    rConf.setIgnoreGraphics(Boolean.FALSE);
    rConf.setCollapseRowSpan(Boolean.FALSE);
    // With cell type detection on, values are written as typed spreadsheet cells where the
    // exporter can recognize them, not only as text.
    rConf.setDetectCellType(Boolean.TRUE);
    rConf.setFontSizeFixEnabled(Boolean.TRUE);
    rConf.setRemoveEmptySpaceBetweenColumns(Boolean.FALSE);
    rConf.setRemoveEmptySpaceBetweenRows(Boolean.FALSE);
    rConf.setIgnoreCellBorder(Boolean.FALSE);
    rConf.setImageBorderFixEnabled(Boolean.FALSE);
    rConf.setShowGridLines(Boolean.FALSE);
    rConf.setIgnoreCellBackground(Boolean.FALSE);
    // Puts each report page on its own worksheet instead of joining all pages into one sheet.
    rConf.setOnePagePerSheet(Boolean.TRUE);
    return rConf;
  }
}
