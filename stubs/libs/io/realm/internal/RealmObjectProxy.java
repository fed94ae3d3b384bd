// Stand-in for the Realm library (io.realm.internal.RealmObjectProxy): marks the generated proxies.
package io.realm.internal;

public interface RealmObjectProxy {
}
