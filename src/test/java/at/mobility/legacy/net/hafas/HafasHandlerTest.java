/*
 * Exercises HafasHandler against the stub HAFAS server through Recording, a subclass that is its
 * own listener. Every reader the handler opens is drained into the answers queue and replayed from
 * a copy, and every response the listener callbacks receive lands in delivered. A test issues a
 * request, then pulls from answers to inspect the raw reply and from delivered to see what the
 * handler made of it, each with a 15-second wait. Tests that stop the shared stub restart it in
 * finally. The handler's convert for trips is reached by reflection, so replies can be parsed
 * exactly as the handler parses them.
 */
package at.mobility.legacy.net.hafas;

import at.mobility.Await;
import at.mobility.legacy.model.database.Station;
import at.mobility.legacy.model.database.TripHistory;
import at.mobility.legacy.model.internal.Departure;
import at.mobility.legacy.model.internal.DepartureResponse;
import at.mobility.legacy.model.internal.Line;
import at.mobility.legacy.model.internal.STOPResponse;
import at.mobility.legacy.model.internal.Trip;
import at.mobility.legacy.model.internal.TripResponse;
import at.mobility.legacy.net.IDataHandler;
import at.mobility.legacy.net.json.hafas.NearByResponse;
import at.mobility.legacy.net.xml.hafas.StationTable;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class HafasHandlerTest {

    /** The handler as a caller makes it; it keeps each answer the stub gives it and each response it delivers. */
    static class Recording extends HafasHandler implements IDataHandler.Listener {
        /**
         * Blocking queues, because delivery can happen off the test thread; the poll timeouts let
         * a test wait for it.
         */
        final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        final BlockingQueue<Object> delivered = new LinkedBlockingQueue<>();

        Recording() {
            super(MainActivityUtil.createVaoProvider());
            // Registering itself as the listener routes all four response kinds into delivered.
            setListener(this);
        }

        @Override
        public void onTripResponse(TripResponse response) {
            delivered.add(response);
        }

        @Override
        public void onDepartureResponse(DepartureResponse response) {
            delivered.add(response);
        }

        @Override
        public void onAutoCompleteStations(STOPResponse response) {
            delivered.add(response);
        }

        @Override
        public void onNearbyStations(STOPResponse response) {
            delivered.add(response);
        }

        <T> T delivered(Class<T> type) throws InterruptedException {
            // Waits up to 15 seconds. A null is reported by the assert rather than as a
            // NullPointerException, and the cast throws ClassCastException if a different response
            // kind arrives first.
            Object response = delivered.poll(15, TimeUnit.SECONDS);
            assertNotNull("nothing delivered", response);
            return type.cast(response);
        }

        @Override
        public Reader connectBufferedReader(String url) throws Exception {
            // Overriding both connect methods captures every body the handler reads, whether by
            // GET or by POST.
            return keep(super.connectBufferedReader(url));
        }

        @Override
        public Reader connectBufferedReaderPOST(String url, String encoding, String data) throws Exception {
            return keep(super.connectBufferedReaderPOST(url, encoding, data));
        }

        private Reader keep(Reader reader) throws IOException {
            // Reads the whole stream into memory: the copy goes to answers and a fresh
            // StringReader goes back, because the original reader is used up after this loop.
            StringBuilder b = new StringBuilder();
            char[] buffer = new char[4096];
            // read returns -1 at end of stream; the > 0 test also stops on a zero-length read.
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
            // Builds the departure-board URL from the handler's own server and path fields, so
            // fetchDM can be called directly. Stop 41001 gives the board path followed by
            // ?maxJourneys=50&input=41001.
            return mServerUrl + mQueryDepartureUrl + "?maxJourneys=50&input=" + stopId;
        }

        String tripUrl() {
            // The same server and trip path that requestTrip uses; fetchTrip and the locale test
            // both rely on it.
            return mServerUrl + mQueryTripUrl;
        }
    }

    @BeforeClass
    public static void startServers() {
        StubServers.startAll();
    }

    private static Station stop(long id) {
        // Only the stop ID is set, which is all these tests give the handler.
        Station station = new Station();
        station.setStopID(id);
        return station;
    }

    @Test
    public void departuresFillTheStationsLinesFromTheBoard() throws Exception {
        Station station = stop(41001);
        Recording handler = new Recording();
        // True means the request was started. The station is filled asynchronously, so the test
        // waits on hasDepartures before it takes the delivered response.
        assertTrue(handler.requestDepartures(station, false, DepartureResponse.REQUEST_TYPE.NEW));
        Await.until("departures", station::hasDepartures);
        DepartureResponse response = handler.delivered(DepartureResponse.class);
        assertSame(station, response.getStation());
        assertEquals(DepartureResponse.REQUEST_TYPE.NEW, response.getRequestType());
        // tram1 turns true if any line has number 1, type id 2 and that direction; the loop also
        // fails if any line is left without departures.
        boolean tram1 = false;
        for (Line line : station.getLines()) {
            tram1 |= line.getLine().equals("1") && line.getTypeid() == 2 && line.getDirection().equals("JKU Universität");
            assertFalse(line.departures.isEmpty());
        }
        assertTrue(tram1);
        // Line types are held as strings, so type id 2 shows up as "2".
        assertTrue(station.getLineTypes().contains("2"));
    }

    /** A board of count journeys on day at minute past each hour, early by two minutes. */
    private static StationTable board(int day, int minute, int count) throws Exception {
        // Journey i is set at hour i % 24, all at the same minute, so 400 journeys wrap through
        // the day about 16 times. With minute 10 and i 25 the time is 01:10; day fills the leading
        // two digits of fpDate.
        StringBuilder x = new StringBuilder("<StationTable>");
        for (int i = 0; i < count; i++) {
            x.append(String.format("<Journey fpTime=\"%02d:%02d\" fpDate=\"%02d.03.30\" delay=\"-2\" dir=\"Auwiesen\" prod=\"1#Tram\"/>", i % 24, minute, day));
        }
        // Simple XML's Persister parses the string into the same StationTable type the handler
        // reads from the server.
        return new Persister().read(StationTable.class, x.append("</StationTable>").toString());
    }

    @Test
    public void boardsConvertedAtOnceKeepTheirTimesAndEarlyJourneysTheirSign() throws Exception {
        StationTable early = board(4, 5, 1);
        Station station = stop(41001);
        // convert fills the station in place; the first departure of its first line must keep the
        // delay as the int -2.
        new Recording().convert(early, station, DepartureResponse.REQUEST_TYPE.NEW);
        assertEquals(-2, station.getLines().get(0).departures.get(0).DELAY);
        // Conversion must leave the StationTable unchanged: its delay string is still "-2".
        assertEquals("-2", early.getJourneys().get(0).getDelay());

        // Boards of several stops converted by one handler on worker threads at the same time.
        Recording handler = new Recording();
        // Eight tasks share one handler, each with its own minute (10 to 17), its own day and 400
        // journeys. A task passes only if all 400 departures of its board end in its own minute,
        // so state shared between concurrent conversions would show up as lost or mixed
        // departures.
        List<Callable<Boolean>> conversions = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            int minute = 10 + i;
            StationTable table = board(1 + i, minute, 400);
            conversions.add(() -> {
                Station at = stop(41001);
                handler.convert(table, at, DepartureResponse.REQUEST_TYPE.NEW);
                int count = 0;
                for (Departure departure : at.getLines().get(0).departures) {
                    count += departure.getHourString().endsWith(":" + minute) ? 1 : 0;
                }
                return count == 400;
            });
        }
        // invokeAll waits for every task, and get rethrows any exception a task threw, so a crash
        // also fails the test.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        try {
            for (Future<Boolean> converted : pool.invokeAll(conversions)) {
                assertTrue("a board lost or shifted departures", converted.get());
            }
        } finally {
            // shutdown in finally releases the pool threads even when an assertion fails.
            pool.shutdown();
        }
    }

    @Test
    public void boardFailuresGiveNoResponse() throws Exception {
        Recording handler = new Recording();
        // A stop the server does not know: an empty board converts to no response.
        assertNull(handler.convert(handler.fetchDM(handler.board(99999)), stop(99999), DepartureResponse.REQUEST_TYPE.NEW));
        StubServers.HAFAS.stop();
        try {
            // With the stub stopped, fetchDM returns null instead of throwing, so its callers must
            // check for null.
            assertNull(handler.fetchDM(handler.board(41001)));
        } finally {
            StubServers.HAFAS.start();
        }
    }

    @Test
    public void nearbyStationsAskForTheStopsAroundThePoint() throws Exception {
        Recording handler = new Recording();
        // Coordinates are given in degrees here, close to the first stop expected back.
        assertTrue(handler.requestNearbyStations(null, null, 48.3061, 14.2866));
        STOPResponse stops = handler.delivered(STOPResponse.class);
        assertEquals("Hauptplatz", stops.getStations().get(0).getName());
        assertEquals(41001, stops.getStations().get(0).getStopID());
        assertEquals("Taubenmarkt", stops.getStations().get(1).getName());
        // The raw body is JSON, parsed with Gson into NearByResponse to check the server's own
        // order and that the nearest stop is at distance 0.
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
        STOPResponse stops = handler.delivered(STOPResponse.class);
        assertEquals(3, stops.getStations().size());
        assertEquals("Hauptplatz", stops.getStations().get(0).getName());
        assertEquals("Hauptbahnhof", stops.getStations().get(1).getName());
        String answer = handler.answer();
        // The raw reply is script-like text beginning with SLs.sls={ rather than plain JSON;
        // passing it as the message prints it if the check fails.
        assertTrue(answer, answer.startsWith("SLs.sls={") && answer.contains("\"Hauptplatz\"") && answer.contains("\"Hauptbahnhof\""));
        // Stops whose names lack the text are not sent.
        assertFalse(answer.contains("Taubenmarkt"));
    }

    /** The trip reply read as fetchTrip reads it and filled into a response as handle fills it. */
    private static TripResponse convert(String answer) throws Exception {
        // Giving both parameter types picks the convert overload that takes a ResC and a
        // TripResponse; setAccessible lets the test call it whatever its access.
        Method convert = HafasHandler.class.getDeclaredMethod("convert", ResC.class, TripResponse.class);
        convert.setAccessible(true);
        TripResponse response = new TripResponse();
        // A fresh Recording serves as receiver; the response passed in is filled in place and then
        // returned.
        convert.invoke(new Recording(), new Persister().read(ResC.class, answer), response);
        return response;
    }

    /** A trip between two addresses (by name), leaving tomorrow at 10:00. */
    private static TripHistory trip(String from, String to, Calendar at) {
        // Changes the caller's Calendar, so the test can compare trip times with the same instant:
        // one day ahead at 10:00, with seconds and milliseconds left as they were.
        at.add(Calendar.DATE, 1);
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 0);
        TripHistory history = new TripHistory();
        // Type 2 on both ends, with names only.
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
        // The raw reply is parsed apart from the handler, so it can be compared with what the
        // handler delivered.
        TripResponse first = convert(handler.answer());
        assertEquals(3, first.getTrips().size());
        TripResponse delivered = handler.delivered(TripResponse.class);
        assertSame(history, delivered.getTripHistory());
        assertEquals(3, delivered.getTrips().size());
        Trip trip = first.getTrips().get(0);
        // Hop dates are the times of the asked day, not times of day counted from 1970.
        assertTrue(trip.getDepartureTimeLong() >= at.getTimeInMillis());
        // 3600000 ms is one hour, so the first trip must leave within the hour after 10:00
        // tomorrow.
        assertTrue(trip.getDepartureTimeLong() < at.getTimeInMillis() + 3600000);
        assertTrue(trip.getArriveTimeLong() > trip.getDepartureTimeLong());

        // Paging needs the history as well as the session carried by the first response.
        first.setTripHistory(history);
        assertTrue(handler.requestTripExtension(first, "tripNext"));
        TripResponse next = convert(handler.answer());
        // The delivered page holds the earlier trips too.
        assertEquals(6, handler.delivered(TripResponse.class).getTrips().size());
        assertTrue(next.getTrips().get(0).getDepartureTimeLong() > first.getTrips().get(2).getDepartureTimeLong());
        // Paging back from the same first page must give trips whose last one leaves before the
        // first page's first trip.
        assertTrue(handler.requestTripExtension(first, "tripPrev"));
        TripResponse before = convert(handler.answer());
        assertTrue(before.getTrips().lastElement().getDepartureTimeLong() < trip.getDepartureTimeLong());
    }

    @Test
    public void aNameWithAnUmlautReachesTheServerAsWritten() throws Exception {
        Recording handler = new Recording();
        assertTrue(handler.requestTrip(trip("JKU Universität", "Hauptbahnhof", Calendar.getInstance())));
        TripResponse found = handler.delivered(TripResponse.class);
        assertNull(found.getErrorMessage());
        assertEquals(3, found.getTrips().size());
    }

    @Test
    public void aDanishDeviceAsksForTheDanishPaths() {
        // The default locale is JVM-wide, so it is saved and restored in finally to keep it from
        // leaking into later tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("da", "DK"));
        try {
            // Both objects are created after setDefault, so their path fields see the Danish
            // locale.
            assertTrue(new Recording().tripUrl().endsWith("/query.exe/mn"));
            assertTrue(new RequestTripObservable(null, MainActivityUtil.createVaoProvider(), null).mServerUrl.endsWith("/query.exe/mn"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void tripPagingNeedsASessionAndADirection() {
        TripResponse previous = new TripResponse();
        // Without a session ID, paging is refused.
        assertFalse(new Recording().requestTripExtension(previous, "tripNext"));
        previous.setSessionID("x");
        // A direction other than tripNext or tripPrev is refused even when a session is present.
        assertFalse(new Recording().requestTripExtension(previous, "tripUp"));
        // A null history is refused rather than throwing.
        assertFalse(new Recording().requestTrip(null));
    }

    @Test
    public void tripFailures() throws Exception {
        Recording handler = new Recording();
        // No line joins the two: the reply is the error handle reads as no connection.
        assertTrue(handler.requestTrip(trip("Leonding", "JKU", Calendar.getInstance())));
        // The raw reply carries the K890 error that the handler turns into a no-connection
        // response.
        Err err = new Persister().read(ResC.class, handler.answer()).getConRes().getErr();
        assertEquals("K890", err.getCode());
        assertTrue(handler.delivered(TripResponse.class).isNoConnection());
        String url = handler.tripUrl();
        // A request built by hand; unlike fetchDM, fetchTrip must throw IOException when nothing
        // is listening.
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
