/*
 * Maps the Departure model onto the "class_Departure" table. Its columns are a non-nullable String
 * primary key id, object links to Line and Station, a nullable date, a nullable direction string,
 * two non-nullable booleans and a non-nullable integer delay. initTable creates this table, first
 * creating any missing Line or Station table that its links need. validateTable checks an existing
 * table and returns the DepartureColumnInfo that the constructor keeps for the accessors.
 * copyOrUpdate either overwrites the row whose id matches, through update(), or inserts one
 * through copy(). Both convert linked Line and Station objects through LineRealmProxy.copyOrUpdate
 * and StationRealmProxy.a, sharing the caller's cache so an already converted link is reused.
 */
package io.realm;

import at.mobility.data.realm.model.Departure;
import at.mobility.data.realm.model.Line;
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

public class DepartureRealmProxy extends Departure
        implements RealmObjectProxy {

    /**
     * Cast from the constructor argument and read by every accessor to address its column.
     */
    private final DepartureRealmProxy$DepartureColumnInfo columnInfo;

    /**
     * Unmodifiable list of the eight field names, in the order initTable adds the columns.
     */
    private static final List<String> fieldNames;

    static {
        List<String> list = new ArrayList<String>();
        list.add("id");
        list.add("line");
        list.add("departureDateTime");
        list.add("live");
        list.add("deleted");
        list.add("direction");
        list.add("station");
        list.add("delayInMinutes");
        fieldNames = Collections.unmodifiableList(list);
    }

    /**
     * Also built directly by copyOrUpdate with realm.columnIndices.getColumnInfo(Departure.class);
     * the cast fails for any other ColumnInfo subclass.
     */
    DepartureRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DepartureRealmProxy$DepartureColumnInfo) columnInfo;
    }

    /**
     * getId and setId use the "id" column, the primary key. copyOrUpdate and copy
     * take the key value from getId.
     */
    @Override
    @SuppressWarnings("cast")
    public String getId() {
        b.e();
        // The cast to String relies on validateTable having required a non-nullable STRING column
        // for id.
        return (java.lang.String) this.a.h(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        b.e();
        // Rejected because id is the non-nullable key column; validateTable likewise fails if
        // table.b reports the id column as nullable.
        if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            }
        this.a.a(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Line getLine() {
        b.e();
        // A true a.k result for the link column is returned as null; otherwise the Line comes from
        // b.get with the value that a.j gives.
        if (this.a.k(columnInfo.lineIndex)) {
            return null;
        }
        return b.get(Line.class, this.a.j(columnInfo.lineIndex));
    }

    @Override
    public void setLine(Line value) {
        b.e();
        if (value == null) {
            // Null is allowed here, unlike for id, and clears the link through a.m instead of
            // throwing.
            this.a.m(columnInfo.lineIndex);
            return;
        }
        // Checked before the realm test, so an invalid object gets this message even if it also
        // belongs to another realm.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compared by reference, so a Line held by a different Realm instance is rejected even
        // when its getPath() matches.
        if (value.b != this.b) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's a.c(), the same per-row value that equals and hashCode use to tell
        // rows apart.
        this.a.b(columnInfo.lineIndex, value.a.c());
    }

    /**
     * The accessors are named DepartureTime, while the column, and every name used by initTable
     * and validateTable, is departureDateTime.
     */
    @Override
    @SuppressWarnings("cast")
    public Date getDepartureTime() {
        b.e();
        // A true a.n result is returned as null, since initTable creates this column as nullable.
        if (this.a.n(columnInfo.departureDateTimeIndex)) {
                return null;
            }
        return (java.util.Date) this.a.g(columnInfo.departureDateTimeIndex);
    }

    @Override
    public void setDepartureTime(Date value) {
        b.e();
        if (value == null) {
                // Null clears the nullable column through a.o instead of writing a Date.
                this.a.o(columnInfo.departureDateTimeIndex);
                return;
            }
        this.a.a(columnInfo.departureDateTimeIndex, (java.util.Date) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isLive() {
        b.e();
        // A primitive boolean cannot be null, matching the non-nullable column that validateTable
        // requires.
        return (boolean) this.a.d(columnInfo.liveIndex);
    }

    @Override
    public void setLive(boolean value) {
        b.e();
        this.a.a(columnInfo.liveIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isDeleted() {
        b.e();
        return (boolean) this.a.d(columnInfo.deletedIndex);
    }

    @Override
    public void setDeleted(boolean value) {
        b.e();
        this.a.a(columnInfo.deletedIndex, value);
    }

    /**
     * getDirection and setDirection use the "direction" column, which is nullable. Setting null
     * clears the value instead of throwing.
     */
    @Override
    @SuppressWarnings("cast")
    public String getDirection() {
        b.e();
        return (java.lang.String) this.a.h(columnInfo.directionIndex);
    }

    @Override
    public void setDirection(String value) {
        b.e();
        if (value == null) {
                this.a.o(columnInfo.directionIndex);
                return;
            }
        this.a.a(columnInfo.directionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Station getStation() {
        b.e();
        // Same null handling as getLine, resolved against Station.class.
        if (this.a.k(columnInfo.stationIndex)) {
            return null;
        }
        return b.get(Station.class, this.a.j(columnInfo.stationIndex));
    }

    @Override
    public void setStation(Station value) {
        b.e();
        if (value == null) {
            this.a.m(columnInfo.stationIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Like setLine, this compares b by reference, so a Station from another instance of the
        // same file is rejected.
        if (value.b != this.b) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        this.a.b(columnInfo.stationIndex, value.a.c());
    }

    @Override
    @SuppressWarnings("cast")
    public int getDelayInMinutes() {
        b.e();
        // Cast to int for the field type; validateTable requires a non-nullable INTEGER column.
        return (int) this.a.c(columnInfo.delayInMinutesIndex);
    }

    @Override
    public void setDelayInMinutes(int value) {
        b.e();
        this.a.a(columnInfo.delayInMinutesIndex, value);
    }

    /**
     * Creates class_Departure with its eight columns, in fieldNames order, when
     * transaction.a("class_Departure") is false. An existing table is returned without any column
     * checks.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Departure")) {
            Table table = transaction.b("class_Departure");
            table.a(RealmFieldType.STRING, "id", false);
            // An OBJECT column needs its target table, so a missing class_Line table is created
            // first. LineRealmProxy.initTable, and for stations StationRealmProxy.a, are called
            // only in that case.
            if (!transaction.a("class_Line")) {
                LineRealmProxy.initTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "line", transaction.b("class_Line"));
            // true makes this column and direction nullable, which validateTable demands. The
            // other columns use false and must be non-nullable.
            table.a(RealmFieldType.DATE, "departureDateTime", true);
            table.a(RealmFieldType.BOOLEAN, "live", false);
            table.a(RealmFieldType.BOOLEAN, "deleted", false);
            table.a(RealmFieldType.STRING, "direction", true);
            if (!transaction.a("class_Station")) {
                StationRealmProxy.a(transaction);
            }
            table.a(RealmFieldType.OBJECT, "station", transaction.b("class_Station"));
            table.a(RealmFieldType.INTEGER, "delayInMinutes", false);
            // validateTable later requires table.l(table.a("id")) to be true and table.e() to
            // equal table.a("id"), failing with messages about an index and a primary key on id.
            // These two calls on the id column run before the table is returned.
            table.j(table.a("id"));
            table.b("id");
            return table;
        }
        return transaction.b("class_Departure");
    }

    /**
     * Each field is checked in fieldNames order for presence, type and nullability; the id key and
     * index and both link targets are checked too. The first failure throws
     * RealmMigrationNeededException carrying transaction.f(). Nullability runs both ways:
     * departureDateTime and direction must be nullable, while the other six fields must not. For
     * example, a table whose direction column does not accept null fails at the "is required"
     * message.
     */
    public static DepartureRealmProxy$DepartureColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.a("class_Departure")) {
            Table table = transaction.b("class_Departure");
            final long columnCount = table.c();
            // The count is compared before any name, so a table with an extra column fails here
            // even if all eight expected fields are present.
            if (columnCount != 8) {
                throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 8 but was " + columnCount);
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.c(i), table.d(i));
            }

            // Created before the field checks because the nullability, key and link-target checks
            // need its indices.
            final DepartureRealmProxy$DepartureColumnInfo columnInfo = new DepartureRealmProxy$DepartureColumnInfo(transaction.f(), table);

            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'id' in existing Realm file.");
            }
            if (table.b(columnInfo.idIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            // table.e() must return the same value as table.a("id"); copyOrUpdate later reads e()
            // as the key column.
            if (table.e() != table.a("id")) {
                throw new RealmMigrationNeededException(transaction.f(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
            }
            if (!table.l(table.a("id"))) {
                throw new RealmMigrationNeededException(transaction.f(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("line")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'line' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("line") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Line' for field 'line'");
            }
            // The target table must exist by name before the link column can be compared with it.
            if (!transaction.a("class_Line")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Line' for field 'line'");
            }
            Table table_1 = transaction.b("class_Line");
            // Compares the table reached through the line column's g() with class_Line using a();
            // the message includes both tables' k() values.
            if (!table.g(columnInfo.lineIndex).a(table_1)) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'line': '" + table.g(columnInfo.lineIndex).k() + "' expected - was '" + table_1.k() + "'");
            }
            if (!columnTypes.containsKey("departureDateTime")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'departureDateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("departureDateTime") != RealmFieldType.DATE) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Date' for field 'departureDateTime' in existing Realm file.");
            }
            // Inverted test: this nullable field fails when table.b is false for its index.
            if (!table.b(columnInfo.departureDateTimeIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'departureDateTime' is required. Either set @Required to field 'departureDateTime' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("live")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'live' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("live") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'live' in existing Realm file.");
            }
            if (table.b(columnInfo.liveIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'live' does support null values in the existing Realm file. Use corresponding boxed type for field 'live' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("deleted")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'deleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("deleted") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'deleted' in existing Realm file.");
            }
            if (table.b(columnInfo.deletedIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'deleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'deleted' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("direction")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'direction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("direction") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'direction' in existing Realm file.");
            }
            // Inverted like departureDateTime: a direction column that does not accept null fails
            // here.
            if (!table.b(columnInfo.directionIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'direction' is required. Either set @Required to field 'direction' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("station")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'station' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("station") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Station' for field 'station'");
            }
            if (!transaction.a("class_Station")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Station' for field 'station'");
            }
            Table table_2 = transaction.b("class_Station");
            // Same target check as for line, against class_Station.
            if (!table.g(columnInfo.stationIndex).a(table_2)) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'station': '" + table.g(columnInfo.stationIndex).k() + "' expected - was '" + table_2.k() + "'");
            }
            if (!columnTypes.containsKey("delayInMinutes")) {
                throw new RealmMigrationNeededException(transaction.f(), "Missing field 'delayInMinutes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("delayInMinutes") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'delayInMinutes' in existing Realm file.");
            }
            if (table.b(columnInfo.delayInMinutesIndex)) {
                throw new RealmMigrationNeededException(transaction.f(), "Field 'delayInMinutes' does support null values in the existing Realm file. Use corresponding boxed type for field 'delayInMinutes' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            return columnInfo;
        }
        // Reached only when class_Departure is absent; a missing Line or Station table is reported
        // by the link checks above instead.
        throw new RealmMigrationNeededException(transaction.f(), "The Departure class is missing from the schema for this Realm.");
    }

    public static String getTableName() {
        return "class_Departure";
    }

    /**
     * An object already attached to this realm is returned as it is. With update set, the row
     * whose key equals getId() is reused and overwritten by update(). Without a match, or
     * without update, copy() inserts a new row.
     */
    public static Departure copyOrUpdate(Realm realm, Departure object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.b != null && object.b.getPath().equals(realm.getPath())) {
            return object;
        }
        Departure realmObject = null;
        // Local copy of update, which drops to false when no row matches. The original flag still
        // reaches copy() and the linked objects' conversions.
        boolean canUpdate = update;
        if (canUpdate) {
            // Look up an existing row with the same primary key so it can be updated in place
            Table table = realm.getTable(Departure.class);
            // The key column index comes from table.e(), which validateTable has required to be
            // the id column.
            long pkColumnIndex = table.e();
            String value = object.getId();
            // Null keys are rejected before the lookup, and only on the update path; copy() passes
            // getId() to createObject without this check.
            if (value == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // A result of -1L is taken as no row with this id, so canUpdate turns false and copy()
            // inserts a new row instead.
            long rowIndex = table.a(pkColumnIndex, value);
            if (rowIndex != -1L) {
                // Builds the managed proxy by hand. Both b and a are set before update() runs,
                // because every setter that update() calls starts with b.e() and writes through a.
                realmObject = new DepartureRealmProxy(realm.columnIndices.getColumnInfo(Departure.class));
                realmObject.b = realm;
                realmObject.a = table.h(rowIndex);
                // Registered before update() runs, so any later cache lookup for this source
                // object during the nested conversions finds this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        }
        return copy(realm, object, update, cache);
    }

    public static Departure copy(Realm realm, Departure newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The row is created with its primary key already set. The setId below writes the
        // same value again.
        Departure realmObject = realm.createObject(Departure.class, (Object) newObject.getId());
        // Registered before the links are converted, so a lookup of this source object in cache
        // during LineRealmProxy.copyOrUpdate or StationRealmProxy.a finds the new object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());

        Line lineObj = newObject.getLine();
        if (lineObj != null) {
            // A cache hit reuses the object made earlier with this same cache. For example, two
            // departures sharing one Line instance, copied with one cache, call
            // LineRealmProxy.copyOrUpdate only for the first.
            Line cachelineObj = (Line) cache.get(lineObj);
            if (cachelineObj != null) {
                realmObject.setLine(cachelineObj);
            } else {
                // The caller's update flag is passed on unchanged here, whereas update() always
                // passes true.
                realmObject.setLine(LineRealmProxy.copyOrUpdate(realm, lineObj, update, cache));
            }
        } else {
            // A null source link is written explicitly through setLine's clearing branch.
            realmObject.setLine(null);
        }
        // Nullable values copy straight across; a null date or direction reaches the setters'
        // clearing branches.
        realmObject.setDepartureTime(newObject.getDepartureTime());
        realmObject.setLive(newObject.isLive());
        realmObject.setDeleted(newObject.isDeleted());
        realmObject.setDirection(newObject.getDirection());

        Station stationObj = newObject.getStation();
        if (stationObj != null) {
            Station cachestationObj = (Station) cache.get(stationObj);
            if (cachestationObj != null) {
                realmObject.setStation(cachestationObj);
            } else {
                // Stations are converted through StationRealmProxy.a with the same arguments that
                // copyOrUpdate gets for lines.
                realmObject.setStation(StationRealmProxy.a(realm, stationObj, update, cache));
            }
        } else {
            realmObject.setStation(null);
        }
        realmObject.setDelayInMinutes(newObject.getDelayInMinutes());
        return realmObject;
    }

    /**
     * Overwrites every field except id, which already equals newObject.getId() because
     * copyOrUpdate found the row by that key. Linked objects are converted with update fixed to
     * true. A null link in newObject clears the stored link rather than keeping the old one.
     */
    static Departure update(Realm realm, Departure realmObject, Departure newObject, Map<RealmObject, RealmObjectProxy> cache) {
        Line lineObj = newObject.getLine();
        if (lineObj != null) {
            Line cachelineObj = (Line) cache.get(lineObj);
            if (cachelineObj != null) {
                realmObject.setLine(cachelineObj);
            } else {
                realmObject.setLine(LineRealmProxy.copyOrUpdate(realm, lineObj, true, cache));
            }
        } else {
            realmObject.setLine(null);
        }
        realmObject.setDepartureTime(newObject.getDepartureTime());
        realmObject.setLive(newObject.isLive());
        realmObject.setDeleted(newObject.isDeleted());
        realmObject.setDirection(newObject.getDirection());

        Station stationObj = newObject.getStation();
        if (stationObj != null) {
            Station cachestationObj = (Station) cache.get(stationObj);
            if (cachestationObj != null) {
                realmObject.setStation(cachestationObj);
            } else {
                // Same fixed true flag as for the line.
                realmObject.setStation(StationRealmProxy.a(realm, stationObj, true, cache));
            }
        } else {
            realmObject.setStation(null);
        }
        realmObject.setDelayInMinutes(newObject.getDelayInMinutes());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so no getter runs on an invalid object.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Departure = [");
                    stringBuilder.append("{id:");
                stringBuilder.append(getId());
                    stringBuilder.append("}");
                    stringBuilder.append(",");
                    stringBuilder.append("{line:");
                // Linked objects print only as their class name or null, never their fields; for
                // example {line:Line} or {station:null}.
                stringBuilder.append(getLine() != null ? "Line" : "null");
                stringBuilder.append("}");
                    stringBuilder.append(",");
                    stringBuilder.append("{departureDateTime:");
                // A null date prints as "null"; otherwise the Date's own toString output is
                // appended.
                stringBuilder.append(getDepartureTime() != null ? getDepartureTime() : "null");
                    stringBuilder.append("}");
                    stringBuilder.append(",");
                    stringBuilder.append("{live:");
                stringBuilder.append(isLive());
                    stringBuilder.append("}");
                    stringBuilder.append(",");
                    stringBuilder.append("{deleted:");
                stringBuilder.append(isDeleted());
                    stringBuilder.append("}");
                    stringBuilder.append(",");
                    stringBuilder.append("{direction:");
                stringBuilder.append(getDirection() != null ? getDirection() : "null");
                    stringBuilder.append("}");
                    stringBuilder.append(",");
                    stringBuilder.append("{station:");
                stringBuilder.append(getStation() != null ? "Station" : "null");
                    stringBuilder.append("}");
                    stringBuilder.append(",");
                    stringBuilder.append("{delayInMinutes:");
                stringBuilder.append(getDelayInMinutes());
                    stringBuilder.append("}");
                    stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so two proxies for one row under one
        // realm path always hash alike.
        String realmName = b.getPath();
        String tableName = a.b().k();
        long index = a.c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long folds to int by XOR of its two halves; an index below 2^32, such as 42, stays
        // 42.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Proxies of other classes, and plain Departure objects, are never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        DepartureRealmProxy aDeparture = (DepartureRealmProxy)o;

        String path = b.getPath();
        String otherPath = aDeparture.b.getPath();
        // Two null paths count as equal; one null and one non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = a.b().k();
        String otherTableName = aDeparture.a.b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality rests only on realm path, table name and a.c(); field values such as id are
        // never compared.
        if (a.c() != aDeparture.a.c()) return false;

        return true;
    }

}
