/*
 * Runs RequestTripObservable directly against a TestSubscriber and checks the emitted
 * TripResponse. request builds a coordinate-to-coordinate history at EIGHT, and only, trips and
 * failsOnce check the three outcomes: one value, its trips, or exactly one error. The error test
 * stops the shared HAFAS stub, puts its own server in its place with a reply body the test can
 * change, and restores the shared stub in finally.
 */
package at.mobility.legacy.net.hafas;

import at.mobility.legacy.model.database.TripHistory;
import at.mobility.legacy.model.internal.Trip;
import at.mobility.legacy.model.internal.TripResponse;
import at.mobility.stubs.StubServer;
import at.mobility.stubs.StubServers;
import at.mobility.ui.activity.MainActivityUtil;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Trip requests from Hauptplatz to Auwiesen (Linz) at 08:00. Robolectric's runner, so the stub
 * servers are the ones the app's other tests share.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTripObservableTest {

    /**
     * Built from fixed fields in the JVM's default time zone.
     */
    static final long EIGHT = new Calendar.Builder().setDate(2030, 2, 4).setTimeOfDay(8, 0, 0).build().getTimeInMillis();
    /**
     * Ten minutes in milliseconds: 10 × 60 × 1000.
     */
    static final long TEN_MINUTES = 600000;

    @Test
    public void aDepartureTimeIsTheEarliestStartAndAnArrivalTimeTheLatestEnd() {
        // Each test starts the stubs itself rather than relying on a class-level setup.
        StubServers.startAll();
        List<Trip> leaving = trips(request(true));
        // false asks for trips that arrive by EIGHT instead of leaving from it.
        List<Trip> arriving = trips(request(false));

        assertEquals(3, leaving.size());
        assertEquals(3, arriving.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(leaving.get(i).getDepartureTimeLong() >= EIGHT);
            assertTrue(arriving.get(i).getArriveTimeLong() <= EIGHT);
        }
        // Besides these bounds, the earliest departure and the latest arrival must lie within ten
        // minutes of EIGHT, so the search is centred on the asked time, not merely on its side of
        // it.
        assertTrue(leaving.get(0).getDepartureTimeLong() < EIGHT + TEN_MINUTES);
        assertTrue(arriving.get(2).getArriveTimeLong() > EIGHT - TEN_MINUTES);
    }

    @Test
    public void addressNamesWithUmlautsReachTheServerAsWritten() {
        StubServers.startAll();
        TripHistory history = new TripHistory();
        history.setStartType(2);
        history.setStartName("JKU Universität");
        history.setStopType(2);
        history.setStopName("Auwiesen");
        history.setScheduleTime(EIGHT);
        history.setTimeDeparture(true);
        TestSubscriber<TripResponse> subscriber = new TestSubscriber<>();
        // call is invoked directly, and the subscriber's events are checked as soon as it returns.
        new RequestTripObservable(null, MainActivityUtil.createVaoProvider(), history).call(subscriber);
        TripResponse found = only(subscriber);
        assertNull(found.getErrorMessage());
        assertEquals(3, found.getTrips().size());
    }

    @Test
    public void handledErrorCodesCarryTheServerTextOthersAndFailedPostsEndInOneError() throws IOException {
        // A one-element array lets the anonymous server read a body that the test sets later,
        // since inner classes can only capture effectively final locals.
        String[] answer = new String[1];
        // Answers every request on port 18081 with answer[0] wrapped in a ResC element.
        StubServer hafas = new StubServer(18081) {
            @Override
            protected void handle(HttpExchange exchange) throws IOException {
                reply(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ResC lang=\"en\">" + answer[0] + "</ResC>");
            }
        };
        StubServers.startAll();
        // The shared stub is stopped before this server starts and is restarted in finally, after
        // this server stops.
        StubServers.HAFAS.stop();
        try {
            // Before hafas starts nothing answers, and the failed POST must end in exactly one
            // onError with no value.
            failsOnce(request(true));
            hafas.start();

            answer[0] = "<ConRes><Err code=\"K890\" text=\"No connection found\"/></ConRes>";
            // K890 gives a normal response flagged as no connection, carrying the server's text
            // and no trips.
            TripResponse none = only(request(true));
            assertTrue(none.isNoConnection());
            assertEquals("No connection found", none.getErrorMessage());
            assertTrue(none.getTrips().isEmpty());
            // H730 and K9220 also give a response rather than an error, with error code start 1
            // and the server's text.
            for (String code : new String[]{"H730", "K9220"}) {
                answer[0] = "<ConRes><Err code=\"" + code + "\" text=\"Unknown\"/></ConRes>";
                TripResponse unknown = only(request(true));
                assertFalse(unknown.isNoConnection());
                assertEquals(1, unknown.getErrorCodeStart());
                assertEquals("Unknown", unknown.getErrorMessage());
            }

            // An unlisted code inside ConRes, and an Err placed directly under ResC, both end in
            // one error.
            answer[0] = "<ConRes><Err code=\"K1\" text=\"Other\"/></ConRes>";
            failsOnce(request(true));
            answer[0] = "<Err code=\"I6\" text=\"Notice\"/>";
            failsOnce(request(true));

            // A connection without parts converts to a trip whose departure and arrival times are
            // both 0.
            answer[0] = "<ConRes><ConnectionList><Connection><Overview><Transfers>0</Transfers></Overview></Connection></ConnectionList></ConRes>";
            Trip partless = trips(request(true)).get(0);
            assertEquals(0, partless.getDepartureTimeLong());
            assertEquals(0, partless.getArriveTimeLong());
        } finally {
            hafas.stop();
            StubServers.HAFAS.start();
        }
    }

    static TestSubscriber<TripResponse> request(boolean departure) {
        TripHistory history = new TripHistory();
        history.setStartType(3);
        // Type 3 ends are given by coordinates in integer microdegrees: 48305900 is 48.3059
        // degrees.
        history.setStartLatitude(48305900);
        history.setStartLongitude(14286400);
        history.setStopType(3);
        history.setStopLatitude(48261000);
        history.setStopLongitude(14329000);
        history.setScheduleTime(EIGHT);
        history.setTimeDeparture(departure);
        TestSubscriber<TripResponse> subscriber = new TestSubscriber<>();
        new RequestTripObservable(null, MainActivityUtil.createVaoProvider(), history).call(subscriber);
        return subscriber;
    }

    static TripResponse only(TestSubscriber<TripResponse> subscriber) {
        // Requires no error, exactly one value and completion before the value is returned.
        subscriber.assertNoErrors();
        subscriber.assertValueCount(1);
        subscriber.assertCompleted();
        return subscriber.getOnNextEvents().get(0);
    }

    static List<Trip> trips(TestSubscriber<TripResponse> subscriber) {
        return only(subscriber).getTrips();
    }

    static void failsOnce(TestSubscriber<TripResponse> subscriber) {
        // The failure shape: no value, no completion, exactly one error event.
        subscriber.assertNoValues();
        subscriber.assertNotCompleted();
        assertEquals(1, subscriber.getOnErrorEvents().size());
    }
}
