// Stand-in for the Realm library (io.realm.internal.ColumnInfo): base of the generated column
// index holders; looks column indices up by name and keeps the field-name-to-index map.
package io.realm.internal;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Map;

public abstract class ColumnInfo {
    private Map<String, Long> indicesMap;

    protected final long a(String realmPath, Table table, String className, String columnName) {
        long index = table.a(columnName);
        if (index == -1) {
            throw new RealmMigrationNeededException(realmPath, "Field '" + columnName + "' not found for type " + className);
        }
        return index;
    }

    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        return a(realmPath, table, className, columnName);
    }

    protected final void a(Map<String, Long> indicesMap) {
        this.indicesMap = indicesMap;
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        a(indicesMap);
    }

    public Map<String, Long> getIndicesMap() {
        return indicesMap;
    }
}
