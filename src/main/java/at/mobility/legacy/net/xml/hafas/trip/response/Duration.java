/*
 * Maps a Duration element holding a Time.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Wraps one optional Time, so getTime may return null.
 */
@Root(name = "Duration", strict = false)
public class Duration {
	/**
	 * Reuses the same Time type as Dep and Arr.
	 */
	@Element(name = "Time", required = false)
	private Time time;

	public Time getTime() {
		return time;
	}
}
