package gov.va.med.web.ssoi.core.exception;

import gov.va.med.web.ssoi.core.model.ErrorCodeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ValidationException complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ValidationException"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="errorDescription" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="customMsgValues" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="errorCode" type="{http://service.via.med.va.gov/}errorCodeEnum" minOccurs="0"/&gt;
 *         &lt;element name="logged" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationException", propOrder = { "errorDescription",
		"customMsgValues", "errorCode", "logged" })
public class ValidationException implements Serializable {

	// This is a JAXB fault bean, not a Throwable. required and nillable mean the element is always
	// written, as xsi:nil when the field is null.
	@XmlElement(namespace = "http://service.via.med.va.gov/", required = true, nillable = true)
	protected String errorDescription;
	// There is no required flag here, so an empty or null list writes no customMsgValues elements.
	@XmlElement(namespace = "http://service.via.med.va.gov/")
	protected List<String> customMsgValues;
	// The enum is marshalled as its string value under the service namespace.
	@XmlElement(namespace = "http://service.via.med.va.gov/", required = true, nillable = true)
	@XmlSchemaType(name = "string")
	protected ErrorCodeEnum errorCode;
	// Boxed Boolean, so null, meaning the value was not set, stays distinct from false. Null is
	// written as xsi:nil.
	@XmlElement(namespace = "http://service.via.med.va.gov/", required = true, type = Boolean.class, nillable = true)
	protected Boolean logged;

	/**
	 * Gets the value of the errorDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getErrorDescription() {
		return errorDescription;
	}

	/**
	 * Sets the value of the errorDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setErrorDescription(String value) {
		this.errorDescription = value;
	}

	/**
	 * Gets the value of the customMsgValues property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the customMsgValues property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCustomMsgValues().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getCustomMsgValues() {
		// The list is created lazily, so this getter never returns null. Calling it has the side
		// effect of making the field non-null.
		if (customMsgValues == null) {
			customMsgValues = new ArrayList<String>();
		}
		return this.customMsgValues;
	}

	/**
	 * Gets the value of the errorCode property.
	 * 
	 * @return possible object is {@link ErrorCodeEnum }
	 * 
	 */
	public ErrorCodeEnum getErrorCode() {
		return errorCode;
	}

	/**
	 * Sets the value of the errorCode property.
	 * 
	 * @param value
	 *            allowed object is {@link ErrorCodeEnum }
	 * 
	 */
	public void setErrorCode(ErrorCodeEnum value) {
		this.errorCode = value;
	}

	/**
	 * Gets the value of the logged property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isLogged() {
		// This can return null; unboxing the result into a boolean would then throw a
		// NullPointerException.
		return logged;
	}

	/**
	 * Sets the value of the logged property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setLogged(Boolean value) {
		this.logged = value;
	}

}
