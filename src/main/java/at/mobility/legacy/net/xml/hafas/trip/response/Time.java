/*
 * Parses the text content of a Time element, written as a day offset, the letter d, then HH:mm:ss.
 * getTimeInMillis places that time of day on a calendar the caller supplies. getTime and
 * getTimeInHours treat the text as a duration and drop the day part.
 */
package at.mobility.legacy.net.xml.hafas.trip.response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "Time", strict = false)
public class Time {
	public static final int ONE_HOUR_IN_MS = 60 * 60 * 1000;
	
	@Text(required = false)
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
	/**
	 * Mutates the passed calendar: it sets hour and minute, leaves seconds alone and adds the day
	 * offset. For "01d08:15:00" the calendar moves to 08:15 on the next day. If the time part
	 * fails to parse, the current hour and minute are used. Text without "d" makes the day parse
	 * throw an exception that is not caught here.
	 */
	public long getTimeInMillis(Calendar calendar){
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		String[] splitText = text.split("d");
		java.util.Date parsedDate=null;
		try {
			parsedDate = dateFormat.parse(splitText[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Calendar parsed = Calendar.getInstance(Locale.getDefault());
		if (parsedDate!=null){
			parsed.setTime(parsedDate);				
		}
		calendar.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
		calendar.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));		
		int days = Integer.valueOf(splitText[0]);
		// Zero or negative offsets leave the calendar's date unchanged.
		if (days>0){
			calendar.add(Calendar.DAY_OF_YEAR, days);
		}	
		return calendar.getTimeInMillis();
	}
	
	/**
	 * Keeps only hours, minutes and seconds and builds a Date from that many milliseconds since
	 * the epoch. For example, "00d01:30:00" gives 3600000 + 1800000 = 5400000 ms. If parsing
	 * fails, the result is the epoch, Date(0).
	 */
	public java.util.Date getTime(){
		try {
			Locale locale = Locale.getDefault();
			SimpleDateFormat sdf = new SimpleDateFormat("DD'd'HH:mm:ss", locale);
			java.util.Date d = sdf.parse(text);
			int t = d.getHours() * ONE_HOUR_IN_MS;
			t += d.getMinutes() * 60 * 1000;
			t += d.getSeconds() * 1000;
			return new java.util.Date(t);
		}catch(Exception e){
			e.printStackTrace();
		}
		return new java.util.Date(0);
	}

    /**
     * Formats the parsed time as a short label without days. "00d01:30:00" becomes "1 h 30 min",
     * "00d00:45:00" becomes "45 min", and "01d02:00:00" becomes "2 h 0 min". If parsing fails, the
     * raw text is returned.
     */
    public String getTimeInHours(){
    	try {       
    		SimpleDateFormat sdf = new SimpleDateFormat("DD'd'HH:mm:ss", Locale.getDefault());
    		java.util.Date d = sdf.parse(text);

    		String pattern = "m 'min'";
    		if(d.getHours() >= 1) {
    			pattern = "H 'h' m 'min'";
    		}    		
    		sdf = new SimpleDateFormat(pattern, Locale.getDefault());
    		return sdf.format(d);
		}catch(Exception e){
			e.printStackTrace();
		}
		return text;
    }	
}
