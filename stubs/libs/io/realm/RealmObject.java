// Stand-in for the Realm library (io.realm.RealmObject): base of the models. A managed object is
// its generated proxy bound to a row; the proxies read the row as `a` or `row` and the Realm as
// `b` or `realm`, so Realm binds every proxy under both names (the same two objects).
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {
    protected Row a;
    protected Row row;
    protected Realm b;
    protected Realm realm;

    /** True while the object is bound to a row that still exists in an open Realm. */
    public boolean isValid() {
        return a != null && a.isAttached() && !b.closed;
    }
}
