// Stand-in for the Realm library (io.realm.RealmResults): the objects a query found, in order.
package io.realm;

import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Row> rows;

    RealmResults(Realm realm, Class<E> clazz, List<Row> rows) {
        this.realm = realm;
        this.clazz = clazz;
        // The rows are copied once, so later inserts and deletes don't show here, unlike Realm's
        // live, auto-updating results.
        this.rows = new ArrayList<>(rows);
    }

    @Override
    public E get(int location) {
        realm.e();
        return realm.bind(clazz, rows.get(location));
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every object of these results from the Realm. */
    @Override
    public void clear() {
        realm.e();
        for (Row row : rows) {
            if (row.isAttached()) row.b().remove(row.c());
        }
        rows.clear();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, rows);
    }
}
