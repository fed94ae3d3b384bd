/*
 * Persists a search result as a random id plus the ordered list of stations it returned, read back
 * by StationSearchDao.
 */
package at.mobility.data.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class StationSearch extends RealmObject {
    private String id;
    private RealmList<Station> stations;

    public RealmList<Station> getStations() {
        return stations;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
