/*
 * Maps an Address element; the setter fills a request and the getter reads a reply.
 */
package at.mobility.legacy.net.xml.hafas.trip;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * An address location, given by its name.
 */
@Root(name = "Address", strict = false)
public class Address {
	@Attribute(name = "name", required = false)
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
