package at.mobility.rx;

import at.mobility.data.api.model.DepartureEnvelopeJson;
import at.mobility.data.api.model.DepartureJson;
import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.Departure;
import at.mobility.data.realm.model.DepartureDao;
import at.mobility.data.realm.model.Line;
import at.mobility.data.realm.model.LineDao;
import at.mobility.data.realm.model.Station;
import at.mobility.data.realm.model.StationDao;
import at.mobility.data.realm.model.TransportationType;
import at.mobility.data.realm.model.TransportationTypeDao;
import at.mobility.util.DateUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

class RxLovely$7 implements Func1<DepartureEnvelopeJson, Observable<List<String>>> {
    final RxLovely lovely;

    RxLovely$7(RxLovely lovely) {
        this.lovely = lovely;
    }

    @Override public Observable<List<String>> call(DepartureEnvelopeJson departureEnvelopeJson) {
        return RxLovely$7.this.stationDepartures(departureEnvelopeJson);
    }

    /**
     * Emits the local ids of the stations present in the response, in the map's iteration order,
     * not their external ids.
     */
    public Observable<List<String>> stationDepartures(DepartureEnvelopeJson departureEnvelopeJson) {
        List<String> stationIds = new ArrayList<>();

        RealmProvider realmProvider = new RealmProvider();
        Realm realm = realmProvider.obtainRealm(lovely.context);
        for (Map.Entry<String, List<DepartureJson>> entry : departureEnvelopeJson.data.entrySet()) {
            Station station = StationDao.findByField(realm, "externalId", entry.getKey());

            // Every stored departure of the station is flagged cancelled first. Departures that
            // the response does not repeat therefore remain cancelled, while the ones added below
            // are new entries.
            for (Departure departure : station.getDepartures()) {
                departure.setCancelled(true);
            }

            for (DepartureJson departureJson : entry.getValue()) {
                TransportationType transportationType = TransportationTypeDao.findByName(realm, departureJson.line.transportType);

                Line line = LineDao.findOrCreate(realm, "externalId", departureJson.line.id);
                line.setExternalId(departureJson.line.id);
                line.setName(departureJson.line.name);
                line.setTransportationType(transportationType);

                // One new departure is created for each entry. Existing departures are not matched
                // or updated.
                Departure departure = DepartureDao.createDeparture(realm);
                departure.setDepartureTime(departureJson.departureTime);
                departure.setStation(station);
                departure.setPlatform(departureJson.direction);
                departure.setLine(line);

                // A departure counts as live only when a live departure time is present. In that
                // case the delay is the minutes from the scheduled to the live departure time; the
                // scheduled time stays.
                if (departureJson.live != null && departureJson.live.departureTime != null) {
                    departure.setLive(true);
                    departure.setDelayInMinutes(DateUtil.getDuration(departureJson.departureTime, departureJson.live.departureTime, TimeUnit.MINUTES));
                } else {
                    departure.setLive(false);
                }

                station.getDepartures().a(departure);
            }

            stationIds.add(station.getId());
        }

        realmProvider.deleteAllAndClose(lovely.context);

        return Observable.just(stationIds);
    }
}
