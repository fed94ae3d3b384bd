/*
 * Drives the route-planning tab of the main screen against the stub servers, starting from a
 * device fix set before the app starts. startAt grants fine location, enables GPS with a last
 * known fix, starts MainActivity and switches to the route page. Tests then fill the start and
 * destination through place and myLocation, set the time with at, and submit to reach the results,
 * a connection's detail or the My routes list. Some tests replace the route stub with one serving
 * a connection built by section and stop, or run the looper one task at a time to reach a narrow
 * timing window.
 */
package at.mobility.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import at.mobility.Activities;
import at.mobility.Await;
import at.mobility.stubs.StubServer;
import at.mobility.stubs.StubServers;
import at.mobility.ui.activity.MainActivity;
import at.mobility.ui.activity.MyRoutesActivity;
import at.mobility.ui.activity.RouteDetailActivity;
import at.mobility.ui.activity.RouteResultsActivity;

import ch.swift.lilli.R;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The route tab from the app's start, with the device at JKU Universität (Linz), against the HAFAS stub. */
@RunWith(RobolectricTestRunner.class)
public class RouteFragmentTest {

    /**
     * The name the stub gives the first suggestion for "bahn"; fields, result headers and detail
     * headers are expected to show it.
     */
    static final String HBF = "Hauptbahnhof, Linz, Österreich";

    /**
     * Replaced whenever a test restarts the app or starts a new main screen from an intent, so the
     * helpers always act on the current screen.
     */
    MainActivity main;

    @After
    public void endActivities() {
        Activities.endAll();
    }

    @Before
    public void startOnRouteTab() {
        startAt(48.3366, 14.3190);
    }

    /** Starts the app with a GPS fix at the given place and shows the route tab. */
    void startAt(double latitude, double longitude) {
        StubServers.startAll();
        Application app = RuntimeEnvironment.getApplication();
        // The permission, the enabled provider and the last known fix are all set before the
        // activity starts, so the fragment can read the fix as soon as it exists.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        main = Activities.start(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.main_viewPager)).setCurrentItem(1);
        // Tests that plan from "My location" rely on the fragment having stored this fix.
        Await.until("the device's fix", () -> routeFragment(main).lastLocation != null);
    }

    @Test
    public void planFromMyLocationToASearchedPlaceSwappedAtEightShowsTheConnections() {
        myLocation(R.id.trip_search_start);
        place(R.id.trip_search_destination, "bahn");
        // The check button swaps start and destination, as the two assertions show.
        click(main, R.id.trip_btn_check_destination);
        assertEquals(HBF, text(main, R.id.trip_search_start));
        assertEquals("My location", text(main, R.id.trip_search_destination));
        // 08:00 fits the stub's timetable, so the first and last routes found are 08:01 and 08:21.
        at(8, 0);
        RouteResultsActivity results = submit();

        Toolbar toolbar = (Toolbar) results.findViewById(R.id.routeResults_toolbar);
        assertEquals("3 routes", toolbar.getTitle().toString());
        assertEquals("First: 08:01, Last: 08:21", toolbar.getSubtitle().toString());
        assertEquals(HBF, text(results, R.id.routeResults_textView_from));
        assertEquals("My location", text(results, R.id.routeResults_textView_to));
    }

