/*
 * Collects the JourneyAttribute elements that appear directly under JourneyAttributeList, in
 * document order, as an inline list. The list is null when there are none.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "JourneyAttributeList", strict = false)
public class JourneyAttributeList {
	@ElementList(entry="JourneyAttribute", inline=true, required=false)
	private List<JourneyAttribute> attributes;

	public List<JourneyAttribute> getAttributes() {
		return attributes;
	}

	public void setAttributes(List<JourneyAttribute> attributes) {
		this.attributes = attributes;
	}	
}
