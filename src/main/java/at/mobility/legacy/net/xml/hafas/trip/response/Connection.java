/*
 * Maps a Connection element to its overview and its section list.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One connection: its overview and its sections. Either may be null.
 */
@Root(name = "Connection", strict = false)
public class Connection {
	@Element(name = "Overview", required = false)
	private Overview overview;
	@Element(name = "ConSectionList", required = false)
	private ConSectionList conSectionList;

	/**
	 * Null when the element has no Overview child.
	 */
	public Overview getOverview() {
		return overview;
	}

	public ConSectionList getConSectionList() {
		return conSectionList;
	}
}
