/*
 * Keeps the fixed table of transportation types and maps their ids to line letters and drawable
 * resources. seedDefaults upserts the nine ids from -2 to 7, findByName searches their names, and
 * the static switches translate the same ids into icons, so a new type needs a seed entry and
 * matching cases in the switches. Ids a switch does not handle fall back to an empty letter, or to
 * -1 in place of a drawable.
 */
package at.mobility.data.realm.model;

import ch.swift.lilli.R;

import io.realm.Realm;

public class TransportationTypeDao {
    /**
     * Loads every stored type just to test for none; seedDefaults stores nine.
     */
    public static boolean isEmpty(Realm realm) {
        return realm.where(TransportationType.class).findAll().isEmpty();
    }

    /**
     * Substring match on the comma-separated names, so "city_bus" and "bus" both find id 1; a
     * fragment that occurs in several names, like "rail" in ids 3 and 7, returns whichever comes
     * first. Null when nothing matches.
     */
    public static TransportationType findByName(Realm realm, String name) {
        return realm.where(TransportationType.class)
                .contains("name", name)
                .findFirst();
    }

    /**
     * Upsert by id: reuses an existing row or creates one, then always overwrites the name, so
     * running seedDefaults again renames instead of duplicating. Must run inside a write
     * transaction.
     */
    private static TransportationType createOrUpdate(Realm realm, int id, String name) {
        TransportationType transportationType = realm.where(TransportationType.class)
                .equalTo("id", id)
                .findFirst();

        if (transportationType == null) {
            transportationType = realm.createObject(TransportationType.class);
            transportationType.setId(id);
        }

        transportationType.setName(name);

        return transportationType;
    }

    /**
     * These ids must match the switch cases below; -2 is the waiting-time type that
     * LegacyModelHelper inserts between segments.
     */
    public static void seedDefaults(Realm realm) {
        createOrUpdate(realm, -2, "waiting_time");
        createOrUpdate(realm, -1, "unknown, other");

        createOrUpdate(realm, 1, "bus, city_bus, regional_bus, express_bus");

        createOrUpdate(realm, 2, "tram");
        createOrUpdate(realm, 3, "railway, train, city_train");
        createOrUpdate(realm, 4, "taxi");
        createOrUpdate(realm, 5, "foot");
        createOrUpdate(realm, 6, "metro, s_bahn");
        createOrUpdate(realm, 7, "mountain_railway, cable_car");
    }

    /**
     * Only ids 2 and 6 get a letter, "S" and "U"; every other id gets an empty string.
     */
    public static String getLineLetter(int transportId) {
        String letter = "";

        switch (transportId) {
            case 2:
                letter = "S";
                break;
            case 6:
                letter = "U";
                break;
        }

        return letter;
    }

    /**
     * Returns -1 for any id outside -2 to 7, which is not a drawable, so callers must check before
     * using it. Ids 2 and 6 get different list icons here, while getTransportIcon gives both the
     * tram drawables.
     */
    public static int getListIcon(int transportId) {
        int icon = -1;

        switch (transportId) {
            case -2:
                icon = R.drawable.ic_trip_time;
                break;
            case -1:
                icon = R.drawable.ic_trip_searching_for;
                break;
            case 1:
                icon = R.drawable.ic_list_bus;
                break;
            case 2:
                icon = R.drawable.ic_list_train;
                break;
            case 3:
                icon = R.drawable.ic_list_oebb;
                break;
            case 4:
                icon = R.drawable.ic_list_taxi;
                break;
            case 5:
                icon = R.drawable.ic_list_men;
                break;
            case 6:
                icon = R.drawable.ic_list_utrain;
                break;
            case 7:
                icon = R.drawable.ic_list_cable_car;
                break;
        }

        return icon;
    }

    public static int getSmallIcon(int transportId) {
        return getTransportIcon(transportId, false, true);
    }

    public static int getBigIcon(int transportId) {
        return getTransportIcon(transportId, true, true);
    }

    /**
     * Same big drawable family as getBigIcon but the unset variant, so id 3 gives
     * ic_transp_big_train_unset.
     */
    public static int getBigUnsetIcon(int transportId) {
        return getTransportIcon(transportId, true, false);
    }

    /**
     * The starting tram drawable is overwritten by every branch, including default, which gives
     * -1. Id -2 ignores both flags, small icons ignore set, and id 6 shares the tram drawables
     * with id 2. Example: getBigIcon(1) passes big true and set true and returns
     * ic_transp_big_bus.
     */
    private static int getTransportIcon(int transportId, boolean big, boolean set) {
        int icon = R.drawable.ic_transp_big_tram;

        switch (transportId) {
            case -2:
                icon = R.drawable.ic_trip_time;
                break;
            case -1:
                if (big) {
                    icon = set ? R.drawable.ic_transp_big_unknown : R.drawable.ic_transp_big_unknown_unset;
                } else {
                    icon = R.drawable.ic_transp_small_unknown;
                }
                break;
            case 1:
                if (big) {
                    icon = set ? R.drawable.ic_transp_big_bus : R.drawable.ic_transp_big_bus_unset;
                } else {
                    icon = R.drawable.ic_transp_small_bus;
                }
                break;
            case 2:
                if (big) {
                    icon = set ? R.drawable.ic_transp_big_tram : R.drawable.ic_transp_big_tram_unset;
                } else {
                    icon = R.drawable.ic_transp_small_tram;
                }
                break;
            case 3:
                if (big) {
                    icon = set ? R.drawable.ic_transp_big_train : R.drawable.ic_transp_big_train_unset;
                } else {
                    icon = R.drawable.ic_transp_small_train;
                }
                break;
            case 4:
                if (big) {
                    icon = set ? R.drawable.ic_transp_big_taxi : R.drawable.ic_transp_big_taxi_unset;
                } else {
                    icon = R.drawable.ic_transp_small_taxi;
                }
                break;
            case 5:
                if (big) {
                    icon = set ? R.drawable.ic_transp_big_foot : R.drawable.ic_transp_big_foot_unset;
                } else {
                    icon = R.drawable.ic_transp_small_foot;
                }
                break;
            case 6:
                if (big) {
                    icon = set ? R.drawable.ic_transp_big_tram : R.drawable.ic_transp_big_tram_unset;
                } else {
                    icon = R.drawable.ic_transp_small_tram;
                }
                break;
            case 7:
                if (big) {
                    icon = set ? R.drawable.ic_transp_big_cablecar : R.drawable.ic_transp_big_cablecar_unset;
                } else {
                    icon = R.drawable.ic_transp_small_cablecar;
                }
                break;
            default:
                icon = -1;
                break;
        }

        return icon;
    }
}
