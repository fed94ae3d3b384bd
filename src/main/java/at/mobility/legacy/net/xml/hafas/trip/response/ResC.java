/*
 * Maps the root of every reply; callers check getErrors before reading getConRes.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root of a HAFAS XML reply. Err entries directly under the root report a request the server
 * could not take at all; the errors list is null when there are none.
 */
@Root(name = "ResC", strict = false)
public class ResC {
	@Attribute(name = "lang", required = false)
	private String lang;
	/**
	 * Err elements sit directly under ResC with no wrapper, each becoming one entry.
	 */
	@ElementList(entry = "Err", inline = true, required = false)
	private List<Err> errors;
	@Element(name = "ConRes", required = false)
	private ConRes conRes;

	public String getLang() {
		return lang;
	}

	public List<Err> getErrors() {
		return errors;
	}

	/**
	 * Null when the server sent only errors.
	 */
	public ConRes getConRes() {
		return conRes;
	}
}
