/*
 * Builds the JAX-WS client for EMRService and hands out proxies for its EMRServiceSoap port. A
 * static block looks up the bundled WSDL once per class load. The default constructors read that
 * result through __getWsdlLocation, while the URL constructors skip it and use the caller's
 * location. Callers create an instance and then call getEMRServiceSoap to get the proxy that
 * performs the remote operations.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "EMRService", targetNamespace = "http://service.via.med.va.gov", wsdlLocation = "/wsdl/HS.Local.VA.HS.Access.VWSL.Service.EMRService.wsdl")
public class EMRService extends Service {

	private final static URL EMRSERVICE_WSDL_LOCATION;
	/**
	 * Holds the lookup failure, or null when the WSDL was found; exactly one of this field and the
	 * URL field is null.
	 */
	private final static WebServiceException EMRSERVICE_EXCEPTION;
	private final static QName EMRSERVICE_QNAME = new QName("http://service.via.med.va.gov", "EMRService");

	static {
		URL url = EMRService.class.getResource("/wsdl/HS.Local.VA.HS.Access.VWSL.Service.EMRService.wsdl");
		WebServiceException e = null;
		// A missing resource is recorded here rather than thrown, because throwing from a static
		// initializer would make the class fail to load; the error only surfaces when a default
		// constructor runs.
		if (url == null) {
			e = new WebServiceException(
					"Cannot find '/wsdl/HS.Local.VA.HS.Access.VWSL.Service.EMRService.wsdl' wsdl. Place the resource correctly in the classpath.");
		}
		EMRSERVICE_WSDL_LOCATION = url;
		EMRSERVICE_EXCEPTION = e;
	}

	public EMRService() {
		super(__getWsdlLocation(), EMRSERVICE_QNAME);
	}

	public EMRService(WebServiceFeature... features) {
		super(__getWsdlLocation(), EMRSERVICE_QNAME, features);
	}

	/**
	 * Constructors that take a URL never touch the bundled lookup, so they still work when the
	 * classpath resource is absent.
	 */
	public EMRService(URL wsdlLocation) {
		super(wsdlLocation, EMRSERVICE_QNAME);
	}

	public EMRService(URL wsdlLocation, WebServiceFeature... features) {
		super(wsdlLocation, EMRSERVICE_QNAME, features);
	}

	public EMRService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public EMRService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 *
	 * @return returns EMRServiceSoap
	 */
	@WebEndpoint(name = "EMRServiceSoap")
	public EMRServiceSoap getEMRServiceSoap() {
		return super.getPort(new QName("http://service.via.med.va.gov", "EMRServiceSoap"), EMRServiceSoap.class);
	}

	/**
	 *
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default values.
	 * @return returns EMRServiceSoap
	 */
	@WebEndpoint(name = "EMRServiceSoap")
	public EMRServiceSoap getEMRServiceSoap(WebServiceFeature... features) {
		return super.getPort(new QName("http://service.via.med.va.gov", "EMRServiceSoap"), EMRServiceSoap.class,
				features);
	}

	/**
	 * On a failed lookup this throws the same stored exception instance on every call, so its
	 * stack trace points at class initialization rather than at the caller.
	 */
	private static URL __getWsdlLocation() {
		if (EMRSERVICE_EXCEPTION != null) {
			throw EMRSERVICE_EXCEPTION;
		}
		return EMRSERVICE_WSDL_LOCATION;
	}

}
