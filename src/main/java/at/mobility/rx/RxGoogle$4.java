package at.mobility.rx;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import rx.Observable;
import rx.functions.Func1;

class RxGoogle$4 implements Func1 {

    RxGoogle$4(RxGoogle google) {
        this.google = google;
    }

    /**
     * Only latitude and longitude are copied; other Location fields keep what the constructor set.
     */
    public Observable<Location> toLocation(LatLng latlng) {
        Location location = new Location("");
        location.setLatitude(latlng.latitude);
        location.setLongitude(latlng.longitude);
        return Observable.just(location);
    }

    @Override
    public Object call(Object obj) {
        return toLocation((LatLng)obj);
    }

    final RxGoogle google;
}
