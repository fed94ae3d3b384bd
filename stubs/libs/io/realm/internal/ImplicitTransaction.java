// Stand-in for the Realm library (io.realm.internal.ImplicitTransaction): one per Realm file (path),
// shared by every Realm instance opened on it; holds that file's tables in memory, its schema
// version and the write lock of its transactions.
package io.realm.internal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class ImplicitTransaction {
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
