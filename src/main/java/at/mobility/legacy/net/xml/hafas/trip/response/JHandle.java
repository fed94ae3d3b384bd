/*
 * Maps the three optional attributes of a JHandle element (tNr, cycle, puic) as raw strings.
 * Non-strict parsing ignores any others.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "JHandle", strict = false)
public class JHandle {
	@Attribute(name = "tNr", required = false)
	private String tNr;
	@Attribute(name = "cycle", required = false)
	private String cycle;
	@Attribute(name = "puic", required = false)
	private String puic;	
	
	/**
	 * The accessor names keep the field's lower-case first letter, as in gettNr.
	 */
	public String gettNr() {
		return tNr;
	}

	public void settNr(String tNr) {
		this.tNr = tNr;
	}

	public String getCycle() {
		return cycle;
	}

	public void setCycle(String cycle) {
		this.cycle = cycle;
	}

	public String getPuic() {
		return puic;
	}

	public void setPuic(String puic) {
		this.puic = puic;
	}
}
