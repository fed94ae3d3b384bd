/*
 * Maps the connection request element; the caller builds it empty of locations, fills it through
 * the setters and places it in a ReqC.
 */
package at.mobility.legacy.net.xml.hafas.trip;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A connection request: start, destination, request time and route flags, written in that order.
 * deliverPolyline "1" asks for the route geometry.
 */
@Root(name = "ConReq", strict = false)
public class ConReq {
	/**
	 * A null value leaves the attribute out of the written XML.
	 */
	@Attribute(name = "deliverPolyline", required = false)
	private String deliverPolyline;
	@Element(name = "Start", required = false)
	private Start start;
	@Element(name = "Dest", required = false)
	private Dest dest;
	@Element(name = "ReqT", required = false)
	private ReqT reqT;
	@Element(name = "RFlags", required = false)
	private RFlags rFlags;

	/**
	 * Only the polyline flag is set here; start, destination, time and flags stay null until their
	 * setters run, and a part still null is not written.
	 */
	public ConReq(String deliverPolyline) {
		super();
		this.deliverPolyline = deliverPolyline;
	}

	public void setStart(Start start) {
		this.start = start;
	}

	public void setDest(Dest dest) {
		this.dest = dest;
	}

	public void setReqT(ReqT reqT) {
		this.reqT = reqT;
	}

	public void setRFlags(RFlags rFlags) {
		this.rFlags = rFlags;
	}
}
