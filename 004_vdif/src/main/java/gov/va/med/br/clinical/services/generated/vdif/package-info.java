/**
 * Puts every JAXB element in this package into one namespace, qualified.
 */
@XmlSchema(namespace = "http://service.via.med.va.gov", elementFormDefault = XmlNsForm.QUALIFIED)
package gov.va.med.br.clinical.services.generated.vdif;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
