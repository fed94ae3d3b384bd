/*
 * Measures the time between two dates in a chosen unit.
 */
package at.mobility.util;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    public static int getDuration(Date from, Date to, TimeUnit unit) {
        if(from != null && to != null) {
            long duration = to.getTime() - from.getTime();
            // TimeUnit.convert truncates, so 90 seconds in MINUTES gives 1; to before from gives a
            // negative result.
            return (int) unit.convert(duration, TimeUnit.MILLISECONDS);
        } else {
            return 0;
        }
    }
}
