/*
 * Maps a response Journey element: its JHandle, the PassList of stops passed through and its
 * JourneyAttributeList. Each of the three children is optional and stays null when missing.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Journey", strict = false)
public class Journey {
	@Element(name = "JHandle", required = false)
	private JHandle jHandle;
	@Element(name = "PassList", required = false)
	private PassList passList;	
	@Element(name = "JourneyAttributeList", required = false)
	private JourneyAttributeList journeyAttributeList;	

	public JHandle getjHandle() {
		return jHandle;
	}

	public void setjHandle(JHandle jHandle) {
		this.jHandle = jHandle;
	}

	public JourneyAttributeList getJourneyAttributeList() {
		return journeyAttributeList;
	}

	public void setJourneyAttributeList(JourneyAttributeList journeyAttributeList) {
		this.journeyAttributeList = journeyAttributeList;
	}

	public PassList getPassList() {
		return passList;
	}

	public void setPassList(PassList passList) {
		this.passList = passList;
	}
}
