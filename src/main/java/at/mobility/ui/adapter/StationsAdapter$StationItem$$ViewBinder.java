/*
 * Attaches a station row's layout to its holder. bind fills six view fields and throws if any view
 * is missing or of the wrong type, then installs three debouncing listeners. Taps on the favorite
 * button, on the whole row and on the more container call onStationFavoriteClick, onStationClick
 * and onMoreClick on the holder. unbind nulls the six fields but leaves the listeners set.
 */
package at.mobility.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.swift.lilli.R;

public class StationsAdapter$StationItem$$ViewBinder<T extends StationsAdapter$StationItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stations_item_name, "field 'name'"), R.id.stations_item_name, "field 'name'");
        target.info = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stations_item_info, "field 'info'"), R.id.stations_item_info, "field 'info'");
        target.distance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stations_item_distance, "field 'distance'"), R.id.stations_item_distance, "field 'distance'");
        // Looked up once because the same view is both stored as a field and given a listener; the
        // description names both uses, so a missing view reports them together.
        View view = (View) finder.findRequiredView(source, R.id.stations_item_favorite, "field 'favorite' and method 'onStationFavoriteClick'");
        target.favorite = (ImageButton) finder.castView(view, R.id.stations_item_favorite, "field 'favorite'");
        view.setOnClickListener(new FavoriteClickListener(this, target));
        // This view must exist, because the holder's constructor configures the nested departures
        // list right after bind returns.
        target.recyclerViewDepartures = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.stations_item_recyclerView_departures, "field 'recyclerViewDepartures'"), R.id.stations_item_recyclerView_departures, "field 'recyclerViewDepartures'");
        // The holder toggles this footer's visibility on expand and collapse.
        target.footer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.stations_item_container_footer, "field 'footer'"), R.id.stations_item_container_footer, "field 'footer'");
        ((View) finder.findRequiredView(source, R.id.stations_item, "method 'onStationClick'")).setOnClickListener(new StationClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.stations_item_container_more, "method 'onMoreClick'")).setOnClickListener(new MoreClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled; the views keep the listeners that bind installed.
        target.name = null;
        target.info = null;
        target.distance = null;
        target.favorite = null;
        target.recyclerViewDepartures = null;
        target.footer = null;
    }

    /**
     * The three listener classes differ only in which holder method doClick calls. Each keeps the
     * holder it was created with, so a recycled holder keeps its listeners across rebinds.
     */
    static class FavoriteClickListener extends DebouncingOnClickListener {
        final StationsAdapter$StationItem$$ViewBinder binder;
        final StationsAdapter$StationItem item;

        FavoriteClickListener(StationsAdapter$StationItem$$ViewBinder binder,
                StationsAdapter$StationItem stationItem) {
            this.binder = binder;
            this.item = stationItem;
        }

        @Override
        public void doClick(View view) {
            this.item.onStationFavoriteClick();
        }
    }

    static class StationClickListener extends DebouncingOnClickListener {
        final StationsAdapter$StationItem$$ViewBinder binder;
        final StationsAdapter$StationItem item;

        StationClickListener(StationsAdapter$StationItem$$ViewBinder binder,
                StationsAdapter$StationItem stationItem) {
            this.binder = binder;
            this.item = stationItem;
        }

        @Override
        public void doClick(View view) {
            this.item.onStationClick();
        }
    }

    static class MoreClickListener extends DebouncingOnClickListener {
        final StationsAdapter$StationItem$$ViewBinder binder;
        final StationsAdapter$StationItem item;

        MoreClickListener(StationsAdapter$StationItem$$ViewBinder binder,
                StationsAdapter$StationItem stationItem) {
            this.binder = binder;
            this.item = stationItem;
        }

        @Override
        public void doClick(View view) {
            this.item.onMoreClick();
        }
    }
}
