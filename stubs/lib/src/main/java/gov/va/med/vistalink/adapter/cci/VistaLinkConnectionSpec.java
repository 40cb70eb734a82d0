/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. Written from the calls the project makes; holds only what those calls need.
 */
package gov.va.med.vistalink.adapter.cci;

import java.io.Serializable;

import javax.resource.cci.ConnectionSpec;

/**
 * Who a VistaLink connection works as, and at which division (station): the factory signs the
 * connection on with XOBV SET USER &lt;type&gt; &lt;credential&gt; &lt;division&gt;.
 */
public abstract class VistaLinkConnectionSpec implements ConnectionSpec, Serializable {

	private static final long serialVersionUID = 1L;

	private final String division;
	private final String securityType;
	private final String credential;

	VistaLinkConnectionSpec(String division, String securityType, String credential) {
		this.division = division;
		this.securityType = securityType;
		this.credential = credential;
	}

	String getDivision() {
		return division;
	}

	String getSecurityType() {
		return securityType;
	}

	String getCredential() {
		return credential;
	}
}
