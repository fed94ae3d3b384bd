/*
 * Binds each Route of a Trip to a RecyclerView row, reading trip.getRoutes() on every bind and
 * count. A tap on a row sends the route id back to the hosting RouteResultsActivity.
 */
package at.mobility.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.mobility.DateFormats;
import at.mobility.data.realm.model.Route;
import at.mobility.data.realm.model.Trip;
import at.mobility.ui.activity.RouteResultsActivity;

import ch.swift.lilli.R;

import java.util.concurrent.TimeUnit;

/**
 * One row per route of the trip, in stored order: start and end time, duration and changes. A tap
 * opens the route's detail through the hosting RouteResultsActivity.
 */
public class RouteResultsAdapter extends RecyclerView.Adapter<RouteResultsAdapter.ItemViewHolder> {

    private final Trip trip;

    public RouteResultsAdapter(Trip trip) {
        this.trip = trip;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_route_results_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Final so the click listener below can capture it.
        final Route route = trip.getRoutes().get(position);

        holder.time.setText(DateFormats.timeFormat.format(route.getStartTime()) + " - " + DateFormats.timeFormat.format(route.getEndTime()));

        // The duration is in milliseconds; the title holds the number of changes, as in
        // RouteDetailView.
        String duration = TimeUnit.MILLISECONDS.toMinutes(route.getDuration()) + " min";
        if (route.getTitle() != null && !route.getTitle().equalsIgnoreCase("0")) {
            duration += ", " + route.getTitle() + "x " + holder.itemView.getContext().getString(R.string.route_detail_changes);
        }
        holder.duration.setText(duration);

        // A new listener replaces the old one on every bind, so a recycled row always opens its
        // current route.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // The cast works only while the row's context is a RouteResultsActivity; any other
            // host throws ClassCastException.
            @Override
            public void onClick(View v) {
                ((RouteResultsActivity) v.getContext()).openRouteDetail(route.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return trip.getRoutes().size();
    }

    /**
     * Holds the two text views, found once per inflated row, so binding skips the lookups.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView duration;

        ItemViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.routeResults_item_textView_time);
            duration = (TextView) itemView.findViewById(R.id.routeResults_item_textView_duration);
        }
    }
}
