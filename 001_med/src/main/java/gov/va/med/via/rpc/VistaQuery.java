package gov.va.med.via.rpc;

import java.util.ArrayList;
import java.util.List;

/**
 * One RPC request: its name and its parameters, in order. buildMessage() gives the text sent to
 * the server:
 * <pre>
 * RPC &lt;name&gt;
 * LITERAL &lt;value&gt;
 * LIST &lt;n&gt;            followed by n lines &lt;key&gt;TAB&lt;value&gt;
 * END
 * </pre>
 * Each line ends with a newline. Backslash, newline, carriage return and tab inside a value are
 * written as \\, \n, \r and \t.
 */
public class VistaQuery {

	public static final int LITERAL = 1;
	public static final int LIST = 2;

	private final String rpcName;
	private final List<Object[]> parameters = new ArrayList<Object[]>();

	public VistaQuery(String rpcName) {
		this.rpcName = rpcName;
	}

	public void addParameter(int type, String value) {
		parameters.add(new Object[] { type, value });
	}

	public void addParameter(int type, DictionaryHashList value) {
		parameters.add(new Object[] { type, value });
	}

	public String buildMessage() {
		StringBuilder sb = new StringBuilder();
		sb.append("RPC ").append(rpcName).append('\n');
		for (Object[] parameter : parameters) {
			int type = (Integer) parameter[0];
			if (type == LIST) {
				List<KeyValuePair<String, String>> entries = ((DictionaryHashList) parameter[1]).getEntries();
				sb.append("LIST ").append(entries.size()).append('\n');
				for (KeyValuePair<String, String> entry : entries) {
					sb.append(escape(entry.getKey())).append('\t').append(escape(entry.getValue())).append('\n');
				}
			} else {
				sb.append("LITERAL ").append(escape((String) parameter[1])).append('\n');
			}
		}
		sb.append("END\n");
		return sb.toString();
	}

	/**
	 * A null value is sent as an empty one.
	 */
	private static String escape(String value) {
		if (value == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
			case '\\':
				sb.append("\\\\");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
