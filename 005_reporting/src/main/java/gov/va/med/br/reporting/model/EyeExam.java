package gov.va.med.br.reporting.model;

import java.util.Date;

/**
 * One eye exam as shown in a report. Every field is nullable and set only through its setter, and
 * no field is derived from another. examDate keeps the caller's Date object, so later changes to
 * that object show up here.
 */
public class EyeExam {
	private Date examDate;
	private String institution;
	/**
	 * The four description fields are free text held exactly as given; nothing in this class
	 * checks or formats them.
	 */
	private String valeDescription;
	private String vareDescription;
	private String vfleDescription;
	private String vfreDescription;
	private String name;
	private String examNotes;
	
	/**
	 * @return the examDate
	 */
	public Date getExamDate() {
		return examDate;
	}
	/**
	 * @param examDate the examDate to set
	 */
	public void setExamDate(Date examDate) {
		this.examDate = examDate;
	}
	/**
	 * @return the institution
	 */
	public String getInstitution() {
		return institution;
	}
	/**
	 * @param institution the institution to set
	 */
	public void setInstitution(String institution) {
		this.institution = institution;
	}
	/**
	 * @return the valeDescription
	 */
	public String getValeDescription() {
		return valeDescription;
	}
	/**
	 * @param valeDescription the valeDescription to set
	 */
	public void setValeDescription(String valeDescription) {
		this.valeDescription = valeDescription;
	}
	/**
	 * @return the vareDescription
	 */
	public String getVareDescription() {
		return vareDescription;
	}
	/**
	 * @param vareDescription the vareDescription to set
	 */
	public void setVareDescription(String vareDescription) {
		this.vareDescription = vareDescription;
	}
	/**
	 * @return the vfleDescription
	 */
	public String getVfleDescription() {
		return vfleDescription;
	}
	/**
	 * @param vfleDescription the vfleDescription to set
	 */
	public void setVfleDescription(String vfleDescription) {
		this.vfleDescription = vfleDescription;
	}
	/**
	 * @return the vfreDescription
	 */
	public String getVfreDescription() {
		return vfreDescription;
	}
	/**
	 * @param vfreDescription the vfreDescription to set
	 */
	public void setVfreDescription(String vfreDescription) {
		this.vfreDescription = vfreDescription;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the examNotes
	 */
	public String getExamNotes() {
		return examNotes;
	}
	/**
	 * @param examNotes the examNotes to set
	 */
	public void setExamNotes(String examNotes) {
		this.examNotes = examNotes;
	}

}
