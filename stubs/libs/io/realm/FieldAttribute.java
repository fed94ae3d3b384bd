// Stand-in for the Realm library (io.realm.FieldAttribute): attributes a migration gives a field.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
