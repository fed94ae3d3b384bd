/*
 * Resolves, for the Route table at a given path, one long per stored field and keeps each in a
 * public final field that the proxy passes as the column argument of its row reads and writes. The
 * constructor calls a(path, table, "Route", name) for the seven field names in turn, records each
 * result under that name in a map, and hands the map to a(indicesMap) last.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;

final class RouteRealmProxy$RouteColumnInfo extends ColumnInfo {
    public final long idIndex;
    public final long dateOfDepartureIndex;
    public final long dateOfArrivalIndex;
    public final long durationInMillisecondsIndex;
    public final long routeSegmentsIndex;
    public final long tripIndex;
    public final long changesIndex;

    RouteRealmProxy$RouteColumnInfo(String path, Table table) {
        // Sized for the seven entries put below; its keys are the same seven names, in the same
        // order, as the proxy's FIELD_NAMES.
        HashMap indicesMap = new HashMap(7);
        this.idIndex = this.a(path, table, "Route", "id");
        indicesMap.put("id", Long.valueOf(this.idIndex));
        this.dateOfDepartureIndex = this.a(path, table, "Route", "dateOfDeparture");
        indicesMap.put("dateOfDeparture", Long.valueOf(this.dateOfDepartureIndex));
        this.dateOfArrivalIndex = this.a(path, table, "Route", "dateOfArrival");
        indicesMap.put("dateOfArrival", Long.valueOf(this.dateOfArrivalIndex));
        this.durationInMillisecondsIndex = this.a(path, table, "Route", "durationInMilliseconds");
        indicesMap.put("durationInMilliseconds", Long.valueOf(this.durationInMillisecondsIndex));
        this.routeSegmentsIndex = this.a(path, table, "Route", "routeSegments");
        indicesMap.put("routeSegments", Long.valueOf(this.routeSegmentsIndex));
        this.tripIndex = this.a(path, table, "Route", "trip");
        indicesMap.put("trip", Long.valueOf(this.tripIndex));
        this.changesIndex = this.a(path, table, "Route", "changes");
        indicesMap.put("changes", Long.valueOf(this.changesIndex));
        this.a(indicesMap);
    }
}
