/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. Written from the calls the project makes; holds only what those calls need.
 */
package gov.va.med.vistalink.adapter.cci;

/**
 * A connection that works as an application proxy user, by name.
 */
public class VistaLinkAppProxyConnectionSpec extends VistaLinkConnectionSpec {

	private static final long serialVersionUID = 1L;

	public VistaLinkAppProxyConnectionSpec(String division, String proxyUserName) {
		super(division, "APPPROXY", proxyUserName);
	}
}
