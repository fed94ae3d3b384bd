/*
 * getStations returns the live Vector, which is never null, so a search without hits yields an
 * empty list and changes made by a caller show up here.
 */
package at.mobility.legacy.model.internal;

import at.mobility.legacy.model.database.Station;

import java.util.Vector;

/**
 * The stations of a stop search (nearby stops or suggestions), in the order the server gave them.
 */
public class STOPResponse {

    private Vector<Station> stations = new Vector<Station>();

    public void addStation(Station station) {
        stations.add(station);
    }

    public Vector<Station> getStations() {
        return stations;
    }
}
