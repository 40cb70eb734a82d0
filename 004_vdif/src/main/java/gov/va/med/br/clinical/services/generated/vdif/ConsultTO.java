package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConsultTO complex type.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsultTO", propOrder = {"fault", "id", "timestamp", "orderingServiceName", "treatingSpecialty", "orderIEN", "dateEntered", "startDate", "stopDate", "status", "sigStatus", "dateSigned", "verifyingNurse", "dateVerified", "verifyingClerk", "chartReviewer", "dateReviewed", "text", "detail", "errMsg", "flag", "type", "location", "toService", "title", "requestedProcedure", "consultIen", "requestDate", "serviceIen", "serviceName", "patientDfn", "patientName", "sendingProviderDuz", "sendingProviderName", "provisionalDiagnosis", "provider"}
)
public class ConsultTO
		implements Serializable {

	/**
	 * Instantiates a new consult TO.
	 */
	public ConsultTO() {
	}

	/**
	 * The fault.
	 */
	protected FaultTO fault;

	/**
	 * The id.
	 */
	protected String id;

	/**
	 * The timestamp.
	 */
	protected String timestamp;

	/**
	 * The ordering service name.
	 */
	protected String orderingServiceName;

	/**
	 * The treating specialty.
	 */
	protected String treatingSpecialty;

	/**
	 * The order IEN.
	 */
	protected String orderIEN;

	/**
	 * The date entered.
	 */
	protected String dateEntered;

	/**
	 * The start date.
	 */
	protected String startDate;

	/**
	 * The stop date.
	 */
	protected String stopDate;

	/**
	 * The status.
	 */
	protected String status;

	/**
	 * The sig status.
	 */
	protected SignatureStatusTO sigStatus;

	/**
	 * The date signed.
	 */
	protected String dateSigned;

	/**
	 * The verifying nurse.
	 */
	protected String verifyingNurse;

	/**
	 * The date verified.
	 */
	protected String dateVerified;

	/**
	 * The verifying clerk.
	 */
	protected String verifyingClerk;

	/**
	 * The chart reviewer.
	 */
	protected String chartReviewer;

	/**
	 * The date reviewed.
	 */
	protected String dateReviewed;

	/**
	 * The text.
	 */
	protected String text;

	/**
	 * The detail.
	 */
	protected String detail;

	/**
	 * The error message.
	 */
	protected String errMsg;

	/**
	 * The flag.
	 */
	protected Boolean flag;

	/**
	 * The type.
	 */
	protected OrderTypeTO type;

	/**
	 * The location.
	 */
	protected HospitalLocationTO location;

	/**
	 * The toService.
	 */
	protected TaggedText toService;

	/**
	 * The title.
	 */
	protected String title;

	/**
	 * The requested procedure.
	 */
	protected String requestedProcedure;

	/**
	 * The consult ien.
	 */
	protected String consultIen;

	/**
	 * The request date.
	 */
	protected String requestDate;

	/**
	 * The service ien.
	 */
	protected String serviceIen;

	/**
	 * The service name.
	 */
	protected String serviceName;

	/**
	 * The patient dfn.
	 */
	protected String patientDfn;

	/**
	 * The patient name.
	 */
	protected String patientName;

	/**
	 * The sending provider duz.
	 */
	protected String sendingProviderDuz;

	/**
	 * The sending provider name.
	 */
	protected String sendingProviderName;

	/**
	 * The provisional diagnosis.
	 */
	protected String provisionalDiagnosis;

	/**
	 * The provider.
	 */
	protected UserTO provider;

	/**
	 * Gets the value of the fault property.
	 *
	 * @return possible object is
	 *         {@link FaultTO }
	 */
	public FaultTO getFault() {
		// JAXB binds all thirty-six fields directly and writes them in propOrder sequence.
		// Renaming a field without editing propOrder breaks context creation. A fault may sit next
		// to populated data, and nothing here clears either one.
		return fault;
	}

	/**
	 * Sets the value of the fault property.
	 *
	 * @param value allowed object is
	 *              {@link FaultTO }
	 */
	public void setFault(FaultTO value) {
		this.fault = value;

	}

	/**
	 * Gets the value of the id property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getId() {
		// id and consultIen are separate fields. Setting one does not change the other, so callers
		// must pick the one they mean.
		return id;
	}

	/**
	 * Sets the value of the id property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setId(String value) {
		this.id = value;

	}

	/**
	 * Gets the value of the timestamp property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getTimestamp() {
		// The timestamp and all date fields are plain strings that are never parsed or checked.
		// Comparing them compares text, not dates.
		return timestamp;
	}

	/**
	 * Sets the value of the timestamp property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setTimestamp(String value) {
		this.timestamp = value;

	}

	/**
	 * Gets the value of the orderingServiceName property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getOrderingServiceName() {
		return orderingServiceName;
	}

	/**
	 * Sets the value of the orderingServiceName property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setOrderingServiceName(String value) {
		this.orderingServiceName = value;

	}

	/**
	 * Gets the value of the treatingSpecialty property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getTreatingSpecialty() {
		return treatingSpecialty;
	}

	/**
	 * Sets the value of the treatingSpecialty property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setTreatingSpecialty(String value) {
		this.treatingSpecialty = value;

	}

	/**
	 * Gets the value of the orderIEN property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getOrderIEN() {
		// orderIEN is independent of consultIen and serviceIen. No setter here keeps them
		// consistent.
		return orderIEN;
	}

	/**
	 * Sets the value of the orderIEN property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setOrderIEN(String value) {
		this.orderIEN = value;

	}

	/**
	 * Gets the value of the dateEntered property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getDateEntered() {
		return dateEntered;
	}

	/**
	 * Sets the value of the dateEntered property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setDateEntered(String value) {
		this.dateEntered = value;

	}

	/**
	 * Gets the value of the startDate property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * Sets the value of the startDate property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setStartDate(String value) {
		this.startDate = value;

	}

	/**
	 * Gets the value of the stopDate property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getStopDate() {
		return stopDate;
	}

	/**
	 * Sets the value of the stopDate property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setStopDate(String value) {
		this.stopDate = value;

	}

	/**
	 * Gets the value of the status property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getStatus() {
		// status is free text and sigStatus is a separate SignatureStatusTO. Updating one does not
		// update the other.
		return status;
	}

	/**
	 * Sets the value of the status property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setStatus(String value) {
		this.status = value;

	}

	/**
	 * Gets the value of the sigStatus property.
	 *
	 * @return possible object is
	 *         {@link SignatureStatusTO }
	 */
	public SignatureStatusTO getSigStatus() {
		return sigStatus;
	}

	/**
	 * Sets the value of the sigStatus property.
	 *
	 * @param value allowed object is
	 *              {@link SignatureStatusTO }
	 */
	public void setSigStatus(SignatureStatusTO value) {
		this.sigStatus = value;

	}

	/**
	 * Gets the value of the dateSigned property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getDateSigned() {
		return dateSigned;
	}

	/**
	 * Sets the value of the dateSigned property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setDateSigned(String value) {
		this.dateSigned = value;

	}

	/**
	 * Gets the value of the verifyingNurse property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getVerifyingNurse() {
		return verifyingNurse;
	}

	/**
	 * Sets the value of the verifyingNurse property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setVerifyingNurse(String value) {
		this.verifyingNurse = value;

	}

	/**
	 * Gets the value of the dateVerified property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getDateVerified() {
		return dateVerified;
	}

	/**
	 * Sets the value of the dateVerified property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setDateVerified(String value) {
		this.dateVerified = value;

	}

	/**
	 * Gets the value of the verifyingClerk property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getVerifyingClerk() {
		return verifyingClerk;
	}

	/**
	 * Sets the value of the verifyingClerk property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setVerifyingClerk(String value) {
		this.verifyingClerk = value;

	}

	/**
	 * Gets the value of the chartReviewer property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getChartReviewer() {
		return chartReviewer;
	}

	/**
	 * Sets the value of the chartReviewer property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setChartReviewer(String value) {
		this.chartReviewer = value;

	}

	/**
	 * Gets the value of the dateReviewed property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getDateReviewed() {
		return dateReviewed;
	}

	/**
	 * Sets the value of the dateReviewed property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setDateReviewed(String value) {
		this.dateReviewed = value;

	}

	/**
	 * Gets the value of the text property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getText() {
		// Here text is a String, while the array classes hold a Text object for the same element
		// name. The two are not interchangeable.
		return text;
	}

	/**
	 * Sets the value of the text property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setText(String value) {
		this.text = value;

	}

	/**
	 * Gets the value of the detail property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getDetail() {
		return detail;
	}

	/**
	 * Sets the value of the detail property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setDetail(String value) {
		this.detail = value;

	}

	/**
	 * Gets the value of the errMsg property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getErrMsg() {
		// errMsg is stored apart from fault. Either, both or neither may be set.
		return errMsg;
	}

	/**
	 * Sets the value of the errMsg property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setErrMsg(String value) {
		this.errMsg = value;

	}

	/**
	 * Gets the value of the flag property.
	 *
	 * @return possible object is
	 *         {@link Boolean }
	 */
	public Boolean isFlag() {
		// This returns a boxed Boolean that is null when the element was absent. Using it directly
		// in a condition then throws a NullPointerException.
		return flag;
	}

	/**
	 * Sets the value of the flag property.
	 *
	 * @param value allowed object is
	 *              {@link Boolean }
	 */
	public void setFlag(Boolean value) {
		this.flag = value;

	}

	/**
	 * Gets the value of the type property.
	 *
	 * @return possible object is
	 *         {@link OrderTypeTO }
	 */
	public OrderTypeTO getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value allowed object is
	 *              {@link OrderTypeTO }
	 */
	public void setType(OrderTypeTO value) {
		this.type = value;

	}

	/**
	 * Gets the value of the location property.
	 *
	 * @return possible object is
	 *         {@link HospitalLocationTO }
	 */
	public HospitalLocationTO getLocation() {
		// location is a HospitalLocationTO object, while orderingServiceName and treatingSpecialty
		// are plain strings held independently.
		return location;
	}

	/**
	 * Sets the value of the location property.
	 *
	 * @param value allowed object is
	 *              {@link HospitalLocationTO }
	 */
	public void setLocation(HospitalLocationTO value) {
		this.location = value;

	}

	/**
	 * Gets the value of the toService property.
	 *
	 * @return possible object is
	 *         {@link TaggedText }
	 */
	public TaggedText getToService() {
		// toService is a TaggedText, separate from serviceIen and serviceName. Setting it does not
		// fill either string.
		return toService;
	}

	/**
	 * Sets the value of the toService property.
	 *
	 * @param value allowed object is
	 *              {@link TaggedText }
	 */
	public void setToService(TaggedText value) {
		this.toService = value;

	}

	/**
	 * Gets the value of the title property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the value of the title property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setTitle(String value) {
		this.title = value;

	}

	/**
	 * Gets the value of the requestedProcedure property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getRequestedProcedure() {
		return requestedProcedure;
	}

	/**
	 * Sets the value of the requestedProcedure property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setRequestedProcedure(String value) {
		this.requestedProcedure = value;

	}

	/**
	 * Gets the value of the consultIen property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getConsultIen() {
		return consultIen;
	}

	/**
	 * Sets the value of the consultIen property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setConsultIen(String value) {
		this.consultIen = value;

	}

	/**
	 * Gets the value of the requestDate property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getRequestDate() {
		return requestDate;
	}

	/**
	 * Sets the value of the requestDate property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setRequestDate(String value) {
		this.requestDate = value;

	}

	/**
	 * Gets the value of the serviceIen property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getServiceIen() {
		// serviceIen and serviceName are paired by meaning only. Each setter changes just its own
		// field.
		return serviceIen;
	}

	/**
	 * Sets the value of the serviceIen property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setServiceIen(String value) {
		this.serviceIen = value;

	}

	/**
	 * Gets the value of the serviceName property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getServiceName() {
		return serviceName;
	}

	/**
	 * Sets the value of the serviceName property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setServiceName(String value) {
		this.serviceName = value;

	}

	/**
	 * Gets the value of the patientDfn property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getPatientDfn() {
		// patientDfn and patientName are stored independently, so a mismatch is not detected here.
		return patientDfn;
	}

	/**
	 * Sets the value of the patientDfn property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setPatientDfn(String value) {
		this.patientDfn = value;

	}

	/**
	 * Gets the value of the patientName property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getPatientName() {
		return patientName;
	}

	/**
	 * Sets the value of the patientName property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setPatientName(String value) {
		this.patientName = value;

	}

	/**
	 * Gets the value of the sendingProviderDuz property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getSendingProviderDuz() {
		// sendingProviderDuz, sendingProviderName and the provider UserTO are three separate
		// fields. Setting one leaves the others unchanged.
		return sendingProviderDuz;
	}

	/**
	 * Sets the value of the sendingProviderDuz property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setSendingProviderDuz(String value) {
		this.sendingProviderDuz = value;

	}

	/**
	 * Gets the value of the sendingProviderName property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getSendingProviderName() {
		return sendingProviderName;
	}

	/**
	 * Sets the value of the sendingProviderName property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setSendingProviderName(String value) {
		this.sendingProviderName = value;

	}

	/**
	 * Gets the value of the provisionalDiagnosis property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getProvisionalDiagnosis() {
		return provisionalDiagnosis;
	}

	/**
	 * Sets the value of the provisionalDiagnosis property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setProvisionalDiagnosis(String value) {
		this.provisionalDiagnosis = value;

	}

	/**
	 * Gets the value of the provider property.
	 *
	 * @return possible object is
	 *         {@link UserTO }
	 */
	public UserTO getProvider() {
		// The UserTO is returned by reference. Changes made through it alter this consult's
		// provider.
		return provider;
	}

	/**
	 * Sets the value of the provider property.
	 *
	 * @param value allowed object is
	 *              {@link UserTO }
	 */
	public void setProvider(UserTO value) {
		this.provider = value;

	}

}
