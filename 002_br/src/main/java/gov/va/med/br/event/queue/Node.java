package gov.va.med.br.event.queue;

/**
 * A registered cluster node (one application/JVM) that events are queued for.
 */
public class Node {

	private int id;
	/** Name of the node, as "domain/server". */
	private String nodeName;

	/**
	 * @param id
	 * @param nodeName
	 */
	public Node(int id, String nodeName) {
		this.id = id;
		this.nodeName = nodeName;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the nodeName
	 */
	public String getNodeName() {
		return nodeName;
	}

}
