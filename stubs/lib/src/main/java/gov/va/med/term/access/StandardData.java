/*
 * Replacement of an outside library (the standard-data service's client, TERM) for this
 * project's build: not the real library. Written from the calls the project makes; its data is
 * the small file gov/va/med/term/access/standard-data.xml shipped beside it.
 */
package gov.va.med.term.access;

import gov.va.med.term.access.readonly.ReadonlyInstitution;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The standard data, read once from standard-data.xml: facility types, institutions, countries
 * with their states.
 */
final class StandardData {

	static final String DATA_FILE = "standard-data.xml";

	final Map<String, FacilityType> facilityTypes = new HashMap<String, FacilityType>();
	final List<Institution> institutions = new ArrayList<Institution>();
	final Map<String, Institution> institutionsByKey = new HashMap<String, Institution>();
	final Map<String, Institution> institutionsByStation = new HashMap<String, Institution>();
	final Map<String, Country> countries = new HashMap<String, Country>();

	private static class Holder {
		static final StandardData DATA = new StandardData();
	}

	static StandardData get() {
		return Holder.DATA;
	}

	private StandardData() {
		Document doc;
		try (InputStream in = StandardData.class.getResourceAsStream(DATA_FILE)) {
			if (in == null) {
				throw new IllegalStateException(DATA_FILE + " is missing beside " + StandardData.class.getName());
			}
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the standard data " + DATA_FILE, e);
		}

		NodeList types = doc.getElementsByTagName("facilityType");
		for (int i = 0; i < types.getLength(); i++) {
			String code = ((Element) types.item(i)).getAttribute("code");
			facilityTypes.put(code, new FacilityType(code));
		}

		NodeList insts = doc.getElementsByTagName("institution");
		for (int i = 0; i < insts.getLength(); i++) {
			Element e = (Element) insts.item(i);
			ReadonlyInstitution institution = new ReadonlyInstitution(Long.valueOf(e.getAttribute("id")),
					e.getAttribute("name"), attribute(e, "stationNumber"), attribute(e, "facilityType"),
					Boolean.parseBoolean(e.getAttribute("active")), attribute(e, "visn"), attribute(e, "vistaProvider"));
			institutions.add(institution);
			institutionsByKey.put(institution.getKeyString(), institution);
			if (institution.getStationNumber() != null) {
				institutionsByStation.put(institution.getStationNumber(), institution);
			}
		}

		NodeList countryList = doc.getElementsByTagName("country");
		for (int i = 0; i < countryList.getLength(); i++) {
			Element c = (Element) countryList.item(i);
			List<State> states = new ArrayList<State>();
			NodeList stateList = c.getElementsByTagName("state");
			for (int j = 0; j < stateList.getLength(); j++) {
				Element s = (Element) stateList.item(j);
				states.add(new State(s.getAttribute("name"), s.getAttribute("postalName")));
			}
			countries.put(c.getAttribute("alpha3"), new Country(Collections.unmodifiableList(states)));
		}
	}

	/** the attribute's value, or null when it is absent or empty */
	private static String attribute(Element e, String name) {
		String value = e.getAttribute(name);
		return value.isEmpty() ? null : value;
	}
}
