package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QueryBean complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryBean", propOrder = {
    "patient",
    "provider",
    "patientDataType",
    "recordSiteCode",
    "active",
    "endDate",
    "startDate",
    "maxRecords",
    "requestingApp",
    "status",
    "supplementalParameters",
    "itemId",
    "target",
    "criteria",
    "type",
    "direction",
    "name",
    "multiSiteQuery",
    "consumingAppToken",
    "consumingAppPassword"
})
public class QueryBean
    implements Serializable
{

    // Every field here is optional and defaults to null, and a null field is left out of the
    // marshalled XML. Field names double as element names because access is by field. This bean is
    // carried by select, selectVDIF and signNote.
    protected Patient patient;
    // Serializing this bean only succeeds if each non-null Patient, Provider and wrapper value is
    // Serializable too.
    protected Provider provider;
    // patientDataType and supplementalParameters are wrapper types, not lists; null and an empty
    // wrapper marshal differently.
    protected ArrayOfpatientDataTypeItemString patientDataType;
    protected String recordSiteCode;
    // active, maxRecords and multiSiteQuery are strings, not Boolean or int, so values such as
    // "true" or "50" pass through unchecked. A non-numeric maxRecords is not rejected here.
    protected String active;
    // endDate and startDate are free text; this class neither parses them nor checks that
    // startDate comes before endDate.
    protected String endDate;
    protected String startDate;
    protected String maxRecords;
    protected String requestingApp;
    protected String status;
    protected ArrayOfsupplementalParametersItemString supplementalParameters;
    protected String itemId;
    protected String target;
    protected String criteria;
    // type, status and name here are plain strings with no link to the same-named fields on the TO
    // classes.
    protected String type;
    protected String direction;
    protected String name;
    protected String multiSiteQuery;
    // consumingAppToken and consumingAppPassword are marshalled as ordinary element text. Because
    // they are not transient, Java serialization writes them too.
    protected String consumingAppToken;
    protected String consumingAppPassword;

    /**
     * Gets the value of the patient property.
     * 
     * @return
     *     possible object is
     *     {@link Patient }
     *     
     */
    public Patient getPatient() {
        return patient;
    }

    /**
     * Sets the value of the patient property.
     * 
     * @param value
     *     allowed object is
     *     {@link Patient }
     *     
     */
    public void setPatient(Patient value) {
        // Stores the reference, not a copy, so later changes to the Patient show in this request.
        this.patient = value;
    }

    /**
     * Gets the value of the provider property.
     * 
     * @return
     *     possible object is
     *     {@link Provider }
     *     
     */
    public Provider getProvider() {
        return provider;
    }

    /**
     * Sets the value of the provider property.
     * 
     * @param value
     *     allowed object is
     *     {@link Provider }
     *     
     */
    public void setProvider(Provider value) {
        // Stores the reference, not a copy, so later changes to the Provider show in this request.
        this.provider = value;
    }

    /**
     * Gets the value of the patientDataType property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfpatientDataTypeItemString }
     *     
     */
    public ArrayOfpatientDataTypeItemString getPatientDataType() {
        return patientDataType;
    }

    /**
     * Sets the value of the patientDataType property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfpatientDataTypeItemString }
     *     
     */
    public void setPatientDataType(ArrayOfpatientDataTypeItemString value) {
        this.patientDataType = value;
    }

    /**
     * Gets the value of the recordSiteCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecordSiteCode() {
        return recordSiteCode;
    }

    /**
     * Sets the value of the recordSiteCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecordSiteCode(String value) {
        this.recordSiteCode = value;
    }

    /**
     * Gets the value of the active property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActive() {
        return active;
    }

    /**
     * Sets the value of the active property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActive(String value) {
        this.active = value;
    }

    /**
     * Gets the value of the endDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndDate(String value) {
        this.endDate = value;
    }

    /**
     * Gets the value of the startDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStartDate(String value) {
        this.startDate = value;
    }

    /**
     * Gets the value of the maxRecords property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaxRecords() {
        // Returns the raw string; callers converting it with Integer.parseInt must handle null and
        // NumberFormatException.
        return maxRecords;
    }

    /**
     * Sets the value of the maxRecords property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaxRecords(String value) {
        this.maxRecords = value;
    }

    /**
     * Gets the value of the requestingApp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestingApp() {
        return requestingApp;
    }

    /**
     * Sets the value of the requestingApp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestingApp(String value) {
        this.requestingApp = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Gets the value of the supplementalParameters property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfsupplementalParametersItemString }
     *     
     */
    public ArrayOfsupplementalParametersItemString getSupplementalParameters() {
        return supplementalParameters;
    }

    /**
     * Sets the value of the supplementalParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfsupplementalParametersItemString }
     *     
     */
    public void setSupplementalParameters(ArrayOfsupplementalParametersItemString value) {
        this.supplementalParameters = value;
    }

    /**
     * Gets the value of the itemId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * Sets the value of the itemId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemId(String value) {
        this.itemId = value;
    }

    /**
     * Gets the value of the target property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTarget(String value) {
        this.target = value;
    }

    /**
     * Gets the value of the criteria property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCriteria() {
        return criteria;
    }

    /**
     * Sets the value of the criteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCriteria(String value) {
        this.criteria = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the direction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDirection() {
        return direction;
    }

    /**
     * Sets the value of the direction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDirection(String value) {
        this.direction = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the multiSiteQuery property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMultiSiteQuery() {
        return multiSiteQuery;
    }

    /**
     * Sets the value of the multiSiteQuery property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMultiSiteQuery(String value) {
        this.multiSiteQuery = value;
    }

    /**
     * Gets the value of the consumingAppToken property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConsumingAppToken() {
        return consumingAppToken;
    }

    /**
     * Sets the value of the consumingAppToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConsumingAppToken(String value) {
        this.consumingAppToken = value;
    }

    /**
     * Gets the value of the consumingAppPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConsumingAppPassword() {
        return consumingAppPassword;
    }

    /**
     * Sets the value of the consumingAppPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConsumingAppPassword(String value) {
        this.consumingAppPassword = value;
    }

}
