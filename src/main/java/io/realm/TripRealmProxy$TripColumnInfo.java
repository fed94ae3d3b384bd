/*
 * Finds the column index of each of the seven Trip fields once, then keeps each as a final field
 * so the proxy can reach its columns without a lookup by name. The constructor calls a with the
 * realm path, the table, the class name "Trip" and the field name. It stores each result both in
 * the matching field and in a name-to-index map, and passes that map to a once all seven entries
 * are in.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

final class TripRealmProxy$TripColumnInfo extends ColumnInfo {

    public final long uuidIndex;
    public final long departureOrArrivalDateTimeIndex;
    public final long isDepartureIndex;
    public final long isFastestPathIndex;
    public final long isFootpathIndex;
    public final long directionIndex;
    public final long routesIndex;

    TripRealmProxy$TripColumnInfo(String realmPath, Table table) {
        // The capacity of 7 matches the seven fields put below. The keys are the stored column
        // names, which differ from some of the proxy's accessor names.
        final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
        this.uuidIndex = a(realmPath, table, "Trip", "uuid");
        indicesMap.put("uuid", this.uuidIndex);
        this.departureOrArrivalDateTimeIndex = a(realmPath, table, "Trip", "departureOrArrivalDateTime");
        indicesMap.put("departureOrArrivalDateTime", this.departureOrArrivalDateTimeIndex);
        this.isDepartureIndex = a(realmPath, table, "Trip", "isDeparture");
        indicesMap.put("isDeparture", this.isDepartureIndex);
        this.isFastestPathIndex = a(realmPath, table, "Trip", "isFastestPath");
        indicesMap.put("isFastestPath", this.isFastestPathIndex);
        this.isFootpathIndex = a(realmPath, table, "Trip", "isFootpath");
        indicesMap.put("isFootpath", this.isFootpathIndex);
        this.directionIndex = a(realmPath, table, "Trip", "direction");
        indicesMap.put("direction", this.directionIndex);
        this.routesIndex = a(realmPath, table, "Trip", "routes");
        indicesMap.put("routes", this.routesIndex);

        a(indicesMap);
    }
}
