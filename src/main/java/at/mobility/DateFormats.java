/*
 * Holds two shared formats: hour-minute time in the default locale, and weekday-day-month-year
 * dates.
 */
package at.mobility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Interface with DateFormats
 */
public interface DateFormats {

    DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    DateFormat dateFormat = new SimpleDateFormat("EE dd. MMM yyyy");
}
