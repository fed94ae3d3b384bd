/*
 * Maps a stop for both directions: the setters fill requests, and the getters read replies.
 */
package at.mobility.legacy.net.xml.hafas.trip;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A stop. A request names it by externalId (and name, and x/y when known); a reply also gives the
 * numeric externalStationNr. x is the longitude and y the latitude in millionths of a degree.
 */
@Root(name = "Station", strict = false)
public class Station {
	@Attribute(name = "name", required = false)
	private String name;
	@Attribute(name = "externalId", required = false)
	private String externalId;
	/**
	 * Simple parses the attribute into an Integer, so a non-numeric value fails the whole parse.
	 */
	@Attribute(name = "externalStationNr", required = false)
	private Integer externalStationNr;
	@Attribute(name = "x", required = false)
	private Integer x;
	@Attribute(name = "y", required = false)
	private Integer y;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	/**
	 * Null when the reply gives no number.
	 */
	public Integer getExternalStationNr() {
		return externalStationNr;
	}

	public Integer getX() {
		return x;
	}

	/**
	 * x and y are Integer, so null leaves them out of a request.
	 */
	public void setX(Integer x) {
		this.x = x;
	}

	public Integer getY() {
		return y;
	}

	public void setY(Integer y) {
		this.y = y;
	}
}
