package at.mobility.rx;

import android.location.Location;

import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

import rx.Observable;
import rx.functions.Func1;

class RxGoogle$3 implements Func1 {

    RxGoogle$3(RxGoogle google, Location location) {
        this.google = google;
        userLocation = location;
    }

    // Restricts the predictions to a box of 10 km around the user's location
    public Observable<AutocompletePredictionBuffer> autocompleteNear(String s) {
        // Stays null without a user location and is passed on to the provider as null.
        LatLngBounds bounds = null;
        if(userLocation != null) {
            LatLng center = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
            // The four points differ only in the last argument, 0, 90, 180 and 270, and the bounds
            // are built from all four.
            LatLng north = SphericalUtil.computeOffset(center, 10000D, 0.0D);
            LatLng east = SphericalUtil.computeOffset(center, 10000D, 90D);
            LatLng south = SphericalUtil.computeOffset(center, 10000D, 180D);
            LatLng west = SphericalUtil.computeOffset(center, 10000D, 270D);
            bounds = (new LatLngBounds.Builder()).a(north).a(east).a(south).a(west).a();
        }
        return google.locationProvider.a(s.toString(), bounds, null);
    }

    @Override
    public Object call(Object obj) {
        return autocompleteNear((String)obj);
    }

    final RxGoogle google;
    final Location userLocation;
}
