/*
 * Describes a trip's starting point. It can hold an Address, a Station or a Poi, each optional, so
 * callers must check which one is present.
 */
package at.mobility.legacy.net.xml.hafas.trip;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Start", strict = false)
public class Start {
	@Element(name = "Address", required = false)
	private Address address;
	@Element(name = "Station", required = false)
	private Station station;
	@Element(name = "Poi", required = false)
	private Poi poi;
	/**
	 * Unlike a destination, the start can also carry Prod product attributes. It is null when the
	 * element is absent.
	 */
	@Element(name = "Prod", required = false)
	private Prod prod;

	public Start() {
		super();
	}

	public Poi getPoi() {
		return poi;
	}

	public void setPoi(Poi poi) {
		this.poi = poi;
	}

	public Prod getProd() {
		return prod;
	}

	public void setProd(Prod prod) {
		this.prod = prod;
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
