/*
 * Resolves the column index of each of the nine Station fields in one table and keeps them in the
 * final fields a through i, one per field in declaration order. As it goes, the constructor also
 * records every name-to-index pair in a map, then hands the completed map to the inherited a(Map)
 * at the end.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

final class StationRealmProxy$StationColumnInfo extends ColumnInfo {

    // Column indices, in field order: id, externalId, isFavorite, name, city,
    // updatedAt, departures, coordinate, distanceInMeters
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;
    public final long f;
    public final long g;
    public final long h;
    public final long i;

    StationRealmProxy$StationColumnInfo(String path, Table table) {
        Map<String, Long> indicesMap = new HashMap<String, Long>(9);
        this.a = a(path, table, "Station", "id");
        indicesMap.put("id", this.a);
        this.b = a(path, table, "Station", "externalId");
        indicesMap.put("externalId", this.b);
        this.c = a(path, table, "Station", "isFavorite");
        indicesMap.put("isFavorite", this.c);
        this.d = a(path, table, "Station", "name");
        indicesMap.put("name", this.d);
        this.e = a(path, table, "Station", "city");
        indicesMap.put("city", this.e);
        this.f = a(path, table, "Station", "updatedAt");
        indicesMap.put("updatedAt", this.f);
        this.g = a(path, table, "Station", "departures");
        indicesMap.put("departures", this.g);
        this.h = a(path, table, "Station", "coordinate");
        indicesMap.put("coordinate", this.h);
        this.i = a(path, table, "Station", "distanceInMeters");
        indicesMap.put("distanceInMeters", this.i);

        // This runs only after all nine puts, so the map it passes on holds every Station column.
        a(indicesMap);
    }
}
