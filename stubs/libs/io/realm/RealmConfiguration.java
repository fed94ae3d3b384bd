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

        /** name */
        public Builder a(String name) {
            this.name = name;
            return this;
        }

        /** schemaVersion */
        public Builder a(long version) {
            this.version = version;
            return this;
        }

        /** migration */
        public Builder a(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /** build */
        public RealmConfiguration a() {
            return new RealmConfiguration(this);
        }
    }
}
