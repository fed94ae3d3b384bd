// Stand-in for the Realm library (io.realm.Realm 0.87 API, not served for the JVM): an instance on
// one in-memory Realm file shared by every instance of the same configuration. Opening creates
// the tables through the generated proxies (new file) or runs the migration (other schema
// version), then validates every table; objects are created and returned as their proxies.
// The generated proxies also call checkIfValid as e().
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final RealmProxyMediator MEDIATOR = mediator();

    private final ImplicitTransaction t;
    final ColumnIndices columnIndices;
    boolean closed;

    private Realm(ImplicitTransaction t, ColumnIndices columnIndices) {
        this.t = t;
        this.columnIndices = columnIndices;
    }

    private static RealmProxyMediator mediator() {
        try {
            return (RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        ImplicitTransaction t = ImplicitTransaction.of(configuration.path);
        Map<Class<? extends RealmObject>, ColumnInfo> infos = new HashMap<>();
        synchronized (t) {
            if (t.version == -1) {
                for (Class<? extends RealmObject> clazz : MEDIATOR.getModelClasses()) {
                    MEDIATOR.createTable(clazz, t);
                }
                t.version = configuration.version;
            } else if (t.version != configuration.version) {
                if (configuration.migration == null) {
                    throw new RealmMigrationNeededException(t.f(), "Realm on disk need to migrate from v" + t.version + " to v" + configuration.version);
                }
                configuration.migration.migrate(new DynamicRealm(t), t.version, configuration.version);
                t.version = configuration.version;
            }
            for (Class<? extends RealmObject> clazz : MEDIATOR.getModelClasses()) {
                infos.put(clazz, MEDIATOR.validateTable(clazz, t));
            }
        }
        // A new instance on every call, unlike Realm, which returns the thread's cached instance
        // for the same configuration.
        return new Realm(t, new ColumnIndices(infos));
    }

    /** Waits while another thread is in a write transaction on the same file. */
    public void beginTransaction() {
        e();
        t.lock.lock();
        t.begin();
    }

    public void commitTransaction() {
        e();
        // Writes already went straight to the file, so committing only releases the lock; Realm
        // instead makes the writes visible to others only at commit.
        t.lock.unlock();
    }

    /** Undoes every write since beginTransaction, then ends the transaction. */
    public void cancelTransaction() {
        e();
        t.rollback();
        t.lock.unlock();
    }

    public void close() {
        // Only marks this instance unusable while the shared file and its data stay, unlike Realm,
        // which counts open instances per thread and releases the file when the last one closes.
        closed = true;
    }

    /** checkIfValid */
    public void e() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void checkIfValid() {
        e();
    }

    public String getPath() {
        return t.f();
    }

    public Table getTable(Class<? extends RealmObject> clazz) {
        return t.b("class_" + clazz.getSimpleName());
    }

    <E extends RealmObject> E bind(Class<E> clazz, Row row) {
        E object = MEDIATOR.newInstance(clazz, columnIndices.getColumnInfo(clazz));
        object.a = object.row = row;
        object.b = object.realm = this;
        return object;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        e();
        return bind(clazz, getTable(clazz).addEmptyRow());
    }

    /** Creates the object with the primary key value set. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKey) {
        E object = createObject(clazz);
        long column = getTable(clazz).e();
        if (primaryKey instanceof Number) {
            object.a.a(column, ((Number) primaryKey).longValue());
        } else {
            object.a.a(column, (String) primaryKey);
        }
        return object;
    }

    /** The object of that row index. */
    public <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        e();
        return bind(clazz, getTable(clazz).h(rowIndex));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        e();
        Table table = getTable(clazz);
        List<Row> rows = new ArrayList<>();
        for (long i = 0; i < table.size(); i++) {
            rows.add(table.h(i));
        }
        return new RealmQuery<>(this, clazz, rows);
    }
}
