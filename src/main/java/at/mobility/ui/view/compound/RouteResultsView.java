/*
 * Shows a trip's routes as a list under a toolbar that gives the number of routes and the start
 * times of the first and last routes, with direction labels above the list. The constructor
 * inflates the layout into this view, and onFinishInflate then adds the toolbar menu. Each call to
 * showTrip fills in the text, builds a new adapter and layout manager for the list, and sets the
 * favourite icon from the trip's direction.
 */
package at.mobility.ui.view.compound;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.TextView;

import at.mobility.DateFormats;
import at.mobility.data.realm.model.Trip;
import at.mobility.ui.adapter.RouteResultsAdapter;

import butterknife.Bind;

import ch.swift.lilli.R;

public class RouteResultsView extends BaseRouteView<RouteResultsView.Callback> {

    @Bind(R.id.routeResults_toolbar)
    Toolbar toolbar;

    @Bind(R.id.routeResults_textView_from)
    TextView textViewFrom;

    @Bind(R.id.routeResults_textView_to)
    TextView textViewTo;

    @Bind(R.id.routeResults_recycleView)
    RecyclerView recyclerView;


    public RouteResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Adds the layout's children to this view, so every id the binder requires must exist in
        // view_route_results.
        inflate(context, R.layout.view_route_results, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // toolbar must already be bound when inflation finishes, or this call throws a
        // NullPointerException.
        toolbar.inflateMenu(R.menu.route_result);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    public void showTrip(Trip trip) {
        // With no routes, the title and subtitle keep their old values and getFirst and getLast
        // never run. For example, 3 routes give a title of "3 " followed by the routes string.
        if (trip.getRoutes().size() > 0) {
            toolbar.setTitle(trip.getRoutes().size() + " " + getContext().getString(R.string.route_results_routes));

            String first = DateFormats.timeFormat.format(trip.getRoutes().getFirst().getStartTime());
            String last = DateFormats.timeFormat.format(trip.getRoutes().getLast().getStartTime());
            toolbar.setSubtitle(getContext().getString(R.string.route_results_first) + ": " + first + ", " + getContext().getString(R.string.route_results_last) + ": " + last);
        }

        textViewFrom.setText(trip.getDirection().getFromLabel());
        textViewTo.setText(trip.getDirection().getFromPlaceName());

        recyclerView.setHasFixedSize(false);
        // A new adapter, animator and layout manager replace the old ones on every call, so
        // calling showTrip again rebuilds the list from scratch.
        RouteResultsAdapter routeResultsAdapter = new RouteResultsAdapter(trip);
        recyclerView.setAdapter(routeResultsAdapter);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        updateFavoriteIcon(trip.getDirection().isFavorite());
    }

    public interface Callback extends BaseRouteView.RouteBaseViewCallback {}
}
