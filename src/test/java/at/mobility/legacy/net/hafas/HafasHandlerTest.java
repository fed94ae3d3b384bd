package at.mobility.legacy.net.hafas;

import at.mobility.Await;
import at.mobility.legacy.model.database.Station;
import at.mobility.legacy.model.database.TripHistory;
import at.mobility.legacy.model.internal.DepartureResponse;
import at.mobility.legacy.model.internal.Line;
import at.mobility.legacy.model.internal.Trip;
import at.mobility.legacy.model.internal.TripResponse;
import at.mobility.legacy.net.json.hafas.NearByResponse;
import at.mobility.legacy.net.xml.hafas.trip.ReqC;
import at.mobility.legacy.net.xml.hafas.trip.response.Err;
import at.mobility.legacy.net.xml.hafas.trip.response.ResC;
import at.mobility.stubs.StubServers;
import at.mobility.ui.activity.MainActivityUtil;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class HafasHandlerTest {

    /** The handler as a caller makes it; it keeps each answer the stub gives it. */
    static class Recording extends HafasHandler {
        final BlockingQueue<String> answers = new LinkedBlockingQueue<>();

        Recording() {
            super(MainActivityUtil.createVaoProvider());
        }

        @Override
        public Reader connectBufferedReader(String url) throws Exception {
            return keep(super.connectBufferedReader(url));
        }

        @Override
        public Reader connectBufferedReaderPOST(String url, String encoding, String data) throws Exception {
            return keep(super.connectBufferedReaderPOST(url, encoding, data));
        }

        private Reader keep(Reader reader) throws IOException {
            StringBuilder b = new StringBuilder();
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) > 0; ) {
                b.append(buffer, 0, n);
            }
            answers.add(b.toString());
            return new StringReader(b.toString());
        }

        String answer() throws InterruptedException {
            String answer = answers.poll(15, TimeUnit.SECONDS);
            assertNotNull("no answer from the stub", answer);
            return answer;
        }

        String board(long stopId) {
            return mServerUrl + mQeruyDepartureUrl + "?maxJourneys=50&input=" + stopId;
        }

        String tripUrl() {
            return mServerUrl + mQueryTripUrl;
        }
    }

    @BeforeClass
    public static void startServers() {
        StubServers.startAll();
    }

    private static Station stop(long id) {
        Station station = new Station();
        station.setStopID(id);
        return station;
    }

    @Test
    public void departuresFillTheStationsLinesFromTheBoard() {
        Station station = stop(41001);
        assertTrue(new Recording().requestDepartures(station, false, DepartureResponse.REQUEST_TYPE.NEW));
        Await.until("departures", station::hasDepartues);
        boolean tram1 = false;
        for (Line line : station.getLines()) {
            tram1 |= line.getLine().equals("1") && line.getTypeid() == 2 && line.getDirection().equals("JKU Universität");
            assertFalse(line.departures.isEmpty());
        }
        assertTrue(tram1);
        assertTrue(station.getLineTypes().contains("2"));
    }

    @Test
    public void boardFailuresGiveNoResponse() throws Exception {
        Recording handler = new Recording();
        // A stop the server does not know: an empty board converts to no response.
        assertNull(handler.convert(handler.fetchDM(handler.board(99999)), stop(99999), DepartureResponse.REQUEST_TYPE.NEW));
        StubServers.HAFAS.stop();
        try {
            assertNull(handler.fetchDM(handler.board(41001)));
        } finally {
            StubServers.HAFAS.start();
        }
    }

    @Test
    public void nearbyStationsAskForTheStopsAroundThePoint() throws Exception {
        Recording handler = new Recording();
        assertTrue(handler.requestNearbyStations(null, null, 48.3061, 14.2866));
        NearByResponse nearby = new Gson().fromJson(handler.answer(), NearByResponse.class);
        assertEquals("Hauptplatz", nearby.stops[0].name);
        assertEquals(41001, nearby.stops[0].extId);
        assertEquals(0, nearby.stops[0].dist);
        assertEquals("Taubenmarkt", nearby.stops[1].name);
    }

    @Test
    public void autoCompleteAsksForTheMatchingStops() throws Exception {
        Recording handler = new Recording();
        assertTrue(handler.requestAutoCompleteStations("Haupt"));
        String answer = handler.answer();
        assertTrue(answer, answer.startsWith("SLs.sls={") && answer.contains("\"Hauptplatz\"") && answer.contains("\"Hauptbahnhof\""));
        assertFalse(answer.contains("Taubenmarkt"));
    }

    /** The trip reply read as fetchTrip reads it and filled into a response as handle fills it. */
    private static TripResponse convert(String answer) throws Exception {
        Method convert = HafasHandler.class.getDeclaredMethod("convert", ResC.class, TripResponse.class);
        convert.setAccessible(true);
        TripResponse response = new TripResponse();
        convert.invoke(new Recording(), new Persister().read(ResC.class, answer), response);
        return response;
    }

    /** A trip between two addresses (by name), leaving tomorrow at 10:00. */
    private static TripHistory trip(String from, String to, Calendar at) {
        at.add(Calendar.DATE, 1);
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 0);
        TripHistory history = new TripHistory();
        history.setStartType(2);
        history.setStartName(from);
        history.setStopType(2);
        history.setStopName(to);
        history.setScheduleTime(at.getTimeInMillis());
        history.setTimeDeparture(true);
        return history;
    }

    @Test
    public void tripsArePagedOnFromTheSessionOfTheFirstPage() throws Exception {
        Calendar at = Calendar.getInstance();
        TripHistory history = trip("Hauptplatz", "Hauptbahnhof", at);
        Recording handler = new Recording();
        assertTrue(handler.requestTrip(history));
        TripResponse first = convert(handler.answer());
        assertEquals(3, first.getTrips().size());
        Trip trip = first.getTrips().get(0);
        // Hop dates are the times of the asked day, not times of day counted from 1970.
        assertTrue(trip.getDepatureTimeLong() >= at.getTimeInMillis());
        assertTrue(trip.getDepatureTimeLong() < at.getTimeInMillis() + 3600000);
        assertTrue(trip.getArriveTimeLong() > trip.getDepatureTimeLong());

        first.setTripHistory(history);
        assertTrue(handler.requestTripExtention(first, "tripNext"));
        TripResponse next = convert(handler.answer());
        assertTrue(next.getTrips().get(0).getDepatureTimeLong() > first.getTrips().get(2).getDepatureTimeLong());
        assertTrue(handler.requestTripExtention(first, "tripPrev"));
        TripResponse before = convert(handler.answer());
        assertTrue(before.getTrips().lastElement().getDepatureTimeLong() < trip.getDepatureTimeLong());
    }

    @Test
    public void tripPagingNeedsASessionAndADirection() {
        TripResponse previous = new TripResponse();
        assertFalse(new Recording().requestTripExtention(previous, "tripNext"));
        previous.setSessionID("x");
        assertFalse(new Recording().requestTripExtention(previous, "tripUp"));
        assertFalse(new Recording().requestTrip(null));
    }

    @Test
    public void tripFailures() throws Exception {
        Recording handler = new Recording();
        // No line joins the two: the reply is the error handle reads as no connection.
        assertTrue(handler.requestTrip(trip("Leonding", "JKU", Calendar.getInstance())));
        Err err = new Persister().read(ResC.class, handler.answer()).getConRes().getErr();
        assertEquals("K890", err.getCode());
        String url = handler.tripUrl();
        ReqC reqC = new ReqC("iPhone3.1", "2.3", null, "en");
        StubServers.HAFAS.stop();
        try {
            handler.fetchTrip(url, reqC);
            fail("no exception with the server stopped");
        } catch (IOException expected) {
        } finally {
            StubServers.HAFAS.start();
        }
    }
}
