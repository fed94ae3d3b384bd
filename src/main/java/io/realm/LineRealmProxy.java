/*
 * A Line subclass whose accessors read and write columns of a row, instead of plain fields, using
 * column positions from LineRealmProxy$LineColumnInfo. The static methods create the class_Line
 * table with its columns and link targets, check an existing table against the expected
 * seven-column layout, and copy Line objects into a Realm. Any mismatch in that check throws
 * RealmMigrationNeededException. copyOrUpdate chooses between copy, which makes a new row, and
 * update, which overwrites the row found by id. A shared cache map, consulted before each nested
 * copy, ties source objects to their managed counterparts. equals and hashCode use the Realm path,
 * the table name and row.c(), never field contents.
 */
package io.realm;

import at.mobility.data.realm.model.Line;
import at.mobility.data.realm.model.LineRoute;
import at.mobility.data.realm.model.TransportationType;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineRealmProxy extends Line
    implements RealmObjectProxy {

    /**
     * This is wrapped as unmodifiable so holders of the list cannot change it. Its order matches
     * the order in which initTable adds the columns.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<String>();
        names.add("id");
        names.add("name");
        names.add("isFavorite");
        names.add("externalId");
        names.add("transportationType");
        names.add("lineRoutes");
        names.add("availableChanges");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Holds the column positions used by every accessor. They must have been built against the
     * table this proxy's row belongs to.
     */
    private final LineRealmProxy$LineColumnInfo columnInfo;

    /**
     * These list wrappers are built on the first getter call and returned on every later call.
     * Nothing in this class resets them, so each proxy keeps one RealmList per list column.
     */
    private RealmList<LineRoute> lineRoutesCache;
    private RealmList<TransportationType> availableChangesCache;

    LineRealmProxy(ColumnInfo columnInfo) {
        // The cast throws ClassCastException for any other ColumnInfo subtype. copyOrUpdate passes
        // the info registered for Line.class through realm.columnIndices.
        this.columnInfo = (LineRealmProxy$LineColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getId() {
        // Every getter and setter calls realm.e() before touching row. New accessors should keep
        // that order.
        realm.e();
        return (java.lang.String) row.h(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        realm.e();
        // id is created non-nullable in initTable and is required to be non-nullable by
        // validateTable. Null is therefore refused with IllegalArgumentException before row.a is
        // reached.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
        }
        row.a(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getName() {
        realm.e();
        return (java.lang.String) row.h(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        realm.e();
        // name and externalId are created nullable (the true flag in initTable). A null value goes
        // to row.o for the column instead of row.a, and the setter returns early.
        if (value == null) {
            row.o(columnInfo.nameIndex);
            return;
        }
        row.a(columnInfo.nameIndex, value);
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
        row.a(columnInfo.isFavoriteIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getExternalId() {
        realm.e();
        return (java.lang.String) row.h(columnInfo.externalIdIndex);
    }

    @Override
    public void setExternalId(String value) {
        realm.e();
        if (value == null) {
            row.o(columnInfo.externalIdIndex);
            return;
        }
        row.a(columnInfo.externalIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public TransportationType getTransportationType() {
        realm.e();
        // When row.k reports true for the link column, null is returned without calling realm.get.
        // Otherwise the value of row.j is handed to realm.get along with TransportationType.class.
        if (row.k(columnInfo.transportationTypeIndex)) {
            return null;
        }
        return realm.get(TransportationType.class, row.j(columnInfo.transportationTypeIndex));
    }

    @Override
    public void setTransportationType(TransportationType value) {
        realm.e();
        // Null clears the link through row.m. A non-null value must pass isValid() and share this
        // exact Realm instance, compared by reference rather than by path as copyOrUpdate does.
        // Otherwise IllegalArgumentException is thrown and nothing is written.
        if (value == null) {
            row.m(columnInfo.transportationTypeIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The target object's row.c() is the value stored into the link column.
        row.b(columnInfo.transportationTypeIndex, value.row.c());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<LineRoute> getRoutes() {
        realm.e();
        // use the cached value if available
        if (lineRoutesCache != null) {
            return lineRoutesCache;
        } else {
            // getRoutes serves the lineRoutes column, and getTransportationTypes below serves the
            // availableChanges column. The getter names differ from the column names they read.
            LinkView linkView = row.l(columnInfo.lineRoutesIndex);
            lineRoutesCache = new RealmList<LineRoute>(LineRoute.class, linkView, realm);
            return lineRoutesCache;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<TransportationType> getTransportationTypes() {
        realm.e();
        // use the cached value if available
        if (availableChangesCache != null) {
            return availableChangesCache;
        } else {
            // Same caching as getRoutes. The first call fixes the wrapper around the LinkView from
            // row.l, and later calls return that same object.
            LinkView linkView = row.l(columnInfo.availableChangesIndex);
            availableChangesCache = new RealmList<TransportationType>(TransportationType.class, linkView, realm);
            return availableChangesCache;
        }
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only when transaction.a reports no class_Line table. Otherwise the
        // existing table is returned untouched, without the checks in validateTable.
        if (!transaction.a("class_Line")) {
            Table table = transaction.b("class_Line");
            // Columns are added in the same order as fieldNames. The boolean flag is false for id
            // and isFavorite and true for name and externalId, matching the nullability that
            // validateTable demands of each.
            table.a(RealmFieldType.STRING, "id", false);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.BOOLEAN, "isFavorite", false);
            table.a(RealmFieldType.STRING, "externalId", true);
            // A link or list column needs its target table, so a missing TransportationType or
            // LineRoute table is created before the column that points to it. The second
            // TransportationType check finds the table already present.
            if (!transaction.a("class_TransportationType")) {
                TransportationTypeRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "transportationType", transaction.b("class_TransportationType"));
            if (!transaction.a("class_LineRoute")) {
                LineRouteRealmProxy.initTable(transaction);
            }
            table.a(RealmFieldType.LIST, "lineRoutes", transaction.b("class_LineRoute"));
            if (!transaction.a("class_TransportationType")) {
                TransportationTypeRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.LIST, "availableChanges", transaction.b("class_TransportationType"));
            // id and externalId are the two columns on which validateTable later requires table.l
            // to hold. id is also the column whose position validateTable compares with table.e().
            table.j(table.a("id"));
            table.j(table.a("externalId"));
            table.b("id");
            return table;
        }
        return transaction.b("class_Line");
    }

    public static LineRealmProxy$LineColumnInfo validateTable(ImplicitTransaction transaction) {
        // The checks run in a fixed order and stop at the first failure. Each throws
        // RealmMigrationNeededException built from transaction.f() and a message naming the field.
        if (!transaction.a("class_Line")) {
            throw new RealmMigrationNeededException(transaction.f(), "The Line class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_Line");
        final long columnCount = table.c();
        // Exactly seven columns are required. An eighth column fails here even when all seven
        // expected fields exist with the right types.
        if (columnCount != 7) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 7 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // columnTypes maps every column name to its type, so the field checks below find fields by
        // name, not by position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built once here, this supplies the positions used by the nullability and link-target
        // checks below, and it is also the value returned on success.
        final LineRealmProxy$LineColumnInfo columnInfo = new LineRealmProxy$LineColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The nullability rules mirror initTable: table.b must be false for id and isFavorite, and
        // true for name and externalId.
        if (table.b(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Only id must match table.e(). Both id and externalId must pass table.l, while name and
        // isFavorite have no index or key check.
        if (table.e() != table.a("id")) {
            throw new RealmMigrationNeededException(transaction.f(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.l(table.a("id"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.b(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("isFavorite")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'isFavorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFavorite") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'boolean' for field 'isFavorite' in existing Realm file.");
        }
        if (table.b(columnInfo.isFavoriteIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'isFavorite' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFavorite' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("externalId")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'externalId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("externalId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'externalId' in existing Realm file.");
        }
        if (!table.b(columnInfo.externalIdIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'externalId' is required. Either set @Required to field 'externalId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!table.l(table.a("externalId"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Index not defined for field 'externalId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("transportationType")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'transportationType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("transportationType") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'TransportationType' for field 'transportationType'");
        }
        // For the link field and both list fields, the target table must exist and
        // table.g(column).a(target) must hold. transportationType and availableChanges both point
        // at class_TransportationType.
        if (!transaction.a("class_TransportationType")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_TransportationType' for field 'transportationType'");
        }
        Table transportationTypeTable = transaction.b("class_TransportationType");
        if (!table.g(columnInfo.transportationTypeIndex).a(transportationTypeTable)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field 'transportationType': '" + table.g(columnInfo.transportationTypeIndex).k() + "' expected - was '" + transportationTypeTable.k() + "'");
        }

        if (!columnTypes.containsKey("lineRoutes")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'lineRoutes'");
        }
        if (columnTypes.get("lineRoutes") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'LineRoute' for field 'lineRoutes'");
        }
        if (!transaction.a("class_LineRoute")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_LineRoute' for field 'lineRoutes'");
        }
        Table lineRouteTable = transaction.b("class_LineRoute");
        if (!table.g(columnInfo.lineRoutesIndex).a(lineRouteTable)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmList type for field 'lineRoutes': '" + table.g(columnInfo.lineRoutesIndex).k() + "' expected - was '" + lineRouteTable.k() + "'");
        }

        if (!columnTypes.containsKey("availableChanges")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'availableChanges'");
        }
        if (columnTypes.get("availableChanges") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'TransportationType' for field 'availableChanges'");
        }
        if (!transaction.a("class_TransportationType")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_TransportationType' for field 'availableChanges'");
        }
        Table availableChangesTable = transaction.b("class_TransportationType");
        if (!table.g(columnInfo.availableChangesIndex).a(availableChangesTable)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmList type for field 'availableChanges': '" + table.g(columnInfo.availableChangesIndex).k() + "' expected - was '" + availableChangesTable.k() + "'");
        }
        // This is reached only when all seven fields have passed. The caller receives the same
        // positions the checks used.
        return columnInfo;
    }

    /**
     * initTable and validateTable use this same literal, so the three must change together.
     */
    public static String getTableName() {
        return "class_Line";
    }

    public static Line copyOrUpdate(Realm realm, Line object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Objects whose Realm reports the same getPath() value as the target are returned as they are,
        // without copying. This compares getPath() values, not Realm instances.
        boolean realmObject = object.realm != null && object.realm.getPath().equals(realm.getPath());
        if (realmObject) {
            return object;
        } else {
            Line existingObject = null;
            // canUpdate starts as update and drops to false when no row holds the object's id. For
            // example, update=true with id present runs update on that row; update=true with a new
            // id runs copy(..., true).
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Line.class);
                long primaryKeyValue = table.e();
                // A null id is rejected here only on the update path. With update false, no check
                // happens in this method.
                if (object.getId() == null) {
                    throw new IllegalArgumentException("Primary key value must not be null.");
                }
                // A result of -1 means no matching row. Any other index is wrapped in a fresh
                // proxy bound to that row and placed in the cache before update runs.
                long rowIndex = table.a(primaryKeyValue, object.getId());
                if (rowIndex != -1L) {
                    existingObject = new LineRealmProxy(realm.columnIndices.getColumnInfo(Line.class));
                    existingObject.realm = realm;
                    existingObject.row = table.h(rowIndex);
                    cache.put(object, (RealmObjectProxy) existingObject);
                } else {
                    canUpdate = false;
                }
            }
            return canUpdate ? update(realm, existingObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    public static Line copy(Realm realm, Line newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The id is handed to createObject up front. The cache entry for newObject is added before
        // any nested object is copied, and the same map goes to every nested copyOrUpdate.
        Line realmObject = realm.createObject(Line.class, (Object) newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName());
        realmObject.setFavorite(newObject.isFavorite());
        realmObject.setExternalId(newObject.getExternalId());

        TransportationType transportationTypeObj = newObject.getTransportationType();
        // The linked object is looked up in the cache first. A hit reuses the object already
        // there. A miss delegates to TransportationTypeRealmProxy.copyOrUpdate with the caller's
        // update flag and the same cache.
        if (transportationTypeObj != null) {
            TransportationType cachedTransportationType = (TransportationType) cache.get(transportationTypeObj);
            if (cachedTransportationType != null) {
                realmObject.setTransportationType(cachedTransportationType);
            } else {
                realmObject.setTransportationType(TransportationTypeRealmProxy.copyOrUpdate(realm, transportationTypeObj, update, cache));
            }
        } else {
            realmObject.setTransportationType(null);
        }

        {
            RealmList<LineRoute> lineRouteList = newObject.getRoutes();
            // A null source list leaves the new row's list untouched. Otherwise items are appended
            // in source order, so an item that appears twice in the source gets two entries in the
            // target.
            if (lineRouteList != null) {
                RealmList<LineRoute> lineRouteRealmList = realmObject.getRoutes();
                for (int i = 0; i < lineRouteList.size(); i++) {
                    LineRoute lineRouteItem = lineRouteList.get(i);
                    LineRoute cacheitem = (LineRoute) cache.get(lineRouteItem);
                    if (cacheitem != null) {
                        lineRouteRealmList.add(cacheitem);
                    } else {
                        lineRouteRealmList.add(LineRouteRealmProxy.copyOrUpdate(realm, lineRouteList.get(i), update, cache));
                    }
                }
            }
        }

        {
            RealmList<TransportationType> transportationTypeList = newObject.getTransportationTypes();
            // Same scheme as the routes block, filling the availableChanges list. Each item is
            // resolved through the cache or TransportationTypeRealmProxy.copyOrUpdate.
            if (transportationTypeList != null) {
                RealmList<TransportationType> transportationTypeRealmList = realmObject.getTransportationTypes();
                for (int i = 0; i < transportationTypeList.size(); i++) {
                    TransportationType transportationTypeItem = transportationTypeList.get(i);
                    TransportationType cacheitem = (TransportationType) cache.get(transportationTypeItem);
                    if (cacheitem != null) {
                        transportationTypeRealmList.add(cacheitem);
                    } else {
                        transportationTypeRealmList.add(TransportationTypeRealmProxy.copyOrUpdate(realm, transportationTypeList.get(i), update, cache));
                    }
                }
            }
        }

        return realmObject;
    }

    static Line update(Realm realm, Line realmObject, Line newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is not written because the row was found by that id. Every other column is
        // overwritten from newObject, nulls included.
        realmObject.setName(newObject.getName());
        realmObject.setFavorite(newObject.isFavorite());
        realmObject.setExternalId(newObject.getExternalId());
        TransportationType transportationTypeObj = newObject.getTransportationType();
        if (transportationTypeObj != null) {
            TransportationType cachedTransportationType = (TransportationType) cache.get(transportationTypeObj);
            if (cachedTransportationType != null) {
                realmObject.setTransportationType(cachedTransportationType);
            } else {
                // Nested copies here always pass update=true, unlike copy, which forwards the
                // caller's flag.
                realmObject.setTransportationType(TransportationTypeRealmProxy.copyOrUpdate(realm, transportationTypeObj, true, cache));
            }
        } else {
            realmObject.setTransportationType(null);
        }
        RealmList<LineRoute> lineRouteList = newObject.getRoutes();
        RealmList<LineRoute> lineRouteRealmList = realmObject.getRoutes();
        // The target list is cleared before refilling, even when the source list is null, so a
        // null source empties it. copy, by contrast, leaves the list as it was.
        lineRouteRealmList.clear();
        if (lineRouteList != null) {
            for (int i = 0; i < lineRouteList.size(); i++) {
                LineRoute lineRouteItem = lineRouteList.get(i);
                LineRoute cacheitem = (LineRoute) cache.get(lineRouteItem);
                if (cacheitem != null) {
                    lineRouteRealmList.add(cacheitem);
                } else {
                    lineRouteRealmList.add(LineRouteRealmProxy.copyOrUpdate(realm, lineRouteList.get(i), true, cache));
                }
            }
        }
        RealmList<TransportationType> transportationTypeList = newObject.getTransportationTypes();
        RealmList<TransportationType> transportationTypeRealmList = realmObject.getTransportationTypes();
        // Same clear-then-refill as the routes list. A null or empty source list leaves
        // availableChanges empty after the call.
        transportationTypeRealmList.clear();
        if (transportationTypeList != null) {
            for (int i = 0; i < transportationTypeList.size(); i++) {
                TransportationType transportationTypeItem = transportationTypeList.get(i);
                TransportationType cacheitem = (TransportationType) cache.get(transportationTypeItem);
                if (cacheitem != null) {
                    transportationTypeRealmList.add(cacheitem);
                } else {
                    transportationTypeRealmList.add(TransportationTypeRealmProxy.copyOrUpdate(realm, transportationTypeList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // When isValid() fails, "Invalid object" is returned before any getter runs.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Line = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalId:");
        stringBuilder.append(getExternalId() != null ? getExternalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transportationType:");
        // The link prints only its type name or null, and lists print only their size, e.g.
        // {lineRoutes:RealmList<LineRoute>[3]}.
        stringBuilder.append(getTransportationType() != null ? "TransportationType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lineRoutes:");
        stringBuilder.append("RealmList<LineRoute>[").append(getRoutes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableChanges:");
        stringBuilder.append("RealmList<TransportationType>[").append(getTransportationTypes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash depends only on where the row lives (Realm getPath() value, table name, row index),
        // never on field values. It stays the same while fields change and agrees with equals.
        String realmName = realm.getPath();
        String tableName = row.b().k();
        long rowIndex = row.c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row.c() value is folded to 32 bits by XOR of its high and low halves. For
        // example, 5 gives 5, and 1L<<32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means only exact LineRealmProxy instances can be equal. A plain
        // Line never equals a proxy, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        LineRealmProxy aLine = (LineRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aLine.realm.getPath();
        // These null-safe comparisons treat two null paths, or two null table names, as matching
        // before the row check runs.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.b().k();
        String otherTableName = aLine.row.b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when Realm getPath() value, table name and row index all match, even if
        // they are different proxy objects.
        if (row.c() != aLine.row.c()) return false;

        return true;
    }

}
