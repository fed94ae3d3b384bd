// Stand-in for the Realm library (io.realm.RealmObjectSchema): adds fields to one class's table.
package io.realm;

import io.realm.internal.Table;

import java.util.Date;

public class RealmObjectSchema {
    private final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    /** Boxed and reference types are nullable; PRIMARY_KEY also indexes the field. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        long column = table.a(type(fieldType), fieldName, !fieldType.isPrimitive());
        // Any attribute, even REQUIRED or INDEXED, makes an indexed primary key here; Realm
        // applies each attribute by its own meaning.
        for (FieldAttribute attribute : attributes) {
            table.j(column);
            table.b(fieldName);
        }
        return this;
    }

    private static RealmFieldType type(Class<?> c) {
        if (c == String.class) return RealmFieldType.STRING;
        if (c == Date.class) return RealmFieldType.DATE;
        if (c == boolean.class || c == Boolean.class) return RealmFieldType.BOOLEAN;
        if (c == float.class || c == Float.class) return RealmFieldType.FLOAT;
        if (c == double.class || c == Double.class) return RealmFieldType.DOUBLE;
        return RealmFieldType.INTEGER;
    }
}
