/*
 * Realm record of one entry in a line's route: a Station with a departure time and an arrival
 * time. The accessors are named with DateTime, but the stored fields are departureTime and
 * arrivalTime, so Realm queries must use the field names.
 */
package at.mobility.data.realm.model;

import io.realm.RealmObject;

import java.util.Date;

public class LineRoute extends RealmObject {

    private Station station;
    private Date departureTime;
    private Date arrivalTime;

    public Date getDepartureDateTime() {
        return departureTime;
    }

    public void setDepartureDateTime(Date departureTime) {
        this.departureTime = departureTime;
    }

    public Date getArrivalDateTime() {
        return arrivalTime;
    }

    public void setArrivalDateTime(Date arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }
}
