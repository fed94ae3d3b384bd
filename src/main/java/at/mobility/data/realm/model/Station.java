/*
 * Persists a public transport stop as a Realm object: identifiers, favorite flag, display name,
 * city, update time, a location, a cached distance and its list of departures.
 * getUpcomingDepartures queries that list, and StationDao queries stations by the literal field
 * names id, isFavorite and distanceInMeters, so renaming those fields breaks the queries at
 * runtime.
 */
package at.mobility.data.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

public class Station extends RealmObject {
    /**
     * Random UUID string assigned by StationDao.findOrCreate when it creates a new station.
     */
    private String id;

    private String externalId;

    private boolean isFavorite;
    /**
     * The station's display name (the list's row and the detail title). The distance from the
     * user is the separate distanceInMeters.
     */
    private String name;
    private String city;
    private Date updatedAt;

    private RealmList<Departure> departures;

    private Coordinate coordinate;

    /**
     * Sort key for StationDao.getFavoritesByDistance; it stays 0 until something sets it.
     */
    private int distanceInMeters;

    /**
     * Filters only on the deleted flag, not on the current time, and sorts by departureDateTime,
     * oldest first; both field names are strings that must match Departure's fields.
     */
    public static RealmResults<Departure> getUpcomingDepartures(Station station) {
        return station.getDepartures().where()
                .equalTo("deleted", false)
                .findAllSorted("departureDateTime", Sort.ASCENDING);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<Departure> getDepartures() {
        return departures;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    public int getDistanceInMeters() {
        return distanceInMeters;
    }

    public void setDistanceInMeters(int distanceInMeters) {
        this.distanceInMeters = distanceInMeters;
    }

}
