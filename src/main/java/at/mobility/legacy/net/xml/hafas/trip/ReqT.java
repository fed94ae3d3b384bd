/*
 * Maps the request time element, filled only through the constructor.
 */
package at.mobility.legacy.net.xml.hafas.trip;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Request time. a is 0 for a departure time and 1 for an arrival time; date and time are sent as
 * the caller formatted them.
 */
@Root(name = "ReqT", strict = false)
public class ReqT {
	@Attribute(name = "a", required = false)
	private Integer a;
	@Attribute(name = "date", required = false)
	private String date;
	@Attribute(name = "time", required = false)
	private String time;

	/**
	 * A null a leaves the attribute out.
	 */
	public ReqT(Integer a, String date, String time) {
		super();
		this.a = a;
		this.date = date;
		this.time = time;
	}
}
