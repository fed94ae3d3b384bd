// Stand-in for the Realm library (io.realm.internal.Row): the cells of one table row in memory,
// read and written under the short and real names the generated proxies call.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Row {
    Table t;
    /**
     * Cells are held in this Java list, one per column index, whereas Realm keeps row data in its
     * native storage.
     */
    final List<Object> v = new ArrayList<>();

    Row(Table t) {
        this.t = t;
    }

    private Table table() {
        if (t == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        return t;
    }

    Object get(long column) {
        table();
        return v.get((int) column);
    }

    private void set(long column, Object value) {
        table().tx.checkWrite();
        v.set((int) column, value);
    }

    /** False once the row is deleted. */
    public boolean isAttached() {
        return t != null;
    }

    public Table b() {
        return t;
    }

    public Table getTable() {
        return t;
    }

    public long c() {
        // The index comes from a linear search of the table's row list and is -1 if the row is not
        // there, whereas Realm reads the index from its native row.
        return table().rows.indexOf(this);
    }

    public long getIndex() {
        return c();
    }

    public String h(long column) {
        return (String) get(column);
    }

    public void a(long column, String value) {
        set(column, value);
    }

    public long c(long column) {
        return (Long) get(column);
    }

    public void a(long column, long value) {
        set(column, value);
    }

    public boolean d(long column) {
        return (Boolean) get(column);
    }

    public void a(long column, boolean value) {
        set(column, value);
    }

    public float e(long column) {
        return (Float) get(column);
    }

    public void a(long column, float value) {
        set(column, value);
    }

    public double f(long column) {
        return (Double) get(column);
    }

    public void a(long column, double value) {
        set(column, value);
    }

    public Date g(long column) {
        return (Date) get(column);
    }

    public Date getDate(long column) {
        return g(column);
    }

    public void a(long column, Date value) {
        set(column, new Date(value.getTime()));
    }

    public void setDate(long column, Date value) {
        a(column, value);
    }

    public boolean n(long column) {
        return get(column) == null;
    }

    public boolean isNull(long column) {
        return n(column);
    }

    public void o(long column) {
        set(column, null);
    }

    public void setNull(long column) {
        o(column);
    }

    public boolean k(long column) {
        return get(column) == null;
    }

    public boolean isNullLink(long column) {
        return k(column);
    }

    /** Index of the linked row in the target table. */
    public long j(long column) {
        return ((Row) get(column)).c();
    }

    public long getLink(long column) {
        return j(column);
    }

    public void m(long column) {
        set(column, null);
    }

    public void nullifyLink(long column) {
        m(column);
    }

    public void b(long column, long targetIndex) {
        set(column, t.g(column).h(targetIndex));
    }

    public void setLink(long column, long targetIndex) {
        b(column, targetIndex);
    }

    @SuppressWarnings("unchecked")
    public LinkView l(long column) {
        return new LinkView(t.g(column), (List<Row>) get(column));
    }
}
