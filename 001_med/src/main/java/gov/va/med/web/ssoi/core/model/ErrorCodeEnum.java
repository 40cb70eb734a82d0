package gov.va.med.web.ssoi.core.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Error codes of the VIA service's validation faults (schema type errorCodeEnum). No code is
 * named by the project's code.
 */
@XmlType(name = "errorCodeEnum", namespace = "http://service.via.med.va.gov/")
@XmlEnum
public enum ErrorCodeEnum {
}
