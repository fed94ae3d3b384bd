/*
 * Collects the ConSection elements that sit directly under ConSectionList, keeping their document
 * order. The list is null when there are none.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ConSectionList", strict = false)
public class ConSectionList {
	@ElementList(entry = "ConSection", inline = true, required = false)
	private List<ConSection> sections;

	public List<ConSection> getSections() {
		return sections;
	}

	public void setSections(List<ConSection> sections) {
		this.sections = sections;
	}
}
