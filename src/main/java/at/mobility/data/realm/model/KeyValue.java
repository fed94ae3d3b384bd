/*
 * Realm record that pairs a unique string key with a string value. KeyValueDao keeps the install
 * id, email and session token in these rows.
 */
package at.mobility.data.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class KeyValue extends RealmObject {
    /**
     * Keeps each key unique; Migration declares the same attribute when it creates the class.
     */
    @PrimaryKey
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
