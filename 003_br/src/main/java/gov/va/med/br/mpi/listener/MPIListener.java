/*
 * Runs one background thread that accepts TCP connections on the port set by MPI_LISTENER_PORT and
 * hands each accepted socket to a new InboundHandler thread. A static field holds the one current
 * listener: startListener creates and starts it, and stopListener closes its server socket and
 * clears the field. All of these static methods synchronize on the class. The run loop keeps
 * accepting only while its own instance is still the current one, so clearing the field is what
 * ends the thread.
 */
package gov.va.med.br.mpi.listener;

import gov.va.med.br.mpi.exception.MPIException;
import gov.va.med.br.mpi.handler.inbound.InboundHandler;
import gov.va.med.br.mpi.properties.MPIListenerProperties;
import gov.va.med.br.mpi.properties.MPILogger;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.channels.IllegalBlockingModeException;

public class MPIListener extends Thread 
{
    private static final String CLASS_NAME = "MPIListener";	
	/**
	 * Port read once in the constructor; it stays 0 if the property cannot be read or parsed.
	 */
	int port = 0;
	/**
	 * The current listener. It is non-null from startListener until stopListener runs, whether or
	 * not its server socket was opened.
	 */
	private static MPIListener listener = null;
	private ServerSocket serverSocket = null;

	/**
	 * Reads and checks the port, then binds the server socket. Every failure is logged rather than
	 * thrown, which leaves serverSocket null for run to detect. A port of 0 passes the range
	 * check, and the socket then binds to any free port.
	 */
	private MPIListener()
	{
		final String func = CLASS_NAME + ".constructor";
		try
		{
			// Get the listener port from the properties
			final String portString = MPIListenerProperties.getProperty("MPI_LISTENER_PORT");
			this.port = Integer.parseInt(portString);
			if (!((this.port >= 0) && (this.port <= 65535)))
			{
				throw new IllegalStateException("MPI_LISTENER_PORT is not within a valid port range!");
			}
			MPILogger.getLogger().debug(func + " -> Attempting to create a server socket on port: \"" + this.port + "\"");
			this.serverSocket = new ServerSocket(this.port);
		}
		catch (final MPIException mpie)
		{
			MPILogger.getLogger().error(func + " -> MPIExceptione occurred trying to read property: " + mpie.getMessage(), mpie);
		}
		catch (final NumberFormatException nfe)
		{
			MPILogger.getLogger().error(func + " -> NumberFormatException occurred trying to parse port number: " + nfe.getMessage(), nfe);
		}
		catch (final IOException ioe)
		{
			MPILogger.getLogger().error(func + " -> IOException occurred trying to create the ServerSocket: " + ioe.getMessage(), ioe);
		}
		catch (final SecurityException se)
		{
			MPILogger.getLogger().error(func + " -> SecurityException occurred trying to create the ServerSocket: " + se.getMessage(), se);
		}
	}

	// Thread run method.  This method will be invoked when start() is called on the listener instance.
	@Override
	public void run() 
	{
		final String func = CLASS_NAME + ".run";

		MPILogger.getLogger().debug("MPI Listener is running");
		// Each pass rechecks, under the class lock, that this thread is still the current
		// listener; once stopListener clears the field, the loop exits.
		while (isCurrentListener(this))
		{
			if (this.serverSocket == null)
			{
				MPILogger.getLogger().fatal(func + " -> Server socket was null.  Unable to proceed.  Shutting MPI Listener down.");
				// Clears the current listener, so the loop condition fails on the next pass.
				stopListenerIfCurrent(this);
			}

			try 
			{
				// Blocks until a client connects. Closing the socket from stopListener makes this
				// call throw, and the catches below log that before the loop rechecks its
				// condition.
				final Socket socket = this.serverSocket.accept();
				// Each connection is served on its own handler thread, so the loop can go back to
				// accept at once.
				final InboundHandler handler = new InboundHandler(socket);
				handler.start();
			}
			catch (final SecurityException se)
			{
				MPILogger.getLogger().error(func + " -> SecurityException occurred waiting for a socket: " + se.getMessage());
			}
			catch (final SocketTimeoutException ste)
			{
				MPILogger.getLogger().error(func + " -> SocketTimeoutException occurred waiting for a socket: " + ste.getMessage());
			}
			catch (final IOException ioe)
			{
				MPILogger.getLogger().error(func + " -> IOException occurred waiting for a socket: " + ioe.getMessage());
			}
			catch (final IllegalBlockingModeException ibme)
			{
				MPILogger.getLogger().error(func + " -> IllegalBlockingModeException occurred waiting for a socket: " + ibme.getMessage());
			}
			catch (final Throwable t)
			{
				// Catch anything else that might happen here
				MPILogger.getLogger().error(func + " -> Caught a throwable: " + t.getClass().getName() + ": " + t.getMessage(), t);
			}
		}
		MPILogger.getLogger().debug("MPI Listener has stopped running");
	}

	public static synchronized boolean isListenerRunning()
	{
		if (MPIListener.listener != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * Compares by identity, so a thread from an earlier start that is still running after a stop
	 * and restart leaves its loop instead of accepting alongside the new listener.
	 */
	private static synchronized boolean isCurrentListener(final MPIListener instance)
	{
		return MPIListener.listener == instance;
	}

	private static synchronized void stopListenerIfCurrent(final MPIListener instance)
	{
		if (MPIListener.listener == instance)
		{
			stopListener();
		}
	}

	/**
	 * Returns the configured port of the current listener, or 0 when none is set.
	 */
	public static synchronized int getListenerPort()
	{
		if (isListenerRunning())
		{
			return MPIListener.listener.port;
		}
		return 0;
	}

	public static synchronized String getListenerStatus()
	{
		if (isListenerRunning())
		{
			return "Server running on port " + MPIListener.listener.port + ".";
		}
		else
		{
			return "Server not running.";
		}
	}

	public static synchronized void startListener()
	{
		MPILogger.getLogger().info("Server start attempt.");
		// Prevents a second listener. The constructor runs under the class lock, so a concurrent
		// stop waits until the socket has been bound.
		if (!isListenerRunning())
		{
			MPIListener.listener = new MPIListener();
			MPIListener.listener.start();
		}
	}
	
	public static synchronized void stopListener()
	{
		MPILogger.getLogger().info("Server stop attempt.");
		if (isListenerRunning())
		{
			try
			{
				if ((MPIListener.listener != null) && (MPIListener.listener.serverSocket != null))
				{
					MPIListener.listener.serverSocket.close();
					// Nulling the socket after closing it means a repeated stop skips the close.
					MPIListener.listener.serverSocket = null;
				}
			}
			catch (final IOException e)
			{
				MPILogger.getLogger().error(CLASS_NAME + ".stopListener -> IOException closing server socket: " + e.getMessage(), e);
			}
		}
		// For whatever reason if there is a problem, we should just null out the listener regardless.
		MPIListener.listener = null;
	}
}
