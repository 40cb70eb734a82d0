/*
 * Carries three text values for one label, each starting as an empty string and settable through
 * the constructor, a setter or the public field.
 */
package gov.va.med.br.reporting.model;

import java.io.Serializable;

public class LabelData
implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * These fields are public, so other code can change them without the setters, and the getters
	 * return whatever is held.
	 */
	public String labelDataElement1 = "";
	public String labelDataElement2 = "";
	public String labelDataElement3 = "";
	
    public LabelData()
    {
    }
    
	/**
	 * Stores the arguments as given, so any null argument replaces that field's empty-string
	 * default.
	 */
	public LabelData(String labelDataElement1, String labelDataElement2, String labelDataElement3)
	{
		this.labelDataElement1 = labelDataElement1;
		this.labelDataElement2 = labelDataElement2;
		this.labelDataElement3 = labelDataElement3;
	}

	public String getLabelDataElement1()
	{
		return labelDataElement1;
	}

	public void setLabelDataElement1(String labelDataElement1)
	{
		this.labelDataElement1 = labelDataElement1;
	}

	public String getLabelDataElement2()
	{
		return labelDataElement2;
	}

	public void setLabelDataElement2(String labelDataElement2)
	{
		this.labelDataElement2 = labelDataElement2;
	}

	public String getLabelDataElement3()
	{
		return labelDataElement3;
	}

	public void setLabelDataElement3(String labelDataElement3)
	{
		this.labelDataElement3 = labelDataElement3;
	}
}
