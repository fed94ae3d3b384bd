/*
 * Holds the outcome of one trip search. This covers the found Trip list, start and destination
 * stations, per-end error state with alternative station suggestions, session and request
 * identifiers, and the search options. The options can be set one by one or copied all at once
 * from a stored TripHistory through setTripHistory. getStart and sortTrips read down the Trip,
 * TripPart and TripPartHop chain, treating the first hop of the first leg as the departure point.
 */
package at.mobility.legacy.model.internal;

import at.mobility.legacy.model.database.Station;
import at.mobility.legacy.model.database.TripHistory;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

public class TripResponse
{	
	private				String					mLanguage;
	private				String					mServerUrl;
	private				String					mSessionID;
	private				Vector<Trip>			mTrips;
	private				Station					mStartStation;
	private				Station					mDestStation;
	private				String					mRequestCommand;
	private				String					mRequestID;
	private				Calendar				mDate;
	private				long					mServerTime;
	private				String					mErrorStateStart;
	private				String					mErrorStateDest;
	private				String					mErrorMessage;
	private				boolean					isErrorStart;
	private				boolean					isErrorDest;
	private				boolean					isNoConnection;
	private				int						mErrorCodeStart;
	private				int						mErrorCodeDest;
	private				boolean					mUpdateStart;
	private				boolean					mUpdateDest;
	private				Vector<Station>			mAlternativeStartStations;
	private				Vector<Station>			mAlternativeDestStations;
	private				TripHistory				tripHistory;
	
	private				boolean isStartCoordinate;
	private				boolean isDestCoordinate;

	private				boolean	isTimeDeparture;
	private				boolean	isCoordinatesUsedStart;
	private				boolean	isCoordinatesUsedGoal;
	private				boolean	isFoot;
	private				boolean	fastest;
	
	public TripResponse()
	{
		mTrips					= new Vector<Trip>();
		// Error codes start at -1 rather than the int default of 0.
		mErrorCodeStart			= -1;
		mErrorCodeDest			= -1;
		// Alternative station lists start empty rather than null, though the setters accept any
		// vector.
		mAlternativeStartStations	= new Vector<Station>();
		mAlternativeDestStations	= new Vector<Station>();
	}
	
	public String getRequestCommand()
	{
		return mRequestCommand;
	}

	public void setRequestCommand(String requestCommand)
	{
		this.mRequestCommand = requestCommand;
	}

	public long getServerTime()
	{
		return mServerTime;
	}

	public String getServerUrl()
	{
		return mServerUrl;
	}

	public void setServerUrl(String serverUrl)
	{
		this.mServerUrl = serverUrl;
	}
	
	public void setServerTime(long serverTime)
	{
		this.mServerTime = serverTime;
	}

	public String getLanguage()
	{
		return mLanguage;
	}
	
	public void setLanguage(String language)
	{
		this.mLanguage = language;
	}
	
	public boolean isTimeDeparture()
	{
		return isTimeDeparture;
	}

	public void setTimeDeparture(boolean isTimeDeparture)
	{
		this.isTimeDeparture = isTimeDeparture;
	}

	public boolean isCoordinatesUsedStart()
	{
		return isCoordinatesUsedStart;
	}

	public void setCoordinatesUsedStart(boolean isCoordinatesUsedStart)
	{
		this.isCoordinatesUsedStart = isCoordinatesUsedStart;
	}

	public boolean isCoordinatesUsedGoal()
	{
		return isCoordinatesUsedGoal;
	}

	public void setCoordinatesUsedGoal(boolean isCoordinatesUsedGoal)
	{
		this.isCoordinatesUsedGoal = isCoordinatesUsedGoal;
	}

	public boolean isFoot()
	{
		return isFoot;
	}

	public void setFoot(boolean isFoot)
	{
		this.isFoot = isFoot;
	}

	public boolean isFastest()
	{
		return fastest;
	}

	public void setFastest(boolean fastest)
	{
		this.fastest = fastest;
	}

	public String getSessionID()
	{
		return mSessionID;
	}
	
	public void setSessionID(String sessionID)
	{
		this.mSessionID = sessionID;
	}
	
	/**
	 * Returns the live vector, the same object that sortTrips reorders in place.
	 */
	public Vector<Trip> getTrips()
	{
		return mTrips;
	}
	
	public void setTrips(Vector<Trip> trips)
	{
		this.mTrips = trips;
	}
	
	public String getRequestID()
	{
		return mRequestID;
	}

	public void setRequestID(String requestID)
	{
		this.mRequestID = requestID;
	}
	
	public Station getStartStation()
	{
		return mStartStation;
	}
	
	public void setStartStation(Station startStation)
	{
		this.mStartStation = startStation;
	}
	
	public Station getDestStation()
	{
		return mDestStation;
	}
	
	public void setDestStation(Station destStation)
	{
		this.mDestStation = destStation;
	}
	
	public Calendar getDate()
	{
		return mDate;
	}
	
	public void setDate(Calendar date)
	{
		this.mDate = date;
	}
	
