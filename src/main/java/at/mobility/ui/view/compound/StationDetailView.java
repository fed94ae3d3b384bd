/*
 * Shows one station: its name and distance, a row of tappable transportation-type icons, the names
 * of lines with upcoming departures, and a list of those departures. A map from
 * transportation-type id to a flag that says whether the type is shown decides what appears.
 * showStation sets up the refresh listener and the list, then calls updateContent. updateContent
 * rebuilds the icons, line names and departures from the filter it is given and stops the refresh
 * indicator. The view passes menu, navigation, icon, refresh and adapter events on to its
 * callback. showStation must run before updateContent, updateDepartures or setFavorite, because
 * those use the adapter it creates.
 */
package at.mobility.ui.view.compound;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.Toolbar.OnMenuItemClickListener;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.mobility.data.realm.model.Departure;
import at.mobility.data.realm.model.Line;
import at.mobility.data.realm.model.Station;
import at.mobility.data.realm.model.TransportationTypeDao;
import at.mobility.ui.BaseView;
import at.mobility.ui.BaseViewCallback;
import at.mobility.ui.adapter.DepartureAdapter;
import at.mobility.ui.adapter.DepartureAdapter$Callback;
import at.mobility.ui.view.SpaceItemDecoration;

import butterknife.Bind;
import butterknife.BindColor;

