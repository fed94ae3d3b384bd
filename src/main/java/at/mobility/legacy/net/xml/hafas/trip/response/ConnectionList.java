/*
 * Maps a ConnectionList element to its connections.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Connection entries are inline, directly under this element. The list may be null.
 */
@Root(name = "ConnectionList", strict = false)
public class ConnectionList {
	/**
	 * inline = true: no wrapper element, each Connection child becomes one list entry.
	 */
	@ElementList(entry = "Connection", inline = true, required = false)
	private List<Connection> connections;

	public List<Connection> getConnections() {
		return connections;
	}
}
