/*
 * Resolves, once at construction, the column positions of the three LineRoute fields in a given
 * table. It keeps them as final fields for the proxy's accessors and registers each
 * name-to-position pair with the ColumnInfo base.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

final class LineRouteRealmProxy$LineRouteColumnInfo extends ColumnInfo {

    public final long arrivalDateTimeIndex;
    public final long departureDateTimeIndex;
    public final long stationIndex;

    LineRouteRealmProxy$LineRouteColumnInfo(String path, Table table) {
        // Sized for the three fields registered below.
        final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
        this.arrivalDateTimeIndex = getValidColumnIndex(path, table, "LineRoute", "arrivalDateTime");
        indicesMap.put("arrivalDateTime", this.arrivalDateTimeIndex);
        this.departureDateTimeIndex = getValidColumnIndex(path, table, "LineRoute", "departureDateTime");
        indicesMap.put("departureDateTime", this.departureDateTimeIndex);
        this.stationIndex = getValidColumnIndex(path, table, "LineRoute", "station");
        indicesMap.put("station", this.stationIndex);

        setIndicesMap(indicesMap);
    }
}
