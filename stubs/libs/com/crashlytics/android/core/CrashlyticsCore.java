// Stand-in for Crashlytics' core (com.crashlytics.android.core, not served): messages and
// exceptions go to android.util.Log instead of a crash report.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {

    private static final String TAG = "Crashlytics";

    /** log */
    public void a(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /** logException */
    public void a(Throwable throwable) {
        Log.e(TAG, "Logged exception", throwable);
    }
}
