package at.mobility.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Whole-row listener that toggles expansion; repeat taps are dropped until the posted re-enable
 * runs.
 */
class StationsAdapter$StationItem$$ViewBinder$2 extends DebouncingOnClickListener {
    final StationsAdapter$StationItem$$ViewBinder binder;
    final StationsAdapter$StationItem item;

    StationsAdapter$StationItem$$ViewBinder$2(StationsAdapter$StationItem$$ViewBinder binder,
            StationsAdapter$StationItem stationItem) {
        this.binder = binder;
        this.item = stationItem;
    }

    @Override
    public void doClick(View view) {
        this.item.onStationClick();
    }
}
