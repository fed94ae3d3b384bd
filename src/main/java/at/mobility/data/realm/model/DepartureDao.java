package at.mobility.data.realm.model;

import io.realm.Realm;

import java.util.UUID;

/**
 * Static helpers for Departure rows.
 */
public class DepartureDao {

    /**
     * Only id is filled, with a random UUID string. Every other field keeps its default.
     */
    public static Departure createDeparture(Realm realm) {
        Departure departure = realm.createObject(Departure.class);
        departure.setId(UUID.randomUUID().toString());
        return departure;
    }

    public static void deleteMarked(Realm realm) {
        realm
                .where(Departure.class)
                .equalTo("deleted", true)
                .findAll().clear();
    }
}
