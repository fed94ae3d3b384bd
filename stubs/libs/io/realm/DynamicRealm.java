// Stand-in for the Realm library (io.realm.DynamicRealm): the Realm file as a migration sees it.
package io.realm;

import io.realm.internal.ImplicitTransaction;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(ImplicitTransaction transaction) {
        schema = new RealmSchema(transaction);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
