/*
 * Maps the root of a request; the caller sets the header attributes in the constructor, attaches
 * one body with a setter, and serializes it.
 */
package at.mobility.legacy.net.xml.hafas.trip;

import at.mobility.legacy.net.xml.hafas.trip.response.ConScrReq;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Root of a HAFAS XML request: either a connection request (ConReq) or a page through an
 * earlier result (ConScrReq). A null accessId is left out.
 */
@Root(name = "ReqC", strict = false)
public class ReqC {
	@Attribute(name = "ver", required = false)
	private String ver;
	@Attribute(name = "prod", required = false)
	private String prod;
	@Attribute(name = "accessId", required = false)
	private String accessId;
	@Attribute(name = "lang", required = false)
	private String lang;
	@Element(name = "ConReq", required = false)
	private ConReq conReq;
	@Element(name = "ConScrReq", required = false)
	private ConScrReq conScrReq;

	/**
	 * The parameters come in the order prod, ver, unlike the field order, so callers must pass the
	 * product before the version.
	 */
	public ReqC(String prod, String ver, String accessId, String lang) {
		super();
		this.prod = prod;
		this.ver = ver;
		this.accessId = accessId;
		this.lang = lang;
	}

	/**
	 * A body still null is not written; setting both would write both elements.
	 */
	public void setConReq(ConReq conReq) {
		this.conReq = conReq;
	}

	public void setConScrReq(ConScrReq conScrReq) {
		this.conScrReq = conScrReq;
	}
}
