/*
 * Checks whether the device can provide a location at all and measures the distance between two
 * coordinates in whole meters.
 */
package at.mobility.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class GeolocationUtil {

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or the network provider being enabled is enough to count as enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static int distanceMeters(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        float[] result = new float[1];
        // distanceBetween writes the distance in meters into result[0]; the int cast drops the
        // fraction, so 12.9 m becomes 12.
        Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, result);
        float distance = result[0];
        return (int) distance;
    }
}
