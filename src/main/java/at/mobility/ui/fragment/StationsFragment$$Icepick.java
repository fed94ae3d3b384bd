/*
 * Saves and restores a StationsFragment's stationSearchId through a Bundle, with this class's name
 * as the key prefix.
 */
package at.mobility.ui.fragment;

import android.os.Bundle;

import icepick.Injector;

public class StationsFragment$$Icepick<T extends StationsFragment> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("at.mobility.ui.fragment.StationsFragment$$Icepick.");

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle, the field keeps its value and the parent restore is skipped too.
    if (state == null) return;
    target.stationSearchId = H.getString(state, "stationSearchId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "stationSearchId", target.stationSearchId);
  }
}
