// Stand-in for the Realm library (io.realm.internal.Table): columns (type, nullable, link target,
// search index), the primary key and the rows of one class, in memory. Short and real names as
// the generated proxies call them.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Table {
    final ImplicitTransaction tx;
    private final String name;
    private final List<String> names = new ArrayList<>();
    private final List<RealmFieldType> types = new ArrayList<>();
    private final List<Boolean> nullables = new ArrayList<>();
    private final List<Table> targets = new ArrayList<>();
    private final Set<Long> indexed = new HashSet<>();
    private long primaryKey = -2;
    final List<Row> rows = new ArrayList<>();

    Table(ImplicitTransaction tx, String name) {
        this.tx = tx;
        this.name = name;
    }

    private long add(RealmFieldType type, String columnName, boolean nullable, Table target) {
        names.add(columnName);
        types.add(type);
        nullables.add(nullable);
        targets.add(target);
        for (Row row : rows) {
            row.v.add(initial(names.size() - 1));
        }
        return names.size() - 1;
    }

    /** The value a new cell holds: null when nullable, else the type's zero, "" or the epoch. */
    Object initial(int column) {
        RealmFieldType type = types.get(column);
        if (type == RealmFieldType.LIST) return new ArrayList<Row>();
        if (nullables.get(column) || type == RealmFieldType.OBJECT) return null;
        switch (type) {
            case BOOLEAN: return false;
            case FLOAT: return 0f;
            case DOUBLE: return 0d;
            case STRING: return "";
            case DATE: return new Date(0);
            default: return 0L;
        }
    }

    public long a(RealmFieldType type, String columnName, boolean nullable) {
        return add(type, columnName, nullable, null);
    }

    public long addColumn(RealmFieldType type, String columnName, boolean nullable) {
        return a(type, columnName, nullable);
    }

    public long a(RealmFieldType type, String columnName, Table target) {
        return add(type, columnName, type == RealmFieldType.OBJECT, target);
    }

    public long addColumnLink(RealmFieldType type, String columnName, Table target) {
        return a(type, columnName, target);
    }

    /** An empty name means no primary key. */
    public void b(String columnName) {
        primaryKey = columnName.isEmpty() ? -2 : a(columnName);
    }

    public void setPrimaryKey(String columnName) {
        b(columnName);
    }

    public long e() {
        return primaryKey;
    }

    public void j(long column) {
        indexed.add(column);
    }

    public boolean l(long column) {
        return indexed.contains(column);
    }

    /** -1 when there is no column of that name. */
    public long a(String columnName) {
        return names.indexOf(columnName);
    }

    public long c() {
        return names.size();
    }

    public long getColumnCount() {
        return c();
    }

    public String c(long column) {
        return names.get((int) column);
    }

    public String getColumnName(long column) {
        return c(column);
    }

    public RealmFieldType d(long column) {
        return types.get((int) column);
    }

    public RealmFieldType getColumnType(long column) {
        return d(column);
    }

    public boolean b(long column) {
        return nullables.get((int) column);
    }

    public boolean isColumnNullable(long column) {
        return b(column);
    }

    public Table g(long column) {
        return targets.get((int) column);
    }

    public Table getLinkTarget(long column) {
        return g(column);
    }

    public boolean a(Table other) {
        // Only the very same table counts here; Realm compares the two tables' column specs, so
        // separate tables with equal columns match too.
        return this == other;
    }

    public boolean hasSameSchema(Table other) {
        return a(other);
    }

    public String k() {
        return name;
    }

    public String getName() {
        return name;
    }

    /** Index of the first row holding the value in the column, -1 when none does. */
    public long a(long column, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(rows.get(i).get(column))) return i;
        }
        return -1;
    }

    public Row h(long index) {
        return rows.get((int) index);
    }

    public long size() {
        return rows.size();
    }

    public Row addEmptyRow() {
        tx.checkWrite();
        Row row = new Row(this);
        for (int i = 0; i < names.size(); i++) {
            row.v.add(initial(i));
        }
        rows.add(row);
        return row;
    }

    /** Deletes the row; links to it are cleared and it is taken out of every link list. */
    public void remove(long index) {
        tx.checkWrite();
        Row gone = rows.remove((int) index);
        gone.t = null;
        for (Table table : tx.tables.values()) {
            for (Row row : table.rows) {
                for (int i = 0; i < row.v.size(); i++) {
                    Object cell = row.v.get(i);
                    if (cell == gone) row.v.set(i, null);
                    else if (cell instanceof List) ((List<?>) cell).removeIf(r -> r == gone);
                }
            }
        }
    }
}
