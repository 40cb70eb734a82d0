/*
 * Shared text for PatientServiceException messages. Constants ending in "caught in " are prefixes
 * meant to be followed by where the exception arose. The others are complete messages.
 * VistaLinkAdapter uses four of them to report connection failures and unexpected errors.
 */
package gov.va.med.br.psd.psdInterface.exception;

public interface IPatientServiceException {

   /**
    * Interface fields are implicitly public, static and final. VistaLinkAdapter adds a space, the
    * class name and the original message after this prefix.
    */
   String UNEXPECTED_EXCEPTION = "Unexpected exception caught in ";
   String GENERAL_EXCEPTION = "General Exception caught in ";
   String TRANSFORMER_EXCEPTION = "TransformerException caught in ";
   String JAXEN_EXCEPTION = "JaxenException caught in ";
   String DOM_EXCEPTION = "DOMException caught in ";
   String FACTORY_CONFIGURATION_EXCEPTION = "FactoryConfigurationException caught in ";
   String CANNOT_CREATE_SESSION = "Unable to create session.";
   String CANNOT_RECONNECT = "Unable to reconnect to session.";
   String CANNOT_CONSTRUCT_DELEGATE = "Unable to construct Business Delegate.";
   String INVALID_ID = "Invalid Id: Unable to create handle";
   String NAMING_EXCEPTION = "NamingException caught in ";
   String IO_EXCEPTION = "IOException caught in ";
   String CANNOT_GET_INITIAL_CONTEXT = "Unable to get Initial Context.";
   String PROPERTIES_FILE_NOT_FOUND = "Unable to locate properties file.";
   String PATIENT_NOT_FOUND = "Unable to find patient data for identifier provided.";
   String BATCH_LIMIT_EXCEEDED = "The number of ICNs submitted cannot exceed 2000.";
   String INCOMPLETE_VISTALINK_CONNECTION = "VistALink connection definition is incomplete";
   String CANNOT_CONNECT_TO_DATABASE = "VistALink - cannot connect to database.";
   String VISTALINK_VERIFY_CODE_EXPIRED = "VistALink - Verify Code has expired.";
}
