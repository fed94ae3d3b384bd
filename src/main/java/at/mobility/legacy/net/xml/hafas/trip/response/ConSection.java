/*
 * Maps one section of a connection. It is either a Walk or a Journey leg, bounded by Departure and
 * Arrival stops, with an optional GisRoute. Every child is optional, so callers must check which
 * ones are present.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ConSection", strict = false)
public class ConSection {
	@Element(name = "Walk", required = false)
	private Walk walk;
	@Element(name = "Departure", required = false)
	private Departure departure;
	@Element(name = "Arrival", required = false)
	private Arrival arrival;
	@Element(name = "GisRoute", required = false)
	private GisRoute gisRoute;
	/**
	 * This Journey is the same-package response Journey (JHandle, pass list, attributes), not the
	 * HAFAS Journey with delay attributes, because the package has no import that would select the
	 * other one.
	 */
	@Element(name = "Journey", required = false)
	private Journey journey;

	public Departure getDeparture() {
		return departure;
	}

	public void setDeparture(Departure departure) {
		this.departure = departure;
	}

	public Journey getJourney() {
		return journey;
	}

	public void setJourney(Journey journey) {
		this.journey = journey;
	}

	public Arrival getArrival() {
		return arrival;
	}

	public void setArrival(Arrival arrival) {
		this.arrival = arrival;
	}

	public GisRoute getGisRoute() {
		return gisRoute;
	}

	public void setGisRoute(GisRoute gisRoute) {
		this.gisRoute = gisRoute;
	}

	public Walk getWalk() {
		return walk;
	}

	public void setWalk(Walk walk) {
		this.walk = walk;
	}
}
