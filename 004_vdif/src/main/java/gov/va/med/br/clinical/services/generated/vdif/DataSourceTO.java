/*
 * Carries thirteen properties of a data source as a serializable JAXB value object built on
 * AbstractTO. JAXB reads and writes the fields directly when converting to and from XML, and Java
 * callers use the plain getters and setters. No member validates, converts or defaults a value, so
 * every property starts as null and keeps whatever was last set.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB bind the protected fields rather than the accessors, so logic added to a
 * getter or setter is bypassed during marshalling; propOrder fixes the element order, and each
 * name in it must match a field exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceTO", propOrder = { "protocol", "modality", "timeout", "port", "provider", "status",
		"description", "context", "testSource", "vendor", "version", "siteId", "welcomeMessage" })
public class DataSourceTO extends AbstractTO implements Serializable {

	protected String protocol;
	protected String modality;
	// Integer rather than int, so an absent element stays null instead of becoming 0; unboxing an
	// unset timeout or port throws NullPointerException.
	protected Integer timeout;
	protected Integer port;
	protected String provider;
	protected String status;
	protected String description;
	protected String context;
	// isTestSource returns the wrapper Boolean, which is null until set, so using it directly in a
	// condition throws NullPointerException.
	protected Boolean testSource;
	protected String vendor;
	protected String version;
	// Unlike the other properties, this one is a TaggedText object rather than a String.
	protected TaggedText siteId;
	protected String welcomeMessage;

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String value) {
		this.protocol = value;
	}

	public String getModality() {
		return modality;
	}

	public void setModality(String value) {
		this.modality = value;
	}

	public Integer getTimeout() {
		return timeout;
	}

	public void setTimeout(Integer value) {
		this.timeout = value;
	}

	public Integer getPort() {
		return port;
	}

	public void setPort(Integer value) {
		this.port = value;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String value) {
		this.provider = value;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String value) {
		this.status = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String value) {
		this.context = value;
	}

	public Boolean isTestSource() {
		return testSource;
	}

	public void setTestSource(Boolean value) {
		this.testSource = value;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String value) {
		this.vendor = value;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String value) {
		this.version = value;
	}

	public TaggedText getSiteId() {
		return siteId;
	}

	public void setSiteId(TaggedText value) {
		this.siteId = value;
	}

	public String getWelcomeMessage() {
		return welcomeMessage;
	}

	public void setWelcomeMessage(String value) {
		this.welcomeMessage = value;
	}

}
