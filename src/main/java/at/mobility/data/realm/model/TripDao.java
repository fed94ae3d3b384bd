/*
 * Finds a trip by uuid; findFirst gives null when none matches.
 */
package at.mobility.data.realm.model;

import io.realm.Realm;

public class TripDao {
    public static Trip findByUuid(Realm realm, String uuid) {
        return realm.where(Trip.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }
}
