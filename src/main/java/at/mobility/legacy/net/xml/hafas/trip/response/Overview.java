/*
 * Summarises a whole connection. It holds the travel date, the departure and arrival stops, the
 * number of transfers, the total duration and the products used. Each part maps an optional child
 * element and is null when missing.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Overview", strict = false)
public class Overview {
	@Element(name = "Date", required = false)
	private Date date;
	@Element(name = "Departure", required = false)
	private Departure departure;
	@Element(name = "Arrival", required = false)
	private Arrival arrival;	
	/**
	 * Kept as the element's raw text and never converted to a number, so callers must parse it
	 * themselves.
	 */
	@Element(name = "Transfers", required = false)
	private String transfers;
	@Element(name = "Duration", required = false)
	private Duration duration;	
	@Element(name = "Products", required = false)
	private Products products;	

	
	/**
	 * Returns the Date wrapper. Callers use its getDate or getDateString for the actual value.
	 */
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Departure getDeparture() {
		return departure;
	}

	public void setDeparture(Departure departure) {
		this.departure = departure;
	}

	public Arrival getArrival() {
		return arrival;
	}

	public void setArrival(Arrival arrival) {
		this.arrival = arrival;
	}

	public String getTransfers() {
		return transfers;
	}

	public void setTransfers(String transfers) {
		this.transfers = transfers;
	}

	public Duration getDuration() {
		return duration;
	}

	public void setDuration(Duration duration) {
		this.duration = duration;
	}	
	
	public Products getProducts() {
		return products;
	}

	public void setProducts(Products products) {
		this.products = products;
	}	
}
