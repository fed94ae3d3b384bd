// Stand-in for the Realm library (io.realm.RealmList): a managed link list (LinkView) of an
// object, read as the proxies of its target class.
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmObject> extends AbstractList<E> {
    private final Class<E> clazz;
    private final LinkView view;
    private final Realm realm;

    RealmList(Class<E> clazz, LinkView view, Realm realm) {
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
    }

    @Override
    public E get(int location) {
        realm.e();
        return realm.bind(clazz, view.getUncheckedRow(location));
    }

    @Override
    public int size() {
        realm.e();
        return (int) view.size();
    }

    /** Links the managed object at the end. */
    @Override
    public boolean add(E object) {
        realm.e();
        // No check that the object is non-null and managed, unlike Realm, which throws
        // IllegalArgumentException.
        view.add(object.a.c());
        return true;
    }

    @Override
    public void clear() {
        realm.e();
        view.clear();
    }

    public RealmQuery<E> where() {
        realm.e();
        List<Row> rows = new ArrayList<>();
        for (long i = 0; i < view.size(); i++) {
            rows.add(view.getUncheckedRow(i));
        }
        return new RealmQuery<>(realm, clazz, rows);
    }

    public E getFirst() {
        return get(0);
    }

    public E getLast() {
        return get(size() - 1);
    }
}
