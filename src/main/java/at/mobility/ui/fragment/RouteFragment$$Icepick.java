/*
 * Writes the location and place-id fields of RouteFragment into a Bundle and reads them back, so
 * they survive when the fragment is recreated. save and restore also call the superclass injector,
 * and both use the same five keys with HELPER, which is built with a class-name prefix.
 */
package at.mobility.ui.fragment;

import android.location.Location;
import android.os.Bundle;

import icepick.Injector;

public class RouteFragment$$Icepick<T extends RouteFragment> extends Injector.Object<T> {

    @Override public void restore(T target, Bundle state) {
        // No Bundle means a fresh start, and the fields keep their defaults.
        if (state == null) {
            return;
        }

        // These keys must match the ones written in save, or the fields come back null.
        target.lastLocation = (android.location.Location) HELPER.getParcelable(state, "lastLocation");
        target.lastFromLocation = (android.location.Location) HELPER.getParcelable(state, "lastFromLocation");
        target.lastToLocation = (android.location.Location) HELPER.getParcelable(state, "lastToLocation");
        target.fromPlaceId = HELPER.getString(state, "fromPlaceId");
        target.toPlaceId = HELPER.getString(state, "toPlaceId");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        HELPER.putParcelable(state, "lastLocation", target.lastLocation);
        HELPER.putParcelable(state, "lastFromLocation", target.lastFromLocation);
        HELPER.putParcelable(state, "lastToLocation", target.lastToLocation);
        HELPER.putString(state, "fromPlaceId", target.fromPlaceId);
        HELPER.putString(state, "toPlaceId", target.toPlaceId);
    }

    private static final Injector.Helper HELPER = new Injector.Helper("at.mobility.ui.fragment.RouteFragment$$Icepick.");
}
