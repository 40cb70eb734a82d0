/*
 * Builds a serializable profile of a signed-in user from one servlet request. Most fields come
 * straight from headers named by the enum constants. The email falls back to a request attribute,
 * the IAMSESSION cookie is picked from the request's cookies, and VistA site logins are merged
 * from both a header and an attribute in the same comma and pipe format. All parsing happens once,
 * in the request constructor; the no-argument constructor and the setters fill or change fields
 * afterward.
 */
package gov.va.med.web.ssoi.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Traits of an SSOi authenticated user, read from the SSOi request headers, attributes and cookies.
 */
public class SsoiAuthenticationTraits implements Serializable{

    private final Logger log = LogManager.getLogger(SsoiAuthenticationTraits.class);

	private static final long serialVersionUID = -681240269613696800L;
	private String firstName;
    
    private String lastName;
    
    private String ssoiLoggedOutURL;

    private String ssoiLandingURL;
    
    private String secId;
    
    private String emailAddress;
    
    private String mviICN;
    
    private String host;
    
    /**
     * Holds the last cookie named IAMSESSION, or stays null when the request has none.
     */
    private Cookie iamSessionCookie;
    
    private String transactionId;
    
    /**
     * The header names for SSOi
     */
    public static enum SsoiHeaders {
    	/**
    	 * Each constant's name() is used as the header name, so renaming a constant changes which
    	 * header is read.
    	 */
    	SM_REALM,
    	SM_AUTHDIRNAME,
    	SM_USER,
    	SM_USERDN,
    	PROOFINGAUTH,
    	VISTAIDRAW,
    	ASSURLEVEL,
    	ADDOMAIN,
    	ADSAMACCOUNTNAME,
    	ADUPN,
    	ADEMAIL,
    	VAUID,
    	FIRSTNAME,
    	LASTNAME,
    	SECID,
    	MVIICN, 
    	VISTAID,
    	CORPID,
    	DODEDIPNID,
    	ROLE,
    	ORGANIZATION,
    	ORGANIZATIONID,
        SSOI_LOGGEDOUT_URL,
        SSOI_LANDING_URL,
        ACCESSROLES,
        HOST,
    	TRANSACTIONID;
	}
    
    /*
     * VistA site information list
     */
    public List<VistALogin> vistASiteLogin = new ArrayList<VistALogin>();
    
    public SsoiAuthenticationTraits() {}
    
