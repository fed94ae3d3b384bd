/*
 * Holds one station row and its nested list of departures. Each click finds the station through
 * adapter.getStation at the holder's current position; that gives null for a negative position, so
 * taps on a row without a position are dropped. Expansion state lives in the adapter's
 * expandedStationIds, not in the holder, so it survives recycling. showFooter and hideFooter
 * switch the nested list between a short preview of upcoming departures and one departure per
 * direction for each favorite line.
 */
package at.mobility.ui.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import at.mobility.data.realm.model.Departure;
import at.mobility.data.realm.model.Line;
import at.mobility.data.realm.model.Station;
import at.mobility.ui.view.SpaceItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.swift.lilli.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.solovyev.android.views.llm.LinearLayoutManager;

import timber.log.Timber;

public class StationsAdapter$StationItem extends RecyclerView.ViewHolder implements DepartureAdapter$Callback {
	final StationsAdapter adapter;
	@Bind(R.id.stations_item_name)
	public TextView name;
	@Bind(R.id.stations_item_info)
	public TextView info;
	@Bind(R.id.stations_item_distance)
	public TextView distance;
	@Bind(R.id.stations_item_favorite)
	public ImageButton favorite;
	@Bind(R.id.stations_item_recyclerView_departures)
	public RecyclerView recyclerViewDepartures;
	@Bind(R.id.stations_item_container_footer)
	public ViewGroup footer;

	public StationsAdapter$StationItem(final StationsAdapter adapter, final View view) {
		super(view);
		this.adapter = adapter;
		ButterKnife.bind(this, view);

		final Context context = view.getContext();
		// The row's height depends on how many departures are shown, and that count changes on
		// expand and collapse.
		recyclerViewDepartures.setHasFixedSize(false);
		recyclerViewDepartures.setAdapter(new DepartureAdapter(this));
		recyclerViewDepartures.setItemAnimator(new DefaultItemAnimator());
		recyclerViewDepartures.setLayoutManager(new LinearLayoutManager(context));
		recyclerViewDepartures.addItemDecoration(new SpaceItemDecoration(context));
		// Scroll gestures are left to the outer list rather than handled by the nested one on its
		// own.
		recyclerViewDepartures.setNestedScrollingEnabled(false);
	}

	@OnClick(R.id.stations_item_favorite)
	void onStationFavoriteClick() {
		final int position = getAdapterPosition();
		final Station station = adapter.getStation(position);
		if (station == null) {
			return;
		}
		adapter.callback.onFavoriteClick(station.getId());
		// Rebinds the row, so the favorite button's selected state is read from the station again.
		adapter.notifyItemChanged(position);
	}

	@OnClick(R.id.stations_item)
	void onStationClick() {
		final int position = getAdapterPosition();
		final Station station = adapter.getStation(position);
		if (station == null) {
			return;
		}

		final List<Departure> departures = Station.getUpcomingDepartures(station);
		// A station without upcoming departures never toggles, so a tap never puts it into
		// expandedStationIds.
		if (departures.size() > 0) {
			final String id = station.getId();
			// The id's presence in the set means the row is expanded: the first tap adds the id
			// and shows the footer, and the second tap removes it and hides the footer.
			if (adapter.expandedStationIds.contains(id)) {
				adapter.expandedStationIds.remove(id);
				hideFooter();
			}
			else {
				adapter.expandedStationIds.add(id);
				showFooter();
			}
		}
	}

	@OnClick(R.id.stations_item_container_more)
	void onMoreClick() {

		final int position = getAdapterPosition();
		final Station station = adapter.getStation(position);

		if (station == null) {
			Timber.e("Station is null");
		}
		else {
			adapter.callback.onMoreClick(station.getId());
		}
	}

	@Override
	public void onDepartureSelected(final String departureId) {

	}

	@Override
	public void onFavoriteToggled(final String stationId, final String lineId) {
		// A favorite toggle in the nested list is reported as onLineFavoriteClick with both ids.
		adapter.callback.onLineFavoriteClick(stationId, lineId);
	}

	DepartureAdapter getDepartureAdapter() {
		return (DepartureAdapter) recyclerViewDepartures.getAdapter();
	}

	void showFooter() {

		final Station station = adapter.getStation(getAdapterPosition());
		if (station == null) {
			return;
		}

		// When expanded, the row shows the preview in place of the favorites-only list.
		getDepartureAdapter().setDepartures(getDeparturesPreview(station));

		// Checked before the footer is shown, so only a footer that was hidden reports the expansion.
		if (!isFooterVisible()) {
			adapter.callback.onStationExpanded();
		}
		footer.setVisibility(View.VISIBLE);
	}

	boolean isFooterVisible() {
		return footer.getVisibility() == View.VISIBLE;
	}

	void hideFooter() {

		final Station station = adapter.getStation(getAdapterPosition());
		if (station == null) {
			return;
		}

		footer.setVisibility(View.GONE);
		// When collapsed, the nested list still shows departures, but only those of favorite
		// lines.
		getDepartureAdapter().setDepartures(getDistinctDepartures(station));
	}

	private List<Departure> getDeparturesPreview(final Station station) {
		final List<Departure> departures = Station.getUpcomingDepartures(station);
		// More than six departures are cut to the first five, and six or fewer are kept whole: 7
		// gives 5, and 6 gives 6. subList returns a view backed by the upcoming list.
		return (departures.size() > 6) ? departures.subList(0, 5) : departures;
	}

	// One departure per direction and favorite line, in original order
	private List<Departure> getDistinctDepartures(final Station station) {

		final Map<String, Departure> map = new LinkedHashMap<>();

		final List<Departure> departures = Station.getUpcomingDepartures(station);
		for (final Departure departure : departures) {

			final Line line = departure.getLine();
			final String direction = departure.getDirection();

			// Joins direction and line id, e.g. "3 _ 42"; a null direction becomes "null".
			final String key = direction + " _ " + line.getId();

			// Departures of non-favorite lines are skipped, so a station with no favorite lines
			// gets an empty list.
			if (line.isFavorite()) {
				// The first departure for each key is kept, and later ones with the same direction
				// and line are dropped.
				if (!map.containsKey(key)) {
					map.put(key, departure);
				}
			}
		}

		return new ArrayList<>(map.values());
	}
}
