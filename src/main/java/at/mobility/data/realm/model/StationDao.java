/*
 * Static Realm queries and updates for stations: lookup by id or by any field, find-or-create with
 * a random UUID id, listing and toggling favorites, and collecting the transportation type ids of
 * a station's departures.
 */
package at.mobility.data.realm.model;

import io.realm.Realm;
import io.realm.Sort;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class StationDao {
    /**
     * Only the id is set on a newly created station, so the caller must also set byField to
     * byValue or the next call creates another one; creation needs an open write transaction.
     */
    public static Station findOrCreate(Realm realm, String byField, String byValue) {
        Station station = findByField(realm, byField, byValue);

        if (station == null) {
            station = realm.createObject(Station.class);
            station.setId(UUID.randomUUID().toString());
        }

        return station;
    }

    public static Station findById(Realm realm, String id) {
        return realm.where(Station.class)
                .equalTo("id", id)
                .findFirst();
    }

    /**
     * Returns null when no station matches, which findOrCreate relies on.
     */
    public static Station findByField(Realm realm, String field, String value) {
        return realm.where(Station.class)
                .equalTo(field, value)
                .findFirst();
    }

    public static List<Station> getFavorites(Realm realm) {
        return realm.where(Station.class)
                .equalTo("isFavorite", true)
                .findAll();
    }

    public static List<Station> getFavoritesByDistance(Realm realm) {
        return realm.where(Station.class)
                .equalTo("isFavorite", true)
                .findAllSorted("distanceInMeters", Sort.ASCENDING);
    }

    /**
     * Changes a managed station, so it needs a write transaction.
     */
    public static void toggleFavorite(Station station) {
        station.setFavorite(!station.isFavorite());
    }

    /**
     * Returns a set with transportation types ids of all non-deleted {@link Departure}s
     * for a given {@link Station}.
     *
     * @param station to search through
     * @return set of transportation type ids
     */
    public static Set<Integer> getLineTypeIds(Station station) {
        Set<Integer> uniqueTypes = new HashSet<>();

        // Every departure needs a line with a transportation type, or this throws
        // NullPointerException; the HashSet drops repeats, so three bus departures yield one id.
        for (Departure departure : Station.getUpcomingDepartures(station)) {
            uniqueTypes.add(departure.getLine().getTransportationType().getId());
        }

        return uniqueTypes;
    }
}
