package at.mobility.rx;

import android.location.Location;

import rx.Observable;
import rx.functions.Func1;

/**
 * Carries the caller's limit into the nearby station query for whatever location arrives.
 */
class RxLovely$4 implements Func1<Location, Observable<String>> {
    final RxLovely lovely;
    final int limit;

    RxLovely$4(RxLovely lovely, int i) {
        super();
        this.lovely = lovely;
        this.limit = i;
    }

    @Override public Observable<String> call(Location location) {
        return RxLovely$4.this.nearbyStations(location);
    }

    public Observable<String> nearbyStations(Location location) {
        return lovely.nearbyStationIds(location, limit);
    }
}
