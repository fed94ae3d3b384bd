package at.mobility.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favorite button listener; the debouncing base ignores repeat taps until its posted re-enable
 * runs.
 */
class StationsAdapter$StationItem$$ViewBinder$1 extends DebouncingOnClickListener {
    final StationsAdapter$StationItem$$ViewBinder binder;
    final StationsAdapter$StationItem item;

    StationsAdapter$StationItem$$ViewBinder$1(StationsAdapter$StationItem$$ViewBinder binder,
            StationsAdapter$StationItem stationItem) {
        this.binder = binder;
        this.item = stationItem;
    }

    @Override
    public void doClick(View view) {
        this.item.onStationFavoriteClick();
    }
}
