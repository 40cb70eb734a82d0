/*
 * Checks sign-on with access and verify codes through RpcServiceManager.login against a
 * VistaStandin started on the port the site table gives site 500. A good pair yields a UserTO with
 * no fault and the user's DUZ, name, site and greeting. A wrong pair or an unknown site yields a
 * fault whose message the tests match by substring, with no DUZ set for the wrong pair.
 */
package gov.va.med.web.ssoi.core.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.standin.vista.VistaStandin;
import gov.va.med.via.rpc.site.DataSourceUtils;
import gov.va.med.web.ssoi.core.model.LoginConfiguration;
import gov.va.med.web.ssoi.core.model.UserTO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Access/verify sign-on through the VIA RPC client, against the VistA stand-in started on the port
 * the site table gives for site 500.
 */
public class RpcServiceManagerTest {

	/**
	 * RPC context passed to every login.
	 */
	private static final String CONTEXT = "ANRVJ_BLINDREHAB";

	private static VistaStandin standin;

	@BeforeClass
	public static void startStandin() throws Exception {
		// Started once for the class and stopped after all tests, and only if it was created.
		standin = VistaStandin.start(DataSourceUtils.getDataSourceBySiteId("500").getPort());
	}

	@AfterClass
	public static void stopStandin() {
		if (standin != null) {
			standin.stop();
		}
	}

	@Test
	public void loginWithAccessVerifyCodesAtAConfiguredInstitution() throws Exception {
		// the start uses the access/verify mode: its page offers the configured institutions
		assertEquals(LoginConfiguration.AuthenticationMode.AV, LoginConfiguration.getAuthenticationMode());
		// The station number is taken from the first configured institution, which the test
		// expects to be site 500.
		String station = LoginConfiguration.getInstitutions().get(0).getStationNumber();

		// The first argument is null in every call.
		UserTO user = RpcServiceManager.login(null, "SUPER1234", "SUPER1234!!", station, CONTEXT);

		assertNull(user.getFault());
		assertEquals("10001", user.getVistaDUZ());
		assertEquals("10001", user.getDUZ());
		assertEquals("BRSUPER,SAM", user.getName());
		assertEquals("500", user.getSiteId());
		assertNotNull(user.getGreeting());
	}

	@Test
	public void wrongPairGivesTheFaultTheFilterLooksFor() throws Exception {
		UserTO user = RpcServiceManager.login(null, "SUPER1234", "WRONG", "500", CONTEXT);

		assertNotNull(user.getFault());
		assertTrue(user.getFault().getMessage().contains("Not a valid ACCESS CODE/VERIFY CODE pair"));
		assertNull(user.getVistaDUZ());
	}

	@Test
	public void unknownSiteGivesTheInvalidSiteCodeFault() throws Exception {
		// Site 999 has no site table entry, so the fault reports an invalid site code.
		UserTO user = RpcServiceManager.login(null, "SUPER1234", "SUPER1234!!", "999", CONTEXT);

		assertTrue(user.getFault().getMessage().contains("Invalid siteCode"));
	}
}
