/*
 * Serializable message holding one resource string, set by the second constructor or by the
 * setter; the no-argument constructor leaves it null.
 */
package gov.va.med.br.jms;

import java.io.Serializable;

public class ReloadMessage implements Serializable{

	private static final long serialVersionUID = 5998185344835002966L;

	private String resource;

	public ReloadMessage() {
		super();
	}

	public ReloadMessage(String resource) {
		super();
		this.resource = resource;
	}

	/**
	 * @return the resource
	 */
	public String getResource() {
		return resource;
	}

	/**
	 * @param resource the resource to set
	 */
	public void setResource(String resource) {
		this.resource = resource;
	}

}
