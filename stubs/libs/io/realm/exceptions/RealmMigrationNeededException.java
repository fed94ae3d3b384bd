// Stand-in for the Realm library (io.realm.exceptions.RealmMigrationNeededException): the schema
// in the Realm file does not match the model classes.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String realmPath, String detailMessage) {
        // The path is appended to the message here; Realm keeps the message as given and returns
        // the path from getPath().
        super(detailMessage + " (" + realmPath + ")");
    }
}
