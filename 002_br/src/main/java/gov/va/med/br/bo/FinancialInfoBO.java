/*
 * Holds an applicant's financial details and builds a one-line summary of income source and
 * amount. The details are a rating code, a paragraph level, yearly household income with its
 * source, and free text about benefits. Zero income and an empty source stand for missing values,
 * and clear restores those empty values.
 */
package gov.va.med.br.bo;

import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.util.Util;

import java.io.Serializable;

public final class FinancialInfoBO implements BO, Serializable {
	
	/**
	 * This is null only if a caller passes null to the constructor or the setter. In that case
	 * getSmcRating replaces it with a new CodeDTO and keeps that instance, so later calls return
	 * the same object.
	 */
	private CodeDTO smcRating = null;
	private String paragraphLevel = "";
	private long annualHouseholdIncome = 0; // 0 means no value present
	private String sourceOfIncome = "";
	private String financialBenefitsText = "";
	
	public FinancialInfoBO() {
		smcRating = new CodeDTO();
	}
	
	public FinancialInfoBO(CodeDTO smcRating, String paragraphLevel, long annualHouseholdIncome, String sourceOfIncome, String financialBenefitsText) {
		setSmcRating(smcRating);
		setParagraphLevel(paragraphLevel);
		setAnnualHouseholdIncome(annualHouseholdIncome);
		setSourceOfIncome(sourceOfIncome);
		setFinancialBenefitsText(financialBenefitsText);
	}

	public CodeDTO getSmcRating() {
		if (smcRating == null) {
			smcRating = new CodeDTO();
		}
		return smcRating;
	}
	public void setSmcRating(CodeDTO smcRating) {
		this.smcRating = smcRating;
	}
	
	public String getParagraphLevel() {
		return paragraphLevel;
	}
	public void setParagraphLevel(String paragraphLevel) {
		this.paragraphLevel = paragraphLevel;
	}
	
	public long getAnnualHouseholdIncome() {
		return annualHouseholdIncome;
	}
	public void setAnnualHouseholdIncome(long annualHouseholdIncome) {
		this.annualHouseholdIncome = annualHouseholdIncome;
	}
	
	public String getSourceOfIncome() {
		return sourceOfIncome;
	}
	public void setSourceOfIncome(String sourceOfIncome) {
		this.sourceOfIncome = sourceOfIncome;
	}
	
	public String getFinancialBenefitsText() {
		return financialBenefitsText;
	}
	public void setFinancialBenefitsText(String financialBenefitsText) {
		this.financialBenefitsText = financialBenefitsText;
	}
	
	/**
	 * Joins source and amount with " - ". For example, source "Pension" with income 12000 gives
	 * "Pension - $12000/year". An empty source with income 0 gives "UNKNOWN SOURCE - UNKNOWN
	 * AMOUNT". The amount is printed with no grouping separators.
	 */
	public String getIncomeSourceAndAmountText() {
		StringBuffer incomeSourceAndAmount = new StringBuffer();
		
		if (Util.isEmpty(sourceOfIncome)) {
			incomeSourceAndAmount.append("UNKNOWN SOURCE - ");
		} else {
			incomeSourceAndAmount.append(sourceOfIncome + " - ");
		}
		
		if (annualHouseholdIncome == 0) {
			incomeSourceAndAmount.append("UNKNOWN AMOUNT");
		} else {
		    incomeSourceAndAmount.append("$" + String.valueOf(annualHouseholdIncome) + "/year");
		}
		
		return incomeSourceAndAmount.toString();
	}

	@Override
	public void clear() {
		smcRating = new CodeDTO();
		paragraphLevel = "";
		annualHouseholdIncome = 0;
		sourceOfIncome = "";
		financialBenefitsText = "";
	}
	

	
}
