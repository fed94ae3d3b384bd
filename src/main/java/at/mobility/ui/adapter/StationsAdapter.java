/*
 * Supplies stations to a RecyclerView, one StationItem per Station. onBindViewHolder fills in the
 * name, the favorite state, a distance text scaled to its size and a colored summary of line
 * names, then sets the footer from expandedStationIds, a set the holders also change on tap.
 * Stable ids come from the station UUIDs. Holders call back into callback, getStation and
 * expandedStationIds, so this adapter and its holder work as one unit.
 */
package at.mobility.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.mobility.data.realm.model.Departure;
import at.mobility.data.realm.model.Line;
import at.mobility.data.realm.model.Station;

import ch.swift.lilli.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class StationsAdapter extends RecyclerView.Adapter {

	/**
	 * The colors and the font are resolved once from the context, so each bind only builds spans.
	 */
	private final int yellowColor;
	private final int greyColor;
	private final int primaryColor;
	private final String fontFamily;
	final StationsAdapter.Callback callback;
	private List<Station> stations;

	/**
	 * Ids of expanded stations. setStations does not clear it, so a station stays expanded after
	 * the list is replaced if its id is still present.
	 */
	Set<String> expandedStationIds;

	public StationsAdapter(final Context context, final StationsAdapter.Callback callback) {
		this.callback = callback;
		stations = new ArrayList<>();
		greyColor = ContextCompat.getColor(context, R.color.grey);
		primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
		yellowColor = ContextCompat.getColor(context, R.color.yellow);
		fontFamily = context.getString(R.string.font_family_roboto_sans_serif_medium);
		expandedStationIds = new HashSet<>();
		setHasStableIds(true);
	}

	public void setStations(final List<Station> stations) {
		this.stations = stations;
		notifyDataSetChanged();
	}

	@Override
	public StationsAdapter$StationItem onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_stations_item, parent, false);
		return new StationsAdapter$StationItem(this, view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

		final StationsAdapter$StationItem item = (StationsAdapter$StationItem) holder;

		final Station station = getStation(position);

		final String stationName = station.getName();
		item.name.setText(stationName);

		item.favorite.setSelected(station.isFavorite());

		final int distanceInMeters = station.getDistanceInMeters();

		// A distance of 0 or less shows nothing, and below 1000 it is whole metres, for example
		// "850 m".
		if (distanceInMeters <= 0) {
			item.distance.setText(null);
		}
		else if (distanceInMeters > 0 && distanceInMeters < 1000) {
			final String distanceText = distanceInMeters + " m";
			item.distance.setText(distanceText);
		}
		else if (1000 <= distanceInMeters && distanceInMeters < 10000) {
			// From 1 to under 10 km, two decimals: 1234 m gives 1.23 km. String.format uses the
			// default locale, so the decimal mark may be a comma.
			final String distanceText = String.format("%.2f", (distanceInMeters / 1000f)) + " km";
			item.distance.setText(distanceText);
		}
		else if (10000 <= distanceInMeters && distanceInMeters < 20000) {
			// From 10 to under 20 km, one decimal: 15432 m gives 15.4 km.
			final String distanceText = String.format("%.1f", (distanceInMeters / 1000f)) + " km";
			item.distance.setText(distanceText);
		}
		else {
			// From 20 km, whole kilometres, rounded: 25600 m gives 26 km.
			final String distanceText = String.format("%.0f", (distanceInMeters / 1000f)) + " km";
			item.distance.setText(distanceText);
		}

		// Line names of the upcoming departures, each only once, separated by " | "
		CharSequence priorNames = "";
		boolean appendSeparator = false;
		final List<Departure> departures = Station.getUpcomingDepartures(station);

		for (final Departure departure : departures) {

			final Line line = departure.getLine();
			if (line == null) {
				continue;
			}

			// Wrapping the text so far in separators matches only whole names. With "U1 | 13A"
			// built, "U1" is found and skipped, while "U" is not found.
			if ((" | " + priorNames + " | ").contains(" | " + line.getName() + " | ")) {
				continue;
			}

			final SpannableString name = new SpannableString(line.getName());

			// Favorite lines are yellow and other lines use the primary color; every name also
			// gets the medium font.
			if (line.isFavorite()) {
				final ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(yellowColor);
				name.setSpan(nameColorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			else {
				final ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(primaryColor);
				name.setSpan(nameColorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			final TypefaceSpan typefaceSpan = new TypefaceSpan(fontFamily);
			name.setSpan(typefaceSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			if (appendSeparator) {
				// Each join gets its own separator: a span object stands at only one place in a text.
				final SpannableString separator = new SpannableString(" | ");
				final ForegroundColorSpan colorSpan = new ForegroundColorSpan(greyColor);
				separator.setSpan(colorSpan, 0, separator.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				priorNames = TextUtils.concat(priorNames, separator, name);
			}
			else {
				priorNames = TextUtils.concat(priorNames, name);
				appendSeparator = true;
			}
		}

		item.info.setText(priorNames);

		// Rebinding applies expansion again, because a recycled holder may still show another
		// station's footer. For an expanded station bound to a holder whose footer is hidden,
		// showFooter also reports onStationExpanded.
		if (expandedStationIds.contains(station.getId())) {
			item.showFooter();
		}
		else {
			item.hideFooter();
		}
	}

	/**
	 * createStationItem and bindStationItem let code outside RecyclerView run onCreateViewHolder
	 * and onBindViewHolder directly.
	 */
	public StationsAdapter$StationItem createStationItem(ViewGroup parent, int viewType) {
		return onCreateViewHolder(parent, viewType);
	}

	public void bindStationItem(StationsAdapter$StationItem holder, int position) {
		onBindViewHolder(holder, position);
	}

	@Override
	public int getItemCount() {
		return stations.size();
	}

	public Station getStation(final int position) {
		// Returns null for a negative position, such as NO_POSITION, or for an empty list; any
		// other position goes straight to List.get.
		return ((position >= 0) && (stations.size() != 0)) ? stations.get(position) : null;
	}

	// Stable ids are derived from the station's UUID
	@Override
	public long getItemId(final int position) {
		final Station station = getStation(position);
		// The station id must parse as a UUID, and only its low 64 bits become the item id; a
		// missing station gives 0.
		return station == null ? 0 : UUID.fromString(station.getId()).getLeastSignificantBits();
	}

	public interface Callback {

		void onFavoriteClick(String stationId);

		void onLineFavoriteClick(String stationId, String lineId);

		void onStationExpanded();

		void onMoreClick(String stationId);
	}
}
