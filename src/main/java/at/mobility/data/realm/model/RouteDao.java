/*
 * Looks up a Route by its id field and returns the first match, or null when none matches.
 */
package at.mobility.data.realm.model;

import io.realm.Realm;

public class RouteDao {

    public static Route findById(Realm realm, String id) {
        return realm
                .where(Route.class)
                .equalTo("id", id)
                .findFirst();
    }
}
