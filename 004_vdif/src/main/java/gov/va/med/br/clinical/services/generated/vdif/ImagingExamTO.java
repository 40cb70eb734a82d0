/*
 * Transfer object bound to the XML type ImagingExamTO and extending AbstractTO. It links string
 * identifiers such as accession number, case number, encounter id and report id to nested objects:
 * a SiteTO facility, a HospitalLocationTO imagingLocation, two CptCodeTO values, an OrderTO, a
 * UserTO provider and a RadiologyReportTO. Field access binds each field directly to an element of
 * its own name, marshalled in propOrder order. No value is required, so any of them may be null
 * after unmarshalling.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImagingExamTO",
         propOrder =
{
    "accessionNum",
    "casenum",
    "encounterId",
    "facility",
    "hasImages",
    "id",
    "imagingType",
    "interpretation",
    "imagingLocation",
    "modifiers",
    "name",
    "order",
    "provider",
    "radiologyReportTO",
    "reportId",
    "status",
    "timestamp",
    "type",

})

public class ImagingExamTO extends AbstractTO implements Serializable
{
   protected String accessionNum;
   protected String casenum;
   protected String encounterId;
   protected SiteTO facility;
   // Boxed Boolean: null when the element is absent, so test for null before unboxing.
   protected Boolean hasImages;
   protected String id;
   protected String imagingType;
   protected String interpretation;
   // Nests a full HospitalLocationTO, so marshalling an exam also writes every populated field of
   // the location, including the location's own SiteTO.
   protected HospitalLocationTO imagingLocation;
   // Holds one CptCodeTO object, the same type as the type field, so both marshal with the same
   // element structure.
   protected CptCodeTO modifiers;
   protected String name;
   protected OrderTO order;
   protected UserTO provider;
   // The nested RadiologyReportTO sits alongside the plain reportId string; the class does not
   // keep the two in step, so setting one leaves the other unchanged.
   protected RadiologyReportTO radiologyReportTO;
   protected String reportId;
   protected String status;
   // Kept as unparsed text, like the timestamps of the other transfer objects here.
   protected String timestamp;
   protected CptCodeTO type;

   public String getAccessionNum() {
       return accessionNum;
   }

   public void setAccessionNum(String value) {
       this.accessionNum = value;
   }

   public String getCasenum() {
       return casenum;
   }

   public void setCasenum(String value) {
       this.casenum = value;
   }

   public String getEncounterId() {
       return encounterId;
   }

   public void setEncounterId(String value) {
       this.encounterId = value;
   }

   public SiteTO getFacility() {
       return facility;
   }

   public void setFacility(SiteTO value) {
       this.facility = value;
   }

   // Returns the boxed hasImages value as stored, which may be null.
   public Boolean isHasImages() {
       return hasImages;
   }

   public void setHasImages(Boolean value) {
       this.hasImages = value;
   }

   public String getId() {
       return id;
   }

   public void setId(String value) {
       this.id = value;
   }

   public String getImagingType() {
       return imagingType;
   }

   public void setImagingType(String value) {
       this.imagingType = value;
   }

   public String getInterpretation() {
       return interpretation;
   }

   public void setInterpretation(String value) {
       this.interpretation = value;
   }

   public HospitalLocationTO getImagingLocation() {
       return imagingLocation;
   }

   public void setImagingLocation(HospitalLocationTO value) {
       this.imagingLocation = value;
   }

   public CptCodeTO getModifiers() {
       return modifiers;
   }

   public void setModifiers(CptCodeTO value) {
       this.modifiers = value;
   }

   public String getName() {
       return name;
   }

   public void setName(String value) {
       this.name = value;
   }

   public OrderTO getOrder() {
       return order;
   }

   public void setOrder(OrderTO value) {
       this.order = value;
   }

   public UserTO getProvider() {
       return provider;
   }

   public void setProvider(UserTO value) {
       this.provider = value;
   }

   public RadiologyReportTO getRadiologyReportTO() {
       return radiologyReportTO;
   }

   public void setRadiologyReportTO(RadiologyReportTO value) {
       this.radiologyReportTO = value;
   }

   public String getReportId() {
       return reportId;
   }

   public void setReportId(String value) {
       this.reportId = value;
   }

   public String getStatus() {
       return status;
   }

   public void setStatus(String value) {
       this.status = value;
   }

   public String getTimestamp() {
       return timestamp;
   }

   public void setTimestamp(String value) {
       this.timestamp = value;
   }

   public CptCodeTO getType() {
       return type;
   }

   public void setType(CptCodeTO value) {
       this.type = value;
   }

}
