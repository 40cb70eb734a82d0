/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. Written from the calls the project makes; holds only what those calls need.
 */
package gov.va.med.vistalink.rpc;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The numbered parameters of an RPC request. Types: "string" (a literal value), "array" (a List,
 * sent with the keys 1..n, or a Map) and "local array" (a Map). Setting an index again replaces it.
 */
public class RpcRequestParams {

	private final TreeMap<Integer, Object[]> params = new TreeMap<Integer, Object[]>();

	public void setParam(int index, String type, Object value) {
		if (!"string".equals(type) && !"array".equals(type) && !"local array".equals(type)) {
			throw new IllegalArgumentException("Unknown RPC parameter type: " + type);
		}
		params.put(index, new Object[] { type, value });
	}

	void clear() {
		params.clear();
	}

	/**
	 * Parameter lines of the wire message, in index order; an index left unset is sent as an empty
	 * literal so that the later parameters keep their positions.
	 */
	void appendTo(StringBuilder message) {
		if (params.isEmpty()) {
			return;
		}
		for (int i = 1; i <= params.lastKey(); i++) {
			Object[] param = params.get(i);
			Object value = param == null ? null : param[1];
			if (param == null || "string".equals(param[0])) {
				message.append("LITERAL ").append(VistaStandinWire.escape(text(value))).append('\n');
			} else if (value instanceof Map) {
				Map<?, ?> map = (Map<?, ?>) value;
				message.append("LIST ").append(map.size()).append('\n');
				for (Map.Entry<?, ?> e : map.entrySet()) {
					appendListLine(message, text(e.getKey()), text(e.getValue()));
				}
			} else if (value instanceof List) {
				List<?> list = (List<?>) value;
				message.append("LIST ").append(list.size()).append('\n');
				for (int n = 0; n < list.size(); n++) {
					appendListLine(message, String.valueOf(n + 1), text(list.get(n)));
				}
			} else {
				throw new IllegalArgumentException("Parameter " + i + " of type " + param[0] + " needs a List or a Map, not " + value);
			}
		}
	}

	private static void appendListLine(StringBuilder message, String key, String value) {
		message.append(VistaStandinWire.escape(key)).append('\t').append(VistaStandinWire.escape(value)).append('\n');
	}

	private static String text(Object value) {
		return value == null ? "" : value.toString();
	}
}
