// Stand-in for the Realm library (io.realm.ColumnIndices): the validated column info of each
// model class for one Realm instance (Realm field columnIndices).
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.Map;

final class ColumnIndices {
    private final Map<Class<? extends RealmObject>, ColumnInfo> infos;

    ColumnIndices(Map<Class<? extends RealmObject>, ColumnInfo> infos) {
        this.infos = infos;
    }

    ColumnInfo getColumnInfo(Class<? extends RealmObject> clazz) {
        return infos.get(clazz);
    }
}
