/*
 * Holds the views of one departure row and turns taps on it into DepartureAdapter$Callback calls.
 * Each handler takes the holder's current adapter position, reads that Departure from the
 * adapter's departures list and passes its ids on.
 */
package at.mobility.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.mobility.data.realm.model.Departure;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.swift.lilli.R;

public class DepartureAdapter$DepartureItemView extends RecyclerView.ViewHolder {
    @Bind(R.id.departureItem_textView_lineName) TextView textViewLineName;
    @Bind(R.id.departureItem_imageView_transportationType) ImageView imageViewTransportationType;
    @Bind(R.id.departureItem_textView_direction) TextView textViewDirection;
    @Bind(R.id.departureItem_textView_availableChanges) TextView textViewAvailableChanges;
    @Bind(R.id.departureItem_textView_delay) TextView textViewDelay;
    @Bind(R.id.departureItem_imageView_live) ImageView imageViewLive;
    @Bind(R.id.departureItem_textView_departureAt) TextView textViewDepartureAt;
    @Bind(R.id.departureItem_imageView_favorite) ImageView imageViewFavorite;

    /**
     * The handlers read this adapter's departures list and callback fields directly.
     */
    final DepartureAdapter adapter;

    public DepartureAdapter$DepartureItemView(DepartureAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      // Fills the @Bind fields through the generated ViewBinder. This must come after super, which
      // sets itemView.
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.departureItem_container_endStation) void onItemClick() {
      // Without a position (before the next layout pass after a change) the tap is ignored.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) {
        return;
      }
      Departure departure = adapter.departures.get(getAdapterPosition());
      adapter.callback.onDepartureSelected(departure.getId());
    }

    @OnClick(R.id.departureItem_container_favorite) void onFavoriteClick() {
      if (getAdapterPosition() == RecyclerView.NO_POSITION) {
        return;
      }
      Departure departure = adapter.departures.get(getAdapterPosition());
      // Passes the station and line ids rather than the departure id.
      adapter.callback.onFavoriteToggled(departure.getStation().getId(), departure.getLine().getId());
      // Rebinds every row, because each row reads getLine().isFavorite(). Several departures can
      // share a line, so refreshing only the tapped item would not be enough.
      adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.departureItem_container_departureAt) void onDepartureAtClick() {
      // intentionally empty: the click is consumed without any action
    }
  }
