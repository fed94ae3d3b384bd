// Stand-in for Google Play services' maps LatLng (no registry serves play-services-maps 8.x):
// a point in degrees, with the field names android-maps-utils' SphericalUtil reads.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Stored as given, unlike Play services, which clamps latitude to ±90 and wraps longitude
        // into -180..180.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
