package gov.va.med.br.reporting.model;

/**
 * One institution row of the institution lists (by name, by service area, and the selected
 * institutions of the visual acuity report), and a selected institution of the VIST roster summary.
 * active is the BR institution's ACTIVE_YN flag ('Y' or 'N').
 */
public class Institution {

	private String name;
	private String stationNumber;
	private String serviceArea;
	private String active;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStationNumber() {
		return stationNumber;
	}

	public void setStationNumber(String stationNumber) {
		this.stationNumber = stationNumber;
	}

	public String getServiceArea() {
		return serviceArea;
	}

	public void setServiceArea(String serviceArea) {
		this.serviceArea = serviceArea;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

}
