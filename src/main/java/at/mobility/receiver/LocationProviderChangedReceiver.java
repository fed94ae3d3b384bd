/*
 * Reports an analytics identify whenever the device's location setting changes between broadcasts.
 * Each onReceive injects Analytics through the app graph, compares the current setting with the
 * static flag from the previous broadcast, and then stores the current setting.
 */
package at.mobility.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import at.mobility.IMobilityApp;
import at.mobility.analytics.Analytics;
import at.mobility.util.GeolocationUtil;

import javax.inject.Inject;

public class LocationProviderChangedReceiver extends BroadcastReceiver {

    @Inject Analytics mAnalytics;

    /**
     * Static so the value outlives each receiver instance; it starts false, so a first broadcast
     * with location on reports, and one with location off does not.
     */
    private static boolean sLocationEnabled;

    @Override
    public void onReceive(Context context, Intent intent) {

        IMobilityApp.getInstance(context).inject(this);

        // Only report when the location state differs from the last broadcast
        if (GeolocationUtil.isLocationEnabled(context)) {
            if (!sLocationEnabled) {
                mAnalytics.identify(context);
            }
        } else {
            if (sLocationEnabled) {
                mAnalytics.identify(context);
            }
        }

        sLocationEnabled = GeolocationUtil.isLocationEnabled(context);
    }
}
