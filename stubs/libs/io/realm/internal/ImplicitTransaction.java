// Stand-in for the Realm library (io.realm.internal.ImplicitTransaction): one per Realm file (path),
// shared by every Realm instance opened on it; holds that file's tables in memory, its schema
// version, the write lock of its transactions and the rows a cancelled transaction restores.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class ImplicitTransaction {
    /**
     * Files exist only in this map, so every table and row is lost when the process ends, where
     * Realm keeps them in the file on disk.
     */
    private static final Map<String, ImplicitTransaction> FILES = new HashMap<>();

    private final String path;
    final Map<String, Table> tables = new LinkedHashMap<>();
    /** Schema version stored in the file; -1 until the file gets its first schema. */
    public long version = -1;
    /** Held by the thread that is inside a write transaction on this file. */
    public final ReentrantLock lock = new ReentrantLock();

    private ImplicitTransaction(String path) {
        this.path = path;
    }

    public static synchronized ImplicitTransaction of(String path) {
        return FILES.computeIfAbsent(path, ImplicitTransaction::new);
    }

    /** The rows of each table and the cells of each row when the write transaction began. */
    private final Map<Table, List<Row>> rowsAtBegin = new HashMap<>();
    private final Map<Row, List<Object>> cellsAtBegin = new IdentityHashMap<>();

    /** Called with the write lock just taken: keeps the rows and cells that rollback restores. */
    public void begin() {
        if (lock.getHoldCount() > 1) {
            return;
        }
        rowsAtBegin.clear();
        cellsAtBegin.clear();
        for (Table table : tables.values()) {
            rowsAtBegin.put(table, new ArrayList<>(table.rows));
            for (Row row : table.rows) {
                List<Object> cells = new ArrayList<>();
                for (Object cell : row.v) {
                    cells.add(cell instanceof List ? new ArrayList<>((List<?>) cell) : cell);
                }
                cellsAtBegin.put(row, cells);
            }
        }
    }

    /** Rows added since begin are dropped (and no longer valid), removed rows and old cells return. */
    @SuppressWarnings("unchecked")
    public void rollback() {
        for (Table table : tables.values()) {
            for (Row row : table.rows) {
                if (!cellsAtBegin.containsKey(row)) {
                    row.t = null;
                }
            }
            table.rows.clear();
            table.rows.addAll(rowsAtBegin.getOrDefault(table, Collections.emptyList()));
            for (Row row : table.rows) {
                row.t = table;
                List<Object> cells = cellsAtBegin.get(row);
                for (int i = 0; i < cells.size(); i++) {
                    if (row.v.get(i) instanceof List) {
                        ((List<Object>) row.v.get(i)).clear();
                        ((List<Object>) row.v.get(i)).addAll((List<?>) cells.get(i));
                    } else {
                        row.v.set(i, cells.get(i));
                    }
                }
            }
        }
    }

    void checkWrite() {
        if (!lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public boolean a(String name) {
        return tables.containsKey(name);
    }

    public boolean hasTable(String name) {
        return a(name);
    }

    /** Returns the table, creating an empty one when the file has none of that name. */
    public Table b(String name) {
        return tables.computeIfAbsent(name, n -> new Table(this, n));
    }

    public Table getTable(String name) {
        return b(name);
    }

    public String f() {
        return path;
    }

    public String getPath() {
        return path;
    }
}
