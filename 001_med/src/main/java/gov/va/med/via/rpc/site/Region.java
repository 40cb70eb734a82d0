package gov.va.med.via.rpc.site;

import java.util.ArrayList;

/**
 * A region (VISN) of VhaSites.xml and its sites.
 */
public class Region {

	private int id;
	private String name;
	private ArrayList<Site> sites;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSites(ArrayList<Site> sites) {
		this.sites = sites;
	}
}
