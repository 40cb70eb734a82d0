/*
 * Holds a serializable list of label entries that starts empty, so the getter returns a list until
 * a setter passes null.
 */
package gov.va.med.br.reporting.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LabelContainer
implements Serializable
{
	private static final long serialVersionUID = 1L;

	private List<LabelData> labelDataList = new ArrayList<LabelData>();

	/**
	 * @return the labelDataList
	 */
	public List<LabelData> getLabelDataList()
	{
		return labelDataList;
	}

	/**
	 * @param labelDataList the labelDataList to set
	 */
	public void setLabelDataList(List<LabelData> labelDataList)
	{
		// Keeps the caller's list itself rather than a copy; passing null makes the getter return
		// null.
		this.labelDataList = labelDataList;
	}
	
}
