/*
 * Declares a serializable JAXB type with no fields of its own, so its state is only what
 * AbstractTO provides.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DischargeDiagnosesTO")
public class DischargeDiagnosesTO extends AbstractTO implements Serializable {

}
