// Stand-in for the Realm library (io.realm.Sort): the sort order the queries ask for.
package io.realm;

public enum Sort {
    /**
     * Realm's Sort also has DESCENDING; this stub has only ASCENDING.
     */
    ASCENDING
}
