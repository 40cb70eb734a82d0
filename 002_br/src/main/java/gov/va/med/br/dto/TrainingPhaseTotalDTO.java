/*
 * Accumulates totals for one training phase, a visit count and a running sum of minutes. Both grow
 * through addVisit and addTrainingMinutes or can be set outright. The minute total is reported as
 * hours with two decimals.
 */
package gov.va.med.br.dto;

import java.text.DecimalFormat;

public final class TrainingPhaseTotalDTO extends BaseDTO
{
	private String phaseDescription = "";
	private int numberOfVisits = 0;
	private int totalTrainingMinutes = 0;
	
	public TrainingPhaseTotalDTO(String description)
	{
		this.setDescription(description);
	}
	
	public String getDescription()
	{
		return phaseDescription;
	}
	public void setDescription(String description)
	{
		this.phaseDescription = description;
	}
	
	public int getNumberOfVisits()
	{
		return numberOfVisits;
	}
	public void setNumberOfVisits(int numberOfVisits)
	{
		this.numberOfVisits = numberOfVisits;
	}
	public void addVisit()
	{
		numberOfVisits++;
	}
	
	public int getTotalTrainingMinutes()
	{
		return totalTrainingMinutes;
	}
	/**
	 * Divides minutes by 60 in floating point and formats with "#0.00" (DecimalFormat's default
	 * half-even rounding). Example: 90 minutes gives "1.50", 100 gives "1.67" and 0 gives "0.00".
	 */
	public String getTotalTrainingHoursStr()
	{
		double totalTrainingHours = (double) totalTrainingMinutes / (double) 60;
		
		DecimalFormat decFormat = new DecimalFormat("#0.00");
		return decFormat.format(totalTrainingHours);
	}
	public void setTotalTrainingMinutes(int totalTrainingMinutes)
	{
		this.totalTrainingMinutes = totalTrainingMinutes;
	}
	/**
	 * Plain int addition; a negative argument lowers the total.
	 */
	public void addTrainingMinutes(int trainingMinutes)
	{
		this.totalTrainingMinutes = this.totalTrainingMinutes + trainingMinutes;
	}
}
