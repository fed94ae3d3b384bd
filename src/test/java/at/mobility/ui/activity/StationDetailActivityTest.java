/*
 * Follows a tap on the nearest station's "more" control into its departure board, then checks the
 * board's title, its line names, the transportation-type filter, the station and line favourite
 * toggles, and pull-to-refresh. App start, list readers and the station lookup come from
 * StationsFragmentTest. Most expected values are computed from the stored Station and its upcoming
 * departures rather than written out; only the board size of ten is fixed. endApp closes every
 * activity after the test.
 */
package at.mobility.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import at.mobility.Activities;
import at.mobility.Await;
import at.mobility.data.realm.model.Departure;
import at.mobility.data.realm.model.Station;

import ch.swift.lilli.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static at.mobility.ui.fragment.StationsFragmentTest.click;
import static at.mobility.ui.fragment.StationsFragmentTest.lineNames;
import static at.mobility.ui.fragment.StationsFragmentTest.names;
import static at.mobility.ui.fragment.StationsFragmentTest.pullToRefresh;
import static at.mobility.ui.fragment.StationsFragmentTest.row;
import static at.mobility.ui.fragment.StationsFragmentTest.startApp;
import static at.mobility.ui.fragment.StationsFragmentTest.station;
import static at.mobility.ui.fragment.StationsFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StationDetailActivityTest {

    @After
    public void endApp() {
        Activities.endAll();
    }

    @Test
    public void moreOpensTheBoardWithTypeFilterFavouritesAndARefreshThatDropsTheMarkedDepartures() throws Exception {
        MainActivity main = startApp();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.stations_list);
        // Waits until the first row is the expected station and its info text is filled, so its
        // departures have arrived before the row is used.
        Await.until("nearby stations", () -> names(list).indexOf("Taubenmarkt") == 0 && !text(row(list, 0), R.id.stations_item_info).isEmpty());
        // The row is clicked before its more control; the detail screen is then started from the
        // intent main recorded.
        click(row(list, 0).findViewById(R.id.stations_item));
        click(row(list, 0).findViewById(R.id.stations_item_container_more));
        StationDetailActivity detail = Activities.start(StationDetailActivity.class, shadowOf(main).getNextStartedActivity());

        Toolbar toolbar = (Toolbar) detail.findViewById(R.id.stationDetail_toolbar);
        assertEquals("Taubenmarkt", toolbar.getTitle().toString());
        RecyclerView board = (RecyclerView) detail.findViewById(R.id.stationDetail_recycleView);
        assertEquals(10, board.getAdapter().getItemCount());
        Station station = station("at:44:41002");
        // The line names are shown as one text split by " | ". As a set they are compared without
        // regard to order or repeats.
        assertEquals(lineNames(station), new HashSet<>(Arrays.asList(text(detail.getWindow().getDecorView(), R.id.stationDetail_textView_lineNames).split(" \\| "))));
        Set<Integer> types = new HashSet<>();
        // Counts the departures whose type id is 2, the type the filter below hides. For example,
        // if 3 of the 10 are of that type, the board must then show 7.
        int trams = 0;
        for (Departure departure : Station.getUpcomingDepartures(station)) {
            types.add(departure.getLine().getTransportationType().getId());
            trams += departure.getLine().getTransportationType().getId() == 2 ? 1 : 0;
        }
        ViewGroup typeIcons = (ViewGroup) detail.findViewById(R.id.stationDetail_container_transportationTypes);
        // One icon is expected for each distinct type among the upcoming departures.
        assertEquals(types.size(), typeIcons.getChildCount());
        // The icon with type 2 is the first child when that child's tag is 2; otherwise it is
        // taken to be the second.
        int tramIcon = (Integer) typeIcons.getChildAt(0).getTag(R.id.transportation_type) == 2 ? 0 : 1;
        // The first click hides that type's departures; the second click shows all ten again.
        click(typeIcons.getChildAt(tramIcon));
        assertEquals(10 - trams, board.getAdapter().getItemCount());
        click(typeIcons.getChildAt(tramIcon));
        assertEquals(10, board.getAdapter().getItemCount());

        // Toggling the station favourite twice leaves the station unmarked.
        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        assertTrue(station.isFavorite());
        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        assertFalse(station.isFavorite());
        // Taken before the rows are read, so it is the departure shown in row 0.
        Departure first = Station.getUpcomingDepartures(station).get(0);
        Await.until("board rows", () -> row(board, 0) != null);
        click(row(board, 0).findViewById(R.id.departureItem_container_favorite));
        // Marking a departure's line also marks its station. Unmarking the line leaves the station
        // marked.
        assertTrue(first.getLine().isFavorite() && station.isFavorite());
        click(row(board, 0).findViewById(R.id.departureItem_container_favorite));
        assertTrue(!first.getLine().isFavorite() && station.isFavorite());

        // Kept to compare after the refresh, which replaces the station's departures.
        String firstId = first.getId();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) detail.findViewById(R.id.stationDetail_swipeRefreshLayout);
        pullToRefresh(swipe);
        // The refresh is over once the swipe layout stops showing its indicator.
        Await.until("refreshed board", () -> !swipe.isRefreshing());
        assertEquals(10, board.getAdapter().getItemCount());
        assertEquals(10, station.getDepartures().size());
        // The board and the station still hold ten departures each, but the first upcoming one now
        // has a different id.
        assertFalse(firstId.equals(Station.getUpcomingDepartures(station).get(0).getId()));
    }
}
