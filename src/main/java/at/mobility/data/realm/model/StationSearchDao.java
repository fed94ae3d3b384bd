/*
 * Creates stored station searches, finds them by id and turns a search's station list into
 * external ids, in list order.
 */
package at.mobility.data.realm.model;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StationSearchDao {
    /**
     * Needs an open write transaction; this random UUID is what findById and getStationExternalIds
     * take as their id.
     */
    public static StationSearch create(Realm realm) {
        StationSearch stationSearch = realm.createObject(StationSearch.class);
        stationSearch.setId(UUID.randomUUID().toString());
        return stationSearch;
    }

    /**
     * Null when no search has this id.
     */
    public static StationSearch findById(Realm realm, String id) {
        return realm.where(StationSearch.class)
                .equalTo("id", id)
                .findFirst();
    }

    public static List<String> getStationExternalIds(Realm realm, String queryId) {
        List<String> stationExternalIds = new ArrayList<>();

        StationSearch stationSearch = findById(realm, queryId);
        // If findById returns null for queryId, this throws a NullPointerException. Ids come
        // back in the stored station order.
        for (Station station : stationSearch.getStations()) {
            stationExternalIds.add(station.getExternalId());
        }

        return stationExternalIds;
    }

}
