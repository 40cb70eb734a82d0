package gov.va.med.br.dto;

import java.io.Serializable;

/**
 * A referral status code (table REFERRAL_STATUS_CODES): key, description and the service area it
 * belongs to. Codes of several service areas can share one description.
 */
public class ReferralStatusCodeDTO extends CodeDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long serviceAreaKey = 0;

	public ReferralStatusCodeDTO() {
		super();
	}

	public ReferralStatusCodeDTO(long key) {
		super(key);
	}

	public ReferralStatusCodeDTO(long key, long serviceAreaKey) {
		super(key);
		this.serviceAreaKey = serviceAreaKey;
	}

	public ReferralStatusCodeDTO(long key, long serviceAreaKey, String description) {
		super(key);
		this.serviceAreaKey = serviceAreaKey;
		setDescription(description);
	}
}
