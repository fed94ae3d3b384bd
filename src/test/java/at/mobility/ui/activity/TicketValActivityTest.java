/*
 * Checks the ticket price screen reached from the main menu: the price loaded from the backend
 * stub, the next button opening the ticket steps, the toolbar's up button finishing the screen,
 * and the connection error toast when the backend is stopped or answers with an error.
 * openFromMenu, started and click are shared with TicketActivityTest. Every test starts all stubs
 * first, and all activities are closed afterwards.
 */
package at.mobility.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import at.mobility.Activities;
import at.mobility.Await;
import at.mobility.stubs.StubServer;
import at.mobility.stubs.StubServers;

import ch.swift.lilli.R;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TicketValActivityTest {

    @After
    public void endActivities() {
        Activities.endAll();
    }

    @Before
    public void startServers() {
        StubServers.startAll();
    }

    /** MainActivity's menu -> Tickets, as the app starts the price screen. */
    static TicketValActivity openFromMenu() {
        MainActivity main = Activities.start(MainActivity.class, null);
        shadowOf(main).clickMenuItem(R.id.action_tickets);
        // started is needed because the main screen may record other intents before this one.
        return Activities.start(TicketValActivity.class, started(main, TicketValActivity.class));
    }

    /** The intent the app started for an activity of this class (others, e.g. a permission request, are skipped). */
    static Intent started(Activity activity, Class<?> type) {
        // Takes recorded intents in order until one names the class. The ones skipped, including
        // those with no component, are consumed and cannot be read again. If none matches, an
        // AssertionError names the class.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** Clicks a view, then runs the main looper: ButterKnife ignores clicks until it has run. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the main looper after the click so the work the click posted has run before the
        // caller checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheOfferPriceNextOpensTheStepsAndUpLeaves() {
        TicketValActivity activity = openFromMenu();
        TextView price = (TextView) activity.findViewById(R.id.ticketVal_textView_price);
        // The price arrives from the backend, so the test waits for a non-empty text.
        Await.until("the price", () -> price.getText().length() > 0);
        // The offer's price with a euro sign and an exclamation mark.
        assertEquals("12\u20ac!", price.getText().toString());

        click(activity, R.id.ticketVal_button_next);
        // Fails if the next button did not start the ticket activity.
        started(activity, TicketActivity.class);

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.ticketVal_toolbar);
        // The up button has no id here, so it is found as the toolbar's ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noBackendShowsTheConnectionError() throws IOException {
        StubServers.BACKEND.stop();
        try {
            TicketValActivity activity = openFromMenu();
            Await.until("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
            // Compares with the string resource, not a fixed text.
            assertEquals(activity.getString(R.string.general_connection_error), ShadowToast.getTextOfLatestToast());
        } finally {
            StubServers.BACKEND.start();
        }
    }

    @Test
    public void anErrorAnswerShowsTheConnectionError() throws IOException {
        StubServers.BACKEND.stop();
        // A backend that answers every request with an error status.
        StubServer failing = new StubServer(18080) {
            @Override
            protected void handle(HttpExchange exchange) throws IOException {
                reply(exchange, 503, "text/plain", "unavailable");
            }
        };
        failing.start();
        try {
            TicketValActivity activity = openFromMenu();
            Await.until("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(activity.getString(R.string.general_connection_error), ShadowToast.getTextOfLatestToast());
            // After an error answer, the price field stays empty.
            assertEquals("", ((TextView) activity.findViewById(R.id.ticketVal_textView_price)).getText().toString());
        } finally {
            // The failing stub is stopped before the regular backend restarts, so later tests find
            // the usual backend.
            failing.stop();
            StubServers.BACKEND.start();
        }
    }
}
