/*
 * Maps StationSearch onto rows of class_StationSearch. Every getter and setter first calls
 * realm.e() and then reads or writes the proxy's row at a column index held in
 * StationSearchColumnInfo. initTable builds the two-column table, and validateTable checks an
 * existing table and returns the column info the constructor casts. copyOrUpdate and copy bring an
 * object into a given Realm, following its stations through a shared cache. Equality and hashing
 * rest on the Realm path, table name and row index, never on field values.
 */
package io.realm;

import at.mobility.data.realm.model.Station;
import at.mobility.data.realm.model.StationSearch;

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

/**
 * Proxy for StationSearch over "class_StationSearch": a nullable string "id" (no primary key;
 * StationSearchDao gives each search a fresh UUID) and the link list "stations" to class_Station.
 */
public class StationSearchRealmProxy extends StationSearch
        implements RealmObjectProxy {

    /**
     * Holds one table's column index for each field. The indices are fixed at construction, so a
     * proxy must be built with info resolved from the table it reads.
     */
    static final class StationSearchColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long stationsIndex;

        /**
         * Each index is looked up by field name through a and recorded under that name in
         * indicesMap, which goes to a once both are known. The map is sized for exactly the two
         * fields.
         */
        StationSearchColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.idIndex = a(path, table, "StationSearch", "id");
            indicesMap.put("id", this.idIndex);
            this.stationsIndex = a(path, table, "StationSearch", "stations");
            indicesMap.put("stations", this.stationsIndex);

            a(indicesMap);
        }
    }

    /**
     * Cast in the constructor, so passing any other ColumnInfo subclass fails there with
     * ClassCastException rather than at the first field access.
     */
    private final StationSearchColumnInfo columnInfo;

    /**
     * Built once per proxy and then reused.
     */
    private RealmList<Station> stationsCache;

    /**
     * Field names in the order initTable adds the columns: id, then stations.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNamesList = new ArrayList<String>();
        fieldNamesList.add("id");
        fieldNamesList.add("stations");
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    StationSearchRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (StationSearchColumnInfo) columnInfo;
    }

    @Override
    public String getId() {
        // Every accessor calls realm.e() before it touches row, reads included.
        realm.e();
        return row.h(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        realm.e();
        // A null id goes to row.o and never reaches row.a. The id column is created with the flag
        // true, so null is a value it keeps.
        if (value == null) {
            row.o(columnInfo.idIndex);
            return;
        }
        row.a(columnInfo.idIndex, value);
    }

    @Override
    public RealmList<Station> getStations() {
        realm.e();
        // Every call after the first returns this same list over the same LinkView, so stations
        // added through one caller's list show up for all others.
        if (stationsCache == null) {
            LinkView linkView = row.l(columnInfo.stationsIndex);
            stationsCache = new RealmList<Station>(Station.class, linkView, realm);
        }
        return stationsCache;
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only an absent table is built. An existing one is returned as it is, with no check of
        // its columns; validateTable does that.
        if (!transaction.a("class_StationSearch")) {
            Table table = transaction.b("class_StationSearch");
            // The flag true here pairs with validateTable, which refuses an id column that fails
            // table.b.
            table.a(RealmFieldType.STRING, "id", true);
            // The link list needs its target table, so Station's table is created first when absent.
            if (!transaction.a("class_Station")) {
                StationRealmProxy.a(transaction);
            }
            table.a(RealmFieldType.LIST, "stations", transaction.b("class_Station"));
            table.b("");
            return table;
        }
        return transaction.b("class_StationSearch");
    }

    public static StationSearchColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_StationSearch")) {
            throw new RealmMigrationNeededException(transaction.f(), "The StationSearch class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_StationSearch");
        // Any column count other than two is refused before types are read. This also keeps the
        // fixed two-step loop below within the table's columns.
        if (table.c() != 2) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 2 but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map, so the checks below find columns by name whatever their
        // position.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Column info is resolved before the type checks, so its indices are ready for the
        // nullability and link-target checks that follow.
        final StationSearchColumnInfo columnInfo = new StationSearchColumnInfo(transaction.f(), table);

        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.b(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'id' is required. Either set @Required to field 'id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (columnTypes.get("stations") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'Station' for field 'stations'");
        }
        if (!transaction.a("class_Station")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing class 'class_Station' for field 'stations'");
        }
        Table stationTable = transaction.b("class_Station");
        // A list column of the right type that points at any table other than class_Station is
        // refused. The message carries both table names from k().
        if (!table.g(columnInfo.stationsIndex).a(stationTable)) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmList type for field 'stations': '" + table.g(columnInfo.stationsIndex).k() + "' expected - was '" + stationTable.k() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_StationSearch";
    }

    public static StationSearch copyOrUpdate(Realm realm, StationSearch object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same file path is returned unchanged. An
        // unmanaged object (null realm) or one from another file is copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static StationSearch copy(Realm realm, StationSearch newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Every copy inserts a new row, as nothing here looks for an existing one. update is only
        // passed on to the station copies.
        StationSearch realmObject = realm.createObject(StationSearch.class);
        // The source is recorded before its stations are copied, so lookups during that recursion
        // already find this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());

        RealmList<Station> stationsList = newObject.getStations();
        // A null source list leaves the new row's stations empty.
        if (stationsList != null) {
            RealmList<Station> stationsRealmList = realmObject.getStations();
            for (int i = 0; i < stationsList.size(); i++) {
                Station stationsItem = stationsList.get(i);
                // A station that is already a key in cache is linked as its recorded proxy and is
                // not sent through StationRealmProxy.a a second time.
                Station cacheitem = (Station) cache.get(stationsItem);
                if (cacheitem != null) {
                    stationsRealmList.add(cacheitem);
                } else {
                    stationsRealmList.add(StationRealmProxy.a(realm, stationsItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints a fixed text instead of reading its row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Stations appear only as a count. For example, a row with a null id and three links
        // prints StationSearch = [{id:null},{stations:RealmList<Station>[3]}].
        return "StationSearch = [{id:" + (getId() != null ? getId() : "null") + "},{stations:RealmList<Station>[" + getStations().size() + "]}]";
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.b().k();
        long rowIndex = row.c();

        // Combines path, table name and row index in the 17/31 scheme. The index's high and low 32
        // bits are XORed before the int cast (index 5 gives 5), so proxies on the same row hash
        // alike.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The stored row decides equality. Two proxies of one row in one file are equal, while two
        // rows with the same id and stations are not.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StationSearchRealmProxy other = (StationSearchRealmProxy) o;
        return realm.getPath().equals(other.realm.getPath())
                && row.b().k().equals(other.row.b().k())
                && row.c() == other.row.c();
    }
}
