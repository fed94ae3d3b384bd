/*
 * Keeps one lazily opened Realm per RealmProvider instance and wraps write work around it.
 * obtainRealm opens the realm and begins a transaction, callers write through getRealm, and
 * commitAndClose commits and releases the instance. The methods that open, begin, commit or close
 * are synchronized on this; getRealm and initializeRealm are not. All instances share one static
 * configuration built on the first open.
 */
package at.mobility.data.realm;

import android.content.Context;

import at.mobility.data.realm.model.TransportationTypeDao;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmMigrationNeededException;

import timber.log.Timber;

public class RealmProvider {

    /**
     * Built on the first open and reused by every RealmProvider, so all of them share the file
     * name, schema version and migration.
     */
    private static RealmConfiguration configuration;
    private Realm realm;

    /**
     * Returns the cached instance when one is open; otherwise it opens one. If opening throws
     * RealmMigrationNeededException, the error is logged, null is returned and the next call tries
     * again.
     */
    public synchronized Realm openRealm(Context context) {
        if (realm == null) {
            try {
                realm = Realm.getInstance(buildConfiguration(context));
                Timber.i("Starting realm instance %s, context %s", realm, context);
            } catch (RealmMigrationNeededException e) {
                Timber.e(e, "Migration missing!");
            }
        }
        return realm;
    }

    /**
     * Begins a transaction on the cached instance; the caller ends it with commitAndClose.
     */
    public synchronized Realm obtainRealm(Context context) {
        Realm realm = openRealm(context);
        realm.beginTransaction();
        return realm;
    }

    public synchronized void closeRealm(Context context) {
        if (realm != null) {
            Timber.i("Stopping realm instance %s, context %s", realm, context);
            realm.close();
            // Clearing the field makes the next openRealm create a fresh instance.
            realm = null;
        }
    }

    public synchronized void commitAndClose(Context context) {
        realm.commitTransaction();
        closeRealm(context);
    }

    public Realm getRealm() {
        return realm;
    }

    /**
     * Runs one write transaction at startup. When TransportationTypeDao.isEmpty reports true,
     * seedDefaults runs in the same transaction; the transaction then commits and the realm
     * closes. Exceptions are logged and not rethrown.
     */
    public void initializeRealm(Context context) {
        try {
            obtainRealm(context);
            if (TransportationTypeDao.isEmpty(getRealm())) {
                TransportationTypeDao.seedDefaults(getRealm());
            }
            commitAndClose(context);
        } catch (Exception e) {
            Timber.w("Failed to setup Realm", e);
        }
    }

    private static RealmConfiguration buildConfiguration(Context context) {
        if (configuration == null) {
            // Version 1 together with Migration lets files at version 0 be upgraded instead of
            // failing with RealmMigrationNeededException.
            configuration = new RealmConfiguration.Builder(context)
                    .name("default0")
                    .schemaVersion(1L)
                    .migration(new Migration())
                    .build();
        }
        return configuration;
    }
}
