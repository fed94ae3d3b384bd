/*
 * Obtains a long index for each Coordinate field, latitude and longitude, through a(...) with the
 * realm path, table and class name. It keeps both as final fields and passes them, keyed by field
 * name, to the inherited a(Map).
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

final class CoordinateRealmProxy$CoordinateColumnInfo extends ColumnInfo {

    public final long latitudeIndex;
    public final long longitudeIndex;

    CoordinateRealmProxy$CoordinateColumnInfo(String realmPath, Table table) {
        Map<String, Long> indicesMap = new HashMap<String, Long>(2);
        this.latitudeIndex = a(realmPath, table, "Coordinate", "latitude");
        indicesMap.put("latitude", this.latitudeIndex);
        this.longitudeIndex = a(realmPath, table, "Coordinate", "longitude");
        indicesMap.put("longitude", this.longitudeIndex);

        a(indicesMap);
    }
}