	public String getErrorStateStart()
	{
		return mErrorStateStart;
	}

	public void setErrorStateStart(String errorStateStart)
	{
		this.mErrorStateStart = errorStateStart;
	}

	public String getErrorStateDest()
	{
		return mErrorStateDest;
	}

	public void setErrorStateDest(String errorStateDest)
	{
		this.mErrorStateDest = errorStateDest;
	}

	public String getErrorMessage()
	{
		return mErrorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.mErrorMessage = errorMessage;
	}

	public boolean isErrorStart()
	{
		return isErrorStart;
	}

	public void setErrorStart(boolean isErrorStart)
	{
		this.isErrorStart = isErrorStart;
	}

	public boolean isErrorDest()
	{
		return isErrorDest;
	}

	public void setErrorDest(boolean isErrorDest)
	{
		this.isErrorDest = isErrorDest;
	}

	public boolean isNoConnection()
	{
		return isNoConnection;
	}

	public void setNoConnection(boolean isNoConnection)
	{
		this.isNoConnection = isNoConnection;
	}

	public int getErrorCodeStart()
	{
		return mErrorCodeStart;
	}

	public void setErrorCodeStart(int errorCodeStart)
	{
		this.mErrorCodeStart = errorCodeStart;
	}

	public int getErrorCodeDest()
	{
		return mErrorCodeDest;
	}

	public void setErrorCodeDest(int errorCodeDest)
	{
		this.mErrorCodeDest = errorCodeDest;
	}

	public boolean isUpdateStart()
	{
		return mUpdateStart;
	}

	public void setUpdateStart(boolean updateStart)
	{
		this.mUpdateStart = updateStart;
	}

	public boolean isUpdateDest()
	{
		return mUpdateDest;
	}

	public void setUpdateDest(boolean updateDest)
	{
		this.mUpdateDest = updateDest;
	}

	public Vector<Station> getAlternativeStartStations()
	{
		return mAlternativeStartStations;
	}

	public void setAlternativeStartStations(Vector<Station> alternativeStartStations)
	{
		this.mAlternativeStartStations = alternativeStartStations;
	}

	public Vector<Station> getAlternativeDestStations()
	{
		return mAlternativeDestStations;
	}

	public void setAlternativeDestStations(Vector<Station> alternativeDestStations)
	{
		this.mAlternativeDestStations = alternativeDestStations;
	}

	public boolean isStartCoordinate()
	{
		return isStartCoordinate;
	}

	public void setStartCoordinate(boolean isStartCoordinate)
	{
		this.isStartCoordinate = isStartCoordinate;
	}

	public boolean isDestCoordinate()
	{
		return isDestCoordinate;
	}

	public void setDestCoordinate(boolean isDestCoordinate)
	{
		this.isDestCoordinate = isDestCoordinate;
	}

	/**
	 * tripHistory must not be null, since the field is assigned first and then its getters are
	 * read. A start or stop type of 3 sets the matching coordinates flag. Both stations are
	 * cleared, so they have to be set again afterwards. The schedule time is taken as epoch
	 * milliseconds into a Calendar in the default time zone.
	 */
	public void setTripHistory(TripHistory tripHistory)
	{
		this.tripHistory = tripHistory;
		setTimeDeparture(tripHistory.isTimeDeparture());
		setCoordinatesUsedStart(tripHistory.getStartType() == 3);
		setCoordinatesUsedGoal(tripHistory.getStopType() == 3);
		setFoot(tripHistory.isFoot());
		setFastest(tripHistory.isFastest());
		setStartStation(null);
		setDestStation(null);
		
		Calendar date = Calendar.getInstance();
		date.setTime(new Date(tripHistory.getScheduleTime()));
		setDate(date);
	}
	
	public TripHistory getTripHistory()
	{
		return tripHistory;
	}
	
	/**
	 * Follows the first trip, then its first leg, then that leg's first hop. An empty vector
	 * anywhere on the way throws, which is caught and printed, and the result is then null; a hop
	 * without a station also gives null.
	 */
	public Station getStart()
	{
		Station station = null;
		
		try
		{
			Trip trip = getTrips().firstElement();
			TripPart trp = trip.getTripParts().firstElement();
			TripPartHop tph = trp.getTripPartHops().firstElement();
			station = tph.getStation();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return station;
	}
	

	/**
	 * Sorts the trip vector in place by departure time, earliest first. Trips with no departure
	 * hop report 0 and so sort first. Equal times keep their order because Collections.sort is
	 * stable.
	 */
	public void sortTrips()
	{
		Collections.sort(getTrips(), new Comparator<Trip>()
		{
			public int compare(Trip lhs, Trip rhs)
			{
				long lhsTime = lhs.getDepartureTimeLong();
				long rhsTime = rhs.getDepartureTimeLong();
				// Explicit comparison yields -1, 0 or 1. Returning the long difference cast to int
				// could overflow and flip sign for gaps beyond about 24.8 days.
				return lhsTime < rhsTime ? -1 : (lhsTime > rhsTime ? 1 : 0);
			}
		});
	}

}
