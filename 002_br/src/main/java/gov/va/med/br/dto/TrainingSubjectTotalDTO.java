/*
 * Accumulates training minutes for one subject, kept as separate inpatient and outpatient totals.
 * Each total can be incremented, set outright or read back as hours with two decimals. Unlike the
 * phase totals, there is no visit count.
 */
package gov.va.med.br.dto;

import java.text.DecimalFormat;

public final class TrainingSubjectTotalDTO extends BaseDTO
{
	private String subjectDescription = "";
	private int totalInpatientTrainingMinutes = 0;
	private int totalOutpatientTrainingMinutes = 0;
	
	public TrainingSubjectTotalDTO(String description)
	{
		this.setDescription(description);
	}
	
	public String getDescription()
	{
		return subjectDescription;
	}
	public void setDescription(String description)
	{
		this.subjectDescription = description;
	}
	
	public int getTotalInpatientTrainingMinutes()
	{
		return totalInpatientTrainingMinutes;
	}
	/**
	 * Converts inpatient minutes to hours as a double and formats them with "#0.00". Example: 45
	 * minutes gives 0.75, shown as "0.75", and 130 minutes gives "2.17".
	 */
	public String getTotalInpatientTrainingHoursStr()
	{
		double totalInpatientTrainingHours = (double) totalInpatientTrainingMinutes / (double) 60;
		
		DecimalFormat decFormat = new DecimalFormat("#0.00");
		return decFormat.format(totalInpatientTrainingHours);
	}
	public void setTotalInpatientTrainingMinutes(int totalInpatientTrainingMinutes)
	{
		this.totalInpatientTrainingMinutes = totalInpatientTrainingMinutes;
	}
	/**
	 * Adds to the running inpatient total using int arithmetic; the outpatient total is untouched.
	 */
	public void addInpatientTrainingMinutes(int trainingMinutes)
	{
		this.totalInpatientTrainingMinutes = this.totalInpatientTrainingMinutes + trainingMinutes;
	}
	
	public int getTotalOutpatientTrainingMinutes()
	{
		return totalOutpatientTrainingMinutes;
	}
	/**
	 * Same hours conversion as the inpatient version, applied to the outpatient total.
	 */
	public String getTotalOutpatientTrainingHoursStr()
	{
		double totalOutpatientTrainingHours = (double) totalOutpatientTrainingMinutes / (double) 60;
		
		DecimalFormat decFormat = new DecimalFormat("#0.00");
		return decFormat.format(totalOutpatientTrainingHours);
	}
	public void setTotalOutpatientTrainingMinutes(int totalOutpatientTrainingMinutes)
	{
		this.totalOutpatientTrainingMinutes = totalOutpatientTrainingMinutes;
	}
	/**
	 * Adds to the running outpatient total only; the inpatient total is unaffected.
	 */
	public void addOutpatientTrainingMinutes(int trainingMinutes)
	{
		this.totalOutpatientTrainingMinutes = this.totalOutpatientTrainingMinutes + trainingMinutes;
	}

}
