/*
 * Serializable departure: create sets the time, delay and direction, PLATFORM and INFO are
 * assigned directly, and both getters are derived from the stored millisecond time.
 */
package at.mobility.legacy.model.internal;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One departure of a line: the scheduled time, the delay in minutes, platform, info text and
 * direction.
 */
public class Departure implements Serializable {

    private static final long serialVersionUID = 1L;

    public String DIRECTION;
    public int DELAY;
    public String PLATFORM;
    public String INFO;
    private long time;

    /**
     * requestTime is when the board was read; the minutes left are counted from the clock at the
     * time they are asked for.
     */
    public static Departure create(long requestTime, int delay, Calendar time, String direction) {
        Departure departure = new Departure();
        departure.time = time.getTimeInMillis();
        departure.DELAY = delay;
        departure.DIRECTION = direction;
        return departure;
    }

    /**
     * Whole minutes from now until the scheduled time plus the delay; negative once it has left.
     */
    public int getMinutesLeft() {
        // Example: scheduled at 10:00 with DELAY 3, at 09:58:30 the difference is 270000 ms,
        // giving 4. Division truncates toward zero, so during the first minute after leaving the
        // result is still 0. The 60000L keeps the product in long arithmetic.
        return (int) ((time + DELAY * 60000L - System.currentTimeMillis()) / 60000L);
    }

    /**
     * The scheduled time as "HH:mm".
     */
    public String getHourString() {
        // Formatted in the device's default time zone and without the delay, so a late departure
        // still shows its scheduled time.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
