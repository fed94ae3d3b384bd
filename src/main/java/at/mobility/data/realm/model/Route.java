/*
 * Realm record of one route option: an id, a title, start and end times, a duration, an owning
 * Trip and an ordered list of RouteSegment rows. RouteDao.findById looks routes up by id.
 */
package at.mobility.data.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class Route extends RealmObject {
    private String id;
    private Date startTime;
    private Date endTime;
    /**
     * Stored as a plain long; this class does not compute it from startTime and endTime.
     */
    private long duration;
    private Trip trip;
    /**
     * No setter: segments are added to the managed list from getSegments, and Realm keeps the list
     * in order.
     */
    private RealmList<RouteSegment> segments;
    private String title;

    public Date getStartTime() {
        return startTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public RealmList<RouteSegment> getSegments() {
        return segments;
    }

    public Trip getTrip() {
        return trip;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
