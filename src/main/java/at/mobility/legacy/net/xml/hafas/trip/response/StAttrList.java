/*
 * Holds the StAttr elements that sit directly under StAttrList, in document order, in an inline
 * list. The list is null when there are none.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "StAttrList", strict = false)
public class StAttrList {
	@ElementList(entry="StAttr", inline=true, required=false)
	private List<StAttr> attributes;

	public List<StAttr> getAttributes() {
		return attributes;
	}

	public void setAttributes(List<StAttr> attributes) {
		this.attributes = attributes;
	}	
}
