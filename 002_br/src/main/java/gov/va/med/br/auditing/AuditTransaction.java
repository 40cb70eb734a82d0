/*
 * Carries the fields of one audit trail row to AuditTrail, which reads them through the getters
 * and binds them into its insert. Instances come only from the nested Builder, because the
 * constructor is private and copies each builder field in one step. The builder normalises the
 * success flag to "Y" or "N". The plain setters store values as given, which lets AuditTrail
 * replace overlong text after the object is built.
 */
package gov.va.med.br.auditing;

import gov.va.med.br.dto.UserDTO;

public class AuditTransaction {

    private UserDTO userDTO;
    private String division;
    private String stationNumber;
    private String clinicName;
    private String transType;
    /**
     * Stays 0 when the builder's withNumRecords is never called, and runtime likewise stays 0.
     */
    private int numRecords;
    private long runtime;
    private String successful;
    private String patient;
    private String text;

    public UserDTO getUserDTO() {
        return userDTO;
    }
    public void setUserDTO(UserDTO userDTO) {
        this.userDTO = userDTO;
    }
    public String getDivision() {
        return division;
    }
    public void setDivision(String division) {
        this.division = division;
    }
    public String getStationNumber() {
        return stationNumber;
    }
    public void setStationNumber(String stationNumber) {
        this.stationNumber = stationNumber;
    }
    public String getClinicName() {
        return clinicName;
    }
    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }
    public String getTransType() {
        return transType;
    }
    public void setTransType(String transType) {
        this.transType = transType;
    }
    public int getNumRecords() {
        return numRecords;
    }
    public void setNumRecords(int numRecords) {
        this.numRecords = numRecords;
    }
    public long getRuntime() {
        return runtime;
    }
    public void setRuntime(long runtime) {
        this.runtime = runtime;
    }
    public String getSuccessful() {
        return successful;
    }
    /**
     * Unlike the builder methods, this stores the string untouched, so a value set here skips the
     * Y/N normalisation.
     */
    public void setSuccessful(String successful) {
        this.successful = successful;
    }
    public String getPatient() {
        return patient;
    }
    public void setPatient(String patient) {
        this.patient = patient;
    }
    public String getText() {
        return text;
    }
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Copies the builder's current values, so changing the builder afterwards does not affect an
     * instance already built.
     */
    private AuditTransaction(Builder builder) {
        this.userDTO = builder.userDTO;
        this.division = builder.division;
        this.stationNumber = builder.stationNumber;
        this.clinicName = builder.clinicName;
        this.transType = builder.transType;
        this.numRecords = builder.numRecords;
        this.runtime = builder.runtime;
        this.successful = builder.successful;
        this.patient = builder.patient;
        this.text = builder.text;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each with-method stores one value and returns the same builder for chaining. A field never
     * set keeps its Java default: null for strings and UserDTO, 0 for the numbers.
     */
    public static final class Builder {
        private UserDTO userDTO;
        private String division;
        private String stationNumber;
        private String clinicName;
        private String transType;
        private int numRecords;
        private long runtime;
        /**
         * Remains null if neither withSuccessful overload is called, because only those methods
         * write "Y" or "N" here.
         */
        private String successful;
        private String patient;
        private String text;

        private Builder() {
        }

        public Builder withUserDTO(UserDTO userDTO) {
            this.userDTO = userDTO;
            return this;
        }

        public Builder withDivision(String division) {
            this.division = division;
            return this;
        }

        public Builder withStationNumber(String stationNumber) {
            this.stationNumber = stationNumber;
            return this;
        }

        public Builder withClinicName(String clinicName) {
            this.clinicName = clinicName;
            return this;
        }

        public Builder withTransType(String transType) {
            this.transType = transType;
            return this;
        }

        public Builder withNumRecords(int numRecords) {
            this.numRecords = numRecords;
            return this;
        }

        public Builder withRuntime(long runtime) {
            this.runtime = runtime;
            return this;
        }

        /**
         * Null or empty gives "N". Otherwise only the first character decides: "Yes" gives "Y",
         * "true" gives "t" and so "Y", "1" gives "Y", while "0", "no" and "false" give "N".
         */
        public Builder withSuccessful(String successful) {
        	if (successful == null || successful.length() == 0) {
        		this.successful = "N";
        		return this;
        	}
        	String onechar;
        	if (successful.length() > 1) {
        		onechar = successful.substring(0, 1);
        	} else {
        		onechar = successful;
        	}
        	// onechar is exactly one character here, so contains() tests membership in the set Y,
        	// y, T, t, 1.
        	if ("YyTt1".contains(onechar)) {
        		this.successful = "Y";
        	} else {
        		this.successful = "N";
        	}
            return this;
        }

        /**
         * A later call to either withSuccessful overload replaces the earlier value.
         */
        public Builder withSuccessful(boolean successful) {
        	this.successful = successful ? "Y" : "N";
         	return this;
        }

        public Builder withPatient(String patient) {
            this.patient = patient;
            return this;
        }

        public Builder withText(String text) {
            this.text = text;
            return this;
        }

        /**
         * May be called repeatedly; each call yields a separate instance that holds the builder's
         * values at that moment.
         */
        public AuditTransaction build() {
            return new AuditTransaction(this);
        }
    }
}
