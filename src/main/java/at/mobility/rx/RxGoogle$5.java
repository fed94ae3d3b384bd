package at.mobility.rx;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;
import rx.functions.Func1;

class RxGoogle$5 implements Func1 {

    RxGoogle$5(RxGoogle google) {
        this.google = google;
    }

    /**
     * In lookupPlace this sits between RxGoogle$6 and RxGoogle$4, turning each Place into the
     * LatLng that becomes a Location.
     */
    public Observable<LatLng> toLatLng(Place place) {
        return Observable.just(place.b());
    }

    @Override
    public Object call(Object obj) {
        return toLatLng((Place)obj);
    }

    final RxGoogle google;
}
