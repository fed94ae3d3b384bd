/*
 * Holds the context text, read from a reply and set into a paging request.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The session context of a result, sent back in a ConScrReq to page through it.
 */
@Root(name = "ConResCtxt", strict = false)
public class ConResCtxt {
	@Text(required = false)
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
