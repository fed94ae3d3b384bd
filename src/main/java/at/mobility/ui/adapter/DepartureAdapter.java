/*
 * Shows a list of departures in a RecyclerView. Each row gets the line name and icon, direction, a
 * label of transportation types, live/delay state, time and favorite marker. setDepartures
 * replaces the whole list and redraws everything. Holders read the list and callback through
 * package-private fields to turn taps into callback calls. Item ids come from each departure's
 * UUID.
 */
package at.mobility.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.mobility.DateFormats;
import at.mobility.data.realm.model.Departure;
import at.mobility.data.realm.model.TransportationType;
import at.mobility.data.realm.model.TransportationTypeDao;

import ch.swift.lilli.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DepartureAdapter extends RecyclerView.Adapter<DepartureAdapter$DepartureItemView> {
  /**
   * Starts empty, so getItemCount is 0 before setDepartures is called. Holders index this list by
   * adapter position.
   */
  List<Departure> departures = new ArrayList<>();
  DepartureAdapter$Callback callback;

  public DepartureAdapter(DepartureAdapter$Callback callback) {
    this.callback = callback;
    // Stable ids come from getItemId, which parses each departure's id as a UUID.
    setHasStableIds(true);
  }

  @Override
  public DepartureAdapter$DepartureItemView onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemView(parent, viewType);
  }

  public DepartureAdapter$DepartureItemView createItemView(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    final View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_departure_item, parent, false);
    return new DepartureAdapter$DepartureItemView(this, view);
  }

  @Override
  public void onBindViewHolder(DepartureAdapter$DepartureItemView holder, int position) {
    bindItemView(holder, position);
  }

  public void bindItemView(DepartureAdapter$DepartureItemView holder, int position) {
    Context context = holder.itemView.getContext();
    Departure departure = departures.get(position);
    holder.textViewLineName.setText(departure.getLine().getName());
    holder.imageViewTransportationType.setImageResource(
        TransportationTypeDao.getSmallIcon(departure.getLine()
            .getTransportationType()
            .getId()));
    holder.textViewDirection.setText(departure.getDirection());

    String availableChangesLabel = buildTransportationTypesLabel(departure);
    // An empty label means the line has no transportation types. GONE then removes the view from
    // the layout entirely.
    if (availableChangesLabel.length() == 0) {
      holder.textViewAvailableChanges.setVisibility(View.GONE);
    } else {
      holder.textViewAvailableChanges.setVisibility(View.VISIBLE);
      holder.textViewAvailableChanges.setText(availableChangesLabel);
    }

    // There are three states. Live with a delay, say 3, hides the live icon and shows "+3". Live
    // with a delay of 0 or less shows only the live icon. Not live shows neither. INVISIBLE keeps
    // the space reserved, and setText(null) clears text left over from a recycled holder.
    if (departure.isLive()) {
      if (departure.getDelayInMinutes() > 0) {
        holder.imageViewLive.setVisibility(View.INVISIBLE);
        holder.textViewDelay.setVisibility(View.VISIBLE);
        holder.textViewDelay.setText("+" + departure.getDelayInMinutes());
      } else {
        holder.imageViewLive.setVisibility(View.VISIBLE);
        holder.textViewDelay.setVisibility(View.INVISIBLE);
        holder.textViewDelay.setText(null);
      }
    } else {
      holder.imageViewLive.setVisibility(View.INVISIBLE);
      holder.textViewDelay.setVisibility(View.INVISIBLE);
      holder.textViewDelay.setText(null);
    }

    holder.textViewDepartureAt.setText(DateFormats.timeFormat.format(departure.getDepartureTime()));

    // Both branches set the icon and the colour. Holders are recycled, so leaving either unset
    // would show the previous row's state.
    if (departure.getLine().isFavorite()) {
      holder.imageViewFavorite.setImageResource(R.drawable.ic_line_fav_set);
      holder.textViewLineName.setTextColor(ContextCompat.getColor(context, R.color.yellow));
    } else {
      holder.textViewLineName.setTextColor(ContextCompat.getColor(context, R.color.primary));
      holder.imageViewFavorite.setImageResource(R.drawable.ic_line_fav_unset);
    }
  }

  @Override
  public int getItemCount() {
    return departures.size();
  }

  @Override
  public long getItemId(int position) {
    // Throws IllegalArgumentException if an id is not in UUID form. Only the low 64 bits are
    // used as the id.
    return UUID.fromString(departures.get(position).getId()).getLeastSignificantBits();
  }

  public void setDepartures(List<Departure> departures) {
    // Keeps the caller's list object itself, and holders read it later on tap. A null list fails
    // at getItemCount.
    this.departures = departures;
    notifyDataSetChanged();
  }

  /**
   * If getLineLetter returns "X" and then "Y", the builder holds "X + Y + ", and trimming gives "X
   * + Y".
   */
  private String buildTransportationTypesLabel(Departure departure) {
    StringBuilder typeBuilder = new StringBuilder();
    for (TransportationType transportationType : departure.getLine().getTransportationTypes()) {
      typeBuilder.append(TransportationTypeDao.getLineLetter(transportationType.getId()));
      typeBuilder.append(" + ");
    }
    // drop the trailing separator
    if (typeBuilder.length() >= " + ".length()) {
      typeBuilder.delete(typeBuilder.length() - " + ".length(), typeBuilder.length());
    }

    return typeBuilder.toString();
  }
}
