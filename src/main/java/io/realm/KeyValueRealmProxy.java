/*
 * Connects a KeyValue object's two String fields, key and value, to the columns of a table named
 * "class_KeyValue". createTable returns that table, adding both columns only when it does not yet
 * exist. validateTable checks an existing table's shape and builds a KeyValueColumnInfo, whose
 * column indices are what every getter and setter of the proxy uses. copyOrUpdate and copy create
 * a new object in a Realm and copy both fields into it. equals and hashCode compare Realm path,
 * table name and row index, never field contents.
 */
package io.realm;

import at.mobility.data.realm.model.KeyValue;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class KeyValueRealmProxy extends KeyValue
        implements RealmObjectProxy{

    /**
     * Holds one column index per field, each being the long that a(path, table, "KeyValue",
     * fieldName) returns; both are final, so they are fixed once built.
     */
    static final class KeyValueColumnInfo extends ColumnInfo
            {

        public final long keyIndex;
        public final long valueIndex;

        KeyValueColumnInfo(String path, Table table) {
            // Capacity 2 matches the two fields put into the map below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.keyIndex = a(path, table, "KeyValue", "key");
            indicesMap.put("key", this.keyIndex);
            this.valueIndex = a(path, table, "KeyValue", "value");
            indicesMap.put("value", this.valueIndex);

            a(indicesMap);
        }
    }

    private final KeyValueColumnInfo columnInfo;
    
    /**
     * Fixed order key, then value; the list is unmodifiable, so add or remove throws
     * UnsupportedOperationException.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNamesList = new ArrayList<String>();
        fieldNamesList.add("key");
        fieldNamesList.add("value");
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    KeyValueRealmProxy(ColumnInfo columnInfo) {
        
        // Any ColumnInfo that is not a KeyValueColumnInfo makes this cast throw
        // ClassCastException.
        this.columnInfo = (KeyValueColumnInfo) columnInfo;
    }

    @Override
    public String getKey() {
        
        b.e();
        return a.h(columnInfo.keyIndex);
    }

    @Override
    public void setKey(String value) {
        
        b.e();
        // Null goes through a.o instead of a.a, so a.a never receives a null string.
        if (value == null) {
            a.o(columnInfo.keyIndex);
            return;
        }
        
        a.a(columnInfo.keyIndex, value);
    }

    @Override
    public String getValue() {
        
        b.e();
        return a.h(columnInfo.valueIndex);
    }

    @Override
    public void setValue(String value) {
        
        b.e();
        // Same null split as setKey, applied to the value column.
        if (value == null) {
            a.o(columnInfo.valueIndex);
            return;
        }
        
        a.a(columnInfo.valueIndex, value);
    }

    public static Table createTable(ImplicitTransaction transaction) {
        // An existing table is returned as is, with no column added or checked; validateTable does
        // the schema checks.
        if (!transaction.a("class_KeyValue")) {
            Table table = transaction.b("class_KeyValue");
            table.a(RealmFieldType.STRING, "key", true);
            table.a(RealmFieldType.STRING, "value", true);
            
            table.b("");
            return table;
        }
        return transaction.b("class_KeyValue");
    }

    public static KeyValueColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_KeyValue")){
            throw new RealmMigrationNeededException(transaction.f(), "The KeyValue class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_KeyValue");
        // The count must be exactly 2, so one extra column fails here even when key and value are
        // both correct.
        if (table.c() != 2) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 2 but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Indices 0 and 1 cover every column only because the count check above passed.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the name and type checks, because the checks on whether each column accepts
        // a value use its indices.
        final KeyValueColumnInfo columnInfo = new KeyValueColumnInfo(transaction.f(), table);

        // Each field is checked for presence, then type, then its column index; the first failure
        // throws, so one call reports only one problem.
        if (!columnTypes.containsKey("key")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'key' in existing Realm file.");
        }
        if (!table.b(columnInfo.keyIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'key' is required. Either set @Required to field 'key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("value")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("value") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'value' in existing Realm file.");
        }
        if (!table.b(columnInfo.valueIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'value' is required. Either set @Required to field 'value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        // Must stay the same as the literal used in createTable and validateTable.
        return "class_KeyValue";
    }

    public static KeyValue copyOrUpdate(Realm realm, KeyValue object, boolean update, java.util.Map<RealmObject,RealmObjectProxy> cache) {
        // Returned unchanged only when b is non-null and its getPath() equals realm.getPath(). A null b always
        // leads to a new copy.
        if (object.b != null && object.b.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static KeyValue copy(Realm realm, KeyValue newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A new object is created every time this runs, so calling copy twice on one source gives
        // two rows.
        KeyValue realmObject = realm.createObject(KeyValue.class);
        // The source is mapped to its new proxy before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setKey(newObject.getKey());
        realmObject.setValue(newObject.getValue());
        return realmObject;
    }

    @Override
    public String toString() {
        // When isValid() is false, no field is read.
        if (!isValid()) {
            return "Invalid object";
        }
        // For key "a" and a null value the result is "KeyValue = [{key:a},{value:null}]".
        StringBuilder stringBuilder = new StringBuilder("KeyValue = [");
        stringBuilder.append("{key:");
        stringBuilder.append(getKey() != null ? getKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(getValue() != null ? getValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = b.getPath();
        String tableName = a.b().k();
        long rowIndex = a.c();

        // Combines path, table name and row index with 17 and 31, so two proxies on the same row
        // of the same file hash alike whatever their fields hold.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; row 5 adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a plain KeyValue never equals a proxy, even with equal fields.
        if (o == null || getClass() != o.getClass()) return false;

        KeyValueRealmProxy aKeyValue = (KeyValueRealmProxy)o;

        String realmName = b.getPath();
        String otherRealmName = aKeyValue.b.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = a.b().k();
        String otherTableName = aKeyValue.a.b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table still differ when the row index differs.
        if (a.c() != aKeyValue.a.c()) return false;

        return true;
    }

}
