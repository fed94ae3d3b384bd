/*
 * Release analytics that forwards every event and screen to Segment and Apptentive after the base
 * class has logged them. The constructor builds a Segment client from a write-key string resource
 * and installs it as the process-wide instance used by the later with(...) calls. It starts
 * AppsFlyer tracking once Segment reports that integration ready, and registers a listener that
 * only logs attribution results. identify sends the app name, the location setting and the
 * language as Segment traits.
 */
package at.mobility.analytics;

import android.app.Activity;
import android.content.Context;

import at.mobility.util.GeolocationUtil;

import ch.swift.lilli.R;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.apptentive.android.sdk.Apptentive;
import com.segment.analytics.Traits;

import java.util.Locale;
import java.util.Map;

public class AnalyticsRelease extends Analytics {

    public AnalyticsRelease(final Context context) {
        tree.d("Initialize analytics release");

        com.segment.analytics.Analytics analytics = new com.segment.analytics.Analytics.Builder(context, context.getString(R.string.analytics_write_key)).build();
        // Installed before any tracking, so every with(...) call below reaches this configured
        // client.
        com.segment.analytics.Analytics.setSingletonInstance(analytics);

        // AppsFlyer tracking is sent from the callback, only after Segment's bundled AppsFlyer
        // integration has loaded.
        analytics.onIntegrationReady(com.segment.analytics.Analytics.BundledIntegration.APPS_FLYER, new com.segment.analytics.Analytics.Callback() {
            @Override
            public void onReady(Object o) {
                tree.d("Appsflyer loaded");
                AppsFlyerLib.sendTracking(context);
            }
        });

        AppsFlyerLib.registerConversionListener(context, new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                tree.i("Appsflyer conversion data");
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                tree.i("Appsflyer attribute");
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
                tree.e(errorMessage);
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                tree.e(errorMessage);
            }
        });
    }

    @Override
    public void trackEvent(Activity activity, String eventName, Properties properties) {
        super.trackEvent(activity, eventName, properties);
        // Segment receives a copy of the map in its own type, while Apptentive gets the original
        // map unchanged.
        com.segment.analytics.Analytics.with(activity).track(eventName, toSegmentProperties(properties));
        Apptentive.engage(activity, eventName, properties);
    }

    @Override
    public void trackScreen(Activity activity, String screenName) {
        // Forwards an empty map to the three-argument form, just as the base class does.
        trackScreen(activity, screenName, new Properties());
    }

    @Override
    public void trackScreen(Activity activity, String screenName, Properties properties) {
        super.trackScreen(activity, screenName, properties);
        // The null category means the screen is reported by name alone.
        com.segment.analytics.Analytics.with(activity).screen(null, screenName, toSegmentProperties(properties));
        Apptentive.engage(activity, screenName, properties);
    }

    @Override
    public void identify(Context context) {
        super.identify(context);

        Traits traits = new Traits();
        traits.putValue("app name", context.getString(R.string.app_name));
        traits.putValue("geolocation allowed", GeolocationUtil.isLocationEnabled(context));
        // Built from the default locale and lowercased; for example, German in Austria gives
        // "de-at", and a locale with no country ends in a bare hyphen, "de-".
        traits.putValue("language", (Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry()).toLowerCase());

        com.segment.analytics.Analytics.with(context).identify(traits);
    }

    private com.segment.analytics.Properties toSegmentProperties(Properties properties) {
        com.segment.analytics.Properties segmentProperties = new com.segment.analytics.Properties();
        // Copies each entry, so later changes to the caller's map do not reach the Segment copy.
        segmentProperties.putAll(properties);
        return segmentProperties;
    }
}
