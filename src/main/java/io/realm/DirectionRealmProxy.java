/*
 * Backs the Direction model with a stored row: each getter and setter calls realm.e() and then
 * reads or writes row at an index from the DirectionColumnInfo in columnInfo. createTable adds the
 * twelve columns of class_Direction when transaction.a("class_Direction") is false, and
 * validateTable checks an existing table field by field. It throws RealmMigrationNeededException
 * at the first mismatch and otherwise returns the index holder that the constructor casts to.
 * copyOrUpdate and copy move an unmanaged or foreign Direction into a new row and record it in the
 * caller's cache. equals and hashCode go by realm path, table name and row index, not by field
 * values.
 */
package io.realm;

import at.mobility.data.realm.model.Direction;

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

public class DirectionRealmProxy extends Direction implements RealmObjectProxy {

    /**
     * The twelve stored field names, in the same order as the columns added in createTable and
     * looked up in DirectionColumnInfo. Because the list is wrapped unmodifiable, an add or remove
     * on it throws UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Index holder used by every accessor; it is final and set only by the constructor, so the
     * indexes a proxy uses never change over its life.
     */
    private final DirectionRealmProxy$DirectionColumnInfo columnInfo;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("isFavorite");
        fieldNames.add("fromName");
        fieldNames.add("fromStationId");
        fieldNames.add("fromLatitude");
        fieldNames.add("fromLongitude");
        fieldNames.add("fromPlaceId");
        fieldNames.add("toName");
        fieldNames.add("toStationId");
        fieldNames.add("toLatitude");
        fieldNames.add("toLongitude");
        fieldNames.add("toPlaceId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Precondition: columnInfo must be a DirectionRealmProxy$DirectionColumnInfo, such as the one
     * validateTable returns. Any other ColumnInfo subclass fails this cast with
     * ClassCastException, while null passes the cast and is stored as is.
     */
    DirectionRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DirectionRealmProxy$DirectionColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getId() {
        // realm.e() comes first in every accessor of this class, ahead of any row access, so
        // whatever it enforces applies to each read and write.
        realm.e();
        return (java.lang.String) row.h(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        realm.e();
        // A null value takes the row.o branch and returns early, so row.a never receives null
        // here; every String setter below follows the same pattern.
        if (value == null) {
            row.o(columnInfo.idIndex);
            return;
        }
        row.a(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isFavorite() {
        realm.e();
        return (boolean) row.d(columnInfo.isFavoriteIndex);
    }

    @Override
    public void setFavorite(boolean value) {
        realm.e();
        // There is no null branch here or in the float setters, since a Java primitive cannot hold
        // null.
        row.a(columnInfo.isFavoriteIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getFromLabel() {
        realm.e();
        return (java.lang.String) row.h(columnInfo.fromNameIndex);
    }

    @Override
    public void setFromLabel(String value) {
        realm.e();
        if (value == null) {
            row.o(columnInfo.fromNameIndex);
            return;
        }
        row.a(columnInfo.fromNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getToLabel() {
        realm.e();
        return (java.lang.String) row.h(columnInfo.fromStationIdIndex);
    }

    @Override
    public void setToLabel(String value) {
        realm.e();
        if (value == null) {
            row.o(columnInfo.fromStationIdIndex);
            return;
        }
        row.a(columnInfo.fromStationIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float getFromLatitude() {
        realm.e();
        return (float) row.e(columnInfo.fromLatitudeIndex);
    }

    @Override
    public void setFromLatitude(float value) {
        realm.e();
        row.a(columnInfo.fromLatitudeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float getFromLongitude() {
        realm.e();
        return (float) row.e(columnInfo.fromLongitudeIndex);
    }

    @Override
    public void setFromLongitude(float value) {
        realm.e();
        row.a(columnInfo.fromLongitudeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getFromPlaceId() {
        realm.e();
        return (java.lang.String) row.h(columnInfo.fromPlaceIdIndex);
    }

    @Override
    public void setFromPlaceId(String value) {
        realm.e();
        if (value == null) {
            row.o(columnInfo.fromPlaceIdIndex);
            return;
        }
        row.a(columnInfo.fromPlaceIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getFromPlaceName() {
        realm.e();
        return (java.lang.String) row.h(columnInfo.toNameIndex);
    }

    @Override
    public void setFromPlaceName(String value) {
        realm.e();
        if (value == null) {
            row.o(columnInfo.toNameIndex);
            return;
        }
        row.a(columnInfo.toNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getToPlaceName() {
        realm.e();
        return (java.lang.String) row.h(columnInfo.toStationIdIndex);
    }

    @Override
    public void setToPlaceName(String value) {
        realm.e();
        if (value == null) {
            row.o(columnInfo.toStationIdIndex);
            return;
        }
        row.a(columnInfo.toStationIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float getToLatitude() {
        realm.e();
        return (float) row.e(columnInfo.toLatitudeIndex);
    }

    @Override
    public void setToLatitude(float value) {
        realm.e();
        row.a(columnInfo.toLatitudeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float getToLongitude() {
        realm.e();
        return (float) row.e(columnInfo.toLongitudeIndex);
    }

    @Override
    public void setToLongitude(float value) {
        realm.e();
        row.a(columnInfo.toLongitudeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getToPlaceId() {
        realm.e();
        return (java.lang.String) row.h(columnInfo.toPlaceIdIndex);
    }

    @Override
    public void setToPlaceId(String value) {
        realm.e();
        if (value == null) {
            row.o(columnInfo.toPlaceIdIndex);
            return;
        }
        row.a(columnInfo.toPlaceIdIndex, value);
    }

    public static Table createTable(ImplicitTransaction transaction) {
        Table table;
        // When transaction.a("class_Direction") is true, no columns are added and the existing
        // table is returned as is, so its shape is checked only by validateTable.
        if (!transaction.a("class_Direction")) {
            table = transaction.b("class_Direction");
            // The column order here matches FIELD_NAMES and the DirectionColumnInfo constructor.
            // Every STRING column gets true as the third argument, and the BOOLEAN and FLOAT
            // columns get false.
            table.a(RealmFieldType.STRING, "id", true);
            table.a(RealmFieldType.BOOLEAN, "isFavorite", false);
            table.a(RealmFieldType.STRING, "fromName", true);
            table.a(RealmFieldType.STRING, "fromStationId", true);
            table.a(RealmFieldType.FLOAT, "fromLatitude", false);
            table.a(RealmFieldType.FLOAT, "fromLongitude", false);
            table.a(RealmFieldType.STRING, "fromPlaceId", true);
            table.a(RealmFieldType.STRING, "toName", true);
            table.a(RealmFieldType.STRING, "toStationId", true);
            table.a(RealmFieldType.FLOAT, "toLatitude", false);
            table.a(RealmFieldType.FLOAT, "toLongitude", false);
            table.a(RealmFieldType.STRING, "toPlaceId", true);
            table.b("");
        } else {
            table = transaction.b("class_Direction");
        }
        return table;
    }

    public static DirectionRealmProxy$DirectionColumnInfo validateTable(ImplicitTransaction transaction) {
        // The checks run in a fixed order: table presence, then the count of 12, then for each
        // field its presence, its type and the table.b test. The first failing check throws
        // RealmMigrationNeededException with transaction.f() as its first argument, so later
        // fields are not examined.
        if (!transaction.a("class_Direction")) {
            throw new RealmMigrationNeededException(transaction.f(), "The Direction class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_Direction");
        // Any value of table.c() other than 12, larger or smaller, throws here before any field is
        // looked up by name; the message quotes that value.
        if (table.c() != 12) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 12 but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps table.c(i) to table.d(i) for i from 0 to 11. The checks below look these keys up by
        // field name and compare the values with RealmFieldType constants; if two positions gave
        // the same key, the later one would overwrite the earlier.
        for (long i = 0; i < 12; i++) {
          columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the per-field checks because the table.b tests below need its indexes. Its
        // twelve lookups therefore run even on a table that later fails a name or type check.
        final DirectionRealmProxy$DirectionColumnInfo columnInfo = new DirectionRealmProxy$DirectionColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // String fields throw when table.b(index) is false, while boolean and float fields throw
        // when it is true, as with isFavorite below. This mirrors the true/false third argument
        // given to table.a in createTable.
        if (!table.b(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'id' is required. Either set @Required to field 'id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isFavorite")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'isFavorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Example: a table whose isFavorite column is STRING passes the name check and then throws
        // the 'Invalid type' message here, before its table.b test runs.
        if (columnTypes.get("isFavorite") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'isFavorite' in existing Realm file.");
        }
        if (table.b(columnInfo.isFavoriteIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'isFavorite' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFavorite' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("fromName")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'fromName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fromName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'fromName' in existing Realm file.");
        }
        if (!table.b(columnInfo.fromNameIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'fromName' is required. Either set @Required to field 'fromName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("fromStationId")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'fromStationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fromStationId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'fromStationId' in existing Realm file.");
        }
        if (!table.b(columnInfo.fromStationIdIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'fromStationId' is required. Either set @Required to field 'fromStationId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("fromLatitude")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'fromLatitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fromLatitude") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'float' for field 'fromLatitude' in existing Realm file.");
        }
        if (table.b(columnInfo.fromLatitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'fromLatitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'fromLatitude' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("fromLongitude")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'fromLongitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fromLongitude") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'float' for field 'fromLongitude' in existing Realm file.");
        }
        if (table.b(columnInfo.fromLongitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'fromLongitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'fromLongitude' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("fromPlaceId")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'fromPlaceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fromPlaceId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'fromPlaceId' in existing Realm file.");
        }
        if (!table.b(columnInfo.fromPlaceIdIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'fromPlaceId' is required. Either set @Required to field 'fromPlaceId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("toName")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'toName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("toName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'toName' in existing Realm file.");
        }
        if (!table.b(columnInfo.toNameIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'toName' is required. Either set @Required to field 'toName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("toStationId")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'toStationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("toStationId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'toStationId' in existing Realm file.");
        }
        if (!table.b(columnInfo.toStationIdIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'toStationId' is required. Either set @Required to field 'toStationId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("toLatitude")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'toLatitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("toLatitude") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'float' for field 'toLatitude' in existing Realm file.");
        }
        if (table.b(columnInfo.toLatitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'toLatitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'toLatitude' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("toLongitude")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'toLongitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("toLongitude") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'float' for field 'toLongitude' in existing Realm file.");
        }
        if (table.b(columnInfo.toLongitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'toLongitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'toLongitude' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("toPlaceId")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'toPlaceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("toPlaceId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'toPlaceId' in existing Realm file.");
        }
        if (!table.b(columnInfo.toPlaceIdIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'toPlaceId' is required. Either set @Required to field 'toPlaceId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all twelve fields pass all three checks; the returned object carries
        // the indexes that the proxy constructor casts to.
        return columnInfo;
    }

    /**
     * Must stay equal to the literal used in createTable and validateTable, since all three name
     * the same table.
     */
    public static String getTableName() {
        return "class_Direction";
    }

    /**
     * An object whose realm's getPath() equals the target's getPath() is returned unchanged. An object with no
     * realm, or one from another realm, is copied into a new row.
     */
    public static Direction copyOrUpdate(Realm realm, Direction object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        // The update flag and the cache are passed on to copy unchanged.
        return copy(realm, object, update, cache);
    }

    public static Direction copy(Realm realm, Direction newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Each call makes its own realm.createObject call; nothing here looks for an existing row
        // with the same id.
        Direction realmObject = realm.createObject(Direction.class);
        // The cache entry maps the source object to the new proxy and is written before any field
        // is copied, so it is present even if a later setter throws. The cast assumes createObject
        // returns a RealmObjectProxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Values move through matching getter and setter pairs. Each value therefore lands in the
        // column its setter writes to, and a null String in the source reaches the setter's null
        // branch.
        realmObject.setId(newObject.getId());
        realmObject.setFavorite(newObject.isFavorite());
        realmObject.setFromLabel(newObject.getFromLabel());
        realmObject.setToLabel(newObject.getToLabel());
        realmObject.setFromLatitude(newObject.getFromLatitude());
        realmObject.setFromLongitude(newObject.getFromLongitude());
        realmObject.setFromPlaceId(newObject.getFromPlaceId());
        realmObject.setFromPlaceName(newObject.getFromPlaceName());
        realmObject.setToPlaceName(newObject.getToPlaceName());
        realmObject.setToLatitude(newObject.getToLatitude());
        realmObject.setToLongitude(newObject.getToLongitude());
        realmObject.setToPlaceId(newObject.getToPlaceId());
        return realmObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An object for which isValid() is false is never read. "Invalid object" is returned before any
        // getter runs.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output has the form Direction = [{id:a1},{isFavorite:true},...], with one braced
        // entry per column in FIELD_NAMES order. Each String getter is called twice, once for the
        // null test and once for the value, and a null prints as the text null.
        StringBuilder stringBuilder = new StringBuilder("Direction = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromName:");
        stringBuilder.append(getFromLabel() != null ? getFromLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromStationId:");
        stringBuilder.append(getToLabel() != null ? getToLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromLatitude:");
        // Floats go through StringBuilder.append(float), so 48.2f prints as 48.2.
        stringBuilder.append(getFromLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromLongitude:");
        stringBuilder.append(getFromLongitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromPlaceId:");
        stringBuilder.append(getFromPlaceId() != null ? getFromPlaceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toName:");
        stringBuilder.append(getFromPlaceName() != null ? getFromPlaceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toStationId:");
        stringBuilder.append(getToPlaceName() != null ? getToPlaceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toLatitude:");
        stringBuilder.append(getToLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toLongitude:");
        stringBuilder.append(getToLongitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toPlaceId:");
        stringBuilder.append(getToPlaceId() != null ? getToPlaceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from the same three parts that equals compares: the realm's getPath(), the table
     * name and the row index. Proxies for the same row therefore hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.b().k();
        long rowIndex = row.c();

        // 17 and 31 are the usual Java combine. With path hash p, table hash t and row part r, the
        // result is ((17*31 + p)*31 + t)*31 + r in int arithmetic, wrapping on overflow.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For example, rowIndex 5 gives 5 ^ 0 = 5, while
        // rowIndex 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, whose int cast is 0. A
        // null path or table name adds 0 at its step.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when their realm's getPath() and table name match, both compared
     * null-safely, and their row.c() index is the same. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass test, a plain Direction, or any class other than
        // DirectionRealmProxy itself, is never equal to a proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        // After the getClass test above, this cast cannot fail.
        DirectionRealmProxy aDirection = (DirectionRealmProxy)o;

        // Paths are compared first, then table names, then row.c() indexes. Each null-safe test
        // treats two nulls as equal.
        String path = realm.getPath();
        String otherPath = aDirection.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = row.b().k();
        String otherTableName = aDirection.row.b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.c() != aDirection.row.c()) return false;

        return true;
    }

}
