/*
 * Shows a stored trip's routes, looked up by the id in the launching intent, and lets the user
 * toggle the favorite flag of the trip's direction. The trip is reloaded in onResume each time the
 * screen becomes visible, and onFavoriteClick works on that same loaded instance. A favorite
 * change is written inside a Realm transaction, then reported to analytics and shown on the icon.
 */
package at.mobility.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import at.mobility.data.realm.model.Direction;
import at.mobility.data.realm.model.DirectionDao;
import at.mobility.data.realm.model.Trip;
import at.mobility.data.realm.model.TripDao;
import at.mobility.ui.BasePresenterActivity;
import at.mobility.ui.view.compound.RouteResultsView;

import ch.swift.lilli.R;

public class RouteResultsActivity extends BasePresenterActivity<RouteResultsView> implements RouteResultsView.Callback {

    private Trip trip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_route_results);
    }

    @Override
    public void onResume() {
        super.onResume();

        String tripId = getIntent().getStringExtra(KEY_TRIP_ID);
        // Re-querying on every resume keeps the trip field current for onFavoriteClick and for the
        // view shown below.
        trip = TripDao.findByUuid(realmProvider.getRealm(), tripId);

        getContentView().showTrip(trip);

        analytics.trackRouteResults(this, trip.getRoutes().size());
    }

    @Override
    public void onFavoriteClick() {
        Direction direction = trip.getDirection();

        // Realm accepts writes to managed objects only inside a transaction, so the toggle is
        // wrapped in begin and commit on the same Realm.
        realmProvider.getRealm().beginTransaction();
        DirectionDao.toggleFavorite(direction);
        realmProvider.getRealm().commitTransaction();

        // isFavorite is read after the commit, so analytics and the icon both get the new state.
        analytics.trackFavoriteToggle(
                this,
                "route results",
                "route",
                "route",
                direction.isFavorite());

        getContentView().updateFavoriteIcon(direction.isFavorite());
    }

    /**
     * Passes the route id on unchanged to the detail screen.
     */
    public void openRouteDetail(String routeId) {
        RouteDetailActivity.launch(this, routeId);
    }

    /* ************************************************************************************** */
    /* Extras */
    /* ************************************************************************************** */

    private static final String KEY_TRIP_ID = "trip_id";

    public static void start(Context context, String tripId) {
        // A null or empty id starts nothing and gives no feedback.
        if (tripId == null || tripId.length() == 0) return;

        Intent intent = new Intent(context, RouteResultsActivity.class);
        intent.putExtra(KEY_TRIP_ID, tripId);
        context.startActivity(intent);
    }
}
