package gov.va.med.br.web.event.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.br.dao.EventQueueDAO;
import gov.va.med.br.event.queue.Event;
import gov.va.med.br.event.queue.Handler;
import gov.va.med.br.event.queue.HandlerException;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.util.DBFactory;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;
import gov.va.med.standin.weblogic.RuntimeServiceObjectFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import javax.naming.InitialContext;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The event queue as the container runs it: EventManager (its EJB field set by hand, dispatch run
 * at once) on the runtime MBean server the server binds, EventTask's checkForEvents called as
 * the timer does. Needs the test database (scripts/db.sh start); the queue and audit rows of the
 * events queued here, and the node row when these tests registered it, are removed afterwards.
 */
public class EventManagerTest {

	/** An event only these tests handle. */
	public static class FailingEvent extends Event {
		private static final long serialVersionUID = 1L;
	}

	/** The node EventManager.init names from the runtime stand-in outside a server. */
	private static final String NODE = "domain/server";

	private final long started = System.currentTimeMillis() - 1000;

	/** Whether the node was registered before these tests; if not, EventManager.init registers it here. */
	private static boolean nodeExisted;

	@BeforeClass
	public static void bindRuntime() throws Exception {
		new InitialContext().rebind("java:comp/env/jmx/runtime", new RuntimeServiceObjectFactory().getObjectInstance(null, null, null, null));
		nodeExisted = new EventQueueDAO().getNode(NODE) != null;
	}

	/** Removes the node, with anything left for it, when these tests registered it. */
	@AfterClass
	public static void removeTestNode() throws Exception {
		if (nodeExisted) {
			return;
		}
		try (Connection conn = DBFactory.getDBConnection()) {
			for (String sql : new String[] { "DELETE FROM event_audit WHERE node_id IN (SELECT node_id FROM event_nodes WHERE node_name = ?)",
					"DELETE FROM event_queue WHERE node_id IN (SELECT node_id FROM event_nodes WHERE node_name = ?)",
					"DELETE FROM event_nodes WHERE node_name = ?" }) {
				try (PreparedStatement ps = conn.prepareStatement(sql)) {
					ps.setString(1, NODE);
					ps.executeUpdate();
				}
			}
		}
	}

	private static EventManager startManager() {
		EventManager em = new EventManager();
		em.dispatcher = new EventDispatcher() {
			@Override
			public Future<EventManager.HANDLER_STATUS> dispatch(Handler handler, Event event) {
				// the container runs the call and hands back its result as a Future
				try {
					return CompletableFuture.completedFuture(super.dispatch(handler, event).get());
				} catch (InterruptedException | ExecutionException e) {
					throw new IllegalStateException(e);
				}
			}
		};
		em.init();
		return em;
	}

	@Test
	public void userListUpdateReloadsTheApplicationUsersAndIsAuditedAndRemoved() throws Exception {
		EventManager em = startManager();
		ApplicationManagedBean app = new ApplicationManagedBean();
		em.registerHandler(UserListUpdateEvent.class, app); // as its initBean does
		app.setAllUsers(new UserDTO[0]);

		em.queue(new FailingEvent(), false); // no handler on this node: it must not hold up the others
		em.queue(new UserListUpdateEvent(), false); // as StaffModifyBacking does after a save
		em.checkForEvents(); // dispatches
		em.checkForEvents(); // collects the outcome

		assertTrue(app.getAllUsers().length > 0);
		assertEquals(0, queued(UserListUpdateEvent.class));
		assertEquals("Success", audit(UserListUpdateEvent.class, 1));
	}

	@Test
	public void aFailingHandlerIsRetriedUpToTheMaximumThenAuditedAsFailure() throws Exception {
		EventManager em = startManager();
		AtomicInteger calls = new AtomicInteger();
		em.registerHandler(FailingEvent.class, e -> {
			calls.incrementAndGet();
			throw new HandlerException();
		});
		int maximum = new EventQueueDAO().getConfiguration().getMaximumAttempts();

		em.queue(new FailingEvent(), false);
		for (int pass = 1; pass < 2 * maximum; pass++) {
			em.checkForEvents();
			assertEquals(1, queued(FailingEvent.class));
			assertNull(audit(FailingEvent.class, maximum));
		}
		em.checkForEvents();

		assertEquals(maximum, calls.get());
		assertEquals(0, queued(FailingEvent.class));
		assertEquals("Failure", audit(FailingEvent.class, maximum));
	}

	/** Events of this class queued by this test for this node. */
	private int queued(Class<?> eventClass) throws Exception {
		try (Connection conn = DBFactory.getDBConnection();
				PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM event_queue q JOIN event_nodes n ON q.node_id = n.node_id"
						+ " WHERE n.node_name = ? AND q.event_class = ? AND q.created_date >= ?")) {
			ps.setString(1, NODE);
			ps.setString(2, eventClass.getName());
			ps.setTimestamp(3, new Timestamp(started));
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				return rs.getInt(1);
			}
		}
	}

	/** Details of this test's audit of the event class after the attempts given, or null. */
	private String audit(Class<?> eventClass, int attempts) throws Exception {
		try (Connection conn = DBFactory.getDBConnection();
				PreparedStatement ps = conn.prepareStatement("SELECT details FROM event_audit a JOIN event_nodes n ON a.node_id = n.node_id"
						+ " WHERE n.node_name = ? AND a.event_class = ? AND a.attempts = ? AND a.created_date >= ?")) {
			ps.setString(1, NODE);
			ps.setString(2, eventClass.getName());
			ps.setInt(3, attempts);
			ps.setTimestamp(4, new Timestamp(started));
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	/** Empties the test node's queue, and removes the rows of the events queued here for any node. */
	@Before
	@After
	public void removeTestRows() throws Exception {
		try (Connection conn = DBFactory.getDBConnection()) {
			try (PreparedStatement ps = conn.prepareStatement("DELETE FROM event_queue WHERE node_id IN"
					+ " (SELECT node_id FROM event_nodes WHERE node_name = ?)")) {
				ps.setString(1, NODE);
				ps.executeUpdate();
			}
			for (String table : new String[] { "event_queue", "event_audit" }) {
				try (PreparedStatement ps = conn.prepareStatement("DELETE FROM " + table
						+ " WHERE event_class IN (?, ?) AND created_date >= ?")) {
					ps.setString(1, UserListUpdateEvent.class.getName());
					ps.setString(2, FailingEvent.class.getName());
					ps.setTimestamp(3, new Timestamp(started));
					ps.executeUpdate();
				}
			}
		}
	}
}
