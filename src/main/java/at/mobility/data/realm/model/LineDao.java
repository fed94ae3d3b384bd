/*
 * Static helpers that create, find and mark favorite Line rows on a Realm the caller passes in.
 * createLine gives a row a random UUID id and leaves every other field unset.
 * getFavoriteExternalIds collects the external ids of favorite lines without duplicates.
 */
package at.mobility.data.realm.model;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LineDao {
    public static Line findOrCreate(Realm realm, String externalId, String name) {
        Line line = findByField(realm, externalId, name);
        return line != null ? line : createLine(realm);
    }

    public static Line createLine(Realm realm) {
        Line line = realm.createObject(Line.class);
        line.setId(UUID.randomUUID().toString());
        return line;
    }

    public static Line findById(Realm realm, String id) {
        return realm
                .where(Line.class)
                .equalTo("id", id)
                .findFirst();
    }

    /**
     * Generic lookup: field is the Realm field name and id is the value to match; returns the
     * first row or null.
     */
    public static Line findByField(Realm realm, String field, String id) {
        return realm
                .where(Line.class)
                .equalTo(field, id)
                .findFirst();
    }

    /**
     * Works on the departures passed in rather than running a query: every line whose name equals
     * the given name gets the flag, so several departures that share a line all update. Setting
     * the flag on managed lines needs a write transaction.
     */
    public static void setFavoriteByName(boolean favorite, String name, List<Departure> data) {
        for (int i = 0; i < data.size(); i++) {
            Line line = data.get(i).getLine();
            if (line.getName().equals(name)) {
                line.setFavorite(favorite);
            }
        }
    }

    public static List<String> getFavoriteExternalIds(Realm realm) {
        List<String> externalIds = new ArrayList<>();
        // favorite lines, then distinct by externalId
        List<Line> favorites = realm
                .where(Line.class)
                .equalTo("isFavorite", true)
                .findAll();
        // Example: favorites with external ids X1, X2, X1 give [X1, X2] in first-seen order; a
        // null external id is also kept once.
        for (Line favorite : favorites) {
            if (!externalIds.contains(favorite.getExternalId())) {
                externalIds.add(favorite.getExternalId());
            }
        }
        return externalIds;
    }
}
