/*
 * Maps TransportationType onto class_TransportationType rows through an int id column and a
 * nullable name column, each reached at an index from TransportationTypeColumnInfo after realm.e()
 * runs. createTable makes the table when absent. validateTable checks an existing one by name and
 * nullability and returns the column info the constructor casts. copyOrUpdate keeps objects
 * already in the target file; otherwise copy inserts a fresh row with both values. hashCode and
 * equals identify the stored row by path, table name and row index.
 */
package io.realm;

import at.mobility.data.realm.model.TransportationType;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Proxy for TransportationType over "class_TransportationType": a non-nullable integer "id" and a
 * nullable "name". There is no primary key; TransportationTypeDao keeps one row per id.
 */
public class TransportationTypeRealmProxy extends TransportationType
        implements RealmObjectProxy {

    static final class TransportationTypeColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long nameIndex;

        /**
         * Resolves both indices by field name once and registers them in indicesMap, which is
         * handed to a after both are known.
         */
        TransportationTypeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.idIndex = a(path, table, "TransportationType", "id");
            indicesMap.put("id", this.idIndex);
            this.nameIndex = a(path, table, "TransportationType", "name");
            indicesMap.put("name", this.nameIndex);

            a(indicesMap);
        }
    }

    private final TransportationTypeColumnInfo columnInfo;

    private static final List<String> fieldNames;
    static {
        List<String> fieldNamesList = new ArrayList<String>();
        fieldNamesList.add("id");
        fieldNamesList.add("name");
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    TransportationTypeRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TransportationTypeColumnInfo) columnInfo;
    }

    @Override
    public int getId() {
        realm.e();
        // The stored value comes back as a long and is narrowed with an int cast, keeping only its
        // low 32 bits; for example, 4294967297 reads as 1. setId only ever writes int values.
        return (int) row.c(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.e();
        // The int widens to long. There is no null branch, because createTable adds id with the
        // flag false and validateTable refuses an id that passes table.b.
        row.a(columnInfo.idIndex, value);
    }

    @Override
    public String getName() {
        realm.e();
        return row.h(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        realm.e();
        // name is the only nullable field: null goes to row.o and never reaches row.a.
        if (value == null) {
            row.o(columnInfo.nameIndex);
            return;
        }
        row.a(columnInfo.nameIndex, value);
    }

    public static Table createTable(ImplicitTransaction transaction) {
        // An existing table is returned without looking at its columns. Only an absent one is
        // built, with id then name, the order fieldNames lists.
        if (!transaction.a("class_TransportationType")) {
            Table table = transaction.b("class_TransportationType");
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.STRING, "name", true);
            table.b("");
            return table;
        }
        return transaction.b("class_TransportationType");
    }

    public static TransportationTypeColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_TransportationType")) {
            throw new RealmMigrationNeededException(transaction.f(), "The TransportationType class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_TransportationType");
        // Any column count other than two is rejected before types are read, which also keeps the
        // fixed two-step loop below inside the table.
        if (table.c() != 2) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 2 but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        final TransportationTypeColumnInfo columnInfo = new TransportationTypeColumnInfo(transaction.f(), table);

        // Types are looked up by name in the map, so the two columns may sit in either order as
        // long as column info resolves both names.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // Nullability is checked in opposite directions: id must fail table.b and name must pass
        // it, matching the false and true flags createTable uses.
        if (table.b(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.b(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_TransportationType";
    }

    public static TransportationType copyOrUpdate(Realm realm, TransportationType object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Same path means the object already lives in this file, so it is returned unchanged. A
        // null realm marks an unmanaged object, which is always copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static TransportationType copy(Realm realm, TransportationType newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Always inserts a new row, and update is not consulted, so copying two objects with id 6
        // yields two rows with id 6.
        TransportationType realmObject = realm.createObject(TransportationType.class);
        // Recording the source first lets callers sharing this cache map the same source object to
        // this proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        // id prints as a number and a null name as the text null, for example TransportationType =
        // [{id:6},{name:null}].
        return "TransportationType = [{id:" + getId() + "},{name:" + (getName() != null ? getName() : "null") + "}]";
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.b().k();
        long rowIndex = row.c();

        // Hashes the same row identity that equals compares; the long index is folded to 32 bits
        // by XOR of its halves.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is per stored row, not per value: two rows with equal id and name compare
        // unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransportationTypeRealmProxy other = (TransportationTypeRealmProxy) o;
        return realm.getPath().equals(other.realm.getPath())
                && row.b().k().equals(other.row.b().k())
                && row.c() == other.row.c();
    }
}
