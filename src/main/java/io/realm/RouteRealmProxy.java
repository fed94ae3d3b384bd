/*
 * Backs Route with one row of a Realm table: every getter and setter first calls realm.e(), then
 * reads or writes the row at the column number held in columnInfo, so realm, row and columnInfo
 * must all be set before any accessor runs. initTable creates the class_Route table with its seven
 * columns when absent, and validateTable checks an existing one and returns the column numbers the
 * constructor expects. copyOrUpdate, copy and updateCopy move an unmanaged or foreign Route into a
 * Realm, sharing a cache map from source objects to their managed copies so that segments and
 * trips already handled are reused instead of copied again. equals and hashCode identify an object
 * by Realm path, table name and row.c(), not by field values.
 */
package io.realm;

import at.mobility.data.realm.model.Route;
import at.mobility.data.realm.model.RouteSegment;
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

public class RouteRealmProxy extends Route implements RealmObjectProxy {

    /**
     * Column numbers for this table, set once by the constructor and read by every accessor.
     */
    private final RouteRealmProxy$RouteColumnInfo columnInfo;
    /**
     * Filled once in the static block below with the seven stored field names; the list cannot be
     * modified.
     */
    private static final List<String> FIELD_NAMES;

    @Override
    public String getId() {
        realm.e();
        return this.row.h(this.columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        this.realm.e();
        // copyOrUpdate looks rows up by id, so null is refused here instead of being written
        // through row.o as the optional columns are.
        if(value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
        } else {
            this.row.a(this.columnInfo.idIndex, value);
        }
    }

    @Override
    public Date getStartTime() {
        this.realm.e();
        return this.row.n(this.columnInfo.dateOfDepartureIndex)?null:this.row.g(this.columnInfo.dateOfDepartureIndex);
    }

    @Override
    public void setStartTime(Date value) {
        this.realm.e();
        // Null is never passed to row.a; it takes the row.o path, the same one setEndTime and
        // setTitle use.
        if(value == null) {
            this.row.o(this.columnInfo.dateOfDepartureIndex);
        } else {
            this.row.a(this.columnInfo.dateOfDepartureIndex, value);
        }
    }

    @Override
    public Date getEndTime() {
        this.realm.e();
        return this.row.n(this.columnInfo.dateOfArrivalIndex)?null:this.row.g(this.columnInfo.dateOfArrivalIndex);
    }

    @Override
    public void setEndTime(Date value) {
        this.realm.e();
        if(value == null) {
            this.row.o(this.columnInfo.dateOfArrivalIndex);
        } else {
            this.row.a(this.columnInfo.dateOfArrivalIndex, value);
        }
    }

    @Override
    public long getDuration() {
        this.realm.e();
        return this.row.c(this.columnInfo.durationInMillisecondsIndex);
    }

    @Override
    public void setDuration(long value) {
        this.realm.e();
        this.row.a(this.columnInfo.durationInMillisecondsIndex, value);
    }

    /**
     * Wrapper around the routeSegments link list, created on the first getSegments call and
     * returned unchanged afterwards.
     */
    private RealmList<RouteSegment> routeSegmentsList;

    @Override
    public RealmList<RouteSegment> getSegments() {
        this.realm.e();
        // Every call after the first returns the same RealmList, so additions made through one
        // reference, as copy and updateCopy make, show in all of them.
        if(this.routeSegmentsList != null) {
            return this.routeSegmentsList;
        } else {
            LinkView linkView = this.row.l(this.columnInfo.routeSegmentsIndex);
            this.routeSegmentsList = new RealmList<>(RouteSegment.class, linkView, this.realm);
            return this.routeSegmentsList;
        }
    }

    @Override
    public Trip getTrip() {
        this.realm.e();
        // Null when row.k reports true for the trip column; otherwise realm.get builds a Trip from
        // the value row.j returns.
        return this.row.k(this.columnInfo.tripIndex)?null:(Trip)this.realm.get(Trip.class, this.row.j(this.columnInfo.tripIndex));
    }

    @Override
    public void setTrip(Trip value) {
        this.realm.e();
        // Null is stored with row.m; a Trip must be valid and belong to this very Realm instance
        // (compared by reference, not by path as copyOrUpdate does) before its row.c() value is
        // written into the trip column.
        if(value == null) {
            this.row.m(this.columnInfo.tripIndex);
        } else {
            if(!value.isValid()) {
                throw new IllegalArgumentException("\'value\' is not a valid managed object.");
            }

            if(value.realm != this.realm) {
                throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
            }

            this.row.b(this.columnInfo.tripIndex, value.row.c());
        }

    }

    @Override
    public String getTitle() {
        this.realm.e();
        return this.row.h(this.columnInfo.changesIndex);
    }

    @Override
    public void setTitle(String value) {
        this.realm.e();
        // Unlike setId, a null title is accepted and stored via row.o.
        if(value == null) {
            this.row.o(this.columnInfo.changesIndex);
        } else {
            this.row.a(this.columnInfo.changesIndex, value);
        }
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Builds class_Route only when transaction.a reports it absent; an existing table is
        // returned as it is, with no checking of its columns, which is left to validateTable.
        // Columns are added in FIELD_NAMES order, with the third argument true for the two dates
        // and changes and false for id and duration.
        Table table;
        if(!transaction.a("class_Route")) {
            table = transaction.b("class_Route");
            table.a(RealmFieldType.STRING, "id", false);
            table.a(RealmFieldType.DATE, "dateOfDeparture", true);
            table.a(RealmFieldType.DATE, "dateOfArrival", true);
            table.a(RealmFieldType.INTEGER, "durationInMilliseconds", false);
            // A link column needs its target table, so class_RouteSegment is created first when
            // absent and transaction.b then hands that table to the LIST column; class_Trip is
            // handled the same way below.
            if(!transaction.a("class_RouteSegment")) {
                RouteSegmentRealmProxy.initTable(transaction);
            }

            table.a(RealmFieldType.LIST, "routeSegments", transaction.b("class_RouteSegment"));
            if(!transaction.a("class_Trip")) {
                TripRealmProxy.createTable(transaction);
            }

            table.a(RealmFieldType.OBJECT, "trip", transaction.b("class_Trip"));
            table.a(RealmFieldType.STRING, "changes", true);
            // validateTable later requires table.e() to equal table.a("id") and table.l to hold
            // for that column, so these two calls on id must stay in place.
            table.j(table.a("id"));
            table.b("id");
        } else {
            table = transaction.b("class_Route");
        }

        return table;
    }

    // Checks that the stored table matches the fields, types and keys of Route.
    public static RouteRealmProxy$RouteColumnInfo validateTable(ImplicitTransaction transaction) {
        // Checks run in a fixed order and the first mismatch throws RealmMigrationNeededException
        // with transaction.f() as its first argument; only when all pass is the column info
        // returned.
        if(!transaction.a("class_Route")) {
            throw new RealmMigrationNeededException(transaction.f(), "The Route class is missing from the schema for this Realm.");
        } else {
            Table table = transaction.b("class_Route");
            long columnCount = table.c();
            // The count must be exactly seven: a table holding all seven fields plus one more
            // fails here with "expected 7 but was 8" before any name is checked.
            if(columnCount != 7L) {
                throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 7 but was " + columnCount);
            } else {
                HashMap columnNameToTypeMap = new HashMap();

                // Maps each column's name from table.c(i) to its type from table.d(i) for
                // positions 0 to 6, so fields are found by name whatever their order.
                for(long expectedColumnTypes = 0L; expectedColumnTypes < 7L; ++expectedColumnTypes) {
                    columnNameToTypeMap.put(table.c(expectedColumnTypes), table.d(expectedColumnTypes));
                }

                // Built before the field checks because the nullability and link checks below read
                // its column numbers.
                RouteRealmProxy$RouteColumnInfo columnInfo = new RouteRealmProxy$RouteColumnInfo(transaction.f(), table);
                if(!columnNameToTypeMap.containsKey("id")) {
                    throw new RealmMigrationNeededException(transaction.f(), "Missing field \'id\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnNameToTypeMap.get("id") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(transaction.f(), "Invalid type \'String\' for field \'id\' in existing Realm file.");
                } else if(table.b(columnInfo.idIndex)) {
                    throw new RealmMigrationNeededException(transaction.f(), "Field \'id\' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field \'id\' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
                } else if(table.e() != table.a("id")) {
                    throw new RealmMigrationNeededException(transaction.f(), "Primary key not defined for field \'id\' in existing Realm file. Add @PrimaryKey.");
                } else if(!table.l(table.a("id"))) {
                    throw new RealmMigrationNeededException(transaction.f(), "Index not defined for field \'id\' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
                } else if(!columnNameToTypeMap.containsKey("dateOfDeparture")) {
                    throw new RealmMigrationNeededException(transaction.f(), "Missing field \'dateOfDeparture\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnNameToTypeMap.get("dateOfDeparture") != RealmFieldType.DATE) {
                    throw new RealmMigrationNeededException(transaction.f(), "Invalid type \'Date\' for field \'dateOfDeparture\' in existing Realm file.");
                } else if(!table.b(columnInfo.dateOfDepartureIndex)) {
                    throw new RealmMigrationNeededException(transaction.f(), "Field \'dateOfDeparture\' is required. Either set @Required to field \'dateOfDeparture\' or migrate using io.realm.internal.Table.convertColumnToNullable().");
                } else if(!columnNameToTypeMap.containsKey("dateOfArrival")) {
                    throw new RealmMigrationNeededException(transaction.f(), "Missing field \'dateOfArrival\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnNameToTypeMap.get("dateOfArrival") != RealmFieldType.DATE) {
                    throw new RealmMigrationNeededException(transaction.f(), "Invalid type \'Date\' for field \'dateOfArrival\' in existing Realm file.");
                } else if(!table.b(columnInfo.dateOfArrivalIndex)) {
                    throw new RealmMigrationNeededException(transaction.f(), "Field \'dateOfArrival\' is required. Either set @Required to field \'dateOfArrival\' or migrate using io.realm.internal.Table.convertColumnToNullable().");
                } else if(!columnNameToTypeMap.containsKey("durationInMilliseconds")) {
                    throw new RealmMigrationNeededException(transaction.f(), "Missing field \'durationInMilliseconds\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnNameToTypeMap.get("durationInMilliseconds") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(transaction.f(), "Invalid type \'long\' for field \'durationInMilliseconds\' in existing Realm file.");
                } else if(table.b(columnInfo.durationInMillisecondsIndex)) {
                    throw new RealmMigrationNeededException(transaction.f(), "Field \'durationInMilliseconds\' does support null values in the existing Realm file. Use corresponding boxed type for field \'durationInMilliseconds\' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
                } else if(!columnNameToTypeMap.containsKey("routeSegments")) {
                    throw new RealmMigrationNeededException(transaction.f(), "Missing field \'routeSegments\'");
                } else if(columnNameToTypeMap.get("routeSegments") != RealmFieldType.LIST) {
                    throw new RealmMigrationNeededException(transaction.f(), "Invalid type \'RouteSegment\' for field \'routeSegments\'");
                } else if(!transaction.a("class_RouteSegment")) {
                    throw new RealmMigrationNeededException(transaction.f(), "Missing class \'class_RouteSegment\' for field \'routeSegments\'");
                } else {
                    // For a link field the target class must exist and table.g on the link column
                    // must satisfy a(...) against that table; the error text shows both tables'
                    // k() names.
                    Table table1 = transaction.b("class_RouteSegment");
                    if(!table.g(columnInfo.routeSegmentsIndex).a(table1)) {
                        throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmList type for field \'routeSegments\': \'" + table.g(columnInfo.routeSegmentsIndex).k() + "\' expected - was \'" + table1.k() + "\'");
                    } else if(!columnNameToTypeMap.containsKey("trip")) {
                        throw new RealmMigrationNeededException(transaction.f(), "Missing field \'trip\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if(columnNameToTypeMap.get("trip") != RealmFieldType.OBJECT) {
                        throw new RealmMigrationNeededException(transaction.f(), "Invalid type \'Trip\' for field \'trip\'");
                    } else if(!transaction.a("class_Trip")) {
                        throw new RealmMigrationNeededException(transaction.f(), "Missing class \'class_Trip\' for field \'trip\'");
                    } else {
                        // The trip link is checked the same way against class_Trip.
                        Table table2 = transaction.b("class_Trip");
                        if(!table.g(columnInfo.tripIndex).a(table2)) {
                            throw new RealmMigrationNeededException(transaction.f(), "Invalid RealmObject for field \'trip\': \'" + table.g(columnInfo.tripIndex).k() + "\' expected - was \'" + table2.k() + "\'");
                        } else if(!columnNameToTypeMap.containsKey("changes")) {
                            throw new RealmMigrationNeededException(transaction.f(), "Missing field \'changes\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                        } else if(columnNameToTypeMap.get("changes") != RealmFieldType.STRING) {
                            throw new RealmMigrationNeededException(transaction.f(), "Invalid type \'String\' for field \'changes\' in existing Realm file.");
                        } else if(!table.b(columnInfo.changesIndex)) {
                            throw new RealmMigrationNeededException(transaction.f(), "Field \'changes\' is required. Either set @Required to field \'changes\' or migrate using io.realm.internal.Table.convertColumnToNullable().");
                        } else {
                            return columnInfo;
                        }
                    }
                }
            }
        }
    }

    public static String getTableName() {
        // The same table name initTable and validateTable pass to the transaction.
        return "class_Route";
    }

    @Override
    public String toString() {
        // A proxy for which isValid() is false yields the fixed text, so no accessor runs.
        if(!isValid()) {
            return "Invalid object";
        } else {
            // Labels use the column names, not the getter names. Example: id r1, no dates,
            // duration 0, three segments, a trip and no title give Route =
            // [{id:r1},{dateOfDeparture:null},{dateOfArrival:null},{durationInMilliseconds:0},{routeSegments:RealmList<RouteSegment>[3]},{trip:Trip},{changes:null}].
            StringBuilder stringBuilder = new StringBuilder("Route = [");
            stringBuilder.append("{id:");
            stringBuilder.append(this.getId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{dateOfDeparture:");
            stringBuilder.append(this.getStartTime() != null?this.getStartTime():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{dateOfArrival:");
            stringBuilder.append(this.getEndTime() != null?this.getEndTime():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{durationInMilliseconds:");
            stringBuilder.append(this.getDuration());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{routeSegments:");
            stringBuilder.append("RealmList<RouteSegment>[").append(this.getSegments().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{trip:");
            stringBuilder.append(this.getTrip() != null?"Trip":"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{changes:");
            stringBuilder.append(this.getTitle() != null?this.getTitle():"null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    @Override
    public int hashCode() {
        // Uses the same three inputs as equals (Realm path, row.b().k() and row.c()), so proxies
        // equal by equals hash alike; field values are left out.
        String realmName = this.realm.getPath();
        String tableName = this.row.b().k();
        long rowIndex = this.row.c();
        int result = 17;
        result = 31 * result + (realmName != null?realmName.hashCode():0);
        result = 31 * result + (tableName != null?tableName.hashCode():0);
        // Folds the 64-bit row.c() value into an int by XOR of its high and low halves; for 5 that
        // gives 5, for 2^32 it gives 1.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they share the class, Realm path (both null counts as equal),
        // table name and row.c() value; their field contents are never compared.
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            RouteRealmProxy aRoute = (RouteRealmProxy)o;
            String path = this.realm.getPath();
            String otherPath = aRoute.realm.getPath();
            if(path != null) {
                if(!path.equals(otherPath)) {
                    return false;
                }
            } else if(otherPath != null) {
                return false;
            }

            String tableName = this.row.b().k();
            String otherTableName = aRoute.row.b().k();
            if(tableName != null) {
                if(!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if(otherTableName != null) {
                return false;
            }

            if(this.row.c() != aRoute.row.c()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    static {
        // Names in the same order as initTable adds the columns and the column info constructor
        // resolves them.
        ArrayList fieldNames = new ArrayList();
        fieldNames.add("id");
        fieldNames.add("dateOfDeparture");
        fieldNames.add("dateOfArrival");
        fieldNames.add("durationInMilliseconds");
        fieldNames.add("routeSegments");
        fieldNames.add("trip");
        fieldNames.add("changes");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    RouteRealmProxy(ColumnInfo columnInfo) {
        // Only the column info is stored; callers must set realm and row afterwards, as
        // copyOrUpdate does, before any accessor is used. Passing any other ColumnInfo type throws
        // ClassCastException at the cast.
        this.columnInfo = (RouteRealmProxy$RouteColumnInfo)columnInfo;
    }

    public static Route copy(Realm realm, Route newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The managed object is created with the source id and registered in cache before any link
        // is copied, so later lookups of this source object in the same cache return this copy.
        Route realmObject = (Route)realm.createObject(Route.class, (Object)newObject.getId());
        cache.put(newObject, (RealmObjectProxy)realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setStartTime(newObject.getStartTime());
        realmObject.setEndTime(newObject.getEndTime());
        realmObject.setDuration(newObject.getDuration());
        RealmList<RouteSegment> listSegments = newObject.getSegments();
        int iSegments;
        // When the source list is null the new object's segment list is left as created; each
        // element comes from cache when already copied, else from
        // RouteSegmentRealmProxy.copyOrUpdate with the caller's update flag.
        if(listSegments != null) {
            RealmList<RouteSegment> listSegmentsRealmList = realmObject.getSegments();
            for(iSegments = 0; iSegments < listSegments.size(); ++iSegments) {
                RouteSegment lobjSegments = (RouteSegment)cache.get(listSegments.get(iSegments));
                if(lobjSegments != null) {
                    listSegmentsRealmList.add(lobjSegments);
                } else {
                    listSegmentsRealmList.add(RouteSegmentRealmProxy.copyOrUpdate(realm, listSegments.get(iSegments), update, cache));
                }
            }
        }

        Trip trip = newObject.getTrip();
        // A null trip is written as null explicitly; a non-null one is resolved through cache or
        // TripRealmProxy.copyOrUpdate like the segments.
        if(trip != null) {
            Trip tripObj = (Trip)cache.get(trip);
            if(tripObj != null) {
                realmObject.setTrip(tripObj);
            } else {
                realmObject.setTrip(TripRealmProxy.copyOrUpdate(realm, trip, update, cache));
            }
        } else {
            realmObject.setTrip((Trip)null);
        }

        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    // Objects of another Realm are copied; with update set, an existing row with the same id is overwritten.
    public static Route copyOrUpdate(Realm realm, Route object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Example with update true: id r1 already at row 4 gives a proxy on row 4 whose fields
        // updateCopy overwrites; id r2 not found gives rowIndex -1, canUpdate turns false and copy
        // inserts a new row.
        Route realmObject = null;
        boolean canUpdate = update;
        // An object already managed by a Realm with the same path is returned unchanged, with no
        // copy and no cache entry; an object whose realm is null goes on to be copied.
        if(object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            realmObject = object;
        } else {
            if(update) {
                Table table = realm.getTable(Route.class);
                long pkColumnIndex = table.e();
                // The id is the search key in table.a below, so a null id throws before any
                // lookup.
                if(object.getId() == null) {
                    throw new IllegalArgumentException("Primary key value must not be null.");
                }

                long rowIndex = table.a(pkColumnIndex, object.getId());
                if(rowIndex != -1L) {
                    // The proxy for the found row is built by hand: constructor with this Realm's
                    // column info, then realm and row set, then cached.
                    realmObject = new RouteRealmProxy(realm.columnIndices.getColumnInfo(Route.class));
                    realmObject.realm = realm;
                    realmObject.row = table.h(rowIndex);
                    cache.put(object, (RealmObjectProxy)realmObject);
                } else {
                    canUpdate = false;
                }
            }

            if(canUpdate) {
                return updateCopy(realm, realmObject, object, cache);
            }

            // Reached when update is false or no row matched; copy still receives the original
            // update flag, so linked segments and trips may be updated even though this route is
            // inserted.
            realmObject = copy(realm, object, update, cache);
        }

        return realmObject;
    }

    static Route updateCopy(Realm realm, Route realmObject, Route newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Overwrites every field but id, which already matches since the row was found by it.
        // Linked objects always go through copyOrUpdate with true, whatever flag the top-level
        // call carried.
        realmObject.setStartTime(newObject.getStartTime());
        realmObject.setEndTime(newObject.getEndTime());
        realmObject.setDuration(newObject.getDuration());
        RealmList<RouteSegment> listSegments = newObject.getSegments();
        RealmList<RouteSegment> listSegmentsRealmList = realmObject.getSegments();
        // Cleared first so the result holds exactly the source's segments; a null source list
        // leaves it empty rather than untouched.
        listSegmentsRealmList.clear();
        if(listSegments != null) {
            for(int iSegments = 0; iSegments < listSegments.size(); ++iSegments) {
                RouteSegment lobjSegments = (RouteSegment)cache.get(listSegments.get(iSegments));
                if(lobjSegments != null) {
                    listSegmentsRealmList.add(lobjSegments);
                } else {
                    listSegmentsRealmList.add(RouteSegmentRealmProxy.copyOrUpdate(realm, listSegments.get(iSegments), true, cache));
                }
            }
        }

        Trip trip = newObject.getTrip();
        // A null source trip clears the link through setTrip(null); a cached copy is reused, else
        // the trip is copied or updated.
        if(trip != null) {
            Trip tripObj = (Trip)cache.get(trip);
            if(tripObj != null) {
                realmObject.setTrip(tripObj);
            } else {
                realmObject.setTrip(TripRealmProxy.copyOrUpdate(realm, trip, true, cache));
            }
        } else {
            realmObject.setTrip((Trip)null);
        }

        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }
}
