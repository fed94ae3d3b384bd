// Stand-in for AppsFlyer (com.appsflyer, not served): tracking is only logged; with no tracking
// server the registered conversion listener is told the conversion data failed.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public final class AppsFlyerLib {

    private static AppsFlyerConversionListener listener;

    private AppsFlyerLib() {
    }

    /** sendTracking */
    public static synchronized void a(Context context) {
        Log.i("AppsFlyer", "Tracking " + context.getPackageName());
        if (listener != null) {
            listener.a("No tracking server");
        }
    }

    /** registerConversionListener */
    public static synchronized void a(Context context, AppsFlyerConversionListener conversionListener) {
        listener = conversionListener;
    }
}
