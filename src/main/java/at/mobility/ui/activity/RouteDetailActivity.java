/*
 * Loads one Route from Realm by the id in its intent and hands it to RouteDetailView. It keeps the
 * star in step with whether the route's trip direction is a favourite. A toggle writes the flag in
 * a Realm transaction, tracks it and redraws the icon.
 */
package at.mobility.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import at.mobility.data.realm.model.Direction;
import at.mobility.data.realm.model.DirectionDao;
import at.mobility.data.realm.model.Route;
import at.mobility.data.realm.model.RouteDao;
import at.mobility.ui.BasePresenterActivity;
import at.mobility.ui.view.compound.RouteDetailView;

import ch.swift.lilli.R;

/**
 * Shows one stored route, chosen by the id that launch() put into the intent. The star toggles
 * its trip's direction as a favourite, as on the results screen.
 */
public class RouteDetailActivity extends BasePresenterActivity<RouteDetailView> implements RouteDetailView.Callback {

    /**
     * Set once in onCreate and read by onResume and onFavoriteClick, which both reach the
     * Direction through getTrip().
     */
    private Route route;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail);

        route = RouteDao.findById(realmProvider.getRealm(), getIntent().getStringExtra(KEY_ROUTE_ID));
        getContentView().showRoute(route);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on each resume because the same Direction can be toggled on another screen
        // while this one is in the back stack.
        getContentView().updateFavoriteIcon(route.getTrip().getDirection().isFavorite());
    }

    @Override
    public void onFavoriteClick() {
        Direction direction = route.getTrip().getDirection();

        // The toggle is a Realm write and must sit between begin and commit.
        realmProvider.getRealm().beginTransaction();
        DirectionDao.toggleFavorite(direction);
        realmProvider.getRealm().commitTransaction();

        analytics.trackFavoriteToggle(
                this,
                "route detail",
                "route",
                "route",
                direction.isFavorite());

        // The icon reads the flag after the commit, so it shows the new state.
        getContentView().updateFavoriteIcon(direction.isFavorite());
    }

    /* ************************************************************************************** */
    /* Extras */
    /* ************************************************************************************** */

    private static final String KEY_ROUTE_ID = "route_id";

    public static void launch(Context context, String routeId) {
        Intent intent = new Intent(context, RouteDetailActivity.class);
        intent.putExtra(KEY_ROUTE_ID, routeId);
        context.startActivity(intent);
    }
}
