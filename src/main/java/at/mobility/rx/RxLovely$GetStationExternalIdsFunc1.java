/*
 * Turns the id of a stored station search into a stream of the station external ids saved under
 * it, reading them through StationSearchDao from Realm. The Realm is opened with the RxLovely
 * context and closed again before any id is emitted.
 */
package at.mobility.rx;

import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.StationSearchDao;

import io.realm.Realm;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class RxLovely$GetStationExternalIdsFunc1 implements Func1<String, Observable<String>> {
    final RxLovely lovely;

    RxLovely$GetStationExternalIdsFunc1(RxLovely lovely) {
        this.lovely = lovely;
    }

    @Override public Observable<String> call(String query) {
        return RxLovely$GetStationExternalIdsFunc1.this.loadStationExternalIds(query);
    }

    public Observable<String> loadStationExternalIds(String query) {
        RealmProvider realmProvider = new RealmProvider();
        Realm realm = realmProvider.openRealm(lovely.context);

        List<String> stationExternalIds = StationSearchDao.getStationExternalIds(realm, query);
        realmProvider.closeRealm(lovely.context);

        // Emits each id in list order and then completes, or completes at once when the search has
        // no stations.
        return Observable.from(stationExternalIds);
    }
}
