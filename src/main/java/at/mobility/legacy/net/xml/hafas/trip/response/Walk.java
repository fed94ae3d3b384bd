/*
 * Maps a Walk section: a length attribute, a hide flag element, and a Duration value read from the
 * Distance element. All three are optional and stay null when absent.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Walk", strict = false)
public class Walk {
	@Attribute(name = "length", required = false)
	private Integer length;
	@Element(name = "hide", required = false)
	private Boolean hide;	
	/**
	 * The field is named duration, but it reads the element named "Distance" and parses it as a
	 * Duration.
	 */
	@Element(name = "Distance", required = false)
	private Duration duration;
	
	public Integer getLength() {
		return length;
	}
	public void setLength(Integer length) {
		this.length = length;
	}
	public Boolean getHide() {
		return hide;
	}
	public void setHide(Boolean hide) {
		this.hide = hide;
	}
	
	public Duration getDuration() {
		return duration;
	}
	public void setDuration(Duration duration) {
		this.duration = duration;
	}
}
