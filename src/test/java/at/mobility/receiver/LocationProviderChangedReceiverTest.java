/*
 * Checks that the receiver calls Analytics.identify only when location as a whole turns on or off,
 * not on every provider change. A Robolectric shadow replaces identify with a static counter, and
 * instrumentedPackages makes the analytics package shadowable. switchProvider sets one provider
 * through the LocationManager shadow, runs the main looper so that the resulting broadcast reaches
 * the receiver, and returns the count so far.
 */
package at.mobility.receiver;

import android.content.Context;
import android.location.LocationManager;

import at.mobility.IMobilityApp;
import at.mobility.analytics.Analytics;
import at.mobility.analytics.AnalyticsRelease;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The manifest's receiver identifies the user when the location setting goes on or off. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "at.mobility.analytics", shadows = LocationProviderChangedReceiverTest.CountingAnalytics.class)
public class LocationProviderChangedReceiverTest {

    /** Counts identify calls on the app's Analytics. */
    @Implements(Analytics.class)
    public static class CountingAnalytics {
        /**
         * Static, so one count is shared by every Analytics instance; the first expectation of 0
         * relies on nothing having called identify before.
         */
        static int identified;

        @Implementation
        protected void identify(Context context) {
            identified++;
        }
    }

    /**
     * The shadow lets the test switch providers without a device.
     */
    private final ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));

    private int switchProvider(String provider, boolean enabled) {
        locations.setProviderEnabled(provider, enabled);
        // Idling the main looper runs the broadcast posted by the change, so the receiver has run
        // before the count is read.
        ShadowLooper.idleMainLooper();
        return CountingAnalytics.identified;
    }

    @Test
    public void switchingLocationOnOrOffIdentifiesOnce() {
        // Both providers off from the start: no call. GPS on: 1. Network on while GPS is on: still
        // 1. GPS off while network stays on: still 1. Network off, so location goes fully off: 2.
        assertEquals(0, switchProvider(LocationManager.GPS_PROVIDER, false));
        assertEquals(0, switchProvider(LocationManager.NETWORK_PROVIDER, false));
        assertEquals(1, switchProvider(LocationManager.GPS_PROVIDER, true));
        assertEquals(1, switchProvider(LocationManager.NETWORK_PROVIDER, true));
        assertEquals(1, switchProvider(LocationManager.GPS_PROVIDER, false));
        assertEquals(2, switchProvider(LocationManager.NETWORK_PROVIDER, false));

        // The README's (debug) build gets MainModule's logging Analytics.
        LocationProviderChangedReceiver receiver = new LocationProviderChangedReceiver();
        // The receiver is injected by hand through the app's graph, as the app does.
        IMobilityApp.getInstance(RuntimeEnvironment.getApplication()).inject(receiver);
        assertFalse(receiver.mAnalytics instanceof AnalyticsRelease);
    }
}
