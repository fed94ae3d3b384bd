/*
 * Persists a transportation type as an int id and a comma-separated name string; the ids are the
 * fixed keys seeded and switched on in TransportationTypeDao.
 */
package at.mobility.data.realm.model;

import io.realm.RealmObject;

public class TransportationType extends RealmObject {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