    /**
     * Headers that are absent leave their fields null, but the email is never null here because
     * parseEmailString returns the text "(null)" as its last resort.
     */
    public SsoiAuthenticationTraits(HttpServletRequest request){
        this.firstName = request.getHeader(SsoiHeaders.FIRSTNAME.name());
        this.lastName = request.getHeader(SsoiHeaders.LASTNAME.name());
        this.ssoiLandingURL = request.getHeader(SsoiHeaders.SSOI_LANDING_URL.name());
        this.ssoiLoggedOutURL = request.getHeader(SsoiHeaders.SSOI_LOGGEDOUT_URL.name());
        this.secId = request.getHeader(SsoiHeaders.SECID.name());
        this.emailAddress = parseEmailString(request);
        this.mviICN = request.getHeader(SsoiHeaders.MVIICN.name());
        this.host = request.getHeader(SsoiHeaders.HOST.name());
        this.transactionId = request.getHeader(SsoiHeaders.TRANSACTIONID.name());     
        handleIAMSessionCookie(request); 
        // Replaces the empty list from the field initializer with the merged header and attribute
        // logins.
        this.vistASiteLogin = parseVistALogins(request);
    }
    public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public String getFirstName() {
        return firstName;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public String getLastName() {
        return lastName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSsoiLoggedOutURL() {
        return ssoiLoggedOutURL;
    }

    public void setSsoiLoggedOutURL(String ssoiLoggedOutURL) {
        this.ssoiLoggedOutURL = ssoiLoggedOutURL;
    }

    public String getSecId() {
        return secId;
    }

    public void setSecId(String secId) {
        this.secId = secId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getMviICN() {
        return mviICN;
    }

    public void setMviICN(String mviICN) {
        this.mviICN = mviICN;
    }
    
    public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}
    
	
    public Cookie getIamSessionCookie() {
		return iamSessionCookie;
	}

	public void setIamSessionCookie(Cookie iamSessionCookie) {
		this.iamSessionCookie = iamSessionCookie;
	}

	public List<VistALogin> getVistASiteLogin() {
        return vistASiteLogin;
    }
    public void setVistASiteLogin(List<VistALogin> vistASiteLogin) {
        this.vistASiteLogin = vistASiteLogin;
    }
    public String getSsoiLandingURL() {
        return ssoiLandingURL;
    }

    public void setSsoiLandingURL(String ssoiLandingURL) {
        this.ssoiLandingURL = ssoiLandingURL;
    }

    @Override
    public String toString() {
        return "SsoiAuthenticationTraits [firstName=" + firstName + ", lastName=" + lastName
               + ", ssoiLoggedOutURL=" + ssoiLoggedOutURL + ", ssoiLandingURL=" + ssoiLandingURL
                + ", secId=" + secId + ", emailAddress=" + emailAddress + ", mviICN=" + mviICN + ", host=" + host
                + ", iamSessionCookie=" + iamSessionCookie+ 
                ", vistASiteLogin=" + vistASiteLogin + "]";
    }
    
    /**
     * The header is parsed before the attribute. Collecting into a HashSet means the returned list
     * does not keep input order.
     */
    private List<VistALogin> parseVistALogins(HttpServletRequest request){
        HashSet<VistALogin> logins = new HashSet<VistALogin>();
        logins.addAll(parseVistALoginHeader(request.getHeader(SsoiHeaders.VISTAID.name())));
        logins.addAll(parseVistALoginAttribute(request.getAttribute("VISTAID")));
        return new ArrayList<VistALogin>(logins);
    }



    /*
     * Header format: comma separated sites, e.g. 111|^ABC123,222|^DEF456
     *                
     * Each site is split by |;
     * piece 1 : site ID
     * piece 2 : the login value, split by ^
     * 
     */
    private List<VistALogin> parseVistALoginHeader(String header) {
        List<VistALogin> logins = new ArrayList<VistALogin>();

        log.info("Header value for VISTAID: {}", header);
        
		// The literal text "(null)" counts as no header, so it gives an empty list, as does a
		// missing header.
		if(header != null && !header.equals("(null)")) {
			
			// Only the whole string is trimmed, not each piece: "111|^A, 222|^B" splits into
			// "111|^A" and " 222|^B", so the second site ID is " 222" with its leading space.
			List<String> sites = Arrays.asList(header.trim().split(","));
			log.info("Site list: {}", sites);
			
			sites.forEach( site -> {
				log.info("Full site: {}", site);
				
				// The -1 limit keeps trailing empty pieces, so "111|" gives ["111", ""] and yields
				// an empty login value instead of a missing second part.
				String[] siteParts = site.split("\\|", -1);
				// A piece that has no '|' has no siteParts[1], so this line
				// throws ArrayIndexOutOfBoundsException. That includes the empty piece from ",,".
				log.info("First split on header: {} - {}", siteParts[0], siteParts[1]);
				
				// Pieces with nothing before the '|', such as "|^X", add no login.
				if(!siteParts[0].equals("")) {
					// A leading '^' of the second piece is dropped, then only the text before the
					// next '^' is kept as the login value.
					String[] loginParts = siteParts[1].replaceFirst("^\\^", "").split("\\^");
				
					// Worked example: "111|^ABC123^Z" splits into "111" and "^ABC123^Z", which
					// becomes "ABC123^Z" and then ["ABC123", "Z"], so the login is built from
					// "111" and "ABC123".
					logins.add(new VistALogin(siteParts[0], loginParts[0]));
				}								
			});
		}

        return logins;
    }

    /*
     * Parses the VISTAID request attribute, which uses the same format as the header,
     * e.g. 111|^ABC123,222|^DEF456
     */
	private List<VistALogin> parseVistALoginAttribute(Object attribute) {
    	// Uses the same split, skip and login rules as the header parser, applied to the
    	// attribute's toString(), but with no "(null)" check and no logging.
    	if (attribute != null) {
    		return Arrays.asList(attribute.toString().trim().split(",")).stream()
        			.map(site -> site.split("\\|", -1))
        			.filter(site -> !site[0].equals("")) //skip pieces without a site ID
        			.map(site -> new VistALogin(site[0], site[1].replaceFirst("^\\^", "").split("\\^")[0]))
        			.collect(Collectors.toList());
    	}
    	// An empty list when the attribute is absent, so addAll in parseVistALogins adds nothing.
    	return Collections.emptyList();
    }
    

	/**
	 * Checks the ADEMAIL header first, then the ADEMAIL attribute, and returns the text "(null)"
	 * when neither gives a value.
	 */
	private String parseEmailString(HttpServletRequest request) {
    	/*The header may hold the text "(null)" when no email is present;
    	in that case the request attribute is used instead.*/    	
		String admail = request.getHeader(SsoiHeaders.ADEMAIL.name());
		if(admail != null && !admail.equals("(null)")) {
    		return admail;
    	} else {
    		//try attributes, if found.
    		Object rtn = request.getAttribute("ADEMAIL");
    		if (rtn != null) {
    			return rtn.toString();
    		}
    	}
    	
    	return "(null)";
    }
	
	/**
	 * getCookies returns null when the request carries no cookies, hence the early return. The
	 * loop does not stop at the first match, so if several cookies are named IAMSESSION the last
	 * one is kept.
	 */
	private void handleIAMSessionCookie(HttpServletRequest req) {
		
		Cookie[] cookies = req.getCookies();
		if (cookies == null) {
			return;
		}
		for (Cookie cookie : Arrays.asList(cookies)) {
			if("IAMSESSION".equals(cookie.getName())) {
				this.iamSessionCookie = cookie;
			}
		}
	}

}
