package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.util.Date;

/**
 * Carries one progress note with its signing state. Fields without an initializer, such as
 * tiuNoteText and the signature fields, start null, while the TIU note data fields start as "".
 */
public class PCEProgressNoteDTO extends BaseDTO implements Serializable 
{
	
	private PatientDTO queryPatient;
	/**
	 * Stays 0 unless a key is passed in or set.
	 */
	private long key = 0;
	private PatientDivisionDTO patientDivision = null;
	private String tiuNoteDocumentDefIEN; /* IEN of the document definition used for the note. */
	private String tiuNoteText; /* Body of the Progress Note. */
	private String electronicSignatureText; /* Electronic signature text. */
	private boolean eSigVerified; /* Indicates if the electronic signature was verified */
	private boolean requiresCosigner; /* Indicates if the note requires a cosigner */
	private String eSignNoteResult; /* Indicates whether there were any errors associated with signing the note. */
	
	/* TIU note data fields. */
	private String newRecordIEN="";
	private String tiuNoteIEN="";
	private String tiuNoteTitle="";
	private Date tiuDateOfNote;
	private String tiuNoteAuthor="";
	private String tiuNoteLocationCreation="";
	
	/*
	 * Constructors
	 * 
	 */
	
	public PCEProgressNoteDTO() 
	{
		super();
	}
	
	/**
	 * The eleven String arguments are positional, so a swapped pair still compiles. tiuNoteText
	 * comes last here, although its field is declared near the top.
	 */
	public PCEProgressNoteDTO(PatientDTO patient,
							  long key,
							  PatientDivisionDTO patientDivision,
							  String tiuNoteDocumentDefIEN,
							  String electronicSignatureText,
							  boolean sigVerified,
							  boolean requiresCosigner,
							  String eSignNoteResult,
							  String newRecordIEN,
							  String tiuNoteIEN,
							  String tiuNoteTitle,
							  Date tiuDateOfNote,
							  String tiuNoteAuthor,
							  String tiuNoteLocationCreation,
							  String tiuNoteText)
	{
		this.queryPatient = patient;
		this.key = key;
		this.patientDivision = patientDivision;
		this.tiuNoteDocumentDefIEN = tiuNoteDocumentDefIEN;
		this.electronicSignatureText = electronicSignatureText;
		// The parameter is named sigVerified but fills eSigVerified.
		this.eSigVerified = sigVerified;
		this.eSignNoteResult = eSignNoteResult;
		this.requiresCosigner = requiresCosigner;
		this.newRecordIEN = newRecordIEN;
		this.tiuNoteIEN = tiuNoteIEN;
		this.tiuNoteTitle = tiuNoteTitle;
		this.tiuDateOfNote = tiuDateOfNote;
		this.tiuNoteAuthor = tiuNoteAuthor;
		this.tiuNoteLocationCreation = tiuNoteLocationCreation;
		this.tiuNoteText = tiuNoteText;
	}
	
	/**
	 * Sets only the key. Strings keep their defaults, both booleans are false, and patient,
	 * division and date stay null.
	 */
	public PCEProgressNoteDTO(long key)
	{
		this.key = key;
	}

	/**
	 * @return the queryPatient
	 */
	public PatientDTO getQueryPatient() {
		// Null after the key-only or no-argument constructor until setQueryPatient runs.
		return queryPatient;
	}

	/**
	 * @return the key
	 */
	public long getKey() {
		return key;
	}


	/**
	 * @param key the key to set
	 */
	public void setKey(long key) {
		this.key = key;
	}



	/**
	 * @return the patientDivision
	 */
	public PatientDivisionDTO getPatientDivision() {
		return patientDivision;
	}



	/**
	 * @param patientDivision the patientDivision to set
	 */
	public void setPatientDivision(PatientDivisionDTO patientDivision) {
		this.patientDivision = patientDivision;
	}



	/**
	 * @param queryPatient the queryPatient to set
	 */
	public void setQueryPatient(PatientDTO queryPatient) {
		this.queryPatient = queryPatient;
	}



	/**
	 * @return the tiuDateOfNote
	 */
	public Date getTiuDateOfNote() 
	{
		// Returns the stored Date itself, not a copy.
		return tiuDateOfNote;
	}



	/**
	 * @param tiuDateOfNote the tiuDateOfNote to set
	 */
	public void setTiuDateOfNote(Date tiuDateOfNote) 
	{
		this.tiuDateOfNote = tiuDateOfNote;
	}



