/*
 * Holds one long index for each of the eight Departure fields. Each is obtained through a(...)
 * from the realm path, the table and the class name "Departure", in the same order as
 * DepartureRealmProxy's field list. The same values, keyed by field name, go to the inherited
 * a(Map).
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

final class DepartureRealmProxy$DepartureColumnInfo extends ColumnInfo {

    public final long idIndex;
    public final long lineIndex;
    public final long departureDateTimeIndex;
    public final long liveIndex;
    public final long deletedIndex;
    public final long directionIndex;
    public final long stationIndex;
    public final long delayInMinutesIndex;

    DepartureRealmProxy$DepartureColumnInfo(String realmPath, Table table) {
        // Sized for the eight entries put below; adding a field means adding both a final field
        // and a matching put.
        Map<String, Long> indicesMap = new HashMap<String, Long>(8);
        this.idIndex = a(realmPath, table, "Departure", "id");
        indicesMap.put("id", this.idIndex);
        this.lineIndex = a(realmPath, table, "Departure", "line");
        indicesMap.put("line", this.lineIndex);
        this.departureDateTimeIndex = a(realmPath, table, "Departure", "departureDateTime");
        indicesMap.put("departureDateTime", this.departureDateTimeIndex);
        this.liveIndex = a(realmPath, table, "Departure", "live");
        indicesMap.put("live", this.liveIndex);
        this.deletedIndex = a(realmPath, table, "Departure", "deleted");
        indicesMap.put("deleted", this.deletedIndex);
        this.directionIndex = a(realmPath, table, "Departure", "direction");
        indicesMap.put("direction", this.directionIndex);
        this.stationIndex = a(realmPath, table, "Departure", "station");
        indicesMap.put("station", this.stationIndex);
        this.delayInMinutesIndex = a(realmPath, table, "Departure", "delayInMinutes");
        indicesMap.put("delayInMinutes", this.delayInMinutesIndex);

        a(indicesMap);
    }
}
