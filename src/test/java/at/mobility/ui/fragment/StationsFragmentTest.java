/*
 * Robolectric tests drive the stations tab of MainActivity end to end against stub servers.
 * startApp builds a fresh Realm, starts the stubs, grants fine location and plants a GPS fix, and
 * the @Before method waits until the four nearest stations are laid out and the first row shows
 * its lines. Each test then taps, types, pulls to refresh or moves the device, and waits with
 * Await.until for the list or the stored Realm data to change. It reads the screen through row,
 * text and names, which return null or stop early for rows not yet bound. The static helpers are
 * public so other tests can drive the same screen, and Activities.endAll ends every activity after
 * each test.
 */
package at.mobility.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import at.mobility.Activities;
import at.mobility.Await;
import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.Departure;
import at.mobility.data.realm.model.Station;
import at.mobility.data.realm.model.StationDao;
import at.mobility.stubs.StubServers;
import at.mobility.ui.activity.MainActivity;

import ch.swift.lilli.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stations tab from the app's start, with the device by Taubenmarkt (Linz). */
@RunWith(RobolectricTestRunner.class)
public class StationsFragmentTest {

    /**
     * The first four rows expected near the planted fix, nearest first; names() reads at most four
     * rows, so the list may hold more stations than these.
     */
    static final List<String> NEAR_TAUBENMARKT = Arrays.asList("Taubenmarkt", "Mozartkreuzung", "Hauptplatz", "Bulgariplatz");

    MainActivity activity;
    RecyclerView list;

    @Before
    public void startAtTaubenmarkt() throws Exception {
        activity = startApp();
        list = (RecyclerView) activity.findViewById(R.id.stations_list);
        // The wait also needs the first row's info text, so a test starts only once that row shows
        // its lines and not just the station names.
        Await.until("nearby stations", () -> NEAR_TAUBENMARKT.equals(names(list)) && !text(row(list, 0), R.id.stations_item_info).isEmpty());
    }

    @After
    public void endApp() {
        Activities.endAll();
    }

    /** Starts the stub servers and the app with location permission and a GPS fix at Taubenmarkt. */
    public static MainActivity startApp() throws Exception {
        // setAccessible lets the test write the field despite its access modifier, and set(null,
        // …) works only because the field is static; it has to be cleared before initializeRealm
        // runs.
        Field realmFile = RealmProvider.class.getDeclaredField("configuration");
        realmFile.setAccessible(true);
        realmFile.set(null, null); // a new Realm file in this test's own app folder, set up as at start
        Application app = RuntimeEnvironment.getApplication();
        new RealmProvider().initializeRealm(app);
        // The stubs start before the activity so that its first requests already reach them.
        StubServers.startAll();
        // Permission, provider and fix are all in place before Activities.start, so the first list
        // is already built around Taubenmarkt, as the @Before wait expects.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last argument is the fix's accuracy in metres, as Location.setAccuracy takes it.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(48.3020, 14.2883, 50));
        return Activities.start(MainActivity.class, null);
    }

    @Test
    public void nearbyStationsComeByDistanceWithDeparturesThatARefreshReplaces() throws Exception {
        List<Integer> metres = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            String distance = text(row(list, i), R.id.stations_item_distance);
            // Handles both label forms: "850 m" gives 850, and "1,2 km" becomes "1.2" and then
            // 1200, since the app may write a decimal comma.
            metres.add(distance.endsWith(" km") ? (int) (Float.parseFloat(distance.replace(" km", "").replace(',', '.')) * 1000) : Integer.parseInt(distance.replace(" m", "")));
        }
        // Strictly rising distances; the list is the failure message, so a wrong order shows all
        // four values.
        assertTrue(metres.toString(), metres.get(0) < metres.get(1) && metres.get(1) < metres.get(2) && metres.get(2) < metres.get(3));
        Station station = station("at:44:41002");
        // The info text joins line names with " | "; splitting it and comparing as sets ignores
        // the order and repeats, so "4 | 1 | 4" matches the lines {1, 4}.
        assertEquals(lineNames(station), new HashSet<>(Arrays.asList(text(row(list, 0), R.id.stations_item_info).split(" \\| "))));

