/*
 * Loads an XML site table from the classpath once into a process-wide singleton and answers
 * lookups of regions, sites, external sites and data sources from it. The constructor's only work
 * is parse, which walks the document's top-level VhaVisn and HealthShare elements, building Region
 * and Site objects through parseSite and, for VhaVisn sites, a DataSource through parseDataSource.
 * Every lookup reads the maps filled by that single parse, and the getters hand out those same
 * live collections. resetTable drops the singleton so the next getInstance call parses the file
 * again.
 */
package gov.va.med.via.rpc.site;

import gov.va.med.via.rpc.KeyValuePair;
import gov.va.med.via.rpc.RPCStringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SiteTable {
	/**
	 * Keyed by each region's ID attribute; a later region with the same ID replaces the earlier
	 * one, and VhaVisn and HealthShare regions share this map.
	 */
	private SortedMap<Integer, Region> regions = new TreeMap<Integer, Region>();
	/**
	 * Holds only sites from VhaVisn regions, keyed by site ID; a duplicate ID keeps the last site
	 * parsed, though both remain in their region's list.
	 */
	private SortedMap<String, Site> sites = new TreeMap<String, Site>();
	private SortedMap<String, Site> externalSites = new TreeMap<String, Site>();
	/**
	 * Every loaded DataSource across all regions in document order, at most one per site.
	 */
	private List<DataSource> sources = new ArrayList<DataSource>();
	private static SiteTable instance;

	/**
	 * Get an instance of the SiteTable class
	 * @return A single global instance of SiteTable
	 */
	public static synchronized SiteTable getInstance () {
		// Only a successful load assigns instance, so after a failure each later call parses again
		// and throws again.
		if (null == instance) {
			try {
				instance = new SiteTable("VhaSites.xml");
			} catch (SiteException e) {
				throw new RuntimeException("Unable to load site table",e);
			}
		}
		return instance;
	}

	/**
	 * Loads the site table from the given classpath resource.
	 * 
	 * @param filepath
	 * @throws SiteException
	 */
	private SiteTable(String filepath) throws SiteException {
	
		parse(filepath);
		
	}

	/**
	 * Each of the three name lookups throws SiteException instead of returning null when the ID is
	 * unknown.
	 */
	public String getSiteName(String siteId) throws SiteException {
		Site site = getSite(siteId);
		if (site == null) throw new SiteException("site for siteId " + siteId + " could not be found");
		return site.getName();
	}

	public String getSiteDisplayName(String siteId) throws SiteException {
		Site site = getSite(siteId);
		if (site == null) throw new SiteException("site for siteId " + siteId + " could not be found");
		return site.getDisplayName();
	}

	public String getSiteMoniker(String siteId) throws SiteException {
		Site site = getSite(siteId);
		if (site == null) throw new SiteException("site for siteId " + siteId + " could not be found");
		return site.getMoniker();
	}

	/**
	 * These getters return the live fields, so a caller's changes are seen by every other user of
	 * the singleton.
	 */
	public SortedMap<Integer, Region> getRegions() {
		return regions;
	}
	
	public SortedMap<String, Site> getSites() {
		return sites;
	}

	public SortedMap<String, Site> getExternalSites() {
		return externalSites;
	}
	
	public boolean isExternalSite(String siteId) {
		if (getExternalSite(siteId) == null) return false;
		return true;
	}

	public Site getExternalSite(String siteId) {
		// A null siteId returns null here instead of reaching TreeMap.get, which rejects null keys
		// under natural ordering.
		if (siteId == null) return null;
		return externalSites.get(siteId);
	}
	
	public List<DataSource> getSources() {
		return sources;
	}
	
	/**
	 * A null siteId reaches TreeMap.get and throws NullPointerException; an unknown ID gives null.
	 */
	public Site getSite(String siteId) {
		return sites.get(siteId);
	}

	/**
	 * Returns null when the list yields no codes; otherwise the result has one slot per code in
	 * list order, with null where no site has that ID, so codes 500 and 999 with only 500 loaded
	 * give [site 500, null].
	 */
	public Site[] getSites(String sitelist) {
		String[] siteCodes = RPCStringUtils.split(sitelist, ",");
		siteCodes = RPCStringUtils.trimArray(siteCodes);
		if (siteCodes.length == 0) {
			return null;
		}
		Site[] _sites = new Site[siteCodes.length];
		for (int i=0;i<siteCodes.length;i++) {
			_sites[i] = getSite(siteCodes[i]);
		}
		return _sites;
	}

	public Site[] getSites(SiteId[] siteIds) {
		if ((siteIds == null) || (siteIds.length == 0)) {
			return null;
		}
		Site[] _sites = new Site[siteIds.length];
		// A null element in siteIds throws NullPointerException at getId.
		for (int i=0;i<siteIds.length;i++) {
			_sites[i] = getSite(siteIds[i].getId());
		}
		return _sites;
	}
	
	public Region getRegion(String regionId) {
		// A non-numeric ID throws NumberFormatException, and the int is boxed to match the Integer
		// keys.
		int regId = Integer.parseInt(regionId);
		Region region = regions.get(regId);
		return region;
	}
	
	/**
	 * This is the meat of the class. It takes a filename for an XML site
	 * table and parses it into the data structures used by the class.
	 * 
	 * @param filepath
	 */
	private void parse(String filepath) throws SiteException {
		InputStream inputstream = null;
		try {
			if (RPCStringUtils.isNullOrEmpty(filepath)) throw new IllegalArgumentException("No source for site table");
		
			Region currentRegion = null;
			ArrayList<Site> currentSites = null;
			Site currentSite = null;
			DataSource dataSource = null;
			ArrayList<DataSource> currentSources = null;
		
			// getResourceAsStream gives null for a missing resource, and DocumentBuilder.parse
			// then rejects the null stream with IllegalArgumentException, which the catch turns
			// into a SiteException.
			inputstream = this.getClass().getClassLoader().getResourceAsStream(filepath);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// With external entities off, entity references in the table are not resolved against
			// outside content.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(inputstream);
			doc.getDocumentElement().normalize();
			NodeList nodes = doc.getDocumentElement().getChildNodes();
		
			// Only direct children of the root are examined; whitespace text nodes and other
			// element names fall through both name checks.
			for (int i = 0; i < nodes.getLength(); i++) {
				Node regionNode = nodes.item(i);
				
				if (regionNode.getNodeName().equals("VhaVisn")) {
					currentRegion = new Region();
					// A missing or non-numeric ID makes parseInt throw, aborting the whole load as
					// a SiteException.
					currentRegion.setId(Integer.parseInt(tryNodeAttribute(regionNode, "ID")));
					currentRegion.setName(tryNodeAttribute(regionNode, "name"));
						
					currentSites = new ArrayList<Site>();
					NodeList siteNodes = regionNode.getChildNodes();
					for (int j=0; j< siteNodes.getLength(); j++) {
						Node siteNode = siteNodes.item(j);
						if (siteNode.getNodeName().equals("VhaSite")) {
							currentSite = parseSite (siteNode, currentRegion);
							
							currentSources = new ArrayList<DataSource>();
							currentSites.add(currentSite);
							NodeList dataNodes = siteNode.getChildNodes();
							// only the first DataSource of each site is loaded
							for (int k=0; k < dataNodes.getLength(); k++) {
								Node dataSourceNode = dataNodes.item(k);
								if ( dataSourceNode.getNodeName().equals("DataSource")) {
									dataSource = parseDataSource ( dataSourceNode, currentSite);
									currentSources.add(dataSource);
									sources.add(dataSource);
									break;
								}
							}
							// A site with no DataSource child still gets an empty array, not null.
							currentSite.setDataSources(currentSources.toArray( new DataSource[0]));
							sites.put(currentSite.getId(), currentSite);
						}
					}
					currentRegion.setSites(currentSites);
					regions.put(currentRegion.getId(), currentRegion);
				
				} else if (regionNode.getNodeName().equals("HealthShare")) {
					currentRegion = new Region();
					currentRegion.setId(Integer.parseInt(tryNodeAttribute(regionNode, "ID")));
					currentRegion.setName(tryNodeAttribute(regionNode, "name"));
						
					currentSites = new ArrayList<Site>();
					NodeList siteNodes = regionNode.getChildNodes();
					for (int j=0; j< siteNodes.getLength(); j++) {
						Node siteNode = siteNodes.item(j);
						if (siteNode.getNodeName().equals("HealthShareSite")) {
							currentSite = parseSite (siteNode, currentRegion);
							
							currentSites.add(currentSite);
							externalSites.put(currentSite.getId(), currentSite);
						}
					}
					currentRegion.setSites(currentSites);
					regions.put(currentRegion.getId(), currentRegion);
				}
			}

		} catch (Exception ex) {
			// A failure leaves this table partly filled, but because the constructor then throws,
			// getInstance never publishes it.
			throw new SiteException(ex);
		} finally {
			if(inputstream !=null){
		         try {
					// A failure closing the stream is also reported as SiteException, replacing
					// any exception the try block was already throwing.
					inputstream.close();
				} catch (IOException e) {
					throw new SiteException(e);
				}
		     }
		}
	}
	
	private Site parseSite(Node siteNode, Region siteRegion) {
		Site site = new Site();
		site.setId(tryNodeAttribute(siteNode, "ID"));
		site.setName(tryNodeAttribute(siteNode, "name"));
		String displayName = null;
		// Falls back to name when displayname is absent, so the display name is non-null whenever
		// the name attribute is present.
		displayName = tryNodeAttribute(siteNode, "displayname");
		if (displayName == null) {
			displayName = site.getName();
		}
		site.setDisplayName(displayName);
		site.setMoniker(tryNodeAttribute(siteNode, "moniker"));
		site.setRegionId("" + siteRegion.getId());
		
		String applications = tryNodeAttribute(siteNode, "applications");
		// Without an applications attribute, setApplications is never called for the site.
		if (applications != null) {
			site.setApplications(RPCStringUtils.split(applications, ","));
		}
				
		return site;
	}
	
	private DataSource parseDataSource (Node dataSourceNode, Site dataSourceSite) {
		DataSource dataSource = new DataSource();
		// The site reference pairs the ID and name that parseSite already read.
		KeyValuePair<String,String> kvp = new KeyValuePair<String,String>(dataSourceSite.getId(), dataSourceSite.getName());
		dataSource.setSiteId(kvp);
		dataSource.setModality(tryNodeAttribute(dataSourceNode, "modality"));
		dataSource.setProtocol(tryNodeAttribute(dataSourceNode, "protocol"));
		// The source attribute fills provider first; a provider attribute, read below, overrides
		// it when present.
		dataSource.setProvider(tryNodeAttribute(dataSourceNode, "source"));
		dataSource.setStatus(tryNodeAttribute(dataSourceNode, "status"));
		String sTmp = tryNodeAttribute(dataSourceNode, "port");
		// Port -1 marks a port that RPCStringUtils.isEmpty reports as empty.
		if (RPCStringUtils.isEmpty(sTmp)) {
			dataSource.setPort(-1);
		} else {
			// Non-numeric port text throws NumberFormatException and aborts the whole load.
			dataSource.setPort(Integer.parseInt(sTmp));
		}
		
		sTmp = tryNodeAttribute(dataSourceNode, "provider");
		if (sTmp != null) {
			dataSource.setProvider(sTmp);
		}
		
		sTmp = tryNodeAttribute(dataSourceNode, "description");
		if (sTmp != null) {
			dataSource.setDescription(sTmp);
		}

		sTmp = tryNodeAttribute(dataSourceNode, "vendor");
		if (sTmp != null) {
			dataSource.setVendor(sTmp);
		}

		sTmp = tryNodeAttribute(dataSourceNode, "version");
		if (sTmp != null) {
			dataSource.setVersion(sTmp);
		}

		sTmp = tryNodeAttribute(dataSourceNode, "context");
		if (sTmp != null) {
			dataSource.setContext(sTmp);
		}

		// The host lookup runs during loading, once per data source, on the final provider value.
		dataSource.setIpAddress(getIpAddress(dataSource.getProvider()));
		
		return dataSource;
	}
	
	/**
	 * Wrap the getAttributes() and getNamedItem() methods in a try/catch block so that any exceptions
	 * don't cause the parse() method to terminate prematurely.
	 * @param node
	 * @param attributeName
	 */
	private String tryNodeAttribute(Node node, String attributeName) {
		String attrValue = null;
		try {
			// getAttributes is null for non-element nodes and getNamedItem is null for a missing
			// attribute; the resulting NullPointerException is swallowed, so either case returns
			// null.
			attrValue = node.getAttributes().getNamedItem(attributeName).getNodeValue();
		}
		catch (Exception e) {
		}
		return attrValue;
	}
	
	private String getIpAddress(String dataSourceDomain) {
		String ipAddress = null;
		try {
			// A null or empty name resolves to the loopback address rather than null; an
			// unresolvable host is printed to standard output and leaves null.
			InetAddress netAddress = InetAddress.getByName(dataSourceDomain);
			ipAddress = netAddress.getHostAddress();
		} catch(Exception e) {
			System.out.println(e);
		}
		return ipAddress;
	}
	
    /**
     * Only clears the reference: the next getInstance re-reads the file, while callers keep
     * whatever maps they got from the old table.
     */
    public static synchronized void resetTable() {
       instance = null;
    }
	
}
