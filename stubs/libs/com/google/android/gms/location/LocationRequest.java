// Stand-in for Google Play services' LocationRequest (play-services-location 8.x is not served):
// the settings the reactive location stand-in passes to Android's LocationManager.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * Fields start at zero, unlike Play services, which defaults to balanced-power priority and a
     * one-hour interval.
     */
    private int priority;
    private long interval;
    private long fastestInterval;
    private float smallestDisplacement;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** LocationManager's minimum time between updates. */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** Kept only, LocationManager takes a single interval. */
    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }
}
