package gov.va.med.web.ssoi.core.exception;

import javax.xml.ws.WebFault;

/**
 * Web service fault carrying a {@link ValidationException} fault bean.
 * 
 */
@WebFault(name = "ValidationException", targetNamespace = "http://service.via.med.va.gov/")
public class ValidationException_Exception extends Exception {

  /**
   * Java type that goes as soapenv:Fault detail element.
   * 
   */
  private ValidationException faultInfo;

  /**
   * 
   * @param message
   * @param faultInfo
   */
  public ValidationException_Exception(String message, ValidationException faultInfo) {
    super(message);
    // faultInfo becomes the SOAP fault detail; nothing here rejects a null value.
    this.faultInfo = faultInfo;
  }

  /**
   * 
   * @param message
   * @param faultInfo
   * @param cause
   */
  public ValidationException_Exception(String message, ValidationException faultInfo,
      Throwable cause) {
    super(message, cause);
    this.faultInfo = faultInfo;
  }

  /**
   * 
   * @return returns fault bean: gov.va.med.web.ssoi.core.exception.ValidationException
   */
  public ValidationException getFaultInfo() {
    // Returns the same bean instance that was stored, so changes made through it affect this
    // exception.
    return faultInfo;
  }

}
