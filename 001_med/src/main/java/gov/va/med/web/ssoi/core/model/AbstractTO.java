package gov.va.med.web.ssoi.core.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the transfer objects: carries the fault of a failed call, null on success.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractTO", propOrder = { "fault" })
public class AbstractTO implements Serializable {

	private static final long serialVersionUID = 5048117694370231409L;

	protected FaultTO fault;

	public FaultTO getFault() {
		return fault;
	}

	public void setFault(FaultTO value) {
		this.fault = value;
	}

}
