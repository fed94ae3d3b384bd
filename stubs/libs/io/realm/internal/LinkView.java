// Stand-in for the Realm library (io.realm.internal.LinkView): the ordered rows of one link-list
// cell, all in the target table.
package io.realm.internal;

import java.util.List;

public class LinkView {
    private final Table target;
    private final List<Row> rows;

    LinkView(Table target, List<Row> rows) {
        this.target = target;
        this.rows = rows;
    }

    public long size() {
        return rows.size();
    }

    public Row getUncheckedRow(long index) {
        return rows.get((int) index);
    }

    /** Appends the target row of that index. */
    public void add(long targetIndex) {
        target.tx.checkWrite();
        rows.add(target.h(targetIndex));
    }

    public void clear() {
        target.tx.checkWrite();
        rows.clear();
    }
}
