// Stand-in for Crashlytics' core (com.crashlytics.android.core, not served): messages and
// exceptions go to android.util.Log instead of a crash report.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {

    private static final String TAG = "Crashlytics";

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void logException(Throwable throwable) {
        Log.e(TAG, "Logged exception", throwable);
    }
}
