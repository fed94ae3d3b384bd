/*
 * Wraps the BasicStop of a Departure element. The stop is null when absent.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Departure", strict = false)
public class Departure {
	@Element(name = "BasicStop", required = false)
	private BasicStop basicStop;

	public BasicStop getBasicStop() {
		return basicStop;
	}

	public void setBasicStop(BasicStop basicStop) {
		this.basicStop = basicStop;
	}
}
