/*
 * Holds the BasicStop elements found directly under PassList, in document order, in an inline
 * list. The list is null when the journey passes no listed stops.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PassList", strict = false)
public class PassList {
	@ElementList(entry="BasicStop", inline=true, required=false)
	private List<BasicStop> stops;

	public List<BasicStop> getStops() {
		return stops;
	}

	public void setStops(List<BasicStop> stops) {
		this.stops = stops;
	}	
}
