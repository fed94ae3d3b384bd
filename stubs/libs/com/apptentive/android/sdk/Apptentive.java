// Stand-in for Apptentive (com.apptentive.android.sdk, not served): events, activity starts and
// stops and the feedback request are logged; no interaction or Message Center is shown.
package com.apptentive.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class Apptentive {

    private static final String TAG = "Apptentive";

    private Apptentive() {
    }

    /** Returns whether an interaction was shown: never. */
    public static boolean engage(Context context, String event, Map<String, Object> customData) {
        Log.i(TAG, "Engage " + event + " " + customData);
        return false;
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "Start " + activity.getClass().getSimpleName());
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "Stop " + activity.getClass().getSimpleName());
    }

    /** Returns whether the Message Center was shown: never. */
    public static boolean showMessageCenter(Activity activity) {
        Log.i(TAG, "Message Center requested from " + activity.getClass().getSimpleName());
        return false;
    }
}
