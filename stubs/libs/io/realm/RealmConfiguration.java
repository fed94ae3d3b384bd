// Stand-in for the Realm library (io.realm.RealmConfiguration): which Realm file (the name under
// the context's files directory), its schema version and its migration.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
    final String path;
    final long version;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        path = new File(builder.dir, builder.name).getAbsolutePath();
        version = builder.version;
        migration = builder.migration;
    }

    public static class Builder {
        private final File dir;
        private String name = "default.realm";
        private long version;
        private RealmMigration migration;

        public Builder(Context context) {
            dir = context.getFilesDir();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long version) {
            // No check on negative versions, unlike Realm, which throws IllegalArgumentException.
            this.version = version;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
