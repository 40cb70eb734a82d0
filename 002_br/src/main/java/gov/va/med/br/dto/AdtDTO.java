/*
 * Collects one patient movement record: keys, patient ICN, location and staff strings, and the
 * admission, current movement and discharge dates. The movement kind is not stored. getAdtType
 * works it out on each call from which dates are set, and the key and description getters both go
 * through it. Dates can be set directly or from MM/dd/yyyy strings. A string that fails to parse
 * is logged, and the previous date stays in place.
 */
package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.text.ParseException;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AdtDTO extends BaseDTO
{
	private static final String CLASS_NAME = "AdtDTO";
	
	/**
	 * Shared constants that getAdtType hands back as these same instances, so callers can compare
	 * against them by reference.
	 */
	public static final CodeDTO ADT_TYPE_ADMIT = new CodeDTO(1L, "", "Admit");
	public static final CodeDTO ADT_TYPE_DISCHARGE = new CodeDTO(2L, "", "Discharge");
	public static final CodeDTO ADT_TYPE_TRANSFER = new CodeDTO(3L, "", "Transfer");
	public static final CodeDTO ADT_TYPE_UNKNOWN = new CodeDTO(4L, "", "Unknown");

	private long key = 0L;
	
	private long patientKey = 0L;
	
	private String patientIcn = "";
	
	private String service = "";
	
	private String roomBed = "";
	
	private String treatingSpecialty = "";
	
	private String provider = "";
	
	private String attendingPhysician = "";
	
	private String wardLocation = "";
	
	private String lodgerWardLocation = "";
	
	private Date currentMovementDate = null;
	
	private Date dischargeDate = null;
	
	private Date admissionDate = null;
	
	private static final Logger log = LogManager.getLogger(AdtDTO.class);	
	
	public void setKey(long key)
	{
		this.key = key;
	}
	
	public long getKey()
	{
		return this.key;
	}
	
	public void setPatientKey(long patientKey)
	{
		this.patientKey = patientKey;
	}
	
	public long getPatientKey()
	{
		return this.patientKey;
	}
	
	public void setPatientIcn(String patientIcn)
	{
		this.patientIcn = patientIcn;
	}

	public String getPatientIcn()
	{
		return Util.nullToEmpty(this.patientIcn);
	}
	
	/**
	 * Checks in priority order. Any discharge date wins. Otherwise, an admission date plus a
	 * current movement at a different time means Transfer. Otherwise, an admission date alone
	 * means Admit. With none of these the result is Unknown. Example: admission and movement at
	 * the same millisecond give Admit, while one millisecond apart gives Transfer. A movement date
	 * without an admission date falls through to Unknown.
	 */
	public CodeDTO getAdtType()
	{
		if (dischargeDate != null)
		{
			return ADT_TYPE_DISCHARGE;
		}
		// Compares millisecond values rather than the Date objects, so two distinct Date instances
		// for the same instant count as no movement.
		if ((admissionDate != null) && (currentMovementDate != null) && 
		         (currentMovementDate.getTime() != admissionDate.getTime()))
		{
			return ADT_TYPE_TRANSFER;
		}
		if (admissionDate != null)
		{
			return ADT_TYPE_ADMIT;
		}
		return ADT_TYPE_UNKNOWN;
	}
	
	public long getAdtTypeKey()
	{
		return getAdtType().getKey();
	}
	
	public String getAdtTypeDescription()
	{
		return Util.nullToEmpty(getAdtType().getDescription());
	}
	
	public void setService(String service)
	{
		this.service = service;
	}
	
	public String getService()
	{
		return Util.nullToEmpty(service);
	}
	
	public void setRoomBed(String roomBed)
	{
		this.roomBed = roomBed;
	}
	
	public String getRoomBed()
	{
		return Util.nullToEmpty(roomBed);
	}
	
	public void setTreatingSpecialty(String treatingSpecialty)
	{
		this.treatingSpecialty = treatingSpecialty;
	}
	
	public String getTreatingSpecialty()
	{
		return Util.nullToEmpty(treatingSpecialty);
	}
	
	public void setProvider(String provider)
	{
		this.provider = provider;
	}
	
	public String getProvider()
	{
		return Util.nullToEmpty(provider);
	}
	
	public void setAttendingPhysician(String physician)
	{
		this.attendingPhysician = physician;
	}
	
	public String getAttendingPhysician()
	{
		return Util.nullToEmpty(this.attendingPhysician);
	}
	
	public void setWardLocation(String wardLocation)
	{
		this.wardLocation = wardLocation;
	}
	
	public String getWardLocation()
	{
		return Util.nullToEmpty(wardLocation);
	}

	public void setLodgerWardLocation(String lodgerWardLocation)
	{
		this.lodgerWardLocation = lodgerWardLocation;
	}
	
	public String getLodgerWardLocation()
	{
		return Util.nullToEmpty(lodgerWardLocation);
	}
	
	public Date getCurrentMovementDate()
	{
		return this.currentMovementDate;
	}
	
	public void setCurrentMovementDate(Date currentMovementDate)
	{
		this.currentMovementDate = currentMovementDate;
	}
	
	public String getCurrentMovementDateString()
	{
		// Formats as month/day/year through Util.formatDate; the result for a null date is
		// whatever that helper returns.
		return Util.formatDate(this.currentMovementDate, "MM/dd/yyyy");
	}
	
	public void setCurrentMovementDateString(String dateString)
	{
		try
		{
			// On a parse failure the assignment is skipped, so the field keeps its old value and
			// no exception reaches the caller.
			this.currentMovementDate = Util.parseDate(dateString, "MM/dd/yyyy");
		}
		catch (ParseException pe)
		{
			log.error("Unable to parse date from string: {}", dateString, pe);
		}
	}
	
	public Date getDischargeDate()
	{
		return this.dischargeDate;
	}
	
	public void setDischargeDate(Date dischargeDate)
	{
		this.dischargeDate = dischargeDate;
	}
	
	public String getDischargeDateString()
	{
		return Util.formatDate(this.dischargeDate, "MM/dd/yyyy");
	}
	
	public void setDischargeDateString(String dateString)
	{
		try
		{
			// Same rule as the movement date: a bad string is logged and the earlier discharge
			// date is kept, so getAdtType can still report Discharge.
			this.dischargeDate = Util.parseDate(dateString, "MM/dd/yyyy");
		}
		catch (ParseException pe)
		{
			log.error("Unable to parse date from string: {}", dateString, pe);
		}
	}
	
	public Date getAdmissionDate()
	{
		return this.admissionDate;
	}
	
	public void setAdmissionDate(Date admissionDate)
	{
		this.admissionDate = admissionDate;
	}
	
	public String getAdmissionDateString()
	{
		return Util.formatDate(this.admissionDate, "MM/dd/yyyy");
	}
	
	public void setAdmissionDateString(String dateString)
	{
		try
		{
			this.admissionDate = Util.parseDate(dateString, "MM/dd/yyyy");
		}
		catch (ParseException pe)
		{
			log.error("Unable to parse date from string: {}", dateString, pe);
		}
	}
}
