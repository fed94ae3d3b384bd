/*
 * Maps LineRoute objects onto rows of the "class_LineRoute" table, which has two nullable date
 * columns and one link to a Station row. initTable creates that table when it is absent, and
 * validateTable checks an existing one field by field and returns the resolved column positions.
 * The constructor takes those positions, so each accessor reads and writes its row through them
 * after checking that the owning Realm is still valid. copyOrUpdate and copy turn an object not
 * yet in a given Realm into a new row there, sharing a cache with the Station copy so an already
 * copied Station is linked rather than copied again. Equality and hashing go by Realm path, table
 * name and row index, not by field values.
 */
package io.realm;

import at.mobility.data.realm.model.LineRoute;
import at.mobility.data.realm.model.Station;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineRouteRealmProxy extends LineRoute implements RealmObjectProxy {

    /**
     * Holds the field names in the same order initTable adds their columns; the list can't be
     * changed once the class is loaded.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("arrivalDateTime");
        fieldNames.add("departureDateTime");
        fieldNames.add("station");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    private final LineRouteRealmProxy$LineRouteColumnInfo columnInfo;

    /**
     * The passed ColumnInfo must be the LineRoute variant returned by validateTable; any other
     * subclass fails here with a ClassCastException.
     */
    LineRouteRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LineRouteRealmProxy$LineRouteColumnInfo)columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public Date getArrivalDateTime() {
        realm.checkIfValid();
        // A null column value comes back as null, so an absent date stays distinct from any real
        // Date.
        if (row.isNull(columnInfo.arrivalDateTimeIndex)) {
            return null;
        }
        return (java.util.Date) row.getDate(columnInfo.arrivalDateTimeIndex);
    }

    @Override
    public void setArrivalDateTime(Date value) {
        realm.checkIfValid();
        // Null clears the column instead of storing a date; this relies on the column being
        // nullable, which initTable sets and validateTable demands.
        if (value == null) {
            row.setNull(columnInfo.arrivalDateTimeIndex);
        } else {
            row.setDate(columnInfo.arrivalDateTimeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date getDepartureDateTime() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.departureDateTimeIndex)) {
            return null;
        }
        return (java.util.Date) row.getDate(columnInfo.departureDateTimeIndex);
    }

    @Override
    public void setDepartureDateTime(Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.departureDateTimeIndex);
        } else {
            row.setDate(columnInfo.departureDateTimeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Station getStation() {
        realm.checkIfValid();
        // The link holds only a row index into the Station table, which realm.get resolves through
        // the Station class.
        if (row.isNullLink(columnInfo.stationIndex)) {
            return null;
        }
        return (at.mobility.data.realm.model.Station) realm.get(at.mobility.data.realm.model.Station.class, row.getLink(columnInfo.stationIndex));
    }

    @Override
    public void setStation(Station value) {
        realm.checkIfValid();
        // Passing null removes the link without touching the Station row.
        if (value == null) {
            row.nullifyLink(columnInfo.stationIndex);
            return;
        }
        // Only a Station that reports itself valid and belongs to this same Realm instance can be
        // linked, since the link stores just its row index. The Realm check compares references,
        // so a Station from another instance on the same file is rejected.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.stationIndex, value.row.getIndex());
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // A new table gets its three columns in FIELD_NAMES order; both dates are created
        // nullable, matching what validateTable later requires.
        if (!transaction.hasTable("class_LineRoute")) {
            Table table = transaction.getTable("class_LineRoute");
            table.addColumn(RealmFieldType.DATE, "arrivalDateTime", true);
            table.addColumn(RealmFieldType.DATE, "departureDateTime", true);
            // The Station table must exist before the link column is added, because addColumnLink
            // takes the target table.
            if (!transaction.hasTable("class_Station")) {
                StationRealmProxy.a(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "station", transaction.getTable("class_Station"));
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned unchanged; its layout is only checked by validateTable.
        return transaction.getTable("class_LineRoute");
    }

    public static LineRouteRealmProxy$LineRouteColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LineRoute")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The LineRoute class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LineRoute");
        // Exactly three columns are accepted, so an extra column in the file fails just as a
        // missing one does.
        final int columnCount = 3;
        if (table.getColumnCount() != columnCount) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected " + columnCount + " but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects name-to-type pairs so each field can be checked by name, whatever its column
        // position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column positions are resolved here, before the per-field checks, which use them for the
        // nullability tests and the link target.
        final LineRouteRealmProxy$LineRouteColumnInfo columnInfo = new LineRouteRealmProxy$LineRouteColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("arrivalDateTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'arrivalDateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("arrivalDateTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'arrivalDateTime' in existing Realm file.");
        }
        // A non-nullable date column would conflict with the setters writing null, so the stored
        // schema must allow null.
        if (!table.isColumnNullable(columnInfo.arrivalDateTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'arrivalDateTime' is required. Either set @Required to field 'arrivalDateTime' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("departureDateTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'departureDateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("departureDateTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'departureDateTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.departureDateTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'departureDateTime' is required. Either set @Required to field 'departureDateTime' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("station")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'station' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("station") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Station' for field 'station'");
        }
        // The link column must point at a table with the same schema as the current Station table;
        // a link to any other table is rejected.
        if (!transaction.hasTable("class_Station")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Station' for field 'station'");
        }
        Table stationTable = transaction.getTable("class_Station");
        if (!table.getLinkTarget(columnInfo.stationIndex).hasSameSchema(stationTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'station': '" + table.getLinkTarget(columnInfo.stationIndex).getName() + "' expected - was '" + stationTable.getName() + "'");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_LineRoute";
    }

    // Objects already managed by this Realm are returned as they are; others are copied in.
    public static LineRoute copyOrUpdate(Realm realm, LineRoute object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Matching is by file path, so an object held by another instance of the same Realm file
        // is also returned as is; an object with no Realm always goes to copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static LineRoute copy(Realm realm, LineRoute newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The new row is registered in the cache under the source object before its link is
        // followed, so any later lookup of that source during this copy gets this row back instead
        // of a second one.
        LineRoute realmObject = realm.createObject(LineRoute.class);
        cache.put(newObject, (RealmObjectProxy)realmObject);

        realmObject.setArrivalDateTime(newObject.getArrivalDateTime());
        realmObject.setDepartureDateTime(newObject.getDepartureDateTime());

        Station stationObj = newObject.getStation();
        // A Station already copied during this operation is reused from the cache, so two
        // LineRoutes sharing one Station end up linked to one row; otherwise the Station is handed
        // on with the same update flag and cache.
        if (stationObj != null) {
            Station cachestation = (Station) cache.get(stationObj);
            if (cachestation != null) {
                realmObject.setStation(cachestation);
            }
            else {
                realmObject.setStation(StationRealmProxy.a(realm, stationObj, update, cache));
            }
        }
        else {
            // A source without a station leaves the new row's link cleared.
            realmObject.setStation((Station) null);
        }

        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text instead of reading any of its fields.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LineRoute = [");
        stringBuilder.append("{arrivalDateTime:");
        stringBuilder.append(getArrivalDateTime() != null ? getArrivalDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departureDateTime:");
        stringBuilder.append(getDepartureDateTime() != null ? getDepartureDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{station:");
        // Only the presence of a Station is printed, not its fields, so the output never follows
        // the link.
        stringBuilder.append(getStation() != null ? "Station" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Example: row index 5 adds 5 ^ 0 = 5, while index 4294967297 (2^32 + 1) gives 4294967297
        // ^ 1 = 4294967296, which casts to int 0, so far-apart rows can share a hash. Because only
        // the location is hashed, the value changes if the row index changes.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Objects are equal only when they are the same proxy class and point at the same row of
        // the same table in the same Realm file, matching hashCode; two rows with identical field
        // values stay unequal.
        if (o == null || getClass() != o.getClass()) return false;

        LineRouteRealmProxy aLineRoute = (LineRouteRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aLineRoute.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aLineRoute.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aLineRoute.row.getIndex()) return false;

        return true;
    }

}
