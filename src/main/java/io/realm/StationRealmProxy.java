/*
 * Binds the Station model to one row of a Realm table: each overridden getter or setter reads or
 * writes a single column through the index stored in the column info d. Static helpers create the
 * class_Station table when it is absent. They also check an existing table's nine columns for
 * type, nullability, primary key, index and link targets before building that column info. Other
 * helpers copy a plain Station into a Realm, either as a new row or onto the row whose id matches.
 * Linked Departure and Coordinate values go through their own proxies, and the copy paths share
 * one cache map keyed by source object.
 */
package io.realm;

import at.mobility.data.realm.model.Coordinate;
import at.mobility.data.realm.model.Departure;
import at.mobility.data.realm.model.Station;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationRealmProxy extends Station
    implements RealmObjectProxy {

    // Column indices of the Station table
    private final StationRealmProxy$StationColumnInfo d;

    // Lazily created list backing the departures link
    private RealmList<Departure> e;

    // Names of all persisted fields
    private static final List<String> f;

    static {
        // Listed in the same order as the column-info fields a to i and as the columns added in
        // a(ImplicitTransaction); the unmodifiable wrapper keeps the shared static list from being
        // changed through f.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("externalId");
        fieldNames.add("isFavorite");
        fieldNames.add("name");
        fieldNames.add("city");
        fieldNames.add("updatedAt");
        fieldNames.add("departures");
        fieldNames.add("coordinate");
        fieldNames.add("distanceInMeters");
        f = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires a StationRealmProxy$StationColumnInfo, the type that
     * b(ImplicitTransaction) builds; any other ColumnInfo subtype fails here with
     * ClassCastException.
     */
    StationRealmProxy(ColumnInfo columnInfo) {
        this.d = (StationRealmProxy$StationColumnInfo) columnInfo;
    }

    @Override
    public String getId() {
        // Every getter and setter in this class calls b.e() as its first step, before any column
        // index from d is used on the row; new accessors should keep that order.
        b.e();
        return a.h(d.a);
    }

    @Override
    public void setId(String value) {
        b.e();
        // id is created non-nullable and validated as such, so null is rejected here with
        // IllegalArgumentException before any write, rather than reaching the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
        }
        a.a(d.a, value);
    }

    /**
     * getExternalId and setExternalId use column b, the "externalId" column, so the value is
     * non-nullable.
     */
    @Override
    public String getExternalId() {
        b.e();
        return a.h(d.b);
    }

    @Override
    public void setExternalId(String value) {
        b.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field externalId to null.");
        }
        a.a(d.b, value);
    }

    @Override
    public boolean isFavorite() {
        b.e();
        // isFavorite is a non-nullable BOOLEAN column, so neither the getter nor the setter has a
        // null branch.
        return a.d(d.c);
    }

    @Override
    public void setFavorite(boolean value) {
        b.e();
        a.a(d.c, value);
    }

    /**
     * getName and setName use column d, the "name" column, which validation requires to be
     * nullable; passing null clears the cell.
     */
    @Override
    public String getName() {
        b.e();
        return a.h(d.d);
    }

    @Override
    public void setName(String value) {
        b.e();
        if (value == null) {
            a.o(d.d);
        } else {
            a.a(d.d, value);
        }
    }

    /**
     * getCity and setCity use column e, the "city" column, which is nullable.
     */
    @Override
    public String getCity() {
        b.e();
        return a.h(d.e);
    }

    @Override
    public void setCity(String value) {
        b.e();
        if (value == null) {
            a.o(d.e);
        } else {
            a.a(d.e, value);
        }
    }

    @Override
    public Date getUpdatedAt() {
        b.e();
        // When a.n(d.f) is true the getter returns null and never calls a.g; a cell is read as a
        // Date only when a.n is false.
        return (a.n(d.f)) ? null : a.g(d.f);
    }

    @Override
    public void setUpdatedAt(Date value) {
        b.e();
        if (value == null) {
            // Null takes the a.o path, as it does for name and city, the other columns created
            // nullable.
            a.o(d.f);
        } else {
            a.a(d.f, value);
        }
    }

    @Override
    public RealmList<Departure> getDepartures() {
        b.e();
        // The RealmList is built on the first call from the LinkView of column g and this proxy's
        // b, then kept in e, so later calls return the same instance.
        if (e != null) {
            return e;
        } else {
            LinkView linkView = a.l(d.g);
            e = new RealmList<Departure>(Departure.class, linkView, b);
            return e;
        }
    }

    @Override
    public Coordinate getCoordinate() {
        b.e();
        // Unlike getDepartures, nothing is cached here: when a.k(d.h) is false, each call passes
        // a.j(d.h) to b.get and returns whatever that produces.
        return (a.k(d.h)) ? null
                : b.get(Coordinate.class, a.j(d.h));
    }

    /**
     * Null removes the link. Otherwise the value must pass isValid() and share this proxy's b reference;
     * both checks use reference identity, and only then is its row index stored.
     */
    @Override
    public void setCoordinate(Coordinate value) {
        b.e();
        if (value == null) {
            a.m(d.h);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.b != b) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        a.b(d.h, value.a.c());
    }

    @Override
    public int getDistanceInMeters() {
        b.e();
        // The (int) cast narrows the result of a.c to the model's int field type.
        return (int) a.c(d.i);
    }

    @Override
    public void setDistanceInMeters(int value) {
        b.e();
        a.a(d.i, value);
    }

    /**
     * When transaction.a reports class_Station absent, adds the nine columns to the table from
     * transaction.b in the same order as f, then returns it. Otherwise it returns the existing
     * table without checking it; b(ImplicitTransaction) does that checking. The Departure and
     * Coordinate tables are set up through their proxies' initTable before the LIST and OBJECT
     * columns, since those columns are added with the target table taken from transaction.b.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_Station")) {
            Table table = transaction.b("class_Station");
            // The boolean is true for name, city and updatedAt only, the three columns whose
            // table.b check must be true in b(ImplicitTransaction); id, externalId, isFavorite and
            // distanceInMeters get false and must fail that check.
            table.a(RealmFieldType.STRING, "id", false);
            table.a(RealmFieldType.STRING, "externalId", false);
            table.a(RealmFieldType.BOOLEAN, "isFavorite", false);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "city", true);
            table.a(RealmFieldType.DATE, "updatedAt", true);
            if (!transaction.a("class_Departure")) {
                DepartureRealmProxy.initTable(transaction);
            }
            table.a(RealmFieldType.LIST, "departures", transaction.b("class_Departure"));
            if (!transaction.a("class_Coordinate")) {
                CoordinateRealmProxy.initTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "coordinate", transaction.b("class_Coordinate"));
            table.a(RealmFieldType.INTEGER, "distanceInMeters", false);
            // Both calls target id once all columns exist; b(ImplicitTransaction) later requires
            // table.e() to equal the id column and table.l to be true for it, under the
            // primary-key and index messages.
            table.j(table.a("id"));
            table.b("id");
            return table;
        }
        return transaction.b("class_Station");
    }

    /**
     * Checks an existing class_Station table against the Station model and returns its column
     * info; any mismatch throws RealmMigrationNeededException with transaction.f() and a message
     * naming the field. The order is table presence, then a column count of exactly 9, then per
     * field presence, type and nullability. id also gets primary key and index checks, and both
     * links get a target-table check. The first failing check decides the message; for example, a
     * 10-column table fails on the count before any field is looked at.
     */
    public static StationRealmProxy$StationColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_Station")) {
            throw new RealmMigrationNeededException(transaction.f(), "The Station class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_Station");
        if (table.c() != 9) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 9 but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Names and types are read by position 0 to 8 into a map, so the field checks below go by
        // name and accept any column order; the count check above ensures these nine positions
        // exist.
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the field checks because the nullability and link tests below read column
        // indices from it.
        final StationRealmProxy$StationColumnInfo columnInfo = new StationRealmProxy$StationColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // Nullability rule: for id, externalId, isFavorite and distanceInMeters, a true table.b
        // result is an error; for name, city and updatedAt, a false result is.
        if (table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key and the index are both checked against the column looked up by name with
        // table.a("id"), not against columnInfo.a.
        if (table.e() != table.a("id")) {
            throw new RealmMigrationNeededException(transaction.f(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.l(table.a("id"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("externalId")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'externalId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("externalId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'externalId' in existing Realm file.");
        }
        if (table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'externalId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'externalId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isFavorite")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'isFavorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFavorite") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'isFavorite' in existing Realm file.");
        }
        if (table.b(columnInfo.c)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'isFavorite' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFavorite' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.b(columnInfo.d)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        if (!table.b(columnInfo.e)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'city' is required. Either set @Required to field 'city' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("updatedAt")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'updatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatedAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Date' for field 'updatedAt' in existing Realm file.");
        }
        if (!table.b(columnInfo.f)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'updatedAt' is required. Either set @Required to field 'updatedAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("departures")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'departures'");
        }
        if (columnTypes.get("departures") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Departure' for field 'departures'");
        }
        // Link fields need more than a type match: the target class must exist in the transaction,
        // and table.g of the column must pass a(...) against that target table.
        if (!transaction.a("class_Departure")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Departure' for field 'departures'");
        }
        Table departureTable = transaction.b("class_Departure");
        if (!table.g(columnInfo.g).a(departureTable)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmList type for field 'departures': '" + table.g(columnInfo.g).k() + "' expected - was '" + departureTable.k() + "'");
        }
        if (!columnTypes.containsKey("coordinate")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'coordinate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coordinate") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Coordinate' for field 'coordinate'");
        }
        if (!transaction.a("class_Coordinate")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Coordinate' for field 'coordinate'");
        }
        Table coordinateTable = transaction.b("class_Coordinate");
        if (!table.g(columnInfo.h).a(coordinateTable)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'coordinate': '" + table.g(columnInfo.h).k() + "' expected - was '" + coordinateTable.k() + "'");
        }
        if (!columnTypes.containsKey("distanceInMeters")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'distanceInMeters' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("distanceInMeters") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'distanceInMeters' in existing Realm file.");
        }
        if (table.b(columnInfo.i)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'distanceInMeters' does support null values in the existing Realm file. Use corresponding boxed type for field 'distanceInMeters' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the internal table name, the same string that every transaction lookup in this class
     * uses.
     */
    public static String j() {
        return "class_Station";
    }

    /**
     * Copies a Station into realm. An object whose b already reports the same getPath() as realm is
     * returned as is. With update set, the id is used to look up an existing row; a null id
     * throws. When no row matches, the lookup yields -1 and the call falls back to creating a new
     * row.
     */
    public static Station a(Realm realm, Station object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A Station with a null b skips this shortcut and is copied, as is one whose b is on a
        // different path.
        if (object.b != null && object.b.getPath().equals(realm.getPath())) {
            return object;
        }
        Station realmObject = null;
        // canUpdate starts as update and is cleared when no row matches. update itself is still
        // passed to b(...), so linked objects are copied with the caller's flag even after the
        // fallback to a new row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Station.class);
            long pkColumnIndex = table.e();
            if (object.getId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.a(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                // The matched row is wrapped in a fresh proxy and cached under the source before
                // any field is copied, so a cache lookup of the same source during the link copies
                // returns this proxy.
                realmObject = new StationRealmProxy(realm.columnIndices.getColumnInfo(Station.class));
                realmObject.b = realm;
                realmObject.a = table.h(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return a(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's id through realm.createObject and copies each field onto
     * it. The cache entry goes in right after creation, ahead of the link copies, as in a(Realm,
     * Station, boolean, Map). Departures are appended in source order: each uses the cached
     * managed copy when cache.get finds one, and otherwise goes through
     * DepartureRealmProxy.copyOrUpdate with the caller's update flag. Coordinate follows the same
     * rule, and a null source coordinate clears the link.
     */
    public static Station b(Realm realm, Station newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Station realmObject = realm.createObject(Station.class, (Object) newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setExternalId(newObject.getExternalId());
        realmObject.setFavorite(newObject.isFavorite());
        realmObject.setName(newObject.getName());
        realmObject.setCity(newObject.getCity());
        realmObject.setUpdatedAt(newObject.getUpdatedAt());

        RealmList<Departure> departuresList = newObject.getDepartures();
        // A null departures list on the source leaves the new row's list untouched.
        if (departuresList != null) {
            RealmList<Departure> departuresRealmList = realmObject.getDepartures();
            for (int i = 0; i < departuresList.size(); i++) {
                Departure departuresItem = departuresList.get(i);
                // cache.get matches by the item's equals and hashCode, so an item already copied
                // during this call is added as its existing managed copy.
                Departure cachedguide = (Departure) cache.get(departuresItem);
                if (cachedguide != null) {
                    departuresRealmList.add(cachedguide);
                } else {
                    departuresRealmList.add(DepartureRealmProxy.copyOrUpdate(realm, departuresItem, update, cache));
                }
            }
        }

        Coordinate coordinateObj = newObject.getCoordinate();
        if (coordinateObj != null) {
            Coordinate cachedguide = (Coordinate) cache.get(coordinateObj);
            if (cachedguide != null) {
                realmObject.setCoordinate(cachedguide);
            } else {
                realmObject.setCoordinate(CoordinateRealmProxy.copyOrUpdate(realm, coordinateObj, update, cache));
            }
        } else {
            realmObject.setCoordinate(null);
        }
        realmObject.setDistanceInMeters(newObject.getDistanceInMeters());
        return realmObject;
    }

    /**
     * Overwrites every field except id on an existing managed row, leaving the primary key as
     * found. Unlike b(...), linked Departure and Coordinate values that are not cached are copied
     * with update forced to true, whatever the caller's original flag was.
     */
    static Station a(Realm realm, Station realmObject, Station newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setExternalId(newObject.getExternalId());
        realmObject.setFavorite(newObject.isFavorite());
        realmObject.setName(newObject.getName());
        realmObject.setCity(newObject.getCity());
        realmObject.setUpdatedAt(newObject.getUpdatedAt());

        RealmList<Departure> departuresList = newObject.getDepartures();
        RealmList<Departure> departuresRealmList = realmObject.getDepartures();
        // Clearing comes before the null check, so a stored list of two departures ends with zero
        // when the source list is null; otherwise the list ends with exactly the source's items,
        // in order.
        departuresRealmList.clear();
        if (departuresList != null) {
            for (int i = 0; i < departuresList.size(); i++) {
                Departure departuresItem = departuresList.get(i);
                Departure cachedguide = (Departure) cache.get(departuresItem);
                if (cachedguide != null) {
                    departuresRealmList.add(cachedguide);
                } else {
                    departuresRealmList.add(DepartureRealmProxy.copyOrUpdate(realm, departuresItem, true, cache));
                }
            }
        }

        Coordinate coordinateObj = newObject.getCoordinate();
        if (coordinateObj != null) {
            Coordinate cachedguide = (Coordinate) cache.get(coordinateObj);
            if (cachedguide != null) {
                realmObject.setCoordinate(cachedguide);
            } else {
                realmObject.setCoordinate(CoordinateRealmProxy.copyOrUpdate(realm, coordinateObj, true, cache));
            }
        } else {
            realmObject.setCoordinate(null);
        }
        realmObject.setDistanceInMeters(newObject.getDistanceInMeters());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that fails isValid() is never read, so toString does not touch the row. The labels
        // are the column names.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Station = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalId:");
        stringBuilder.append(getExternalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(getCity() != null ? getCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(getUpdatedAt() != null ? getUpdatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departures:");
        // Departures appear only as a count and coordinate only as present or null, so the text
        // never recurses into linked objects.
        stringBuilder.append("RealmList<Departure>[").append(getDepartures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coordinate:");
        stringBuilder.append(getCoordinate() != null ? "Coordinate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distanceInMeters:");
        stringBuilder.append(getDistanceInMeters());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares, namely b.getPath(), the table name and a.c(),
     * so equal proxies always hash alike. The row index is folded to 32 bits: 4294967297 (high
     * word 1, low word 1) gives 1 ^ 1 = 0.
     */
    @Override
    public int hashCode() {
        String realmName = b.getPath();
        String tableName = a.b().k();
        long rowIndex = a.c();

        // Starts at 17 and folds each part in with multiplier 31; a null path or table name adds
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Proxies are equal only when they are of the same class and agree on b.getPath(), the table name
     * and a.c(). Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StationRealmProxy aStation = (StationRealmProxy)o;

        String realmName = b.getPath();
        String otherRealmName = aStation.b.getPath();
        // Two null paths count as equal and a single null does not; the table name check below
        // follows the same rule.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = a.b().k();
        String otherTableName = aStation.a.b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (a.c() != aStation.a.c()) return false;

        return true;
    }

}
