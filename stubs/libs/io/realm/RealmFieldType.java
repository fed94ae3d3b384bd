// Stand-in for the Realm library (io.realm.RealmFieldType): the column types the proxies create.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, FLOAT, DOUBLE, DATE, OBJECT, LIST
}
