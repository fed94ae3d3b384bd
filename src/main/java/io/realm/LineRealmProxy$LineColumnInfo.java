/*
 * Stores, for each of the seven Line fields, the long that a(path, table, "Line", field) returns,
 * both in a public final field and in a map keyed by field name. The constructor then passes that
 * map to the inherited a(Map) as its last step. LineRealmProxy reads these fields as column
 * positions in every accessor and in validateTable.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

final class LineRealmProxy$LineColumnInfo extends ColumnInfo {

    public final long idIndex;
    public final long nameIndex;
    public final long isFavoriteIndex;
    public final long externalIdIndex;
    public final long transportationTypeIndex;
    public final long lineRoutesIndex;
    public final long availableChangesIndex;

    LineRealmProxy$LineColumnInfo(String path, Table table) {
        // The capacity of 7 matches the seven puts below. The keys are the same field-name strings
        // that LineRealmProxy uses in initTable and validateTable.
        final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
        this.idIndex = a(path, table, "Line", "id");
        indicesMap.put("id", this.idIndex);

        this.nameIndex = a(path, table, "Line", "name");
        indicesMap.put("name", this.nameIndex);

        this.isFavoriteIndex = a(path, table, "Line", "isFavorite");
        indicesMap.put("isFavorite", this.isFavoriteIndex);

        this.externalIdIndex = a(path, table, "Line", "externalId");
        indicesMap.put("externalId", this.externalIdIndex);

        this.transportationTypeIndex = a(path, table, "Line", "transportationType");
        indicesMap.put("transportationType", this.transportationTypeIndex);

        this.lineRoutesIndex = a(path, table, "Line", "lineRoutes");
        indicesMap.put("lineRoutes", this.lineRoutesIndex);

        this.availableChangesIndex = a(path, table, "Line", "availableChanges");
        indicesMap.put("availableChanges", this.availableChangesIndex);

        // This runs only after all seven puts, so the map it receives is complete.
        a(indicesMap);
    }
}
