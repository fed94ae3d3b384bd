// Stand-in for the Realm library (io.realm.internal.RealmProxyMediator): what the generated
// io.realm.DefaultRealmModuleMediator answers, so that Realm knows the models and their proxies.
package io.realm.internal;

import io.realm.RealmObject;

import java.util.List;

public abstract class RealmProxyMediator {
    /**
     * Realm's mediator declares more abstract methods, copyOrUpdate and the JSON ones among them;
     * this stub asks for only these four.
     */
    public abstract List<Class<? extends RealmObject>> getModelClasses();

    public abstract Table createTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction);

    public abstract ColumnInfo validateTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction);

    public abstract <E extends RealmObject> E newInstance(Class<E> clazz, ColumnInfo columnInfo);
}
