/*
 * Serializable bean for one stored trip search; the getters return exactly what the setters
 * stored, and no setter checks type codes or coordinate ranges.
 */
package at.mobility.legacy.model.database;

import java.io.Serializable;

/**
 * One trip search: start and stop (type 1 station, 2 address, 3 coordinate; coordinates in
 * millionths of a degree), the schedule time in epoch milliseconds and the search options.
 */
public class TripHistory implements Serializable {

    /**
     * Serialized trips carry this id; a stream written with a different value fails to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unset fields keep Java defaults: types and coordinates 0, IDs and names null, flags false,
     * and scheduleTime 0.
     */
    private int startType;
    private String startID;
    private String startName;
    /**
     * A latitude of 48.2082 degrees is stored as 48208200; ±180 degrees is 180000000, well inside
     * the int range.
     */
    private int startLatitude;
    private int startLongitude;
    private int stopType;
    private String stopID;
    private String stopName;
    private int stopLatitude;
    private int stopLongitude;
    /**
     * This is a long because epoch milliseconds exceed the int range, which ends near 2.1 billion.
     */
    private long scheduleTime;
    private boolean timeDeparture;
    private boolean fastest;
    private boolean foot;

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public String getStartID() {
        return startID;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    /**
     * Returns the E6 value as stored; divide by 1e6 to get degrees, e.g. 16373800 is 16.3738.
     */
    public int getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(int startLatitude) {
        this.startLatitude = startLatitude;
    }

    public int getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(int startLongitude) {
        this.startLongitude = startLongitude;
    }

    public int getStopType() {
        return stopType;
    }

    public void setStopType(int stopType) {
        this.stopType = stopType;
    }

    public String getStopID() {
        return stopID;
    }

    public String getStopName() {
        return stopName;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public int getStopLatitude() {
        return stopLatitude;
    }

    public void setStopLatitude(int stopLatitude) {
        this.stopLatitude = stopLatitude;
    }

    public int getStopLongitude() {
        return stopLongitude;
    }

    public void setStopLongitude(int stopLongitude) {
        this.stopLongitude = stopLongitude;
    }

    public long getScheduleTime() {
        return scheduleTime;
    }

    /**
     * Takes milliseconds, not seconds; passing System.currentTimeMillis() stores the current
     * moment.
     */
    public void setScheduleTime(long scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public boolean isTimeDeparture() {
        return timeDeparture;
    }

    public void setTimeDeparture(boolean timeDeparture) {
        this.timeDeparture = timeDeparture;
    }

    public boolean isFastest() {
        return fastest;
    }

    public void setFastest(boolean fastest) {
        this.fastest = fastest;
    }

    public boolean isFoot() {
        return foot;
    }

    public void setFoot(boolean foot) {
        this.foot = foot;
    }
}
