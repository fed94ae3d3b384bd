/*
 * Holds the five optional attributes of a Prod element as unparsed strings. Each one is null when
 * the attribute is missing from the XML.
 */
package at.mobility.legacy.net.xml.hafas.trip;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Prod", strict = false)
public class Prod {
	/**
	 * Non-strict root: attributes this class does not map are ignored instead of failing the
	 * parse.
	 */
	@Attribute(name = "prod", required = false)
	private String prod;
	@Attribute(name = "bike", required = false)
	private String bike;
	@Attribute(name = "couchette", required = false)
	private String couchette;
	@Attribute(name = "direct", required = false)
	private String direct;
	@Attribute(name = "sleeper", required = false)
	private String sleeper;

	public Prod() {
		super();
	}

	/**
	 * Convenience constructor that sets all five attributes at once, for building an instance in
	 * code without parsing XML.
	 */
	public Prod(String prod, String bike, String couchette, String direct, String sleeper) {
		super();
		this.prod = prod;
		this.bike = bike;
		this.couchette = couchette;
		this.direct = direct;
		this.sleeper = sleeper;
	}

	public String getProd() {
		return prod;
	}

	public void setProd(String prod) {
		this.prod = prod;
	}

	public String getBike() {
		return bike;
	}

	public void setBike(String bike) {
		this.bike = bike;
	}

	public String getCouchette() {
		return couchette;
	}

	public void setCouchette(String couchette) {
		this.couchette = couchette;
	}

	public String getDirect() {
		return direct;
	}

	public void setDirect(String direct) {
		this.direct = direct;
	}

	public String getSleeper() {
		return sleeper;
	}

	public void setSleeper(String sleeper) {
		this.sleeper = sleeper;
	}
}