    @Test
    public void aConnectionOpensItsDetailWithLegsLineTypesAndDuration() {
        place(R.id.trip_search_start, "bahn");
        myLocation(R.id.trip_search_destination);
        click(main, R.id.trip_date_layout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 2 is March: 4 March 2030 appears as "Mon 04. Mar 2030" in the
        // subtitle.
        date.updateDate(2030, 2, 4);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        at(8, 0);
        RouteDetailActivity detail = detail(submit(), 0);

        Toolbar toolbar = (Toolbar) detail.findViewById(R.id.routeDetail_toolbar);
        assertEquals("Departure 08:01", toolbar.getTitle().toString());
        assertEquals("Mon 04. Mar 2030", toolbar.getSubtitle().toString());
        assertEquals("08:01 - 08:23", text(detail, R.id.trip_header_time));
        // 08:01 to 08:23 gives 22 minutes; the header's date field shows the duration.
        assertEquals("22 min", text(detail, R.id.trip_header_date));
        assertEquals(HBF + " - My location", text(detail, R.id.trip_header_desc));
        ViewGroup types = (ViewGroup) detail.findViewById(R.id.trip_header_grid);
        // The header shows one entry per kind of leg; the second entry is the tram.
        assertEquals(2, types.getChildCount());
        assertEquals("Tram", text(types.getChildAt(1), R.id.trip_line_title));
        ListView legs = (ListView) detail.findViewById(R.id.trip_listview);
        assertEquals(2, legs.getCount());
        // Builds the leg's row through the adapter, so the check does not depend on the list
        // having laid out its children.
        View tram = legs.getAdapter().getView(1, null, legs);
        assertEquals("Tram 1 > JKU Universität", text(tram, R.id.routeDetail_item_textView_line));
        assertEquals("08:02 Hauptbahnhof", text(tram, R.id.routeDetail_item_textView_from));
        assertEquals("08:23 JKU Universität", text(tram, R.id.routeDetail_item_textView_to));
        // 08:02 to 08:23 gives 21 minutes.
        assertEquals("21 min", text(tram, R.id.routeDetail_item_textView_duration));
    }

    @Test
    public void theStarSavesTheDirectionAndTakesItBack() {
        place(R.id.trip_search_start, "Auwiesen");
        myLocation(R.id.trip_search_destination);
        at(8, 0);
        Toolbar toolbar = (Toolbar) submit().findViewById(R.id.routeResults_toolbar);
        assertEquals(R.drawable.ic_navbar_fav_unset, star(toolbar));
        // The count before starring; starring must add exactly one saved route and unstarring must
        // remove it again.
        int saved = myRoutes().getAdapter().getItemCount();

        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        assertEquals(R.drawable.ic_navbar_fav_set, star(toolbar));
        assertEquals(saved + 1, myRoutes().getAdapter().getItemCount());

        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        assertEquals(R.drawable.ic_navbar_fav_unset, star(toolbar));
        assertEquals(saved, myRoutes().getAdapter().getItemCount());
    }

    @Test
    public void aSavedRouteChosenInMyRoutesIsFilledInAndPlannedAgain() {
        place(R.id.trip_search_start, "Urfahr");
        myLocation(R.id.trip_search_destination);
        at(8, 0);
        ((Toolbar) submit().findViewById(R.id.routeResults_toolbar)).getMenu().performIdentifierAction(R.id.action_favorite, 0);
        RecyclerView routes = myRoutes();
        // Exactly one saved route is expected: the one starred just above.
        assertEquals(1, routes.getAdapter().getItemCount());
        View row = routes.getChildAt(0);
        assertEquals("Urfahr, Linz, Österreich", text(row, R.id.trip_histroy_dialog_start));
        assertEquals("My location", text(row, R.id.trip_histroy_dialog_stop));
        // Ids are spelled as they stand in the layout. The click makes My routes start the main
        // screen with this route.
        row.findViewById(R.id.route_seach_last_call).performClick();

        // The list's context is the My routes activity, so the intent it recorded is read from
        // that activity.
        Intent intent = shadowOf((Activity) routes.getContext()).getNextStartedActivity();
        main = Activities.start(MainActivity.class, intent);
        ShadowLooper.idleMainLooper();
        assertEquals("Urfahr, Linz, Österreich", text(main, R.id.trip_search_start));
        assertEquals("My location", text(main, R.id.trip_search_destination));
        // Arrival mode turns 08:00 into the arrival time, so the routes found run earlier: first
        // 07:23, last 07:43.
        click(main, R.id.trip_radio_time_arr);
        at(8, 0);
        Toolbar toolbar = (Toolbar) submit().findViewById(R.id.routeResults_toolbar);
        assertEquals("3 routes", toolbar.getTitle().toString());
        assertEquals("First: 07:23, Last: 07:43", toolbar.getSubtitle().toString());
        // The star is set because this direction is already saved.
        assertEquals(R.drawable.ic_navbar_fav_set, star(toolbar));
    }

    @Test
    public void locatingAfterAPickedPlacePlansFromTheDevicesFix() {
        place(R.id.trip_search_start, "Hauptplatz");
        // The locate button turns the picked start back into "My location".
        click(main, R.id.trip_btn_check_start);
        assertEquals("My location", text(main, R.id.trip_search_start));
        place(R.id.trip_search_destination, "bahn");
        at(8, 0);
        Toolbar toolbar = (Toolbar) submit().findViewById(R.id.routeResults_toolbar);
        // Starting from the device's fix gives 08:00 as the first departure, where the picked
        // place had given 08:01 in the test above.
        assertEquals("First: 08:00, Last: 08:20", toolbar.getSubtitle().toString());
    }

    @Test
    public void aSavedMyLocationRouteReplannedFromMyRoutesFindsItsOwnDirection() {
        // Ends the default app and starts again from a different fix.
        Activities.endAll();
        startAt(48.2735, 14.3040);
        myLocation(R.id.trip_search_start);
        place(R.id.trip_search_destination, "bahn");
        ((Toolbar) submit().findViewById(R.id.routeResults_toolbar)).getMenu().performIdentifierAction(R.id.action_favorite, 0);
        RecyclerView routes = myRoutes();
        int saved = routes.getAdapter().getItemCount();
        // Clicks every saved row whose start is "My location"; only the next intent recorded is
        // started below.
        for (int i = 0; i < saved; i++) {
            if (text(routes.getChildAt(i), R.id.trip_histroy_dialog_start).equals("My location")) {
                routes.getChildAt(i).findViewById(R.id.route_seach_last_call).performClick();
            }
        }

        main = Activities.start(MainActivity.class, shadowOf((Activity) routes.getContext()).getNextStartedActivity());
        assertEquals("My location", text(main, R.id.trip_search_start));
        Toolbar toolbar = (Toolbar) submit().findViewById(R.id.routeResults_toolbar);
        assertEquals(R.drawable.ic_navbar_fav_set, star(toolbar));
        // Replanning a saved route must find it already saved, shown by the set star, and must not
        // add another entry.
        assertEquals(saved, myRoutes().getAdapter().getItemCount());
        // Takes the star back, so the route is no longer saved.
        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
    }

    @Test
    public void aRequestWithoutConnectionShowsTheMessageInsteadOfResults() {
        place(R.id.trip_search_start, "Leonding");
        myLocation(R.id.trip_search_destination);
        // Uses the find button directly instead of submit, because no results screen is expected.
        click(main, R.id.trip_btn_find);
        Await.until("the message", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No connection found", ShadowToast.getTextOfLatestToast());
        // The last dialog shown must be closed again, and no screen may have been started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void consecutiveFootLegsBecomeOneLeg() throws IOException {
        // Replaces the route stub with one answering every request with a single connection, and
        // restores the usual stub in finally.
        StubServers.HAFAS.stop();
        StubServer hafas = new StubServer(18081) {
            @Override
            protected void handle(HttpExchange exchange) throws IOException {
                // Two walks, 08:00–08:03 and 08:03–08:06, followed by a journey from 08:08 to
                // 08:13. The walks must merge into one leg from 08:00 to 08:06, 6 minutes long,
                // leaving two legs in all.
                reply(exchange, 200, "text/xml", "<ResC><ConRes><ConnectionList><Connection>"
                        + "<Overview><Date>20300304</Date><Transfers>0</Transfers><Duration><Time>00d00:13:00</Time></Duration></Overview><ConSectionList>"
                        + section("Mozartkreuzung", "08:00", "Hauptplatz", "08:03", "<Walk/>")
                        + section("Hauptplatz", "08:03", "Taubenmarkt", "08:06", "<Walk/>")
                        + section("Taubenmarkt", "08:08", "Hauptbahnhof", "08:13", "<Journey/>")
                        + "</ConSectionList></Connection></ConnectionList></ConRes></ResC>");
            }
        };
        hafas.start();
        try {
            place(R.id.trip_search_start, "bahn");
            myLocation(R.id.trip_search_destination);
            ListView legs = (ListView) detail(submit(), 0).findViewById(R.id.trip_listview);
            assertEquals(2, legs.getCount());
            View walk = legs.getAdapter().getView(0, null, legs);
            assertEquals("08:00 Mozartkreuzung", text(walk, R.id.routeDetail_item_textView_from));
            assertEquals("08:06 Taubenmarkt", text(walk, R.id.routeDetail_item_textView_to));
            assertEquals("6 min", text(walk, R.id.routeDetail_item_textView_duration));
        } finally {
            hafas.stop();
            StubServers.HAFAS.start();
        }
    }

    @Test
    public void anAddressTappedAfterTheSuggestionsClearedButBeforeTheirLayoutIsIgnored() {
        touch(R.id.trip_search_start);
        EditText search = (EditText) main.findViewById(R.id.trip_search_edittext_search);
        search.setText("bahn");
        RecyclerView results = (RecyclerView) main.findViewById(R.id.trip_search_results);
        // Waits until the first child holds a title view, so it is a real suggestion row.
        Await.until("suggestions", () -> results.getChildCount() > 0 && results.getChildAt(0).findViewById(R.id.stations_search_results_item_title) != null);
        View row = results.getChildAt(0);
        // Emptying the text starts clearing the suggestions, while the old row view is still
        // attached.
        search.setText("");
        // Runs the posted tasks only until the emptied text has cleared the list, before its layout.
        while (!results.hasPendingAdapterUpdates() && !ShadowLooper.shadowMainLooper().isIdle()) {
            ShadowLooper.shadowMainLooper().runOneTask();
        }
        row.findViewById(R.id.stations_search_results_item_container).performClick();
        ShadowLooper.idleMainLooper();
        // The stale row's tap must pick nothing, so the start field stays empty.
        assertEquals("", text(main, R.id.trip_search_start));
    }

    @Test
    public void aTapBesideTheClearIconOfTheIndentedStartFieldOpensTheSearch() {
        place(R.id.trip_search_start, "bahn");
        TextView start = (TextView) main.findViewById(R.id.trip_search_start);
        // The field is focused before the tap.
        start.requestFocus();
        // The tap reaches the field through the tab's layout, which indents it by its padding.
        View tab = routeFragment(main).getView();
        int[] field = new int[2];
        int[] origin = new int[2];
        start.getLocationInWindow(field);
        tab.getLocationInWindow(origin);
        // The point lies 4 pixels left of the end icon. For example, a field at 16 in the tab, 300
        // wide, with a 24-wide icon gives x = 16 + 300 − 24 − 4 = 288; y is the field's vertical
        // middle.
        float x = field[0] - origin[0] + start.getWidth() - start.getCompoundDrawables()[2].getBounds().width() - 4;
        float y = field[1] - origin[1] + start.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the looper by 500 ms so delayed work after the tap also runs.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The tap must keep the text rather than clear it, and must open the search results.
        assertEquals(HBF, text(main, R.id.trip_search_start));
        assertEquals(View.VISIBLE, main.findViewById(R.id.trip_container_search_results).getVisibility());
    }

    @Test
    public void locationUpdatesStartedByTheGrantAndTheResumeAllEndAtPause() {
        // Ends the app startAt launched, so it can be set up again with the permission denied.
        Activities.endAll();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // setup returns the controller, so the test can drive pause and resume itself.
        ActivityController<MainActivity> controller = Activities.setup(MainActivity.class, null);
        RouteFragment route = routeFragment(controller.get());
        // The permission dialog pauses the screen; the answer comes before it resumes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller.pause();
        // The answer is handed straight to the fragment while the screen is paused, with request
        // code 0.
        route.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The grant alone must start location updates, even while paused.
        Await.until("location updates", () -> !shadowOf(manager).getLocationUpdateListeners().isEmpty());
        controller.resume();
        // Resume can start updates of its own; one pause must end every listener, leaving none.
        controller.pause();
        assertEquals(0, shadowOf(manager).getLocationUpdateListeners().size());
    }

    /**
     * Returns the last RouteFragment in the activity's support fragment manager, or null if it
     * holds none.
     */
    static RouteFragment routeFragment(MainActivity activity) {
        RouteFragment route = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            route = fragment instanceof RouteFragment ? (RouteFragment) fragment : route;
        }
        return route;
    }

    /**
     * Builds one connection section; how is a bare element such as "<Walk/>" or "<Journey/>" that
     * marks the kind of leg.
     */
    static String section(String from, String dep, String to, String arr, String how) {
        return "<ConSection><Departure>" + stop(from, "Dep", dep) + "</Departure><Arrival>" + stop(to, "Arr", arr) + "</Arrival>" + how + "</ConSection>";
    }

    static String stop(String name, String tag, String time) {
        // A time of "08:03" becomes "00d08:03:00". Every stop carries the same station number and
        // coordinates, so only names and times differ between stops.
        return "<BasicStop><Station name=\"" + name + "\" externalStationNr=\"1\" x=\"1\" y=\"1\"/><" + tag + "><Time>00d" + time + ":00</Time><Platform/></" + tag + "></BasicStop>";
    }

    /** Opens My routes from the home screen's menu; gives its list. */
    RecyclerView myRoutes() {
        // The looper runs after the start so the list is filled before it is returned.
        shadowOf(main).clickMenuItem(R.id.action_my_routes);
        MyRoutesActivity myRoutes = Activities.start(MyRoutesActivity.class, shadowOf(main).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        return (RecyclerView) myRoutes.findViewById(R.id.myRoutes_recycleView);
    }

    /** Picks the first place suggested for the typed text into the given field. */
    void place(int field, String typed) {
        // Touching a field opens the search box that the text is typed into.
        touch(field);
        EditText search = (EditText) main.findViewById(R.id.trip_search_edittext_search);
        search.setText(typed);
        RecyclerView results = (RecyclerView) main.findViewById(R.id.trip_search_results);
        Await.until("suggestions for " + typed, () -> results.getChildCount() > 0 && results.getChildAt(0).findViewById(R.id.stations_search_results_item_title) != null);
        results.getChildAt(0).findViewById(R.id.stations_search_results_item_container).performClick();
        // Advances 700 ms so the delayed work after the pick finishes before the next step.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
    }

    /** Chooses "my location" for the given field. */
    void myLocation(int field) {
        touch(field);
        ((EditText) main.findViewById(R.id.trip_search_edittext_search)).setText("");
        ShadowLooper.idleMainLooper();
        ((RecyclerView) main.findViewById(R.id.trip_search_results)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
    }

    void at(int hour, int minute) {
        // Opens the time picker; the chosen hour and minute are confirmed with the positive
        // button.
        click(main, R.id.trip_time_layout);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Finds routes and opens the results screen the app starts. */
    RouteResultsActivity submit() {
        click(main, R.id.trip_btn_find);
        // peek waits without consuming the intent; getNextStartedActivity then takes it.
        Await.until("the results", () -> shadowOf(main).peekNextStartedActivity() != null);
        RouteResultsActivity results = Activities.start(RouteResultsActivity.class, shadowOf(main).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        return results;
    }

    static RouteDetailActivity detail(RouteResultsActivity results, int index) {
        // The index counts the recycler's attached children, so only rows already laid out can be
        // opened.
        row(results, index).performClick();
        return Activities.start(RouteDetailActivity.class, shadowOf(results).getNextStartedActivity());
    }

    static View row(RouteResultsActivity results, int index) {
        return ((RecyclerView) results.findViewById(R.id.routeResults_recycleView)).getChildAt(index);
    }

    static int star(Toolbar toolbar) {
        // The resource the favourite icon was created from tells whether the star is set or unset.
        return shadowOf(toolbar.getMenu().findItem(R.id.action_favorite).getIcon()).getCreatedFromResId();
    }

    void touch(int field) {
        View view = main.findViewById(field);
        long now = SystemClock.uptimeMillis();
        // The touch lands 5 pixels in from the view's top-left corner; the looper then advances
        // 500 ms for the delayed work.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Clicks after the looper ran, so ButterKnife's debounce of the last click has ended. */
    static void click(Activity activity, int id) {
        // The looper runs before the click, not after; callers run the click's own work through
        // their next wait or looper run.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as above, but for views such as rows and headers that are not an activity.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
