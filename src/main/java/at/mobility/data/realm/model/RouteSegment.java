/*
 * Realm record of one leg of a Route. It holds the leg's position, its duration and delay in
 * minutes, the line used with a label and headsign, the departure and arrival times, and the names
 * and ids of the stops at each end.
 */
package at.mobility.data.realm.model;

import io.realm.RealmObject;

import java.util.Date;

public class RouteSegment extends RealmObject {
    /**
     * A stored position value; Realm keeps the order of a Route's segments list on its own, apart
     * from this field.
     */
    private int index;
    /**
     * Whole minutes stored as given; this class does not compute them from departureTime and
     * arrivalTime.
     */
    private int durationMinutes;
    /**
     * A primitive int, so an unset delay reads as 0 and looks the same as a delay of zero minutes.
     */
    private int delayMinutes;

    /**
     * A separate string next to line, so a segment can hold a label even when no Line is linked.
     */
    private String lineLabel;
    private Line line;
    private String headsign;

    /**
     * Nullable Dates, null until set.
     */
    private Date departureTime;
    private Date arrivalTime;

    private String fromStopName;
    /**
     * Stop ids are plain strings, not links to Station rows, unlike LineRoute, which links a
     * Station.
     */
    private String fromStopId;
    private String toStopName;
    private String toStopId;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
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

    public String getFromStopName() {
        return fromStopName;
    }

    public void setFromStopName(String fromStopName) {
        this.fromStopName = fromStopName;
    }

    public String getFromStopId() {
        return fromStopId;
    }

    public void setFromStopId(String fromStopId) {
        this.fromStopId = fromStopId;
    }

    public Date getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(Date arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getToStopName() {
        return toStopName;
    }

    public void setToStopName(String toStopName) {
        this.toStopName = toStopName;
    }

    public String getToStopId() {
        return toStopId;
    }

    public void setToStopId(String toStopId) {
        this.toStopId = toStopId;
    }

    public int getDelayMinutes() {
        return delayMinutes;
    }

    public void setDelayMinutes(int delayMinutes) {
        this.delayMinutes = delayMinutes;
    }

    public String getHeadsign() {
        return headsign;
    }

    public void setHeadsign(String headsign) {
        this.headsign = headsign;
    }

    public String getLineLabel() {
        return lineLabel;
    }

    public void setLineLabel(String lineLabel) {
        this.lineLabel = lineLabel;
    }
}
