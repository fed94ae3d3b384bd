/*
 * Maps an Attribute element of a journey with its type, code and text variants.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A journey attribute: its type (NAME, CATEGORY, DIRECTION, OPERATOR, NUMBER...), an optional
 * AttributeCode and the variants of its text, inline. The list may be null.
 */
@Root(name = "Attribute", strict = false)
public class Attribute {
	/**
	 * The annotation is written fully qualified because this class's own name hides Simple's
	 * Attribute annotation.
	 */
	@org.simpleframework.xml.Attribute(name = "type", required = false)
	private String type;
	/**
	 * The text content of the AttributeCode child, null when absent.
	 */
	@Element(name = "AttributeCode", required = false)
	private String code;
	@ElementList(entry = "AttributeVariant", inline = true, required = false)
	private List<AttributeVariant> attributes;

	public String getType() {
		return type;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Callers pick the variant they need by its type.
	 */
	public List<AttributeVariant> getAttributes() {
		return attributes;
	}
}