        // Clearing the log first means logged() can only find an event written by this click.
        ShadowLog.clear();
        click(row(list, 0).findViewById(R.id.stations_item));
        assertTrue(logged("event: station info opened"));
        RecyclerView departures = (RecyclerView) row(list, 0).findViewById(R.id.stations_item_recyclerView_departures);
        assertEquals(5, departures.getChildCount());
        String first = text(row(departures, 0), R.id.departureItem_textView_departureAt);
        // A 24-hour "HH:mm" time such as "07:45"; the first departure is the failure message.
        assertTrue(first, first.matches("\\d\\d:\\d\\d"));

        // The first departure's id is taken before the pull, so the wait below can tell when the
        // refresh has replaced the stored departures.
        String firstId = Station.getUpcomingDepartures(station).get(0).getId();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.stations_swipeRefreshLayout);
        pullToRefresh(swipe);
        Await.until("refreshed departures", () -> !swipe.isRefreshing() && !firstId.equals(Station.getUpcomingDepartures(station).get(0).getId()));
        // These counts hold for what the stub backend returns: ten upcoming departures out of
        // twenty stored.
        assertEquals(10, Station.getUpcomingDepartures(station).size());
        assertEquals(20, station.getDepartures().size());
    }

    @Test
    public void searchSuggestsPlacesChoosingOneShowsItsStationsAndMyLocationGoesBack() {
        EditText search = (EditText) activity.findViewById(R.id.stations_edittext_search);
        // Taps the middle of the field, then advances the main looper's clock by 500 ms so that
        // tasks posted with delays up to then run before typing.
        touch(search, search.getWidth() / 2);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        search.setText("bahn");
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.stations_search_results);
        // The null check keeps text() from failing while the first result row is still bound
        // without its title.
        Await.until("suggestions", () -> results.getChildAt(0).findViewById(R.id.stations_search_results_item_title) != null
                && text(results.getChildAt(0), R.id.stations_search_results_item_title).equals("Hauptbahnhof"));

        click(results.getChildAt(0).findViewById(R.id.stations_search_results_item_container));
        assertEquals("Hauptbahnhof, Linz, Österreich", search.getText().toString());
        Await.until("stations near Hauptbahnhof", () -> names(list).indexOf("Hauptbahnhof") == 0);
        // Advances the clock by 700 ms so the delayed work after choosing a place is done before
        // the next tap.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);

        // A tap one pixel inside the right edge, where the test expects the field to clear and the
        // list to go back to the device's location.
        touch(search, search.getRight() - 1);
        Await.until("stations near the device", () -> NEAR_TAUBENMARKT.equals(names(list)));
        assertEquals("", search.getText().toString());
    }

    @Test
    public void starsAndLineTogglesMakeFavouritesShownByDistanceWithTheirLines() throws Exception {
        // Two taps star and then unstar the first row, leaving only the third row (Hauptplatz)
        // starred after the next line.
        clickStar(0);
        clickStar(0);
        assertFalse(row(list, 0).findViewById(R.id.stations_item_favorite).isSelected());
        clickStar(2);

        click(row(list, 1).findViewById(R.id.stations_item));
        RecyclerView departures = (RecyclerView) row(list, 1).findViewById(R.id.stations_item_recyclerView_departures);
        String line = text(row(departures, 0), R.id.departureItem_textView_lineName);
        // Marking a departure's line as a favourite also stars its station; the second tap removes
        // the line but the station stays starred, and the third tap marks the line again.
        click(row(departures, 0).findViewById(R.id.departureItem_container_favorite));
        assertTrue(row(list, 1).findViewById(R.id.stations_item_favorite).isSelected());
        click(row(departures, 0).findViewById(R.id.departureItem_container_favorite));
        assertTrue(row(list, 1).findViewById(R.id.stations_item_favorite).isSelected());
        click(row(departures, 0).findViewById(R.id.departureItem_container_favorite));
        // A second tap on the station row closes it again.
        click(row(list, 1).findViewById(R.id.stations_item));

        click(activity.findViewById(R.id.stations_button_favorites));
        // Only the two starred stations remain, ordered by distance from the Taubenmarkt fix.
        Await.until("favourites by distance", () -> Arrays.asList("Mozartkreuzung", "Hauptplatz").equals(names(list)));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.stations_swipeRefreshLayout);
        pullToRefresh(swipe);
        Await.until("favourite departures", () -> !swipe.isRefreshing());
        RecyclerView lines = (RecyclerView) row(list, 0).findViewById(R.id.stations_item_recyclerView_departures);
        assertEquals(line, text(row(lines, 0), R.id.departureItem_textView_lineName));
        // After the refresh, the stored departures of this station are only on the favourite line.
        for (Departure departure : Station.getUpcomingDepartures(station("at:44:41003"))) {
            assertEquals(line, departure.getLine().getName());
        }

        // Moving the device nearer to Hauptplatz must reorder the favourites without another pull.
        shadowOf(locationManager()).simulateLocation(fix(48.3061, 14.2866, 10));
        Await.until("favourites by the new distance", () -> Arrays.asList("Hauptplatz", "Mozartkreuzung").equals(names(list)));
    }

    @Test
    public void aRefreshWithTheBackendDownShowsTheConnectionErrorOnceAndKeepsTheStations() throws Exception {
        // The finally block restarts the backend even when an assertion fails, so later tests find
        // it running.
        StubServers.BACKEND.stop();
        try {
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.stations_swipeRefreshLayout);
            pullToRefresh(swipe);
            // The station step ends the refresh before the departures' error reaches the main thread.
            Await.until("refresh to end and its error", () -> !swipe.isRefreshing() && ShadowToast.shownToastCount() > 0);
            assertEquals(NEAR_TAUBENMARKT, names(list));
            assertEquals(activity.getString(R.string.general_connection_error), ShadowToast.getTextOfLatestToast());
            // Exactly one toast, so the failed refresh reports its error once and not once per
            // step.
            assertEquals(1, ShadowToast.shownToastCount());
        } finally {
            StubServers.BACKEND.start();
        }
    }

    /**
     * True only for a log message that matches exactly, whatever its tag or level.
     */
    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    void clickStar(int row) {
        click(row(list, row).findViewById(R.id.stations_item_favorite));
    }

    /** A tap; the app's click listeners take the next one only after the looper ran. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The names of the lines that leave the station next, each once. */
    public static Set<String> lineNames(Station station) {
        Set<String> names = new HashSet<>();
        for (Departure departure : Station.getUpcomingDepartures(station)) {
            names.add(departure.getLine().getName());
        }
        return names;
    }

    public static Station station(String externalId) {
        // Opens a Realm for the test application and looks the station up by its externalId field.
        return StationDao.findByField(new RealmProvider().openRealm(RuntimeEnvironment.getApplication()), "externalId", externalId);
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    static Location fix(double lat, double lon, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(accuracy);
        // The fix is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** What a pull does: the layout shows its spinner and tells its listener. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The listener is read from the support library's private field, since the layout has no
        // public getter for it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is switched on first, so isRefreshing() stays true until the app ends the
        // refresh, which the tests' wait conditions rely on.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static void touch(View view, float x) {
        // Sends only an ACTION_UP at mid-height, with zero down and event times.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The names of the first four station rows laid out, in list order. */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Stops at the first position that has no bound row, so it returns fewer than four names
        // while the list is still filling.
        for (int i = 0; i < 4 && row(list, i) != null; i++) {
            names.add(text(row(list, i), R.id.stations_item_name));
        }
        return names;
    }

    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when that adapter position is not laid out or not yet bound.
        return holder == null ? null : holder.itemView;
    }

    public static String text(View view, int id) {
        // The view with this id must be a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
