/*
 * Realm record of one departure. It links a Line and a Station and holds a Date, direction text, a
 * live flag and a delay in minutes. DepartureDao.createDeparture creates rows with a random UUID
 * id, and the deleted flag marks the rows that DepartureDao.deleteMarked removes together.
 */
package at.mobility.data.realm.model;

import io.realm.RealmObject;

import java.util.Date;

public class Departure extends RealmObject {

    private String id;
    private String direction;
    private boolean live;
    /**
     * Soft-delete marker: a row stays stored until deleteMarked clears every row where this is
     * true.
     */
    private boolean deleted;
    /**
     * Added in schema version 1 by Migration; rows from version 0 read 0.
     */
    private int delayInMinutes;
    private Line line;
    private Station station;
    private Date departureTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public Date getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(Date departureTime) {
        this.departureTime = departureTime;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    public int getDelayInMinutes() {
        return delayInMinutes;
    }

    public void setDelayInMinutes(int delayInMinutes) {
        this.delayInMinutes = delayInMinutes;
    }
}
