/*
 * Checks station suggestions end to end against the stub servers. suggest builds an
 * AutoCompletionStationsObservable the way a caller does, lets the app's object graph inject it,
 * and wraps it with Observable.create, so each test can block for the single STOPResponse it
 * emits. The server-down test stops the shared HAFAS stub and restarts it in finally, so later
 * tests in the same run still find it up.
 */
package at.mobility.legacy.net.hafas;

import at.mobility.IMobilityApp;
import at.mobility.legacy.model.database.Station;
import at.mobility.legacy.model.internal.STOPResponse;
import at.mobility.stubs.StubServers;
import at.mobility.ui.activity.MainActivityUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AutoCompletionStationsObservableTest {

    @BeforeClass
    public static void startServers() {
        // Runs once before any test of the class, so the stubs are listening before the first
        // request.
        StubServers.startAll();
    }

    /** The suggestion request for text, injected by the app's graph (LegacyModule) as a caller would. */
    private static Observable<STOPResponse> suggest(String text) {
        IMobilityApp app = (IMobilityApp) RuntimeEnvironment.getApplication();
        AutoCompletionStationsObservable request = new AutoCompletionStationsObservable(app, MainActivityUtil.createVaoProvider(), text);
        // Injection happens before the request is wrapped, so no subscriber can run it without its
        // dependencies.
        app.inject(request);
        return Observable.create(request);
    }

    @Test
    public void emitsTheStopsWhoseNameHoldsTheText() {
        // toBlocking().single() fails unless exactly one value is emitted, so this also checks
        // that the request emits once and completes.
        STOPResponse response = suggest("haupt").toBlocking().single();
        assertEquals(3, response.getStations().size());
        Station first = response.getStations().get(0);
        assertEquals("Hauptplatz", first.getName());
        assertEquals(41001, first.getStopID());
        // Coordinates are integer microdegrees: 48306100 is 48.3061 degrees.
        assertEquals(48306100, first.getLatitude());
        assertEquals("Hauptbahnhof", response.getStations().get(1).getName());
        assertEquals("Traun Hauptplatz", response.getStations().get(2).getName());
        // A text that no stop name holds still gives one response, with an empty list rather than
        // an error.
        assertTrue(suggest("Nowhere").toBlocking().single().getStations().isEmpty());
    }

    @Test
    public void failsWhenTheServerIsDown() throws IOException {
        StubServers.HAFAS.stop();
        try {
            suggest("haupt").toBlocking().single();
            fail("no error with the server stopped");
        } catch (RuntimeException e) {
            // The blocking operator rethrows the checked IOException wrapped in a
            // RuntimeException, so the cause is checked; the message shows the actual cause if it
            // is something else.
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IOException);
        } finally {
            StubServers.HAFAS.start();
        }
    }
}
