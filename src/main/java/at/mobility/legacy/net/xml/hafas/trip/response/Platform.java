/*
 * Maps a Platform element of a Dep or Arr.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Platform of a departure or arrival; its Text child holds the platform as shown.
 */
@Root(name = "Platform", strict = false)
public class Platform {
	@Element(name = "Text", required = false)
	private String text;

	/**
	 * Null when there is no Text child.
	 */
	public String getText() {
		return text;
	}
}
