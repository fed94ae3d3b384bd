/*
 * Upgrades the stored Realm schema when the file's version is older than the configured one. Realm
 * calls migrate with the stored version and the target version before it opens the file.
 */
package at.mobility.data.realm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Version 0 -> 1: adds the KeyValue class and Departure.delayInMinutes
        if (oldVersion == 0) {
            // A primary key on key keeps each key unique, which matches how KeyValue is declared
            // and looked up.
            schema.create("KeyValue")
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class);

            // Existing Departure rows gain delayInMinutes and read it as the int default of 0.
            schema.get("Departure")
                    .addField("delayInMinutes", int.class);

            oldVersion++;
        }
    }
}
