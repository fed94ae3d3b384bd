/*
 * Lists the favourite directions from Realm each time the screen resumes. It hands the chosen
 * Direction id to MainActivity.start(), then closes itself.
 */
package at.mobility.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import at.mobility.data.realm.model.Direction;
import at.mobility.data.realm.model.DirectionDao;
import at.mobility.ui.BasePresenterActivity;
import at.mobility.ui.view.compound.MyRoutesView;

import ch.swift.lilli.R;

import java.util.List;

/**
 * Lists the favourite directions; choosing one plans it again on the home screen's route tab.
 */
public class MyRoutesActivity extends BasePresenterActivity<MyRoutesView> implements MyRoutesView.Callback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_routes);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume, not once in onCreate, so favourites toggled on other screens show
        // when the user returns.
        List<Direction> directions = DirectionDao.findFavorites(realmProvider.getRealm());
        getContentView().showRoutes(directions);

        // The count sent is the size of the list just shown, or 0 when there are none.
        analytics.trackFavoriteRoutes(this, directions.size());
    }

    @Override
    public void onRouteSelected(String directionId) {
        analytics.trackRouteOpened(this);

        MainActivity.start(this, directionId);
        // Finished so that back from the home screen does not return to this list.
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyRoutesActivity.class));
    }
}
