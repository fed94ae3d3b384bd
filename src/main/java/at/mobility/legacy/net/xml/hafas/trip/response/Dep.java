/*
 * Maps a departure element whose children are both optional.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Departure time and platform at a stop. Either may be null.
 */
@Root(name = "Dep", strict = false)
public class Dep {
	/**
	 * The Time child, null when absent.
	 */
	@Element(name = "Time", required = false)
	private Time time;
	@Element(name = "Platform", required = false)
	private Platform platform;

	public Time getTime() {
		return time;
	}

	/**
	 * Null when the stop has no platform.
	 */
	public Platform getPlatform() {
		return platform;
	}
}
