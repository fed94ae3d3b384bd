/*
 * Immutable point; 48.2082 degrees is stored as 48208200, and ±180 degrees fits easily in an int.
 */
package at.mobility.legacy.model.internal;

/**
 * A point in millionths of a degree, latitude first.
 */
public class GeoPoint {

    public final int latitudeE6;
    public final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }
}
