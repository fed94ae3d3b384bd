/*
 * Static helpers that create and query Direction rows on a Realm the caller passes in.
 * findOrCreate runs findDirection and falls back to createDirection, so the same six coordinate
 * and place-id values return the same row. Creating a row or changing a flag needs an open write
 * transaction, such as the one RealmProvider.obtainRealm begins.
 */
package at.mobility.data.realm.model;

import io.realm.Realm;

import java.util.List;
import java.util.UUID;

public class DirectionDao {

    public static Direction findOrCreate(Realm realm,
                                         float fromLatitude, float fromLongitude, float toLatitude, float toLongitude,
                                         String fromPlaceId, String toPlaceId) {
        Direction direction = findDirection(realm, fromLatitude, fromLongitude, toLatitude, toLongitude, fromPlaceId, toPlaceId);
        // Example: a second call with identical floats and place ids returns the row the first
        // call created, while changing fromLatitude by any amount creates a new row.
        return direction != null ? direction : createDirection(realm, fromLatitude, fromLongitude, toLatitude, toLongitude, fromPlaceId, toPlaceId);
    }

    public static Direction createDirection(Realm realm,
                                            float fromLatitude, float fromLongitude, float toLatitude, float toLongitude,
                                            String fromPlaceId, String toPlaceId) {
        // Realm throws here unless the realm is in a write transaction.
        Direction direction = realm.createObject(Direction.class);
        direction.setId(UUID.randomUUID().toString());
        direction.setFromLatitude(fromLatitude);
        direction.setFromLongitude(fromLongitude);
        direction.setFromPlaceId(fromPlaceId);
        direction.setToLatitude(toLatitude);
        direction.setToLongitude(toLongitude);
        direction.setToPlaceId(toPlaceId);
        return direction;
    }

    public static Direction findDirection(Realm realm, float fromLatitude, float fromLongitude, float toLatitude, float toLongitude,
                                          String fromPlaceId, String toPlaceId) {
        // Returns the first row that matches all six values, or null when none does.
        return realm
                .where(Direction.class)
                .equalTo("fromLatitude", fromLatitude)
                .equalTo("fromLongitude", fromLongitude)
                .equalTo("fromPlaceId", fromPlaceId)
                .equalTo("toLatitude", toLatitude)
                .equalTo("toLongitude", toLongitude)
                .equalTo("toPlaceId", toPlaceId)
                .findFirst();
    }

    /**
     * Null when no row has this id.
     */
    public static Direction findById(Realm realm, String id) {
        return realm
                .where(Direction.class)
                .equalTo("id", id)
                .findFirst();
    }

    /**
     * Changes the flag on the managed object, so the caller must hold a write transaction.
     */
    public static void toggleFavorite(Direction direction) {
        if (direction.isFavorite()) {
            direction.setFavorite(false);
        } else {
            direction.setFavorite(true);
        }
    }

    /**
     * Realm query results typed as List, usable only while the realm stays open.
     */
    public static List<Direction> findFavorites(Realm realm) {
        return realm
                .where(Direction.class)
                .equalTo("isFavorite", true)
                .findAll();
    }
}
