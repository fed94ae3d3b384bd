/*
 * Shows one station, looked up by the id in the launching intent, with its departures grouped into
 * lines. The user can favorite the station or a line, filter by transportation type, and refresh
 * departures from the network. lineFilters is the shared state: initLineFilters fills it after
 * each load, onTransportationTypeClick flips entries, and every view update receives it. All
 * writes go through Realm transactions on the Realm from realmProvider.
 */
package at.mobility.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import at.mobility.data.api.CommaSeparatedValues;
import at.mobility.data.realm.model.DepartureDao;
import at.mobility.data.realm.model.Line;
import at.mobility.data.realm.model.LineDao;
import at.mobility.data.realm.model.Station;
import at.mobility.data.realm.model.StationDao;
import at.mobility.rx.RxLovely;
import at.mobility.ui.BasePresenterActivity;
import at.mobility.ui.view.compound.StationDetailView;

import ch.swift.lilli.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;

import timber.log.Timber;

public class StationDetailActivity extends BasePresenterActivity<StationDetailView> implements StationDetailView.Callback {

    @Inject RxLovely rxLovely;

    Station station;
    // Keys are transportation type ids, values tell whether that type is enabled.
    Map<Integer, Boolean> lineFilters = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_detail);

        String stationId = getIntent().getStringExtra(KEY_STATION_ID);
        // The station is loaded once here, and every later callback works on this instance.
        station = StationDao.findById(realmProvider.getRealm(), stationId);

        // The filters must exist before showStation, because the view receives the map.
        initLineFilters();
        getContentView().showStation(station, lineFilters);

        analytics.trackScreen(this, "station detail");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the star from the station's current flag each time the screen returns to the
        // foreground.
        getContentView().setFavorite(station.isFavorite());
    }

    @Override
    public void onFavoriteClick() {
        realmProvider.getRealm().beginTransaction();
        StationDao.toggleFavorite(station);
        realmProvider.getRealm().commitTransaction();

        analytics.trackFavoriteToggle(
                this,
                "station detail",
                "station",
                "stations",
                station.isFavorite());

        getContentView().setFavorite(station.isFavorite());
    }

    @Override
    public void onDepartureClick(String departureId) {
    }

    @Override
    public void onLineFavoriteClick(String lineId) {
        Line line = LineDao.findById(realmProvider.getRealm(), lineId);
        // Both branches write inside this one transaction, so a line change and the station flag
        // are committed together.
        realmProvider.getRealm().beginTransaction();

        if (line.isFavorite()) {
            // Only the clicked line's name and the station's upcoming departures are passed to
            // LineDao, not the line record itself.
            LineDao.setFavoriteByName(
                    false,
                    line.getName(),
                    Station.getUpcomingDepartures(station));
        } else {
            LineDao.setFavoriteByName(
                    true,
                    line.getName(),
                    Station.getUpcomingDepartures(station));
            // Favoriting a line also favorites the station, while unfavoriting a line leaves the
            // station's flag as it was.
            station.setFavorite(true);
        }

        realmProvider.getRealm().commitTransaction();

        // Read after the commit, so the event carries the state as written.
        analytics.trackFavoriteToggle(
                this,
                "station detail",
                "line",
                "stations",
                line.isFavorite());

        // The station flag may have changed in the else branch, so the star is refreshed together
        // with the line names.
        getContentView().setFavorite(station.isFavorite());
        getContentView().updateLineNames(station, lineFilters);
    }

    @Override
    public void onTransportationTypeClick(int transportationTypeId) {
        // Flips one type's entry. For example, {3: true} becomes {3: false} on a click on type 3,
        // and a second click sets it back to true.
        if (lineFilters.get(transportationTypeId)) {
            //If it was enabled turn it off
            lineFilters.put(transportationTypeId, false);
        } else {
            lineFilters.put(transportationTypeId, true);
        }
        getContentView().updateContent(station, lineFilters);
    }

    @Override
    public void onRefreshRequested() {
        // Asks for the departures of this station's external id, wrapped as comma-separated
        // values. onNext ignores the returned ids, and only completion triggers the reload.
        viewSubscriptions.add(rxLovely.fetchDepartures(
                new CommaSeparatedValues(station.getExternalId()),
                new Observer<List<String>>() {
                    @Override public void onCompleted() {
                        Timber.i("refresh departures - successful");

                        realmProvider.getRealm().beginTransaction();
                        // After a successful fetch, departures marked for deletion are removed in
                        // their own transaction before the content is rebuilt.
                        DepartureDao.deleteMarked(realmProvider.getRealm());
                        realmProvider.getRealm().commitTransaction();

                        // initLineFilters only adds missing types, so the user's choices survive a
                        // refresh, and newly appearing types start enabled.
                        initLineFilters();
                        getContentView().updateContent(station, lineFilters);
                    }

                    @Override public void onError(Throwable e) {
                        // A failed refresh is only logged, and the view keeps its current content.
                        Timber.i("refresh departures - failed");
                    }

                    @Override public void onNext(List<String> stationIds) {}
                }));
    }

    /**
     * Adds each of the station's line type ids as enabled if it is absent. Existing entries are
     * left untouched and none are removed.
     */
    final void initLineFilters() {
        for (int typeId : StationDao.getLineTypeIds(station)) {
            if (!lineFilters.containsKey(typeId)) {
                lineFilters.put(typeId, true);
            }
        }
    }

    /* ************************************************************************************** */
    /* Extras */
    /* ************************************************************************************** */

    private static final String KEY_STATION_ID = "station_id";

    public static void start(Context context, String stationId) {
        // A null context or a null id starts nothing. An empty id still launches the screen.
        if (context == null || stationId == null) return;

        Intent intent = new Intent(context, StationDetailActivity.class);
        intent.putExtra(KEY_STATION_ID, stationId);
        context.startActivity(intent);
    }
}
