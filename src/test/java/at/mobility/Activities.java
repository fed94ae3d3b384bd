/*
 * Tracks every activity started through setup in one static list and closes them all in endAll,
 * newest first, then drains the main looper. A test that uses setup or start must call endAll
 * afterwards, since nothing else empties the list.
 */
package at.mobility;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts activities as the system would and ends them after the test, so that no earlier test's
 * activity still fetches or writes while the next test runs.
 */
public final class Activities {

    /**
     * Static, so it holds controllers across tests until endAll clears it.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private Activities() {
    }

    /** Creates, starts and resumes the activity for the intent (null: its plain start). */
    public static <T extends Activity> ActivityController<T> setup(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller;
    }

    /**
     * Returns the activity itself, already resumed and tracked for endAll.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return setup(type, intent).get();
    }

    /** Pauses, stops and destroys every activity started, newest first, and runs what that posts. */
    public static void endAll() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).close();
        }
        STARTED.clear();
        ShadowLooper.idleMainLooper();
    }
}
