/*
 * Transfer object bound to the XML type HospitalLocationTO and extending AbstractTO. It describes
 * a location through its id and name, coded department, service, specialty and stop codes, the
 * owning SiteTO, placement from building down to bed, and scheduling settings such as appointment
 * length, display increments, availability and overbook limits. ImagingExamTO nests it as its
 * imagingLocation. None of the fields carries an annotation, so field access binds each one to an
 * element named after it, marshalled in propOrder order. Nearly every value is kept as an unparsed
 * string, and the class validates nothing, so any parsing falls to callers.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HospitalLocationTO",
         propOrder =
{
    "id",
    "name",
    "department",
    "service",
    "specialty",
    "stopCode",
    "creditStopCode",
    "facility",
    "building",
    "floor",
    "room",
    "bed",
    "status",
    "phone",
    "appointmentTimestamp",
    "type",
    "physicalLocation",
    "askForCheckIn",
    "appointmentLength",
    "clinicDisplayStartTime",
    "displayIncrements",
    "availability",
    "maxOverbooksPerDay",
    "prohibitAccessToClinic",

})

public class HospitalLocationTO extends AbstractTO implements Serializable
{
   // With no @XmlElement, each field maps to an element of the same name. Renaming a field renames
   // its XML element and must be mirrored in propOrder, or JAXB rejects the class when it builds
   // the context.
   protected String id;
   protected String name;
   // The five coded fields from department through creditStopCode use the TaggedText type rather
   // than bare strings, and each stays null when its element is absent.
   protected TaggedText department;
   protected TaggedText service;
   protected TaggedText specialty;
   protected TaggedText stopCode;
   protected TaggedText creditStopCode;
   // Facility is a full SiteTO here, unlike IcdRpt, whose facility is only a TaggedText; code that
   // copies between the two types must convert.
   protected SiteTO facility;
   protected String building;
   protected String floor;
   protected String room;
   protected String bed;
   protected String status;
   protected String phone;
   // Kept as an unparsed string; the class does no date conversion, so callers must parse whatever
   // format the service sends.
   protected String appointmentTimestamp;
   protected String type;
   protected String physicalLocation;
   // Boxed Boolean: an absent element leaves it null, which is distinct from false, so unboxing it
   // without a check throws NullPointerException.
   protected Boolean askForCheckIn;
   // appointmentLength, clinicDisplayStartTime, displayIncrements and maxOverbooksPerDay all
   // arrive as text, not numbers, so any arithmetic on them needs explicit parsing and handling of
   // null or non-numeric values.
   protected String appointmentLength;
   protected String clinicDisplayStartTime;
   protected String displayIncrements;
   // Nested TimeSlotArray, bound like the other object fields and null when its element is absent.
   protected TimeSlotArray availability;
   protected String maxOverbooksPerDay;
   // A string rather than a Boolean, unlike askForCheckIn, so whatever flag values it carries are
   // not interpreted here.
   protected String prohibitAccessToClinic;

   public String getId() {
       return id;
   }

   public void setId(String value) {
       this.id = value;
   }

   public String getName() {
       return name;
   }

   public void setName(String value) {
       this.name = value;
   }

   public TaggedText getDepartment() {
       return department;
   }

   public void setDepartment(TaggedText value) {
       this.department = value;
   }

   public TaggedText getService() {
       return service;
   }

   public void setService(TaggedText value) {
       this.service = value;
   }

   public TaggedText getSpecialty() {
       return specialty;
   }

   public void setSpecialty(TaggedText value) {
       this.specialty = value;
   }

   public TaggedText getStopCode() {
       return stopCode;
   }

   public void setStopCode(TaggedText value) {
       this.stopCode = value;
   }

   public TaggedText getCreditStopCode() {
       return creditStopCode;
   }

   public void setCreditStopCode(TaggedText value) {
       this.creditStopCode = value;
   }

   public SiteTO getFacility() {
       return facility;
   }

   public void setFacility(SiteTO value) {
       this.facility = value;
   }

   public String getBuilding() {
       return building;
   }

   public void setBuilding(String value) {
       this.building = value;
   }

   public String getFloor() {
       return floor;
   }

   public void setFloor(String value) {
       this.floor = value;
   }

   public String getRoom() {
       return room;
   }

   public void setRoom(String value) {
       this.room = value;
   }

   public String getBed() {
       return bed;
   }

   public void setBed(String value) {
       this.bed = value;
   }

   public String getStatus() {
       return status;
   }

   public void setStatus(String value) {
       this.status = value;
   }

   public String getPhone() {
       return phone;
   }

   public void setPhone(String value) {
       this.phone = value;
   }

   public String getAppointmentTimestamp() {
       return appointmentTimestamp;
   }

   public void setAppointmentTimestamp(String value) {
       this.appointmentTimestamp = value;
   }

   public String getType() {
       return type;
   }

   public void setType(String value) {
       this.type = value;
   }

   public String getPhysicalLocation() {
       return physicalLocation;
   }

   public void setPhysicalLocation(String value) {
       this.physicalLocation = value;
   }

   // This Boolean getter uses the is prefix and returns the boxed value unchanged, including null.
   public Boolean isAskForCheckIn() {
       return askForCheckIn;
   }

   public void setAskForCheckIn(Boolean value) {
       this.askForCheckIn = value;
   }

   public String getAppointmentLength() {
       return appointmentLength;
   }

   public void setAppointmentLength(String value) {
       this.appointmentLength = value;
   }

   public String getClinicDisplayStartTime() {
       return clinicDisplayStartTime;
   }

   public void setClinicDisplayStartTime(String value) {
       this.clinicDisplayStartTime = value;
   }

   public String getDisplayIncrements() {
       return displayIncrements;
   }

   public void setDisplayIncrements(String value) {
       this.displayIncrements = value;
   }

   public TimeSlotArray getAvailability() {
       return availability;
   }

   public void setAvailability(TimeSlotArray value) {
       this.availability = value;
   }

   public String getMaxOverbooksPerDay() {
       return maxOverbooksPerDay;
   }

   public void setMaxOverbooksPerDay(String value) {
       this.maxOverbooksPerDay = value;
   }

   public String getProhibitAccessToClinic() {
       return prohibitAccessToClinic;
   }

   public void setProhibitAccessToClinic(String value) {
       this.prohibitAccessToClinic = value;
   }

}
