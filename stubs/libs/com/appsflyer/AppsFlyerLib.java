// Stand-in for AppsFlyer (com.appsflyer, not served): tracking is only logged; with no tracking
// server the registered conversion listener is told the conversion data failed.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public final class AppsFlyerLib {

    private static AppsFlyerConversionListener listener;

    private AppsFlyerLib() {
    }

    public static synchronized void sendTracking(Context context) {
        Log.i("AppsFlyer", "Tracking " + context.getPackageName());
        if (listener != null) {
            listener.onInstallConversionFailure("No tracking server");
        }
    }

    public static synchronized void registerConversionListener(Context context, AppsFlyerConversionListener conversionListener) {
        listener = conversionListener;
    }
}
