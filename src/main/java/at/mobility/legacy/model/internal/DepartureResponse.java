/*
 * Mutable result handed to onDepartureResponse; both fields start null unless the Station
 * constructor is used, and requestType is set only through its setter.
 */
package at.mobility.legacy.model.internal;

import at.mobility.legacy.model.database.Station;

/**
 * A departure board: the station, whose lines carry the departures, and what the request was for.
 */
public class DepartureResponse {

    /**
     * Why the board was asked for: a first request or a refresh of a shown board.
     */
    public enum REQUEST_TYPE {
        NEW, UPDATE
    }

    private Station station;
    private REQUEST_TYPE requestType;

    public DepartureResponse() {
    }

    public DepartureResponse(Station station) {
        this.station = station;
    }

    /**
     * Returns the station by reference, so changes made to it are seen by every holder of this
     * response.
     */
    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    public REQUEST_TYPE getRequestType() {
        return requestType;
    }

    public void setRequestType(REQUEST_TYPE requestType) {
        this.requestType = requestType;
    }
}
