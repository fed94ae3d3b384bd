/*
 * Maps the reply to a connection request; callers check getErr before reading the connections.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Reply to a connection request: an Err when no result was found, else the session context and
 * the connection lists. Each part may be null.
 */
@Root(name = "ConRes", strict = false)
public class ConRes {
	@Element(name = "Err", required = false)
	private Err err;
	@Element(name = "ConResCtxt", required = false)
	private ConResCtxt conResCtxt;
	/**
	 * Several ConnectionList elements may follow each other directly under ConRes; each becomes
	 * one entry.
	 */
	@ElementList(entry = "ConnectionList", inline = true, required = false)
	private List<ConnectionList> connectionLists;

	public Err getErr() {
		return err;
	}

	public ConResCtxt getConResCtxt() {
		return conResCtxt;
	}

	/**
	 * Null, not empty, when the reply has no ConnectionList.
	 */
	public List<ConnectionList> getConnectionLists() {
		return connectionLists;
	}
}