import ch.swift.lilli.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StationDetailView extends BaseView<StationDetailView.Callback> implements
        OnMenuItemClickListener, DepartureAdapter$Callback {

    @Bind(R.id.stationDetail_toolbar)
    Toolbar toolbar;

    @Bind(R.id.stationDetail_container_transportationTypes)
    LinearLayout containerTransportationTypes;

    @Bind(R.id.stationDetail_textView_lineNames)
    TextView textViewLineNames;

    @Bind(R.id.stationDetail_textView_distance)
    TextView textViewDistance;

    @Bind(R.id.stationDetail_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.stationDetail_recycleView)
    RecyclerView recyclerView;

    @BindColor(R.color.colorPrimary)
    int colorPrimary;

    @BindColor(R.color.grey_2)
    int colorGrey;

    @BindColor(R.color.yellow)
    int colorYellow;

    /**
     * This stays null until showStation runs, so updateDepartures and setFavorite must not be
     * called before then.
     */
    private DepartureAdapter adapter;

    public StationDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_station_detail, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        toolbar.inflateMenu(R.menu.station_detail);
        toolbar.setOnMenuItemClickListener(this);
        // Navigation clicks go to onNavigationClick, which Callback gets from BaseViewCallback
        // rather than declaring itself.
        toolbar.setNavigationOnClickListener(new NavigationOnClickListener(this));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_favorite:
                callback.onFavoriteClick();
                break;
        }
        // Every menu click is reported as handled, including ids other than the favourite action,
        // which do nothing.
        return true;
    }

    public void showStation(Station station, Map<Integer, Boolean> transportationTypeFilter) {
        toolbar.setTitle(station.getName());
        // A distance of zero or less leaves the old text in place, so a value shown earlier is not
        // cleared.
        if (station.getDistanceInMeters() > 0) {
            textViewDistance.setText(station.getDistanceInMeters() + " m");
        }
        // Each call sets a new listener that replaces the previous one.
        this.swipeRefreshLayout.setOnRefreshListener(new StationDetailView$LinesOnRefreshListener(this));

        adapter = new DepartureAdapter(this);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Each call adds one more decoration, because addItemDecoration does not replace the ones
        // already added.
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext()));

        updateContent(station, transportationTypeFilter);
    }

    /**
     * Call this again after the filter changes to redraw the icons, line names and list.
     */
    public void updateContent(Station station, Map<Integer, Boolean> transportationTypeFilter) {
        addTransportationTypeIcons(transportationTypeFilter);
        updateLineNames(station, transportationTypeFilter);
        updateDepartures(station, transportationTypeFilter);

        // Stops the pull-to-refresh indicator, and does so even when no refresh was running.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void addTransportationTypeIcons(Map<Integer, Boolean> transportationTypeFilter) {
        // Removing the old icons keeps repeated calls from doubling the row. One icon is added per
        // map entry, in the map's iteration order.
        containerTransportationTypes.removeAllViews();

        for (Map.Entry<Integer, Boolean> transportationTypeEntry : transportationTypeFilter.entrySet()) {
            int transportationTypeId = transportationTypeEntry.getKey();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            ImageView imageView = (ImageView) inflater.inflate(R.layout.view_station_detail_filter_transportation_type, null);
            imageView.setOnClickListener(new StationDetailView$TransportationTypeOnClickListener(this));
            // The click listener reads this id back and passes it to onTransportationTypeClick.
            imageView.setTag(R.id.transportation_type, transportationTypeId);

            // A true value shows the big icon and false shows the unset variant. A null value
            // would throw when it is unboxed.
            if (transportationTypeEntry.getValue()) {
                imageView.setImageResource(TransportationTypeDao.getBigIcon(transportationTypeId));
            } else {
                imageView.setImageResource(TransportationTypeDao.getBigUnsetIcon(transportationTypeId));
            }

            containerTransportationTypes.addView(imageView);
        }
    }

    // Lists each line name once, coloured by filter and favourite state, separated by grey bars.
    public void updateLineNames(Station station, Map<Integer, Boolean> transportationTypeFilter){
        // first records whether any name has been added yet, so the first name gets no leading
        // separator.
        boolean first = true;
        CharSequence text = "";

        for (Map.Entry<Integer, Boolean> transportationTypeEntry : transportationTypeFilter.entrySet()) {
            for (Departure departure : Station.getUpcomingDepartures(station)){
                Line line = departure.getLine();
                if (line != null) {
                    // The duplicate test wraps the text built so far in separators and looks for "
                    // | name | ". For example, with text "U1 | U2", the name U1 matches inside " |
                    // U1 | U2 | " and is skipped, while the name U does not match U1. Names are
                    // grouped in the filter's entry order, and within a type they follow departure
                    // order.
                    if (transportationTypeEntry.getKey() == line.getTransportationType().getId() && !(" | " + text + " | ").contains(" | " + line.getName() + " | ")) {
                        SpannableString lineName = new SpannableString(line.getName());

                        // Lines of a shown type are yellow if they are favourites and primary
                        // otherwise. Lines of a hidden type are grey.
                        if (transportationTypeEntry.getValue()) {
                            if (line.isFavorite()) {
                                lineName.setSpan(new ForegroundColorSpan(colorYellow), 0, lineName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                lineName.setSpan(new ForegroundColorSpan(colorPrimary), 0, lineName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            lineName.setSpan(new ForegroundColorSpan(colorGrey), 0, lineName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        if (first) {
                            // concat with a single part still returns a CharSequence that keeps
                            // the part's span, so the text stays coloured.
                            text = TextUtils.concat(lineName);
                            first = false;
                        } else {
                            // TextUtils.concat keeps each part's colour span in the joined text; a span
                            // stands at one place only, so each separator gets its own.
                            SpannableString separator = new SpannableString(" | ");
                            separator.setSpan(new ForegroundColorSpan(colorGrey), 0, separator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            text = TextUtils.concat(text, separator, lineName);
                        }
                    }
                }
            }
        }

        // If no departure matches any type, the empty string clears the field.
        textViewLineNames.setText(text);
    }

    public void updateDepartures(Station station, Map<Integer, Boolean> transportationTypeFilter) {
        List<Departure> filteredDepartures = new ArrayList<>();

        for(Departure departure : Station.getUpcomingDepartures(station)){
            // Unlike updateLineNames, this does not check the line for null, and the map value is
            // unboxed. Every departure therefore needs a line whose type id is a key in the map.
            if(transportationTypeFilter.get(departure.getLine().getTransportationType().getId())){
                filteredDepartures.add(departure);
            }
        }

        // The adapter receives a newly built list on each call.
        adapter.setDepartures(filteredDepartures);
    }

    public void setFavorite(boolean favorite) {
        MenuItem item = toolbar.getMenu().findItem(R.id.action_favorite);
        if (favorite) {
            item.setIcon(R.drawable.ic_navbar_fav_set);
        } else {
            item.setIcon(R.drawable.ic_navbar_fav_unset);
        }

        // Redraws the list rows as well as the menu icon. The menu must contain action_favorite,
        // because findItem returns null otherwise.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDepartureSelected(String departureId) {
        // Forwards the selected departure's id unchanged.
        callback.onDepartureClick(departureId);
    }

    @Override
    public void onFavoriteToggled(String stationId, String lineId) {
        // The adapter's station id is dropped and only the line id reaches the callback.
        callback.onLineFavoriteClick(lineId);
    }

    public interface Callback extends BaseViewCallback {
    	void onDepartureClick(String departureId);

    	void onLineFavoriteClick(String lineId);

    	void onRefreshRequested();

    	void onTransportationTypeClick(int transportationType);

    	void onFavoriteClick();
    }

    /**
     * Keeps the view it was created for and calls that view's callback on each click, so the
     * callback must be set before the first click.
     */
    static class NavigationOnClickListener implements View.OnClickListener {
        final StationDetailView view;

        NavigationOnClickListener(StationDetailView view) {
            this.view = view;
        }

        @Override
        public void onClick(View view) {
            this.view.callback.onNavigationClick();
        }

    }
}
