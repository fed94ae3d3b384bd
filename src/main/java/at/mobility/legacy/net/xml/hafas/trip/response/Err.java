/*
 * Maps an Err element; both attributes are null when absent.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A server error or notice: its code (e.g. K890, no connection found) and the text to show.
 */
@Root(name = "Err", strict = false)
public class Err {
	@Attribute(name = "code", required = false)
	private String code;
	@Attribute(name = "text", required = false)
	private String text;

	/**
	 * Callers compare this code to tell a notice from a failure.
	 */
	public String getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
