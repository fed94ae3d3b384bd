/*
 * Writes each favorite station's distance from the current location into Realm, then passes the
 * location on as a one-item Observable. RxLovely uses it as a flatMap step; it reads only its
 * context field. A RealmProvider is created per call, and the writes happen between obtainRealm
 * and commitAndClose on that same provider.
 */
package at.mobility.rx;

import android.location.Location;

import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.Station;
import at.mobility.data.realm.model.StationDao;
import at.mobility.util.GeolocationUtil;

import io.realm.Realm;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class RxLovely$CalculateFavoriteStationsDistanceFunc1 implements Func1<Location, Observable<Location>> {
    final RxLovely lovely;

    RxLovely$CalculateFavoriteStationsDistanceFunc1(RxLovely lovely) {
        this.lovely = lovely;
    }

    /**
     * Only delegates, so calculateDistances can also be called directly.
     */
    @Override public Observable<Location> call(Location location) {
        return RxLovely$CalculateFavoriteStationsDistanceFunc1.this.calculateDistances(location);
    }

    /**
     * Stores each favorite's distance from the given location, then emits the same location
     * unchanged. Later steps therefore run only after the distances are written. Because the step
     * runs inside flatMap, its Realm access happens on the thread chosen by the preceding
     * observeOn.
     */
    public Observable<Location> calculateDistances(Location location) {
        // A fresh provider per call; obtainRealm and commitAndClose must be paired on this same
        // object.
        RealmProvider realmProvider = new RealmProvider();
        Realm realm = realmProvider.obtainRealm(lovely.context);

        // An empty list writes nothing, and the location is still emitted.
        List<Station> favoriteStations = StationDao.getFavorites(realm);
        for (int i = 0; i < favoriteStations.size(); i++) {
            Station favoriteStation = favoriteStations.get(i);
            // Both points are passed latitude first, then longitude; a favorite with a null
            // coordinate throws here, and commitAndClose is then skipped.
            favoriteStation.setDistanceInMeters(
                    GeolocationUtil.distanceMeters(
                            location.getLatitude(),
                            location.getLongitude(),
                            favoriteStation.getCoordinate().getLatitude(),
                            favoriteStation.getCoordinate().getLongitude()));
        }

        // Must run after the loop so that every distance is included, and before the location is
        // emitted.
        realmProvider.commitAndClose(lovely.context);

        return Observable.just(location);
    }
}
