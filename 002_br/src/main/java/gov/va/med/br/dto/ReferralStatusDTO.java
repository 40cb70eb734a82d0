package gov.va.med.br.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * One entry of a referral's status history (table REFERRAL_STATUS): the status code, the reason
 * for the change, whether an offer was accepted, the offered admission date and who opened and
 * closed the status when.
 */
public class ReferralStatusDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long key = 0;
	private long referralKey = 0;
	private ReferralStatusCodeDTO statusCode = null;
	private CodeDTO statusChangeReason = null;
	/** 'Y' or 'N' for an accepted or refused offer, (char) 0 when not set */
	private char acceptedYN = 0;
	private Date offeredAdmitDate = null;
	private Date openDate = null;
	private long openBy = 0;
	private String openByName = "";
	private Date closeDate = null;
	private long closeBy = 0;

	public ReferralStatusDTO() {
		super();
	}

	public void setKey(long key) {
		this.key = key;
	}

	public long getReferralKey() {
		return referralKey;
	}

	public void setReferralKey(long referralKey) {
		this.referralKey = referralKey;
	}

	public ReferralStatusCodeDTO getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(ReferralStatusCodeDTO statusCode) {
		this.statusCode = statusCode;
	}

	public CodeDTO getStatusChangeReason() {
		return statusChangeReason;
	}

	public void setStatusChangeReason(CodeDTO statusChangeReason) {
		this.statusChangeReason = statusChangeReason;
	}

	public char getAcceptedYN() {
		return acceptedYN;
	}

	public void setAcceptedYN(char acceptedYN) {
		this.acceptedYN = acceptedYN;
	}

	public Date getOfferedAdmitDate() {
		return offeredAdmitDate;
	}

	public void setOfferedAdmitDate(Date offeredAdmitDate) {
		this.offeredAdmitDate = offeredAdmitDate;
	}

	public Date getOpenDate() {
		return openDate;
	}

	public void setOpenDate(Date openDate) {
		this.openDate = openDate;
	}

	public void setOpenBy(long openBy) {
		this.openBy = openBy;
	}

	public void setOpenByName(String openByName) {
		this.openByName = openByName;
	}

	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}

	public void setCloseBy(long closeBy) {
		this.closeBy = closeBy;
	}
}
