package gov.va.med.br.reporting.model;

public class PatientLetter
{
	private String body;
	
	/**
	 * The body is held as given; null is accepted and later returned by getBody.
	 */
	public PatientLetter(String body)
	{
		this.body = body;
	}

	/**
	 * @return the body
	 */
	public String getBody() {
		return body;
	}

	/**
	 * @param body the body to set
	 */
	public void setBody(String body) {
		this.body = body;
	}

}
