/*
 * Maps a BasicStop element: its index and type attributes, the location given as a Station,
 * Address or Poi child, optional Arr/Dep timing and a station attribute list. getRouteStation
 * converts the parsed location into the database model's Station. Only the first location kind
 * found, in the order station, poi, address, is copied.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import at.mobility.legacy.net.xml.hafas.trip.Address;
import at.mobility.legacy.net.xml.hafas.trip.Poi;
import at.mobility.legacy.net.xml.hafas.trip.Station;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "BasicStop", strict = false)
public class BasicStop {
	/**
	 * Integer wrapper, so a stop without an index attribute yields null, not 0.
	 */
	@Attribute(name = "index", required = false)
	private Integer index;
	@Attribute(name = "type", required = false)
	private String type;
	@Element(name = "Station", required = false)
	private Station station;
	@Element(name = "Address", required = false)
	private Address address;
	@Element(name = "Poi", required = false)
	private Poi poi;
	@Element(name = "Arr", required = false)
	private Arr arr;
	@Element(name = "Dep", required = false)
	private Dep dep;
	@Element(name = "StAttrList", required = false)
	private StAttrList stAttrList;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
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

	public Poi getPoi() {
		return poi;
	}

	public void setPoi(Poi poi) {
		this.poi = poi;
	}

	public Arr getArr() {
		return arr;
	}

	public void setArr(Arr arr) {
		this.arr = arr;
	}

	public Dep getDep() {
		return dep;
	}

	public void setDep(Dep dep) {
		this.dep = dep;
	}

	public StAttrList getStAttrList() {
		return stAttrList;
	}

	public void setStAttrList(StAttrList stAttrList) {
		this.stAttrList = stAttrList;
	}

	/**
	 * Always returns a new object, which is empty if no location child was parsed. The fully
	 * qualified name keeps the database Station apart from the trip Station imported above.
	 */
	public at.mobility.legacy.model.database.Station getRouteStation() {
		at.mobility.legacy.model.database.Station rs = new at.mobility.legacy.model.database.Station();
		if (station != null) {
			// A station fills name, stop id, and coordinates. Y goes to latitude and X to
			// longitude.
			rs.setName(station.getName());
			rs.setStopID(station.getExternalStationNr().intValue());
			rs.setLatitude(station.getY());
			rs.setLongitude(station.getX());
		} else if (poi != null) {
			// A Poi gives only coordinates, each copied only when non-null, so the returned
			// station has no name or stop id.
			Integer coordinate = poi.getY();
			if (coordinate != null) rs.setLatitude(coordinate);
			coordinate = poi.getX();
			if (coordinate != null) rs.setLongitude(coordinate);
		} else if (address != null) rs.setName(address.getName());
		return rs;
	}
}
