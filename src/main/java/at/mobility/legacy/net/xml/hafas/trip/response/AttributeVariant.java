/*
 * Maps one AttributeVariant element; both fields are null when absent.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One variant of an attribute's text; type is e.g. NORMAL, SHORT or LONG.
 */
@Root(name = "AttributeVariant", strict = false)
public class AttributeVariant {
	@Attribute(name = "type", required = false)
	private String type;
	@Element(name = "Text", required = false)
	private String text;

	public String getType() {
		return type;
	}

	/**
	 * The text content of the Text child element.
	 */
	public String getText() {
		return text;
	}
}
