// Stand-in for Google Play services' places Place (play-services-location 8.x is not served):
// a place from the place list the reactive location stand-in reads.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
