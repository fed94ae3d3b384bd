// Stand-in for the Realm library (io.realm.RealmSchema): the classes (tables) of a Realm file.
package io.realm;

import io.realm.internal.ImplicitTransaction;

public class RealmSchema {
    private final ImplicitTransaction transaction;

    RealmSchema(ImplicitTransaction transaction) {
        this.transaction = transaction;
    }

    /** Null when the file has no such class. */
    public RealmObjectSchema get(String className) {
        return transaction.a("class_" + className) ? create(className) : null;
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema(transaction.b("class_" + className));
    }
}
