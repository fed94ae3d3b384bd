/*
 * Maps a coordinate location for requests and replies; Simple fills the fields through the
 * no-argument constructor.
 */
package at.mobility.legacy.net.xml.hafas.trip;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A coordinate location. x is the longitude and y the latitude, in millionths of a degree of the
 * system named by type (WGS84). Missing coordinates stay null.
 */
@Root(name = "Poi", strict = false)
public class Poi {
	@Attribute(name = "type", required = false)
	private String type;
	@Attribute(name = "x", required = false)
	private Integer x;
	@Attribute(name = "y", required = false)
	private Integer y;

	public Poi() {
		super();
	}

	/**
	 * Integer.valueOf throws NumberFormatException for a null or non-numeric string; "16373000"
	 * becomes 16373000.
	 */
	public Poi(String type, String x, String y) {
		super();
		this.type = type;
		this.x = Integer.valueOf(x);
		this.y = Integer.valueOf(y);
	}

	public Integer getX() {
		return x;
	}

	public Integer getY() {
		return y;
	}
}
