// Stand-in for the Realm library (io.realm.RealmMigration): run when the file's schema version is
// not the configured one.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
