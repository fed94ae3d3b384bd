/*
 * Maps a JourneyAttribute element, which wraps one Attribute.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Wraps one optional Attribute, so getAttribute may return null.
 */
@Root(name = "JourneyAttribute", strict = false)
public class JourneyAttribute {
	@Element(name = "Attribute", required = false)
	private Attribute attribute;

	/**
	 * Callers read the type of the returned Attribute to tell its kind.
	 */
	public Attribute getAttribute() {
		return attribute;
	}
}
