/*
 * Latitude/longitude pair stored in Realm as primitive doubles, so unset values read as 0.0 and
 * never null.
 */
package at.mobility.data.realm.model;

import io.realm.RealmObject;

public class Coordinate extends RealmObject {
    private double longitude;
    private double latitude;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
