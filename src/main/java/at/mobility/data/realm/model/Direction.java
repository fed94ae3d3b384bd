/*
 * Realm record of a saved trip between two places. Each end has float coordinates, a place id, a
 * place name and a label, and the row has a favorite flag. DirectionDao finds rows by matching
 * both ends' coordinates and place ids, so those six fields act as the lookup key. Names and
 * labels are not part of that match and are set separately.
 */
package at.mobility.data.realm.model;

import io.realm.RealmObject;

public class Direction extends RealmObject {
    /**
     * A random UUID string assigned by DirectionDao.createDirection; findById looks rows up by it.
     */
    private String id;
    /**
     * Queried by the field name isFavorite, as in DirectionDao.findFavorites.
     */
    private boolean isFavorite;

    /**
     * Floats are compared with exact equality in findDirection, so callers must pass the very same
     * float values to reach an existing row.
     */
    private float fromLatitude;
    private float fromLongitude;
    private String fromPlaceId;
    /**
     * Neither createDirection nor findOrCreate fills this field; it stays null until
     * setFromPlaceName is called.
     */
    private String fromPlaceName;
    private String fromLabel;

    private float toLatitude;
    private float toLongitude;
    private String toPlaceId;
    private String toPlaceName;
    private String toLabel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public String getFromLabel() {
        return fromLabel;
    }

    public void setFromLabel(String fromLabel) {
        this.fromLabel = fromLabel;
    }

    public String getToLabel() {
        return toLabel;
    }

    public void setToLabel(String toLabel) {
        this.toLabel = toLabel;
    }

    public float getFromLatitude() {
        return fromLatitude;
    }

    public void setFromLatitude(float fromLatitude) {
        this.fromLatitude = fromLatitude;
    }

    public float getFromLongitude() {
        return fromLongitude;
    }

    public void setFromLongitude(float fromLongitude) {
        this.fromLongitude = fromLongitude;
    }

    public String getFromPlaceId() {
        return fromPlaceId;
    }

    public void setFromPlaceId(String fromPlaceId) {
        this.fromPlaceId = fromPlaceId;
    }

    public String getFromPlaceName() {
        return fromPlaceName;
    }

    public void setFromPlaceName(String fromPlaceName) {
        this.fromPlaceName = fromPlaceName;
    }

    public String getToPlaceName() {
        return toPlaceName;
    }

    public void setToPlaceName(String toPlaceName) {
        this.toPlaceName = toPlaceName;
    }

    public float getToLatitude() {
        return toLatitude;
    }

    public void setToLatitude(float toLatitude) {
        this.toLatitude = toLatitude;
    }

    public float getToLongitude() {
        return toLongitude;
    }

    public void setToLongitude(float toLongitude) {
        this.toLongitude = toLongitude;
    }

    public String getToPlaceId() {
        return toPlaceId;
    }

    public void setToPlaceId(String toPlaceId) {
        this.toPlaceId = toPlaceId;
    }
}