	/**
	 * @return the tiuNoteAuthor
	 */
	public String getTiuNoteAuthor() 
	{
		return Util.nullToEmpty(tiuNoteAuthor);
	}



	/**
	 * @param tiuNoteAuthor the tiuNoteAuthor to set
	 */
	public void setTiuNoteAuthor(String tiuNoteAuthor) 
	{
		this.tiuNoteAuthor = tiuNoteAuthor;
	}



	/**
	 * @return the tiuNoteIEN
	 */
	public String getTiuNoteIEN() 
	{
		return Util.nullToEmpty(tiuNoteIEN);
	}



	/**
	 * @param tiuNoteIEN the tiuNoteIEN to set
	 */
	public void setTiuNoteIEN(String tiuNoteIEN) 
	{
		this.tiuNoteIEN = tiuNoteIEN;
	}



	/**
	 * @return the tiuNoteLocationCreation
	 */
	public String getTiuNoteLocationCreation() 
	{
		return Util.nullToEmpty(tiuNoteLocationCreation);
	}



	/**
	 * @param tiuNoteLocationCreation the tiuNoteLocationCreation to set
	 */
	public void setTiuNoteLocationCreation(String tiuNoteLocationCreation) 
	{
		this.tiuNoteLocationCreation = tiuNoteLocationCreation;
	}



	/**
	 * @return the tiuNoteTitle
	 */
	public String getTiuNoteTitle() 
	{
		return Util.nullToEmpty(tiuNoteTitle);
	}



	/**
	 * @param tiuNoteTitle the tiuNoteTitle to set
	 */
	public void setTiuNoteTitle(String tiuNoteTitle) 
	{
		this.tiuNoteTitle = tiuNoteTitle;
	}

	/**
	 * @return the electronicSignatureText
	 */
	public String getElectronicSignatureText() 
	{
		// Like every String getter here, passes the field through Util.nullToEmpty instead of
		// returning it raw; this field has no initializer.
		return Util.nullToEmpty(electronicSignatureText);
	}

	/**
	 * @param electronicSignatureText the electronicSignatureText to set
	 */
	public void setElectronicSignatureText(String electronicSignatureText) 
	{
		this.electronicSignatureText = electronicSignatureText;
	}

	/**
	 * @return the tiuNoteDocumentDefIEN
	 */
	public String getTiuNoteDocumentDefIEN() 
	{
		return Util.nullToEmpty(tiuNoteDocumentDefIEN);
	}

	/**
	 * @param tiuNoteDocumentDefIEN the tiuNoteDocumentDefIEN to set
	 */
	public void setTiuNoteDocumentDefIEN(String tiuNoteDocumentDefIEN) 
	{
		this.tiuNoteDocumentDefIEN = tiuNoteDocumentDefIEN;
	}

	/**
	 * @return the requiresCosigner
	 */
	public boolean getRequiresCosigner() 
	{
		// False unless set; the key-only and no-argument constructors leave it false.
		return requiresCosigner;
	}

	/**
	 * @param requiresCosigner the requiresCosigner to set
	 */
	public void setRequiresCosigner(boolean requiresCosigner) 
	{
		this.requiresCosigner = requiresCosigner;
	}

	/**
	 * @return the eSigVerified
	 */
	public boolean getESigVerified() 
	{
		return eSigVerified;
	}

	/**
	 * @param sigVerified the eSigVerified to set
	 */
	public void setESigVerified(boolean sigVerified) 
	{
		eSigVerified = sigVerified;
	}

	/**
	 * @return the eSignNoteResult
	 */
	public String getESignNoteResult() 
	{
		return Util.nullToEmpty(eSignNoteResult);
	}

	/**
	 * @param signNoteResult the eSignNoteResult to set
	 */
	public void setESignNoteResult(String signNoteResult) 
	{
		eSignNoteResult = signNoteResult;
	}

	/**
	 * @return the newRecordIEN
	 */
	public String getNewRecordIEN() 
	{
		return Util.nullToEmpty(newRecordIEN);
	}

	/**
	 * @param newRecordIEN the newRecordIEN to set
	 */
	public void setNewRecordIEN(String newRecordIEN) 
	{
		this.newRecordIEN = newRecordIEN;
	}

	/**
	 * @return the tiuNoteText
	 */
	public String getTiuNoteText() 
	{
		return Util.nullToEmpty(tiuNoteText);
	}

	/**
	 * @param tiuNoteText the tiuNoteText to set
	 */
	public void setTiuNoteText(String tiuNoteText) 
	{
		this.tiuNoteText = tiuNoteText;
	}

}
