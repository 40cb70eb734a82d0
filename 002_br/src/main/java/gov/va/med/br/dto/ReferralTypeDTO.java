package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;

/**
 * A referral type: its key, the service area it refers to and its description. Two types are
 * equal when their keys are, so a type read again from the database matches the one listed.
 */
public class ReferralTypeDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long referralTypeKey = 0;
	private long serviceAreaKey = 0;
	private String description = "";

	public ReferralTypeDTO(long referralTypeKey, long serviceAreaKey, String description) {
		this.referralTypeKey = referralTypeKey;
		this.serviceAreaKey = serviceAreaKey;
		this.description = description;
	}

	public long getReferralTypeKey() {
		return referralTypeKey;
	}

	public long getServiceAreaKey() {
		return serviceAreaKey;
	}

	public String getDescription() {
		return Util.nullToEmpty(description);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ReferralTypeDTO && ((ReferralTypeDTO) obj).referralTypeKey == referralTypeKey;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(referralTypeKey);
	}

	@Override
	public String toString() {
		return getDescription();
	}
}
