package at.mobility.rx;

import android.location.Location;

import at.mobility.data.api.model.CoordinateJson;
import at.mobility.data.api.model.StationDistanceJson;
import at.mobility.data.api.model.StationEnvelopeJson;
import at.mobility.data.api.model.StationJson;
import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.Coordinate;
import at.mobility.data.realm.model.Station;
import at.mobility.data.realm.model.StationDao;
import at.mobility.data.realm.model.StationSearch;
import at.mobility.data.realm.model.StationSearchDao;
import at.mobility.util.GeolocationUtil;

import io.realm.Realm;

import java.util.Date;

import rx.Observable;
import rx.functions.Func1;

class RxLovely$6 implements Func1<StationEnvelopeJson, Observable<String>> {
    final RxLovely lovely;
    final Location location;

    RxLovely$6(RxLovely lovely, Location location) {
        super();
        this.lovely = lovely;
        this.location = location;
    }

    @Override public Observable<String> call(StationEnvelopeJson stationEnvelopeJson) {
        return RxLovely$6.this.mapStations(stationEnvelopeJson);
    }

    public Observable<String> mapStations(StationEnvelopeJson stationEnvelopeJson) {
        // A null envelope or null data completes without emitting, so nothing downstream runs. An
        // empty data list still creates a search and emits its query.
        if (stationEnvelopeJson != null && stationEnvelopeJson.data != null) {
            RealmProvider realmProvider = new RealmProvider();
            Realm realm = realmProvider.obtainRealm(lovely.context);

            StationSearch stationSearch = StationSearchDao.create(realm);
            for (StationDistanceJson stationDistanceJson : stationEnvelopeJson.data) {
                StationJson stationJson = stationDistanceJson.station;
                CoordinateJson coordinateJson = stationJson.coordinate;

                Coordinate coordinate = realmProvider.getRealm().createObject(Coordinate.class);
                coordinate.setLatitude(coordinateJson.latitude.doubleValue());
                coordinate.setLongitude(coordinateJson.longitude.doubleValue());

                // Stations are looked up by external id, so repeated fetches update one station
                // instead of adding duplicates. The fields below are overwritten on every fetch.
                Station station = StationDao.findOrCreate(realmProvider.getRealm(), "externalId", stationJson.id);
                station.setName(stationJson.id);
                station.setDistance(stationJson.name);
                station.setLocality(stationJson.name);
                station.setCoordinate(coordinate);
                station.setLastUpdated(new Date());
                // The distance is measured from the location used for the query to the station's
                // own coordinate.
                station.setDistanceInMeters(GeolocationUtil.distanceMeters(location.getLatitude(), location.getLongitude(),
                        station.getCoordinate().getLatitude(), station.getCoordinate().getLongitude()));

                stationSearch.getStations().a(station);
            }

            // The query is read before the Realm is released, because the search object is not
            // used afterwards.
            String query = stationSearch.getId();
            realmProvider.deleteAllAndClose(lovely.context);

            return Observable.just(query);
        } else {
            return Observable.empty();
        }
    }
}
