/*
 * Base analytics layer that logs events and screens to a Timber tree tagged Analytics, one line
 * for the name and one for each property. The specific track methods build a Properties map with
 * fixed keys and pass it to trackEvent or trackScreen. A subclass that overrides those two
 * therefore receives every specific call. identify does nothing here. The class is abstract but
 * declares no abstract methods, so an empty anonymous subclass gives a log-only instance.
 */
package at.mobility.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import timber.log.Timber;

public abstract class Analytics {

    /**
     * Protected so subclasses log through the same tree.
     */
    protected Timber.Tree tree = Timber.tag("Analytics");

    public void trackEvent(Activity activity, String eventName, Properties properties) {
        tree.i(String.format("event: %s", eventName));
        // Logs one line for each entry in HashMap order, which is not insertion order. A null map
        // would throw here, so callers pass an empty Properties instead, as the two-argument
        // trackScreen does.
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            tree.i(String.format("---key: %s, value: %s", entry.getKey(), entry.getValue()));
        }
    }

    public void trackScreen(Activity activity, String screenName) {
        // Passing an empty map means the loop logs only the screen line.
        trackScreen(activity, screenName, new Properties());
    }

    public void trackScreen(Activity activity, String screenName, Properties properties) {
        tree.i(String.format("screen: %s", screenName));
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            tree.i(String.format("---key: %s, value: %s", entry.getKey(), entry.getValue()));
        }
    }

    /**
     * No-op hook; subclasses override it to report user traits.
     */
    public void identify(Context context) { }

    /*
     * Specific events (user interactions) and screens (page views)
     */
    public void trackFavoriteToggle(Activity activity, String screenName, String favoredObject, String eventCategory, boolean set) {
        Properties properties = new Properties();
        properties.put("screen name", screenName);
        properties.put("favorite type", favoredObject);
        properties.put("category", eventCategory);

        // The flag picks the event name and leaves the properties unchanged. For example, true
        // sends "favorite set" and false sends "favorite unset".
        if (set) {
            trackEvent(activity, "favorite set", properties);
        } else {
            trackEvent(activity, "favorite unset", properties);
        }
    }

    /**
     * Fixed screen name and category, so callers pass only the activity; the log shows "event:
     * route opened" followed by two key lines.
     */
    public void trackRouteOpened(Activity activity) {
        Properties properties = new Properties();
        properties.put("screen name", "favorite routes");
        properties.put("category", "route");

        trackEvent(activity, "route opened", properties);
    }

    public void trackFeedbackOpened(Activity activity) {
        Properties properties = new Properties();
        // A dash stands as the screen name because this event has no screen of its own.
        properties.put("screen name", "-");
        properties.put("category", "menu");

        trackEvent(activity, "feedback opened", properties);
    }

    public void trackRouteFind(Activity activity) {
        Properties properties = new Properties();
        properties.put("screen name", "route");
        properties.put("category", "route");

        trackEvent(activity, "route find", properties);
    }

    public void trackScreenRefreshed(Activity activity, String screenName) {
        Properties properties = new Properties();
        properties.put("screen name", screenName);
        properties.put("category", "stations");
        // The value is boxed into an Integer 0; the map accepts any Object as a value.
        properties.put("label", 0);
        trackEvent(activity, "screen refreshed", properties);
    }

    public void trackStationSearchStart(Activity activity, String screenName) {
        Properties properties = new Properties();
        properties.put("screen name", screenName);
        properties.put("category", "stations");
        properties.put("label", 0);
        trackEvent(activity, "station search start", properties);
    }

    public void trackStationSearchSubmit(Activity activity, int resultCount) {
        Properties properties = new Properties();
        properties.put("screen name", "stations");
        properties.put("category", "stations");
        // resultCount is boxed into an Integer under the key results, so a search with 12 hits
        // logs "---key: results, value: 12".
        properties.put("results", resultCount);
        trackEvent(activity, "station search submit", properties);
    }

    public void trackStationInfoOpened(Activity activity) {
        Properties properties = new Properties();
        properties.put("screen name", "stations");
        properties.put("category", "stations");
        trackEvent(activity, "station info opened", properties);
    }

    public void trackPositionDetermined(Activity activity, String screenName, String eventCategory) {
        Properties properties = new Properties();
        properties.put("screen name", screenName);
        properties.put("category", eventCategory);

        trackEvent(activity, "current position determined", properties);
    }

    /**
     * Screen-type calls carry only a results count, because the screen name travels as a separate
     * argument rather than as a property.
     */
    public void trackFavoriteRoutes(Activity activity, int resultCount) {
        Properties properties = new Properties();
        properties.put("results", resultCount);

        trackScreen(activity, "favorite routes", properties);
    }

    public void trackRouteResults(Activity activity, int resultCount) {
        Properties properties = new Properties();
        properties.put("results", resultCount);

        trackScreen(activity, "route results", properties);
    }

    public void trackFavoriteStations(Activity activity, int resultCount) {
        Properties properties = new Properties();
        properties.put("results", resultCount);

        trackScreen(activity, "favorite stations", properties);
    }

    public void trackStations(Activity activity, int resultCount) {
        Properties properties = new Properties();
        properties.put("results", resultCount);

        trackScreen(activity, "stations", properties);
    }
}
