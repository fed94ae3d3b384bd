/*
 * A Timber tree that sends info, warning and error messages to Crashlytics; verbose, debug and
 * assert priorities are dropped.
 */
package at.mobility.util;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.INFO || priority == Log.WARN) {
            Crashlytics.getInstance().core.log(message);
        } else if (priority == Log.ERROR) {
            Crashlytics.getInstance().core.log(message);
            // Only errors record their throwable as a non-fatal exception, and only when one was
            // passed.
            if(t != null) {
                Crashlytics.getInstance().core.logException(t);
            }
        }
    }
}
