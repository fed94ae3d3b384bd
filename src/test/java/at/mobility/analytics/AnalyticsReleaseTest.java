/*
 * Builds AnalyticsRelease on the test application and drives a feedback event, a screen event and
 * identify through it. It then reads the traits from Segment's analytics context and scans
 * Robolectric's captured log for the two Apptentive engage lines. The traits asserted are those
 * the calls left on the instance Analytics.with returns for that activity.
 */
package at.mobility.analytics;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.segment.analytics.Traits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A release build's analytics: Segment (the served library) with the AppsFlyer and Apptentive stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsReleaseTest {

    @Test
    public void releaseAnalyticsSendsToSegmentAndApptentive() {
        Application app = RuntimeEnvironment.getApplication();
        // A bare Activity supplies the activity argument the track calls and Analytics.with take.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Granted on install, as a normal permission the manifest asks for.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // Segment fetches its settings in the background: send that to a closed port of this machine.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        // The proxy settings are in place before AnalyticsRelease is created and before any
        // Segment call runs.
        AnalyticsRelease analytics = new AnalyticsRelease(app);

        analytics.trackFeedbackOpened(activity);
        analytics.trackScreen(activity, "impressum");
        analytics.identify(app);

        Traits traits = com.segment.analytics.Analytics.with(activity).getAnalyticsContext().traits();
        assertEquals("Mobility", traits.getString("app name"));
        assertEquals(Boolean.TRUE, traits.get("geolocation allowed"));
        StringBuilder log = new StringBuilder();
        // All log lines are joined into one text, which is also the failure message of both checks
        // below, so a failed run shows everything that was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        assertTrue(log.toString(), log.toString().contains("Apptentive: Engage feedback opened"));
        assertTrue(log.toString(), log.toString().contains("Apptentive: Engage impressum"));
    }
}
