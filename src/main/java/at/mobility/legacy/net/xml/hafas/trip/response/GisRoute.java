/*
 * Maps a GisRoute element of a section.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A section routed on the street network; type is e.g. FOOT.
 */
@Root(name = "GisRoute", strict = false)
public class GisRoute {
	@Attribute(name = "type", required = false)
	private String type;

	/**
	 * Null when the attribute is missing.
	 */
	public String getType() {
		return type;
	}
}
