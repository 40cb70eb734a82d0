package gov.va.med.web.ssoi.core.model;

import gov.va.med.term.access.Institution;
import gov.va.med.web.ssoi.core.exception.LoginConfigurationException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The application's login configuration, read once from the classpath resource loginconfig.xml (or
 * the classpath resource named by the system property br.loginconfig, e.g. loginconfig-ssoi.xml):
 * the authentication mode, the institutions offered at sign-on (each with the VistA site it signs
 * on through), the texts of the login page, and the key stores and endpoints of the SSOi token
 * services.
 */
public class LoginConfiguration {

	private static final Logger log = LogManager.getLogger(LoginConfiguration.class);

	private static final String CONFIG_FILE = "loginconfig.xml";
	private static final String CONFIG_FILE_PROPERTY = "br.loginconfig";

	/**
	 * AV: access/verify codes only; SSOi: single sign-on only; MIXED: single sign-on, with the
	 * access/verify login page for users without a VistA site.
	 */
	public enum AuthenticationMode {
		AV,
		SSOi,
		MIXED
	}

	private static LoginConfiguration instance;

	private AuthenticationMode authenticationMode;
	private String governmentAccessMessage;
	private boolean showAuthenticationHelpMessages;
	private String keyStoreLocation;
	private String keyStorePhrase;
	private String trustStoreLocation;
	private String trustStorePhrase;
	private String stsEndpoint;
	private String oAuthEndpoint;
	private List<SdsInstitutionTO> institutions = new ArrayList<SdsInstitutionTO>();
	private Map<String, List<SdsInstitutionTO>> institutionsMap = new HashMap<String, List<SdsInstitutionTO>>();

	/**
	 * Throws an unchecked exception when the configuration cannot be read.
	 */
	public static AuthenticationMode getAuthenticationMode() {
		try {
			return getInstance().authenticationMode;
		} catch (LoginConfigurationException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public static String getGovernmentAccessMessage() throws LoginConfigurationException {
		return getInstance().governmentAccessMessage;
	}

	public static boolean isShowAuthenticationHelpMessages() throws LoginConfigurationException {
		return getInstance().showAuthenticationHelpMessages;
	}

	/**
	 * The institutions offered at sign-on, in the order of the file.
	 */
	public static List<SdsInstitutionTO> getInstitutions() throws LoginConfigurationException {
		return Collections.unmodifiableList(getInstance().institutions);
	}

	/**
	 * The institutions by the VistA site id they sign on through.
	 */
	public static Map<String, List<SdsInstitutionTO>> getInstitutionsMap() throws LoginConfigurationException {
		return Collections.unmodifiableMap(getInstance().institutionsMap);
	}

	public static String getKeyStoreLocation() throws LoginConfigurationException {
		return getInstance().keyStoreLocation;
	}

	public static String getKeyStorePhrase() throws LoginConfigurationException {
		return getInstance().keyStorePhrase;
	}

	public static String getTrustStoreLocation() throws LoginConfigurationException {
		return getInstance().trustStoreLocation;
	}

	public static String getTrustStorePhrase() throws LoginConfigurationException {
		return getInstance().trustStorePhrase;
	}

	public static String getStsEndpoint() throws LoginConfigurationException {
		return getInstance().stsEndpoint;
	}

	public static String getOAuthEndpoint() throws LoginConfigurationException {
		return getInstance().oAuthEndpoint;
	}

	/**
	 * Reads the file on first use; a failed read is tried again on the next call.
	 */
	private static synchronized LoginConfiguration getInstance() throws LoginConfigurationException {
		if (instance == null) {
			instance = read(System.getProperty(CONFIG_FILE_PROPERTY, CONFIG_FILE));
		}
		return instance;
	}

	private static LoginConfiguration read(String resource) throws LoginConfigurationException {
		try (InputStream in = LoginConfiguration.class.getClassLoader().getResourceAsStream(resource)) {
			if (in == null) {
				throw new LoginConfigurationException(resource + " not found on the classpath");
			}
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(in);
			Element root = doc.getDocumentElement();

			LoginConfiguration config = new LoginConfiguration();
			config.authenticationMode = AuthenticationMode.valueOf(text(root, "authenticationMode"));
			config.governmentAccessMessage = text(root, "governmentAccessMessage");
			config.showAuthenticationHelpMessages = Boolean.parseBoolean(text(root, "showAuthenticationHelpMessages"));
			config.keyStoreLocation = text(root, "keyStoreLocation");
			config.keyStorePhrase = text(root, "keyStorePhrase");
			config.trustStoreLocation = text(root, "trustStoreLocation");
			config.trustStorePhrase = text(root, "trustStorePhrase");
			config.stsEndpoint = text(root, "stsEndpoint");
			config.oAuthEndpoint = text(root, "oAuthEndpoint");

			NodeList nodes = root.getElementsByTagName("institution");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element node = (Element) nodes.item(i);
				String stationNumber = node.getAttribute("stationNumber");
				String vistaSiteId = node.getAttribute("vistaSiteId");
				Institution institution = Institution.factory.obtainByStationNumber(stationNumber);
				if (institution == null) {
					throw new LoginConfigurationException("Unknown institution station number " + stationNumber + " in " + resource);
				}
				SdsInstitutionTO to = new SdsInstitutionTO(institution);
				config.institutions.add(to);
				List<SdsInstitutionTO> siteInstitutions = config.institutionsMap.get(vistaSiteId);
				if (siteInstitutions == null) {
					siteInstitutions = new ArrayList<SdsInstitutionTO>();
					config.institutionsMap.put(vistaSiteId, siteInstitutions);
				}
				siteInstitutions.add(to);
			}
			log.info("Login configuration read from {}: mode {}, {} institutions", resource, config.authenticationMode, config.institutions.size());
			return config;
		} catch (LoginConfigurationException e) {
			throw e;
		} catch (Exception e) {
			log.error("Unable to read {}", resource, e);
			throw new LoginConfigurationException("Unable to read " + resource + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Trimmed text of the first child element of that name; "" when it is empty, null when absent.
	 */
	private static String text(Element root, String name) {
		NodeList nodes = root.getElementsByTagName(name);
		if (nodes.getLength() == 0) {
			return null;
		}
		return nodes.item(0).getTextContent().trim();
	}
}
