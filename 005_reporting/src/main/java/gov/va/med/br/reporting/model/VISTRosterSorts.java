/*
 * Carries one patient row for roster reports, with fields for identity, location, contact, dates,
 * vision-loss cause, referral source, period of service and exam details. A row is made through
 * one of six public constructors, each filling its own subset of fields and leaving the rest null.
 * It can also be made through the nested builder, which collects up to nineteen values and passes
 * them all to a private constructor in build(). The builder has no exam date or exam notes, so
 * those two stay null on builder-made rows unless their setters are used afterwards. Every field
 * can still be changed through setters after construction.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterSorts {
    private String patientName;
    private String institution;
    private String ssn;
	private String county;
	private String state;
	private String dod;
	private String dob;
	private Boolean accessible;
	private Boolean includeDeseased;
	private String zipcode;
	private String city;
	private String phone1;
	private String phone2;
	private String phone3;
	private String address;
	private Integer age;
	private String primaryCauseOfVisionLoss;
	private String referralSource;
	private String periodOfService;
    private String examDate;
    private String examNotes;
    
    
	/**
	 * Copies each builder field one to one, and any field the builder chain never set arrives as
	 * null. examDate and examNotes are not copied because the builder has no such fields.
	 */
	private VISTRosterSorts(Builder builder) {
		this.patientName = builder.patientName;
		this.institution = builder.institution;
		this.ssn = builder.ssn;
		this.county = builder.county;
		this.state = builder.state;
		this.dod = builder.dod;
		this.dob = builder.dob;
		this.accessible = builder.accessible;
		this.includeDeseased = builder.includeDeseased;
		this.zipcode = builder.zipcode;
		this.city = builder.city;
		this.phone1 = builder.phone1;
		this.phone2 = builder.phone2;
		this.phone3 = builder.phone3;
		this.address = builder.address;
		this.age = builder.age;
		this.primaryCauseOfVisionLoss = builder.primaryCauseOfVisionLoss;
		this.referralSource = builder.referralSource;
		this.periodOfService = builder.periodOfService;
	}

	/**
	 * Private and empty, so code outside this class cannot create a row with no values; it must
	 * use a public constructor or the builder.
	 */
	private VISTRosterSorts() {
    }

	// PATIENT (where it includes DOD)
	public VISTRosterSorts(String patientName, String institution, String ssn,
            String county, String state, String dod, Boolean accessible, String zipcode, String city) {
        // Sets nine fields; dob, the phones, address, age, vision-loss cause, referral source,
        // period of service, the exam fields and includeDeseased all stay null.
        this.patientName = patientName;
        this.institution = institution;
        this.ssn = ssn;
        this.county = county;
        this.state = state;
        this.dod = dod;
        this.accessible = accessible;
        this.zipcode = zipcode;
        this.city = city;
    }
	
	// PATIENT (where it includes address and phone)
	public VISTRosterSorts(String patientName, String institution, String phone1, String phone2, String phone3, 
	        		String address, String dod, Boolean accessible) {
        // Takes the phones and address in place of ssn, so rows built this way have a null ssn,
        // county, state, zipcode, city and age.
        this.patientName = patientName;
        this.institution = institution;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.phone3 = phone3;
        this.address = address;
        this.dod = dod;
        this.accessible = accessible;
    }
	
	// PATIENT (where it includes age)
	public VISTRosterSorts(String patientName, String institution, String ssn,
            Integer age, String dod, Boolean accessible) {
        // The Integer fourth argument is what selects this overload over the referral-source
        // constructor, whose fourth argument is a String.
        this.patientName = patientName;
        this.institution = institution;
        this.ssn = ssn;
        this.age = age;
        this.dod = dod;
        this.accessible = accessible;
    }
	
	// PATIENT (where it includes primaryCauseOfVisionLoss)
	public VISTRosterSorts(String patientName, String institution, String ssn,
            String primaryCauseOfVisionLoss, String dod, Boolean accessible, Boolean includeDeseased) {
        // The only public constructor that sets includeDeseased; the others leave it null, as does
        // a builder chain that skips withIncludeDeseased.
        this.patientName = patientName;
        this.institution = institution;
        this.ssn = ssn;
        this.primaryCauseOfVisionLoss = primaryCauseOfVisionLoss;
        this.dod = dod;
        this.accessible = accessible;
        this.includeDeseased = includeDeseased;
    }
	
	// PATIENT (where it includes referralSource)
	public VISTRosterSorts(String patientName, String institution, String ssn,
            String referralSource, Boolean accessible, String dod) {
        // Here accessible comes before dod, the reverse of the other patient constructors. Because
        // the two types differ, arguments given in the usual dod-then-accessible order fail to
        // compile rather than being silently swapped.
        this.patientName = patientName;
        this.institution = institution;
        this.ssn = ssn;
        this.referralSource = referralSource;
        this.accessible = accessible;
        this.dod = dod;
	}

  /**
   * The exam date comes second and the institution third. All four parameters are Strings, so
   * swapped arguments still compile and are stored in the wrong fields. Every field other than
   * these four stays null.
   */
  public VISTRosterSorts(String patientName, String examDate, String institution,
          String examNotes) {
      this.patientName = patientName;
      this.institution = institution;
      this.examDate = examDate;
      this.examNotes = examNotes;
  
  }


	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getInstitution() {
		return institution;
	}

	public void setInstitution(String institution) {
		this.institution = institution;
	}

	public String getSsn() {
		return ssn;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDod() {
		return dod;
	}

	public void setDod(String dod) {
		this.dod = dod;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	/**
	 * Returns the boxed value as stored, which is null on rows from the exam constructor or from a
	 * builder chain without withAccessible; unboxing that null into a boolean throws a
	 * NullPointerException.
	 */
	public Boolean getAccessible() {
		return accessible;
	}

	public void setAccessible(Boolean accessible) {
		this.accessible = accessible;
	}

	public Boolean getIncludeDeseased() {
        return includeDeseased;
    }

    /**
     * Writes the includeDeseased field, which is the field getIncludeDeseased reads.
     */
    public void setIncludeDeceased(Boolean includeDeseased) {
        this.includeDeseased = includeDeseased;
    }

    public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }
    
    public String getPhone3() {
        return phone3;
    }

    public void setPhone1(String phone) {
        this.phone1 = phone;
    }
    
    public void setPhone2(String phone) {
        this.phone2 = phone;
    }
    
    public void setPhone3(String phone) {
        this.phone3 = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Null unless the age constructor, withAge or setAge supplied a value.
     */
    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getPrimaryCauseOfVisionLoss() {
        return primaryCauseOfVisionLoss;
    }

    public void setPrimaryCauseOfVisionLoss(String primaryCauseOfVisionLoss) {
        this.primaryCauseOfVisionLoss = primaryCauseOfVisionLoss;
    }

    public String getReferralSource() {
        return referralSource;
    }

    public void setReferralSource(String referralSource) {
        this.referralSource = referralSource;
    }

    public String getPeriodOfService() {
		return periodOfService;
	}

	public void setPeriodOfService(String periodOfService) {
		this.periodOfService = periodOfService;
	}

	/**
	 * Each call returns a new builder with every field null, so values never carry over from one
	 * builder chain to another.
	 */
	public static Builder builder() {
		return new Builder();
	}

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    /**
     * Appends a newline and six spaces to non-null notes; for example, Dilated becomes Dilated
     * followed by a line break and six spaces. Null is returned unchanged. The stored field is
     * never altered, so repeated calls do not stack the suffix.
     */
    public String getExamNotes() {
        if (examNotes != null) {
            return examNotes + "\n      ";
        } else {
            return examNotes;
        }
    }

    public void setExamNotes(String examNotes) {
        this.examNotes = examNotes;
    }

    /**
     * Each with-method overwrites one field and returns this same builder, so calls can be
     * chained. Setting a field twice keeps the last value.
     */
    public static final class Builder {
        private String patientName;
        private String institution;
        private String ssn;
        private String county;
        private String state;
        private String dod;
        private String dob;
        private Boolean accessible;
        private Boolean includeDeseased;
        private String zipcode;
        private String city;
        private String phone1;
        private String phone2;
        private String phone3;
        private String address;
        private Integer age;
        private String primaryCauseOfVisionLoss;
        private String referralSource;
        private String periodOfService;

        /**
         * Private, so builder() is the only way to obtain a builder.
         */
        private Builder() {
        }

        public Builder withPatientName(String patientName) {
            this.patientName = patientName;
            return this;
        }

        public Builder withInstitution(String institution) {
            this.institution = institution;
            return this;
        }

        public Builder withSsn(String ssn) {
            this.ssn = ssn;
            return this;
        }

        public Builder withCounty(String county) {
            this.county = county;
            return this;
        }

        public Builder withState(String state) {
            this.state = state;
            return this;
        }

        public Builder withDod(String dod) {
            this.dod = dod;
            return this;
        }

        public Builder withDob(String dob) {
            this.dob = dob;
            return this;
        }

        public Builder withAccessible(Boolean accessible) {
            this.accessible = accessible;
            return this;
        }

        public Builder withIncludeDeseased(Boolean includeDeseased) {
            this.includeDeseased = includeDeseased;
            return this;
        }

        public Builder withZipcode(String zipcode) {
            this.zipcode = zipcode;
            return this;
        }

        public Builder withCity(String city) {
            this.city = city;
            return this;
        }

        public Builder withPhone1(String phone) {
            this.phone1 = phone;
            return this;
        }
        
        public Builder withPhone2(String phone) {
            this.phone2 = phone;
            return this;
        }
        
        public Builder withPhone3(String phone) {
            this.phone3 = phone;
            return this;
        }

        public Builder withAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder withAge(Integer age) {
            this.age = age;
            return this;
        }

        public Builder withPrimaryCauseOfVisionLoss(String primaryCauseOfVisionLoss) {
            this.primaryCauseOfVisionLoss = primaryCauseOfVisionLoss;
            return this;
        }

        public Builder withReferralSource(String referralSource) {
            this.referralSource = referralSource;
            return this;
        }

        public Builder withPeriodOfService(String periodOfService) {
            this.periodOfService = periodOfService;
            return this;
        }

        /**
         * The new row takes the builder's values as they are at this moment; later with-calls
         * change only the builder, not rows already built, and each call to build() makes a
         * separate row.
         */
        public VISTRosterSorts build() {
            return new VISTRosterSorts(this);
        }
    }

}
