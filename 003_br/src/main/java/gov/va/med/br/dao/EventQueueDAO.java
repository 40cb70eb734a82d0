/*
 * Keeps the cluster event queue in four tables through plain JDBC: event_queue_config,
 * event_nodes, event_queue and event_audit. Nodes are registered by name and then referred to by a
 * numeric id. Events are queued under that id but read back by node name through a join. After
 * queueing, only an event's attempt count is ever rewritten. Audit rows copy the class name, node,
 * attempts and creation time instead of pointing at the queue row, so they stay readable after the
 * event is deleted. updateEvent and removeEvent match rows only by the id that addEvent or
 * getEvents set on the event.
 */
package gov.va.med.br.dao;

import gov.va.med.br.event.queue.Audit;
import gov.va.med.br.event.queue.Event;
import gov.va.med.br.event.queue.EventException;
import gov.va.med.br.event.queue.Node;
import gov.va.med.br.event.queue.QueueConfig;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Persists the cluster event queue: its configuration, the registered nodes, the events queued
 * for each node and the audit of processed events. An event is stored as its class name with its
 * attempts, node and creation time, and is restored as a new instance of that class. Each method
 * uses its own connection; every failure is thrown as EventException.
 */
public class EventQueueDAO {

	private static final Logger log = LogManager.getLogger(EventQueueDAO.class);

	/**
	 * The query has no WHERE clause; getConfiguration uses only the first row it returns.
	 */
	private static final String SELECT_CONFIG =
		"SELECT event_audit_retention, event_check_frequency, event_queue_retention, maximum_attempts " +
		"FROM event_queue_config";

	private static final String SELECT_NODES =
		"SELECT node_id, node_name FROM event_nodes ORDER BY node_id";

	private static final String SELECT_NODE_BY_NAME =
		"SELECT node_id, node_name FROM event_nodes WHERE node_name = ?";

	private static final String INSERT_NODE =
		"INSERT INTO event_nodes (node_id, node_name) VALUES (?, ?)";

	private static final String INSERT_EVENT =
		"INSERT INTO event_queue (event_id, node_id, event_class, attempts, created_date) VALUES (?, ?, ?, ?, ?)";

	/**
	 * The join on node_name lets callers ask by name without knowing the numeric id. event_id is
	 * the second sort key, so events created at the same instant still come back in the same order
	 * on every read.
	 */
	private static final String SELECT_EVENTS_FOR_NODE =
		"SELECT q.event_id, q.node_id, q.event_class, q.attempts, q.created_date " +
		"FROM event_queue q JOIN event_nodes n ON q.node_id = n.node_id " +
		"WHERE n.node_name = ? ORDER BY q.created_date, q.event_id";

	/**
	 * Only attempts is ever rewritten; the id, node, class and creation time are fixed when
	 * addEvent inserts the row.
	 */
	private static final String UPDATE_EVENT =
		"UPDATE event_queue SET attempts = ? WHERE event_id = ?";

	private static final String DELETE_EVENT =
		"DELETE FROM event_queue WHERE event_id = ?";

	/**
	 * The audit copies class, node, attempts and creation time rather than referencing
	 * event_queue, so an audit row keeps its meaning after the queued event is removed.
	 */
	private static final String INSERT_AUDIT =
		"INSERT INTO event_audit (event_audit_id, node_id, event_class, attempts, created_date, audited_date, details) " +
		"VALUES (?, ?, ?, ?, ?, ?, ?)";

	public EventQueueDAO() {
	}

