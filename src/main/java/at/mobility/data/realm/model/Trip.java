/*
 * Persists a planned trip: a uuid key, a date, saved, reversed and expanded flags, a direction and
 * the ordered routes.
 */
package at.mobility.data.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class Trip extends RealmObject {
    /**
     * Looked up by TripDao.findByUuid through the field name string "uuid", so a rename breaks
     * that query.
     */
    private String uuid;

    private Date date;
    private boolean saved;

    private boolean reversed;
    private boolean expanded;
    private Direction direction;
    /**
     * Only a getter exists; callers change the live list itself, which needs a write transaction
     * for a managed trip.
     */
    private RealmList<Route> routes;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public RealmList<Route> getRoutes() {
        return routes;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }
}
