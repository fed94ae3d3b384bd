package at.mobility.legacy.net.xml.hafas.trip;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Destination of a trip. Address, Station and Poi are each optional, so callers must check which
 * one is present. The field address maps to the Address element.
 */
@Root(name = "Dest", strict = false)
public class Dest {
	@Element(name = "Address", required = false)
	private Address address;
	@Element(name = "Station", required = false)
	private Station station;
	@Element(name = "Poi", required = false)
	private Poi poi;

	public Dest() {
		super();
	}

	public Poi getPoi() {
		return poi;
	}

	public void setPoi(Poi poi) {
		this.poi = poi;
	}

	public Station getStation() {
		return station;
	}

	public void setStation(Station station) {
		this.station = station;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
}
