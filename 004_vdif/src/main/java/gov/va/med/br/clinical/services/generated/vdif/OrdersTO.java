package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds each field below straight to an element, bypassing the accessors, so a check
 * added to a setter would not run during unmarshalling. Every name in propOrder must match a field
 * exactly. Adding, renaming or removing a field without updating this list makes JAXB context
 * creation fail, and reordering the list changes the element order on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrdersTO", propOrder = {
    "id",
    "orderIEN",
    "orderItemIEN",
    "orderableItem",
    "orderableItemIEN",
    "orderableItemText",
    "orderStatusIEN",
    "orderStatus",
    "orderDate",
    "orderDateBMS",
    "orderedBy",
    "patientID",
    "releaseDate",
    "releaseDateBMS",
    "signedBy",
    "signedDate",
    "signedDateBMS",
    "wardLocation",
    "wardLocationID",
    "dateEntered",
    "startDate",
    "stopDate",
    "status",
    "sigStatus",
    "provider",
    "text",
    "detail",
    "errMsg",
    "flag",
    "type",
    "location",
    "orderText"
})
public class OrdersTO
    extends AbstractTO
    implements Serializable
{

    // No field carries @XmlElement, so each XML name is the field name as written, including case,
    // as in orderIEN, patientID and wardLocationID.
    protected String id;
    protected String orderIEN;
    protected String orderItemIEN;
    protected String orderableItem;
    protected String orderableItemIEN;
    protected String orderableItemText;
    // orderStatusIEN, orderStatus and status are three separate strings, and no code here derives
    // one from another.
    protected String orderStatusIEN;
    protected String orderStatus;
    // Each date travels as an unparsed string, and nothing here checks its format.
    protected String orderDate;
    // orderDateBMS is set independently of orderDate, and marshalling writes whatever each holds,
    // so callers must keep the pair consistent. The same holds for releaseDateBMS and
    // signedDateBMS.
    protected String orderDateBMS;
    protected String orderedBy;
    // patientID is a plain string, and this class holds no Patient object.
    protected String patientID;
    protected String releaseDate;
    protected String releaseDateBMS;
    protected String signedBy;
    protected String signedDate;
    protected String signedDateBMS;
    protected String wardLocation;
    protected String wardLocationID;
    // dateEntered, startDate and stopDate are free strings, and no ordering between start and stop
    // is enforced here.
    protected String dateEntered;
    protected String startDate;
    protected String stopDate;
    // status is its own element, separate from the nested sigStatus object.
    protected String status;
    // The nested objects below are held by reference, and an absent element leaves them null, so
    // callers must null-check before reading their members.
    protected SignatureStatusTO sigStatus;
    // provider is a UserTO object, while orderedBy and signedBy stay plain strings.
    protected UserTO provider;
    // text, detail and orderText are distinct elements, and setting one leaves the others
    // untouched.
    protected String text;
    protected String detail;
    // Nothing here clears the data fields when errMsg is set, so one object can carry both.
    protected String errMsg;
    // The flag is a boxed Boolean, so it has three states: null when the element is absent, then
    // true or false.
    protected Boolean flag;
    // type is an OrderTypeTO rather than a string, so its id, name1 and name2 marshal as nested
    // elements.
    protected OrderTypeTO type;
    // location is a nested HospitalLocationTO, distinct from the flat wardLocation and
    // wardLocationID strings, and nothing keeps them in agreement.
    protected HospitalLocationTO location;
    protected String orderText;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        // Returns the stored value, which is null when the id element was absent or never set.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        // Stores the value as given, with no null check or trimming, and passing null drops the
        // element from the next marshal.
        this.id = value;
    }

    /**
     * Gets the value of the orderIEN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderIEN() {
        return orderIEN;
    }

    /**
     * Sets the value of the orderIEN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderIEN(String value) {
        this.orderIEN = value;
    }

    /**
     * Gets the value of the orderItemIEN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderItemIEN() {
        return orderItemIEN;
    }

    /**
     * Sets the value of the orderItemIEN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderItemIEN(String value) {
        this.orderItemIEN = value;
    }

    /**
     * Gets the value of the orderableItem property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderableItem() {
        return orderableItem;
    }

    /**
     * Sets the value of the orderableItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderableItem(String value) {
        this.orderableItem = value;
    }

    /**
     * Gets the value of the orderableItemIEN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderableItemIEN() {
        return orderableItemIEN;
    }

    /**
     * Sets the value of the orderableItemIEN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderableItemIEN(String value) {
        this.orderableItemIEN = value;
    }

    /**
     * Gets the value of the orderableItemText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderableItemText() {
        return orderableItemText;
    }

    /**
     * Sets the value of the orderableItemText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderableItemText(String value) {
        this.orderableItemText = value;
    }

    /**
     * Gets the value of the orderStatusIEN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderStatusIEN() {
        return orderStatusIEN;
    }

    /**
     * Sets the value of the orderStatusIEN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderStatusIEN(String value) {
        this.orderStatusIEN = value;
    }

    /**
     * Gets the value of the orderStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Sets the value of the orderStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderStatus(String value) {
        this.orderStatus = value;
    }

    /**
     * Gets the value of the orderDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Sets the value of the orderDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderDate(String value) {
        this.orderDate = value;
    }

    /**
     * Gets the value of the orderDateBMS property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderDateBMS() {
        return orderDateBMS;
    }

    /**
     * Sets the value of the orderDateBMS property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderDateBMS(String value) {
        this.orderDateBMS = value;
    }

    /**
     * Gets the value of the orderedBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderedBy() {
        return orderedBy;
    }

    /**
     * Sets the value of the orderedBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderedBy(String value) {
        this.orderedBy = value;
    }

    /**
     * Gets the value of the patientID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPatientID() {
        return patientID;
    }

    /**
     * Sets the value of the patientID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPatientID(String value) {
        this.patientID = value;
    }

    /**
     * Gets the value of the releaseDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReleaseDate() {
        return releaseDate;
    }

    /**
     * Sets the value of the releaseDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReleaseDate(String value) {
        this.releaseDate = value;
    }

    /**
     * Gets the value of the releaseDateBMS property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReleaseDateBMS() {
        return releaseDateBMS;
    }

    /**
     * Sets the value of the releaseDateBMS property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReleaseDateBMS(String value) {
        this.releaseDateBMS = value;
    }

    /**
     * Gets the value of the signedBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSignedBy() {
        return signedBy;
    }

    /**
     * Sets the value of the signedBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSignedBy(String value) {
        this.signedBy = value;
    }

    /**
     * Gets the value of the signedDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSignedDate() {
        return signedDate;
    }

    /**
     * Sets the value of the signedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSignedDate(String value) {
        this.signedDate = value;
    }

    /**
     * Gets the value of the signedDateBMS property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSignedDateBMS() {
        return signedDateBMS;
    }

    /**
     * Sets the value of the signedDateBMS property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSignedDateBMS(String value) {
        this.signedDateBMS = value;
    }

    /**
     * Gets the value of the wardLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWardLocation() {
        return wardLocation;
    }

    /**
     * Sets the value of the wardLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWardLocation(String value) {
        this.wardLocation = value;
    }

    /**
     * Gets the value of the wardLocationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWardLocationID() {
        return wardLocationID;
    }

    /**
     * Sets the value of the wardLocationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWardLocationID(String value) {
        this.wardLocationID = value;
    }

    /**
     * Gets the value of the dateEntered property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateEntered() {
        return dateEntered;
    }

    /**
     * Sets the value of the dateEntered property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateEntered(String value) {
        this.dateEntered = value;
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
     * Gets the value of the stopDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStopDate() {
        return stopDate;
    }

    /**
     * Sets the value of the stopDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStopDate(String value) {
        this.stopDate = value;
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
     * Gets the value of the sigStatus property.
     * 
     * @return
     *     possible object is
     *     {@link SignatureStatusTO }
     *     
     */
    public SignatureStatusTO getSigStatus() {
        // Returns the live nested object rather than a copy, so changes made through it alter this
        // order.
        return sigStatus;
    }

    /**
     * Sets the value of the sigStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link SignatureStatusTO }
     *     
     */
    public void setSigStatus(SignatureStatusTO value) {
        // Stores the caller's object itself, so later changes made through that reference show up
        // here.
        this.sigStatus = value;
    }

    /**
     * Gets the value of the provider property.
     * 
     * @return
     *     possible object is
     *     {@link UserTO }
     *     
     */
    public UserTO getProvider() {
        return provider;
    }

    /**
     * Sets the value of the provider property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserTO }
     *     
     */
    public void setProvider(UserTO value) {
        this.provider = value;
    }

    /**
     * Gets the value of the text property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Gets the value of the detail property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetail() {
        return detail;
    }

    /**
     * Sets the value of the detail property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetail(String value) {
        this.detail = value;
    }

    /**
     * Gets the value of the errMsg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Sets the value of the errMsg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrMsg(String value) {
        this.errMsg = value;
    }

    /**
     * Gets the value of the flag property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFlag() {
        // Returns the boxed value, so unboxing it into a boolean throws NullPointerException when
        // the element was absent.
        return flag;
    }

    /**
     * Sets the value of the flag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFlag(Boolean value) {
        // Null is accepted and makes the element be omitted on the next marshal.
        this.flag = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link OrderTypeTO }
     *     
     */
    public OrderTypeTO getType() {
        // Returns null when no type element was present, so check before reading name1 or name2.
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderTypeTO }
     *     
     */
    public void setType(OrderTypeTO value) {
        this.type = value;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return
     *     possible object is
     *     {@link HospitalLocationTO }
     *     
     */
    public HospitalLocationTO getLocation() {
        // Returns null when no location element was present.
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value
     *     allowed object is
     *     {@link HospitalLocationTO }
     *     
     */
    public void setLocation(HospitalLocationTO value) {
        this.location = value;
    }

    /**
     * Gets the value of the orderText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderText() {
        return orderText;
    }

    /**
     * Sets the value of the orderText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderText(String value) {
        // orderText is last in propOrder, so it is written after location.
        this.orderText = value;
    }

}
