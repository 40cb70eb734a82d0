package gov.va.med.via.rpc;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of key/value entries, sent as a LIST parameter of an RPC. Entries keep the order in
 * which they were added.
 */
public class DictionaryHashList {

	private final List<KeyValuePair<String, String>> entries = new ArrayList<KeyValuePair<String, String>>();

	public void add(String key, String value) {
		entries.add(new KeyValuePair<String, String>(key, value));
	}

	public List<KeyValuePair<String, String>> getEntries() {
		return entries;
	}
}
