/*
 * Backs the Trip model with a row of the "class_Trip" table: each overridden accessor first calls
 * b.e(), then reads or writes the column whose index comes from the column info given to the
 * constructor. createTable builds the table, and the Direction and Route tables it links to, when
 * it is missing. validateTable checks an existing table's seven columns, their types, nullability,
 * the uuid primary key and the link targets, and returns the column info. copyOrUpdate either
 * overwrites an existing row found by uuid through update or creates a new row through copy,
 * sharing a cache of source objects to managed copies. equals and hashCode identify a proxy by
 * realm path, table name and row index.
 */
package io.realm;

import at.mobility.data.realm.model.Direction;
import at.mobility.data.realm.model.Route;
import at.mobility.data.realm.model.Trip;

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

public class TripRealmProxy extends Trip implements RealmObjectProxy {

    /**
     * Cast from the ColumnInfo passed to the constructor, so a ColumnInfo of any other type fails
     * with ClassCastException at construction; every accessor takes its column index from here.
     */
    private final TripRealmProxy$TripColumnInfo columnInfo;
    /**
     * Created lazily by getRoutes and then reused, so repeated calls return the same RealmList
     * instance.
     */
    private RealmList<Route> RealmProxy$routesRealmList;
    /**
     * The seven stored column names, in the same order createTable adds them, wrapped unmodifiable
     * once at class load.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uuid");
        fieldNames.add("departureOrArrivalDateTime");
        fieldNames.add("isDeparture");
        fieldNames.add("isFastestPath");
        fieldNames.add("isFootpath");
        fieldNames.add("direction");
        fieldNames.add("routes");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    TripRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TripRealmProxy$TripColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getUuid() {
        b.e();
        // There is no null check on read: setUuid refuses null, and createTable makes the uuid
        // column non-nullable.
        return (java.lang.String) a.h(columnInfo.uuidIndex);
    }

    @Override
    public void setUuid(String value) {
        b.e();
        // uuid is the primary key and its column is non-nullable, so null is rejected here and
        // nothing is written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uuid to null.");
        }
        a.a(columnInfo.uuidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date getDate() {
        b.e();
        // The null test runs first, so a cleared date reads back as null and a.g is called only
        // when a value is present.
        return (java.util.Date) (a.n(columnInfo.departureOrArrivalDateTimeIndex) ? null : a.g(columnInfo.departureOrArrivalDateTimeIndex));
    }

    @Override
    public void setDate(Date value) {
        b.e();
        // Null takes the a.o branch instead of writing a value; validateTable requires the date
        // column to accept null for this reason.
        if (value == null) {
            a.o(columnInfo.departureOrArrivalDateTimeIndex);
        } else {
            a.a(columnInfo.departureOrArrivalDateTimeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isSaved() {
        // Named isSaved but reads the isDeparture column; likewise isReversed uses isFastestPath
        // and isExpanded uses isFootpath, in both getter and setter.
        b.e();
        return (boolean) a.d(columnInfo.isDepartureIndex);
    }

    @Override
    public void setSaved(boolean value) {
        b.e();
        a.a(columnInfo.isDepartureIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isReversed() {
        b.e();
        return (boolean) a.d(columnInfo.isFastestPathIndex);
    }

    @Override
    public void setReversed(boolean value) {
        b.e();
        a.a(columnInfo.isFastestPathIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isExpanded() {
        b.e();
        return (boolean) a.d(columnInfo.isFootpathIndex);
    }

    @Override
    public void setExpanded(boolean value) {
        b.e();
        a.a(columnInfo.isFootpathIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Direction getDirection() {
        b.e();
        // An unset link returns null without calling b.get.
        if (a.k(columnInfo.directionIndex)) {
            return null;
        }
        // The linked row index from a.j is resolved by b.get together with the Direction class.
        return (Direction) b.get(Direction.class, a.j(columnInfo.directionIndex));
    }

    @Override
    public void setDirection(Direction value) {
        b.e();
        if (value == null) {
            a.m(columnInfo.directionIndex);
        } else {
            // An invalid object throws before anything is written, and so does one from another
            // instance, per the check below.
            if (!value.isValid()) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // This is a reference comparison. A Direction from another Realm instance is rejected
            // even if both instances share the same getPath().
            if (value.b != b) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            a.b(columnInfo.directionIndex, value.a.c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Route> getRoutes() {
        b.e();
        // Only the first call runs a.l; every later call returns the same cached list, so changes
        // made through one caller's list are seen by all.
        if (RealmProxy$routesRealmList != null) {
            return RealmProxy$routesRealmList;
        } else {
            LinkView LinkView = a.l(columnInfo.routesIndex);
            RealmProxy$routesRealmList = new RealmList<Route>(Route.class, LinkView, b);
            return RealmProxy$routesRealmList;
        }
    }

    /**
     * An existing "class_Trip" table is returned untouched, so the column layout here applies only
     * when the table is first created.
     */
    public static Table createTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Trip")) {
            Table table = transaction.b("class_Trip");
            table.a(RealmFieldType.STRING, "uuid", false);
            // Of the five scalar columns, only the date is created nullable (true); the other four
            // pass false.
            table.a(RealmFieldType.DATE, "departureOrArrivalDateTime", true);
            table.a(RealmFieldType.BOOLEAN, "isDeparture", false);
            table.a(RealmFieldType.BOOLEAN, "isFastestPath", false);
            table.a(RealmFieldType.BOOLEAN, "isFootpath", false);
            // Link columns need their target table, so a missing Direction table is created first,
            // and likewise a missing Route table, through RouteRealmProxy.initTable rather than
            // createTable.
            if (!transaction.a("class_Direction")) {
                DirectionRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "direction", transaction.b("class_Direction"));
            if (!transaction.a("class_Route")) {
                RouteRealmProxy.initTable(transaction);
            }
            table.a(RealmFieldType.LIST, "routes", transaction.b("class_Route"));
            // These calls on the uuid column run after all seven columns exist; validateTable
            // later requires uuid to be the primary key and to pass the index check.
            table.j(table.a("uuid"));
            table.b("uuid");
            return table;
        }
        return transaction.b("class_Trip");
    }

    /**
     * The checks run in a fixed order and stop at the first mismatch, throwing
     * RealmMigrationNeededException with transaction.f() and a message naming the field; on
     * success the column info built here is returned.
     */
    public static TripRealmProxy$TripColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Trip")) {
            throw new RealmMigrationNeededException(transaction.f(), "The Trip class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_Trip");
        // Exactly seven columns are required, so a table with one extra or one missing column is
        // rejected before any check by field.
        final long expectedColumnCount = 7;
        if (table.c() != expectedColumnCount) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected " + expectedColumnCount + " but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type by position 0 to 6, so the later checks find fields by
        // name whatever their order.
        for (long i = 0; i < expectedColumnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the field checks because the nullability and link checks below read its
        // indices.
        final TripRealmProxy$TripColumnInfo columnInfo = new TripRealmProxy$TripColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("uuid")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'uuid' in existing Realm file.");
        }
        // uuid must be non-nullable, matching the null check in setUuid.
        if (table.b(columnInfo.uuidIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'uuid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uuid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Check for @PrimaryKey.
        if (table.e() != table.a("uuid")) {
            throw new RealmMigrationNeededException(transaction.f(), "Primary key not defined for field 'uuid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.l(table.a("uuid"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("departureOrArrivalDateTime")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'departureOrArrivalDateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("departureOrArrivalDateTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Date' for field 'departureOrArrivalDateTime' in existing Realm file.");
        }
        // This is the reverse of the other fields: the date column must be nullable, because
        // setDate stores null.
        if (!table.b(columnInfo.departureOrArrivalDateTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'departureOrArrivalDateTime' is required. Either set @Required to field 'departureOrArrivalDateTime' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isDeparture")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'isDeparture' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isDeparture") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'isDeparture' in existing Realm file.");
        }
        // The three boolean columns must each be non-nullable, since their accessors use primitive
        // boolean.
        if (table.b(columnInfo.isDepartureIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'isDeparture' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDeparture' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isFastestPath")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'isFastestPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFastestPath") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'isFastestPath' in existing Realm file.");
        }
        if (table.b(columnInfo.isFastestPathIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'isFastestPath' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFastestPath' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isFootpath")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'isFootpath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFootpath") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'isFootpath' in existing Realm file.");
        }
        if (table.b(columnInfo.isFootpathIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'isFootpath' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFootpath' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("direction")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'direction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("direction") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Direction' for field 'direction'");
        }
        // A link column's type alone is not enough: the target table must exist, and the table the
        // column points to must match it.
        if (!transaction.a("class_Direction")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Direction' for field 'direction'");
        }
        Table table_2 = transaction.b("class_Direction");
        if (!table.g(columnInfo.directionIndex).a(table_2)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'direction': '" + table.g(columnInfo.directionIndex).k() + "' expected - was '" + table_2.k() + "'");
        }
        // routes gets the same existence, type and target checks as direction, against
        // class_Route.
        if (!columnTypes.containsKey("routes")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'routes'");
        }
        if (columnTypes.get("routes") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Route' for field 'routes'");
        }
        if (!transaction.a("class_Route")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Route' for field 'routes'");
        }
        Table table_3 = transaction.b("class_Route");
        if (!table.g(columnInfo.routesIndex).a(table_3)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmList type for field 'routes': '" + table.g(columnInfo.routesIndex).k() + "' expected - was '" + table_3.k() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_Trip";
    }

    /**
     * The primary-key lookup picks the path. With update true and a row already holding
     * object.getUuid(), that row is wrapped in a new proxy, cached under object and overwritten by
     * update; otherwise copy creates a new row. Example: update true, uuid absent, table.a returns
     * -1, so canUpdate turns false and copy runs.
     */
    @SuppressWarnings("cast")
    public static Trip copyOrUpdate(Realm realm, Trip object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already tied to a realm whose getPath() equals this realm's getPath() is returned
        // unchanged. Nothing is copied, and the cache is left untouched.
        if (object.b != null && object.b.getPath().equals(realm.getPath())) {
            return object;
        }
        Trip realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Trip.class);
            long pkColumnIndex = table.e();
            long rowIndex;
            // A null uuid cannot be looked up, so it is refused before the search.
            if (object.getUuid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            rowIndex = table.a(pkColumnIndex, object.getUuid());
            // -1 means no row with this primary key exists yet
            if (rowIndex != -1L) {
                realmObject = new TripRealmProxy(realm.columnIndices.getColumnInfo(Trip.class));
                realmObject.b = realm;
                realmObject.a = table.h(rowIndex);
                // Cached before update runs, so for the rest of this pass the same source object
                // maps to this row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        // update runs only when a row was found. With update true and no match, the call falls
        // through to copy, which still gets the caller's update flag for nested objects.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with the uuid as its primary key value and caches it under newObject before
     * any links are copied; setUuid then writes the same value again.
     */
    public static Trip copy(Realm realm, Trip newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        Trip realmObject = realm.createObject(Trip.class, (Object) newObject.getUuid());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUuid(newObject.getUuid());
        realmObject.setDate(newObject.getDate());
        realmObject.setSaved(newObject.isSaved());
        realmObject.setReversed(newObject.isReversed());
        realmObject.setExpanded(newObject.isExpanded());

        Direction directionObj = newObject.getDirection();
        if (directionObj != null) {
            // A Direction already copied in this pass is reused; otherwise it goes through
            // DirectionRealmProxy.copyOrUpdate with the same update flag.
            Direction cachedirection = (Direction) cache.get(directionObj);
            if (cachedirection != null) {
                realmObject.setDirection(cachedirection);
            } else {
                realmObject.setDirection(DirectionRealmProxy.copyOrUpdate(realm, directionObj, update, cache));
            }
        } else {
            realmObject.setDirection(null);
        }

        RealmList<Route> routesList = newObject.getRoutes();
        // A null source list leaves the new row's routes empty; otherwise routes are appended in
        // source order, each taken from the cache if there, else from
        // RouteRealmProxy.copyOrUpdate.
        if (routesList != null) {
            RealmList<Route> routesRealmList = realmObject.getRoutes();
            for (int i = 0; i < routesList.size(); i++) {
                Route routesItem = routesList.get(i);
                Route cacheroutes = (Route) cache.get(routesItem);
                if (cacheroutes != null) {
                    routesRealmList.add(cacheroutes);
                } else {
                    routesRealmList.add(RouteRealmProxy.copyOrUpdate(realm, routesList.get(i), update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Overwrites every field except uuid, which already matches because the row was found by it.
     * Nested objects always go through copyOrUpdate with update true, whereas copy passes on the
     * caller's flag.
     */
    static Trip update(Realm realm, Trip realmObject, Trip newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setDate(newObject.getDate());
        realmObject.setSaved(newObject.isSaved());
        realmObject.setReversed(newObject.isReversed());
        realmObject.setExpanded(newObject.isExpanded());
        Direction directionObj = newObject.getDirection();
        if (directionObj != null) {
            Direction cachedirection = (Direction) cache.get(directionObj);
            if (cachedirection != null) {
                realmObject.setDirection(cachedirection);
            } else {
                realmObject.setDirection(DirectionRealmProxy.copyOrUpdate(realm, directionObj, true, cache));
            }
        } else {
            realmObject.setDirection(null);
        }
        RealmList<Route> routesList = newObject.getRoutes();
        RealmList<Route> routesRealmList = realmObject.getRoutes();
        // Clearing first means the row ends with exactly the source routes in source order, and a
        // null source list leaves it empty rather than keeping the old routes.
        routesRealmList.clear();
        if (routesList != null) {
            for (int i = 0; i < routesList.size(); i++) {
                Route routesItem = routesList.get(i);
                Route cacheroutes = (Route) cache.get(routesItem);
                if (cacheroutes != null) {
                    routesRealmList.add(cacheroutes);
                } else {
                    routesRealmList.add(RouteRealmProxy.copyOrUpdate(realm, routesList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // When isValid() is false, no column is read and a fixed text is returned.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Trip = [");
        stringBuilder.append("{uuid:");
        stringBuilder.append(getUuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departureOrArrivalDateTime:");
        // An unset date prints as the text "null"; direction shows only "Direction" or "null", not
        // its contents.
        stringBuilder.append(getDate() != null ? getDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeparture:");
        stringBuilder.append(isSaved());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFastestPath:");
        stringBuilder.append(isReversed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFootpath:");
        stringBuilder.append(isExpanded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{direction:");
        stringBuilder.append(getDirection() != null ? "Direction" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{routes:");
        // Only the list size is printed: for example, two routes give
        // {routes:RealmList<Route>[2]}.
        stringBuilder.append("RealmList<Route>[").append(getRoutes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, realm path, table name and row index,
        // starting from 17 and multiplying by 31 at each step.
        String realmName = b.getPath();
        String tableName = a.b().k();
        long rowIndex = a.c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index to 32 bits by XOR of its high and low halves; for row 5 this
        // gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain Trip or any subclass never equals this
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        TripRealmProxy aTrip = (TripRealmProxy)o;

        String path = b.getPath();
        String otherPath = aTrip.b.getPath();
        // Paths match when both are null or both are equal strings; the table names below follow
        // the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = a.b().k();
        String otherTableName = aTrip.a.b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when getPath(), the table name and the row index all match. Field values
        // are not compared.
        if (a.c() != aTrip.a.c()) return false;

        return true;
    }

}
