/*
 * Maps a departure board reply to its list of journeys.
 */
package at.mobility.legacy.net.xml.hafas;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A departure board (stboard.exe): the Journey entries sit directly under the root. The list is
 * null when the board has none.
 */
@Root(name = "StationTable", strict = false)
public class StationTable {

    /**
     * inline = true means the Journey elements carry no wrapping list element.
     */
    @ElementList(entry = "Journey", inline = true, required = false)
    private List<Journey> journeys;

    public List<Journey> getJourneys() {
        return journeys;
    }
}
