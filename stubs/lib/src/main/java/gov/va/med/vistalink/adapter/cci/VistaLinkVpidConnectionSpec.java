/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. Written from the calls the project makes; holds only what those calls need.
 */
package gov.va.med.vistalink.adapter.cci;

/**
 * A connection that works as the user's VPID.
 */
public class VistaLinkVpidConnectionSpec extends VistaLinkConnectionSpec {

	private static final long serialVersionUID = 1L;

	public VistaLinkVpidConnectionSpec(String division, String vpid) {
		super(division, "VPID", vpid);
	}
}
