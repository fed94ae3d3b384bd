/*
 * Pairs a station with a point in time and formats that time for display. Each formatter is built
 * per call with the default locale, and each returns an empty string when no date is set.
 */
package at.mobility.legacy.model.internal;

import android.content.Context;
import android.text.format.DateFormat;

import at.mobility.legacy.model.database.Station;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TripPartHop
{
	private				Station		mStation;
	private				Date		mDate;

	public TripPartHop()
	{
	}


	@Override
	public String toString()
	{
		return "TripPoint [DATE=" + mDate + ", STATION=" + mStation + "]";
	}

	
	public String getTimeAsString(Context context)
	{
		Date date = getDate();
		if (date != null)
		{
			SimpleDateFormat dateFormat = null;
			// Follows the device's 12/24-hour setting; in 12-hour form the output ends with an
			// AM/PM marker.
			boolean is24Hour = DateFormat.is24HourFormat(context);
			if (is24Hour == false)
				dateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
			else
				dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
			
			return dateFormat.format(date);
		}
		
		return "";
	}
	
	public String getDateAsString()
	{
		Date date = getDate();
		if (date != null)
		{
			SimpleDateFormat dateFormat = null;
			// Abbreviated weekday, two-digit day followed by a dot, short month name and
			// four-digit year.
			dateFormat = new SimpleDateFormat("EE dd. MMM yyyy", Locale.getDefault());
			return dateFormat.format(date);
		}
		
		return "";
	}

	public String getDateDayAsString()
	{
		Date date = getDate();
		if (date != null)
		{
			SimpleDateFormat dateFormat = null;
			dateFormat = new SimpleDateFormat("EEEEE", Locale.getDefault());
			return dateFormat.format(date);
		}
		
		return "";
	}

	
	public Date getDate()
	{
		return mDate;
	}
	
	public Station getStation()
	{
		return mStation;
	}
	
	public void setStation(Station station)
	{
		this.mStation = station;
	}
	
	public void setDate(Date date)
	{
		this.mDate = date;
	}
}