	/**
	 * The queue configuration row; the QueueConfig defaults when the table has no row.
	 */
	public QueueConfig getConfiguration() throws EventException {
		// Starts from the QueueConfig defaults, so the branch for a table with no row only has to
		// log.
		QueueConfig config = new QueueConfig();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			conn = DAOUtil.getConnection();
			pstmt = conn.prepareStatement(SELECT_CONFIG);
			rset = pstmt.executeQuery();
			// Only the first row is used; the query has no ORDER BY, so if there are several rows,
			// which one wins depends on the database.
			if (rset.next()) {
				config.setEventAuditRetention(rset.getInt("event_audit_retention"));
				config.setEventCheckFrequency(rset.getInt("event_check_frequency"));
				config.setEventQueueRetention(rset.getInt("event_queue_retention"));
				config.setMaximumAttempts(rset.getInt("maximum_attempts"));
			} else {
				log.warn("No event queue configuration found, using defaults.");
			}
		} catch (Exception e) {
			log.error("Unable to read the event queue configuration.", e);
			throw new EventException("Unable to read the event queue configuration.", e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
		return config;
	}

	/**
	 * All registered nodes.
	 */
	public List<Node> getNodes() throws EventException {
		List<Node> nodes = new ArrayList<Node>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			conn = DAOUtil.getConnection();
			pstmt = conn.prepareStatement(SELECT_NODES);
			rset = pstmt.executeQuery();
			while (rset.next()) {
				nodes.add(new Node(rset.getInt("node_id"), rset.getString("node_name")));
			}
		} catch (Exception e) {
			log.error("Unable to read the event queue nodes.", e);
			throw new EventException("Unable to read the event queue nodes.", e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
		return nodes;
	}

	/**
	 * The node with this name, or null when it is not registered.
	 */
	public Node getNode(String nodeName) throws EventException {
		Node node = null;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			conn = DAOUtil.getConnection();
			pstmt = conn.prepareStatement(SELECT_NODE_BY_NAME);
			pstmt.setString(1, nodeName);
			rset = pstmt.executeQuery();
			// If several rows share the name, only the first one returned becomes the Node.
			if (rset.next()) {
				node = new Node(rset.getInt("node_id"), rset.getString("node_name"));
			}
		} catch (Exception e) {
			log.error("Unable to read the event queue node {}", nodeName, e);
			throw new EventException("Unable to read the event queue node " + nodeName, e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
		return node;
	}

	/**
	 * Registers a node under this name, with a key from event_node_seq.
	 */
	public void addNode(String nodeName) throws EventException {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = DAOUtil.getConnection();
			pstmt = conn.prepareStatement(INSERT_NODE);
			// The key is read from the sequence on the same connection just before the insert; if
			// the insert fails, that sequence value is simply never used.
			pstmt.setLong(1, DAOUtil.getNextKey(conn, "event_node_seq"));
			pstmt.setString(2, nodeName);
			pstmt.executeUpdate();
		} catch (Exception e) {
			log.error("Unable to register the event queue node {}", nodeName, e);
			throw new EventException("Unable to register the event queue node " + nodeName, e);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * Queues the event for the node with this id. The event's own id and node are set to the new
	 * row's.
	 */
	public void addEvent(Event event, int nodeId) throws EventException {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = DAOUtil.getConnection();
			// The id is drawn before the statement is prepared so the same value can be bound and
			// later written back to the event.
			long eventId = DAOUtil.getNextKey(conn, "event_queue_seq");
			// An event with no creation time is stamped with the current time, and the same Date
			// is set back on the event below, so the object matches its row.
			Date created = event.getCreated() == null ? new Date() : event.getCreated();
			pstmt = conn.prepareStatement(INSERT_EVENT);
			pstmt.setLong(1, eventId);
			pstmt.setInt(2, nodeId);
			// Only the runtime class name is stored. Besides id, node, attempts and creation time,
			// nothing of the event reaches the row, so getEvents can restore only those values.
			pstmt.setString(3, event.getClass().getName());
			pstmt.setInt(4, event.getAttempts());
			pstmt.setTimestamp(5, new Timestamp(created.getTime()));
			pstmt.executeUpdate();
			// The event is changed only after executeUpdate succeeds, so a failed insert leaves
			// its id, node and creation time as they were.
			event.setId(eventId);
			event.setNodeId(nodeId);
			event.setCreated(created);
		} catch (Exception e) {
			log.error("Unable to queue event {} for node {}", event.getClass().getName(), nodeId, e);
			throw new EventException("Unable to queue event for node " + nodeId, e);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * The events queued for the node with this name, oldest first, each restored as an instance of
	 * its stored class.
	 */
	public List<Event> getEvents(String nodeName) throws EventException {
		List<Event> events = new ArrayList<Event>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			conn = DAOUtil.getConnection();
			pstmt = conn.prepareStatement(SELECT_EVENTS_FOR_NODE);
			pstmt.setString(1, nodeName);
			rset = pstmt.executeQuery();
			while (rset.next()) {
				// A class name that cannot be loaded, or that is not an Event, throws here, and
				// the catch below turns that into an EventException for the whole read, not just
				// for that row.
				Event event = newEvent(rset.getString("event_class"));
				event.setId(rset.getLong("event_id"));
				event.setNodeId(rset.getInt("node_id"));
				event.setAttempts(rset.getInt("attempts"));
				// getTimestamp returns a java.sql.Timestamp, which is a Date subclass and can be
				// set directly.
				event.setCreated(rset.getTimestamp("created_date"));
				events.add(event);
			}
		} catch (Exception e) {
			log.error("Unable to read the events for node {}", nodeName, e);
			throw new EventException("Unable to read the events for node " + nodeName, e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
		return events;
	}

	/**
	 * Stores the event's attempts.
	 */
	public void updateEvent(Event event) throws EventException {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = DAOUtil.getConnection();
			pstmt = conn.prepareStatement(UPDATE_EVENT);
			pstmt.setInt(1, event.getAttempts());
			// Rows are matched only by id. An event that was never queued or read carries whatever
			// id it was built with; if no row matches, nothing is updated and nothing is reported.
			pstmt.setLong(2, event.getId());
			pstmt.executeUpdate();
		} catch (Exception e) {
			log.error("Unable to update event {}", event.getId(), e);
			throw new EventException("Unable to update event " + event.getId(), e);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * Removes the event from the queue.
	 */
	public void removeEvent(Event event) throws EventException {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = DAOUtil.getConnection();
			pstmt = conn.prepareStatement(DELETE_EVENT);
			// Removing an id whose row is already gone deletes no rows and raises no error.
			pstmt.setLong(1, event.getId());
			pstmt.executeUpdate();
		} catch (Exception e) {
			log.error("Unable to remove event {}", event.getId(), e);
			throw new EventException("Unable to remove event " + event.getId(), e);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * Writes the audit record of a processed event. A missing audited date is the current time.
	 */
	public void addEventAudit(Audit audit) throws EventException {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = DAOUtil.getConnection();
			// Unlike addEvent, the defaulted audited time is bound but not written back into the
			// audit object.
			Date audited = audit.getAudited() == null ? new Date() : audit.getAudited();
			pstmt = conn.prepareStatement(INSERT_AUDIT);
			pstmt.setLong(1, DAOUtil.getNextKey(conn, "event_audit_seq"));
			pstmt.setInt(2, audit.getNodeId());
			pstmt.setString(3, audit.getEventClass());
			pstmt.setInt(4, audit.getAttempts());
			// A missing creation time is stored as NULL rather than given a default.
			if (audit.getCreated() == null) {
				pstmt.setNull(5, java.sql.Types.TIMESTAMP);
			} else {
				pstmt.setTimestamp(5, new Timestamp(audit.getCreated().getTime()));
			}
			pstmt.setTimestamp(6, new Timestamp(audited.getTime()));
			pstmt.setString(7, audit.getDetails());
			pstmt.executeUpdate();
		} catch (Exception e) {
			log.error("Unable to write the event audit for {}", audit.getEventClass(), e);
			throw new EventException("Unable to write the event audit.", e);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * A new instance of the named Event subclass, loaded through the context class loader so that
	 * event classes of the web application are found.
	 */
	private static Event newEvent(String className) throws ReflectiveOperationException {
		// A thread without a context class loader falls back to the loader that loaded this DAO.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = EventQueueDAO.class.getClassLoader();
		}
		// With initialize set to false, the class's static initializers do not run here; they run
		// at the latest when the constructor call below runs, after the type check.
		Class<?> eventClass = Class.forName(className, false, loader);
		// The type check comes before instantiation, so a stored name of a class that is not an
		// event never has its constructor run.
		if (!Event.class.isAssignableFrom(eventClass)) {
			throw new ClassNotFoundException(className + " is not an event class");
		}
		// The class needs a no-argument constructor that is accessible from here; otherwise a
		// ReflectiveOperationException reaches getEvents and becomes an EventException.
		return (Event) eventClass.getDeclaredConstructor().newInstance();
	}
}
