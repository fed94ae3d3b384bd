package at.mobility.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for the "more" container; repeat taps are dropped until the posted re-enable runs.
 */
class StationsAdapter$StationItem$$ViewBinder$3 extends DebouncingOnClickListener {
    final StationsAdapter$StationItem$$ViewBinder binder;
    final StationsAdapter$StationItem item;

    StationsAdapter$StationItem$$ViewBinder$3(StationsAdapter$StationItem$$ViewBinder binder,
            StationsAdapter$StationItem stationItem) {
        this.binder = binder;
        this.item = stationItem;
    }

    @Override
    public void doClick(View view) {
        this.item.onMoreClick();
    }
}
