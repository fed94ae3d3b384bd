/*
 * Looks up the index of each of the twelve Direction columns once, through the inherited a(path,
 * table, "Direction", name), and keeps it in a public final long field that DirectionRealmProxy's
 * accessors read. The same twelve values are collected in a name-keyed map, which goes to the
 * inherited a(Map) after the last field is set. DirectionRealmProxy.validateTable builds one of
 * these from the table it checks.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

final class DirectionRealmProxy$DirectionColumnInfo extends ColumnInfo {

    /**
     * Each index is final and assigned exactly once in the constructor, by the call whose last
     * string argument names that column.
     */
    public final long idIndex;
    public final long isFavoriteIndex;
    public final long fromNameIndex;
    public final long fromStationIdIndex;
    public final long fromLatitudeIndex;
    public final long fromLongitudeIndex;
    public final long fromPlaceIdIndex;
    public final long toNameIndex;
    public final long toStationIdIndex;
    public final long toLatitudeIndex;
    public final long toLongitudeIndex;
    public final long toPlaceIdIndex;

    DirectionRealmProxy$DirectionColumnInfo(String path, Table table) {
        // An initial capacity of 12 rounds up to a 16-slot table with a resize threshold of 12, so
        // the twelve puts below fit without a resize.
        Map<String, Long> columnIndicies = new HashMap<String, Long>(12);
        this.idIndex = a(path, table, "Direction", "id");
        columnIndicies.put("id", idIndex);
        this.isFavoriteIndex = a(path, table, "Direction", "isFavorite");
        columnIndicies.put("isFavorite", isFavoriteIndex);
        this.fromNameIndex = a(path, table, "Direction", "fromName");
        columnIndicies.put("fromName", fromNameIndex);
        this.fromStationIdIndex = a(path, table, "Direction", "fromStationId");
        columnIndicies.put("fromStationId", fromStationIdIndex);
        this.fromLatitudeIndex = a(path, table, "Direction", "fromLatitude");
        columnIndicies.put("fromLatitude", fromLatitudeIndex);
        this.fromLongitudeIndex = a(path, table, "Direction", "fromLongitude");
        columnIndicies.put("fromLongitude", fromLongitudeIndex);
        this.fromPlaceIdIndex = a(path, table, "Direction", "fromPlaceId");
        columnIndicies.put("fromPlaceId", fromPlaceIdIndex);
        this.toNameIndex = a(path, table, "Direction", "toName");
        columnIndicies.put("toName", toNameIndex);
        this.toStationIdIndex = a(path, table, "Direction", "toStationId");
        columnIndicies.put("toStationId", toStationIdIndex);
        this.toLatitudeIndex = a(path, table, "Direction", "toLatitude");
        columnIndicies.put("toLatitude", toLatitudeIndex);
        this.toLongitudeIndex = a(path, table, "Direction", "toLongitude");
        columnIndicies.put("toLongitude", toLongitudeIndex);
        this.toPlaceIdIndex = a(path, table, "Direction", "toPlaceId");
        columnIndicies.put("toPlaceId", toPlaceIdIndex);

        // Called last, so the map it receives already holds all twelve entries.
        a(columnIndicies);
    }
}
