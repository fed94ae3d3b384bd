/*
 * Opens a Realm file at schema version 1, then reopens it at version 2 with a migration that adds
 * a third column to the Coordinate table, and expects the generated CoordinateRealmProxy's table
 * validation to refuse that table with RealmMigrationNeededException.
 */
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmMigrationNeededException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class RealmProxyValidationTest {

    @Test
    public void aTableThatNoLongerMatchesItsProxyNeedsAMigration() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh name gives a file that no earlier run opened, so the first open creates the
        // tables at version 1.
        String name = UUID.randomUUID().toString();
        Realm.getInstance(new RealmConfiguration.Builder(context).name(name).schemaVersion(1L).build()).close();
        RealmConfiguration changed = new RealmConfiguration.Builder(context).name(name).schemaVersion(2L)
                .migration((realm, oldVersion, newVersion) -> realm.getSchema().get("Coordinate").addField("altitude", double.class))
                .build();
        try {
            Realm.getInstance(changed);
            fail("CoordinateRealmProxy.validateTable accepted three columns");
        } catch (RealmMigrationNeededException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("expected 2 but was 3"));
        }
    }
}
