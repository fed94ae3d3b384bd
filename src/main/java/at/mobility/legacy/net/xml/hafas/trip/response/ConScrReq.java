/*
 * Maps the paging request element; the caller fills it through the setters and attaches it to a
 * ReqC.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Pages through an earlier result: scrDir "F" forward or "B" backward, nrCons connections, from
 * the result named by the context.
 */
@Root(name = "ConScrReq", strict = false)
public class ConScrReq {
	/**
	 * The field is named scr but is written as the scrDir attribute.
	 */
	@Attribute(name = "scrDir", required = false)
	private String scr;
	/**
	 * A null count leaves the attribute out.
	 */
	@Attribute(name = "nrCons", required = false)
	private Integer nrCons;
	@Element(name = "ConResCtxt", required = false)
	private ConResCtxt conResCtxt;

	public void setScr(String scr) {
		this.scr = scr;
	}

	public void setNrCons(Integer nrCons) {
		this.nrCons = nrCons;
	}

	/**
	 * The context comes from the getConResCtxt of the earlier reply.
	 */
	public void setConResCtxt(ConResCtxt conResCtxt) {
		this.conResCtxt = conResCtxt;
	}
}
