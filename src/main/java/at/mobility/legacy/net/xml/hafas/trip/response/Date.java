/*
 * Holds the text content of a Date element and parses it as a compact year-month-day date in the
 * default locale and time zone. Unparseable text prints a stack trace and getDate returns null.
 * getDateString returns the raw text.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "Date", strict = false)
public class Date {
	@Text(required=false)
	private String date;

	public String getDateString() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
	
	public java.util.Date getDate(){
		// A new formatter per call is used because SimpleDateFormat instances are not thread-safe.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		try {
			return format.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
}
