package at.mobility.data.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

/**
 * Persisted station. StationDao queries it by the field names "id", "isFavorite" and
 * "distanceInMeters" given as strings, so renaming those fields breaks the queries.
 */
public class Station extends RealmObject {
    private String id;

    private String name;

    private boolean isFavorite;
    /**
     * The text distance and the integer distanceInMeters are set separately; nothing here keeps
     * them in step.
     */
    private String distance;
    private String locality;
    private Date lastUpdated;

    private RealmList<Departure> departures;

    private Coordinate coordinate;

    private int distanceInMeters;

    /**
     * Static helper that queries Departure by the string field names "deleted" and
     * "departureDateTime"; these must match Departure's fields.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public RealmList<Departure> getDepartures() {
        return departures;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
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
