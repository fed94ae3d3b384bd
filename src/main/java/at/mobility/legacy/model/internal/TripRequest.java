/*
 * Holds the parameters of one route search. These are a time in milliseconds and whether it is a
 * departure or arrival time, the start and destination stations, whether each end is given by
 * coordinates, and the foot and fastest options.
 */
package at.mobility.legacy.model.internal;

import at.mobility.legacy.model.database.Station;

public class TripRequest
{
	/**
	 * Fields are package-private, so classes in this package can read them without the getters.
	 */
	long	when;
	boolean	isTimeDeparture;
	Station	_start;
	Station	_dest;
	
	/**
	 * These initialisers run before either constructor body; the full constructor then overwrites
	 * them with its arguments.
	 */
	boolean		isCoordinatesUsedStart	= false;
	boolean		isCoordinatesUsedGoal	= false;
	
	boolean		isFoot;
	boolean		fastest;

	public TripRequest(long when, boolean isTimeDeparture, Station start, Station dest,
			boolean isCoordinatesUsedStart, boolean isCoordinatesUsedGoal, boolean isFoot, boolean fastest)
	{
		super();
		this.when = when;
		this.isTimeDeparture = isTimeDeparture;
		_start = start;
		_dest = dest;
		
		this.isCoordinatesUsedStart = isCoordinatesUsedStart;
		this.isCoordinatesUsedGoal = isCoordinatesUsedGoal;
		
		this.isFoot = isFoot;
		this.fastest = fastest;
	}

	/**
	 * Leaves every field at its default: 0, false or null.
	 */
	public TripRequest()
	{
		
	}

	public long getWhen()
	{
		return when;
	}

	public void setWhen(long when)
	{
		this.when = when;
	}

	public boolean isTimeDeparture()
	{
		return isTimeDeparture;
	}

	public void setTimeDeparture(boolean isTimeDeparture)
	{
		this.isTimeDeparture = isTimeDeparture;
	}

	public Station get_start()
	{
		return _start;
	}

	public void set_start(Station _start)
	{
		this._start = _start;
	}

	public Station get_dest()
	{
		return _dest;
	}

	public void set_dest(Station _dest)
	{
		this._dest = _dest;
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


}
