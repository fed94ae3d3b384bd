/*
 * Maps the Coordinate model onto the "class_Coordinate" table, whose two non-nullable DOUBLE
 * columns are latitude and longitude. initTable creates that table when the transaction lacks it.
 * validateTable checks an existing one and returns the CoordinateColumnInfo that the constructor
 * casts and keeps, so the getters and setters can pass its indices to a. copyOrUpdate and copy
 * turn a Coordinate into one held by the given realm, recording each conversion in the caller's
 * cache map. equals and hashCode identify an object by b.getPath(), the table name from a.b().k()
 * and a.c().
 */
package io.realm;

import at.mobility.data.realm.model.Coordinate;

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

public class CoordinateRealmProxy extends Coordinate
        implements RealmObjectProxy {

    /**
     * Set once by the constructor; every getter and setter reads its latitudeIndex or
     * longitudeIndex to address the column.
     */
    private final CoordinateRealmProxy$CoordinateColumnInfo columnInfo;

    /**
     * Field names in the same order initTable adds the columns, wrapped so the list cannot be
     * modified.
     */
    private static final List<String> fieldNames;

    static {
        List<String> list = new ArrayList<String>();
        list.add("latitude");
        list.add("longitude");
        fieldNames = Collections.unmodifiableList(list);
    }

    /**
     * The cast makes any ColumnInfo other than a CoordinateColumnInfo, such as a
     * DepartureColumnInfo, fail here with ClassCastException.
     */
    CoordinateRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CoordinateRealmProxy$CoordinateColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public double getLatitude() {
        // Every accessor in this class calls b.e() before it reads or writes through a.
        b.e();
        return (double) this.a.f(columnInfo.latitudeIndex);
    }

    @Override
    public void setLatitude(double value) {
        b.e();
        // No null check is needed: a primitive double can't be null, matching the non-nullable
        // column initTable creates.
        this.a.a(columnInfo.latitudeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double getLongitude() {
        b.e();
        return (double) this.a.f(columnInfo.longitudeIndex);
    }

    @Override
    public void setLongitude(double value) {
        b.e();
        this.a.a(columnInfo.longitudeIndex, value);
    }

    /**
     * When transaction.a("class_Coordinate") is false, the table is built with both columns.
     * Otherwise the existing table comes back untouched and its columns are not checked, which is
     * left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Coordinate")) {
            Table table = transaction.b("class_Coordinate");
            // The false third argument matches validateTable, which rejects either column when
            // table.b reports it as accepting null.
            table.a(RealmFieldType.DOUBLE, "latitude", false);
            table.a(RealmFieldType.DOUBLE, "longitude", false);
            table.b("");
            return table;
        }
        return transaction.b("class_Coordinate");
    }

    /**
     * Checks run in a fixed order, and the first failure throws RealmMigrationNeededException with
     * transaction.f() and a message. For example, a table with three columns fails at once with
     * "expected 2 but was 3" before any name is looked at. The column info is returned only when
     * the table exists and both fields pass.
     */
    public static CoordinateRealmProxy$CoordinateColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.a("class_Coordinate")) {
            Table table = transaction.b("class_Coordinate");
            final long columnCount = table.c();
            if (columnCount != 2) {
                throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 2 but was " + columnCount);
            }
            // Built from every column's name and type, so the presence and type checks below are
            // plain map lookups; a repeated name would keep only the last column's type.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.c(i), table.d(i));
            }

            // Created before the name checks because the nullability checks need its indices.
            final CoordinateRealmProxy$CoordinateColumnInfo columnInfo = new CoordinateRealmProxy$CoordinateColumnInfo(transaction.f(), table);

            if (!columnTypes.containsKey("latitude")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("latitude") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'double' for field 'latitude' in existing Realm file.");
            }
            // A true result from table.b for the latitude index is treated as a nullable column,
            // which the primitive double field cannot represent.
            if (table.b(columnInfo.latitudeIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'latitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'latitude' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("longitude")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("longitude") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'double' for field 'longitude' in existing Realm file.");
            }
            if (table.b(columnInfo.longitudeIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'longitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'longitude' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            return columnInfo;
        }
        // Reached only when the transaction has no class_Coordinate table at all.
        throw new RealmMigrationNeededException(transaction.f(), "The Coordinate class is missing from the schema for this Realm.");
    }

    public static String getTableName() {
        return "class_Coordinate";
    }

    /**
     * An object whose b is already set and matches this realm by getPath() is returned as it is. Any
     * other object gets a new row. The update flag has no effect for this class.
     */
    public static Coordinate copyOrUpdate(Realm realm, Coordinate object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Objects already managed by this Realm are returned as they are
        if (object.b != null && object.b.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always creates a fresh object through realm.createObject, even when an equal coordinate
     * already exists, and never reads update. The cache entry maps the source object to the new
     * one before any field is copied.
     */
    public static Coordinate copy(Realm realm, Coordinate newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        Coordinate realmObject = realm.createObject(Coordinate.class);
        // The object returned by createObject must be a RealmObjectProxy for this cast to succeed.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setLatitude(newObject.getLatitude());
        realmObject.setLongitude(newObject.getLongitude());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so no getter runs on an invalid object. A valid one prints like Coordinate
        // = [{latitude:48.2},{longitude:16.37}].
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Coordinate = [");
                    stringBuilder.append("{latitude:");
                    stringBuilder.append(getLatitude());
                    stringBuilder.append("}");
                    stringBuilder.append(",");
                    stringBuilder.append("{longitude:");
                    stringBuilder.append(getLongitude());
                    stringBuilder.append("}");
                    stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares, so objects that are equal always
        // hash alike.
        String realmName = b.getPath();
        String tableName = a.b().k();
        long index = a.c();

        int result = 17;
        // Standard 17/31 accumulation; a null path or table name contributes 0 instead of
        // throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by XOR of its upper and lower halves. For 4294967298
        // (0x100000002), index >>> 32 is 1, the XOR is 0x100000003, and the cast keeps 3.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match, a plain Coordinate or any other subclass is never equal to
        // this proxy, even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        CoordinateRealmProxy aCoordinate = (CoordinateRealmProxy)o;

        String path = b.getPath();
        String otherPath = aCoordinate.b.getPath();
        // The path comparison tolerates null: two null paths count as equal, while one null and
        // one non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = a.b().k();
        String otherTableName = aCoordinate.a.b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test compares a.c() on both sides, reached only after realm path and table name
        // agree.
        if (a.c() != aCoordinate.a.c()) return false;

        return true;
    }

}
