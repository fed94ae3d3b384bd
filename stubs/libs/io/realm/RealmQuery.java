// Stand-in for the Realm library (io.realm.RealmQuery): filters a class's rows (all of them, or a
// link list's) by field values, then finds the first, all or all sorted.
package io.realm;

import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Row> rows;

    RealmQuery(Realm realm, Class<E> clazz, List<Row> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = new ArrayList<>(rows);
    }

    static long column(Realm realm, Class<? extends RealmObject> clazz, String fieldName) {
        // A dotted path through a link is not in this class's map and throws here, where Realm
        // queries follow such links to the linked class's fields.
        Long column = realm.columnIndices.getColumnInfo(clazz).getIndicesMap().get(fieldName);
        if (column == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        return column;
    }

    /** The cell as a comparable value, null when empty. */
    @SuppressWarnings("rawtypes")
    static Comparable value(Row row, long column) {
        if (row.n(column)) return null;
        switch (row.b().d(column)) {
            case STRING: return row.h(column);
            case BOOLEAN: return row.d(column);
            case FLOAT: return row.e(column);
            case DOUBLE: return row.f(column);
            case DATE: return row.g(column);
            default: return row.c(column);
        }
    }

    private RealmQuery<E> keep(String fieldName, Object value) {
        long column = column(realm, clazz, fieldName);
        rows.removeIf(row -> !Objects.equals(value(row, column), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return keep(fieldName, (long) value);
    }

    public RealmQuery<E> equalTo(String fieldName, float value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        long column = column(realm, clazz, fieldName);
        rows.removeIf(row -> row.n(column) || !row.h(column).contains(value));
        return this;
    }

    public RealmResults<E> findAll() {
        realm.e();
        return new RealmResults<>(realm, clazz, rows);
    }

    /** Null when nothing matches. */
    public E findFirst() {
        realm.e();
        return rows.isEmpty() ? null : realm.bind(clazz, rows.get(0));
    }

    /** Empty values first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        long column = column(realm, clazz, fieldName);
        Comparator<Comparable> order = Comparator.nullsFirst(Comparator.naturalOrder());
        // The sortOrder argument is ignored, so rows always sort ascending with empty values
        // first, where Realm sorts in the order it is given.
        rows.sort((x, y) -> order.compare(value(x, column), value(y, column)));
        return findAll();
    }
}
