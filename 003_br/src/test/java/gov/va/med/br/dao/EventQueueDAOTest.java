package gov.va.med.br.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.br.event.queue.Audit;
import gov.va.med.br.event.queue.Event;
import gov.va.med.br.event.queue.Node;
import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import org.junit.Test;

/**
 * Needs the test database (scripts/db.sh start); the node registered here is removed afterwards with
 * its events and audits.
 */
public class EventQueueDAOTest {

	public static class TestEvent extends Event {
		private static final long serialVersionUID = 1L;
	}

	@Test
	public void queuedEventIsRestoredAsItsClassUpdatedAndRemoved() throws Exception {
		EventQueueDAO dao = new EventQueueDAO();
		String nodeName = "test/" + System.nanoTime();
		assertNull(dao.getNode(nodeName));
		dao.addNode(nodeName);
		Node node = dao.getNode(nodeName);

		try {
			dao.addEvent(new TestEvent(), node.getId());
			List<Event> events = dao.getEvents(nodeName);
			assertEquals(1, events.size());
			Event event = events.get(0);
			assertTrue(event instanceof TestEvent);
			assertEquals(node.getId(), event.getNodeId());

			event.setAttempts(2);
			dao.updateEvent(event);
			assertEquals(2, dao.getEvents(nodeName).get(0).getAttempts());

			Audit audit = new Audit();
			audit.setAttempts(3);
			audit.setCreated(event.getCreated());
			audit.setEventClass(event.getClass().getName());
			audit.setNodeId(node.getId());
			audit.setDetails("Success");
			dao.addEventAudit(audit);
			dao.removeEvent(event);
			assertTrue(dao.getEvents(nodeName).isEmpty());
			assertEquals(5, dao.getConfiguration().getMaximumAttempts());
		} finally {
			removeNode(node.getId());
		}
	}

	/** Removes the node with its queued and audited events (the DAO removes no nodes). */
	private static void removeNode(int nodeId) throws Exception {
		try (Connection conn = DBFactory.getDBConnection()) {
			for (String table : new String[] { "event_audit", "event_queue", "event_nodes" }) {
				try (PreparedStatement ps = conn.prepareStatement("DELETE FROM " + table + " WHERE node_id = ?")) {
					ps.setInt(1, nodeId);
					ps.executeUpdate();
				}
			}
		}
	}
}
