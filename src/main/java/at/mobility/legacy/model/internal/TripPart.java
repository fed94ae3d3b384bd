/*
 * Describes one leg of a trip: line, operator, platform, destination, duration and the ordered
 * hops with their stations. Trip reads the hops for departure and arrival times and reads the line
 * type and name for its segment lists. Map coordinates can be given directly or derived once from
 * the hop stations and then kept.
 */
package at.mobility.legacy.model.internal;

import at.mobility.legacy.model.database.Station;

import java.util.Vector;

public class TripPart
{	
	private				int						mNumberOfPassedStations;
	private				Vector<Station>			mPassedStations;
	private				String					mPlatform;
	private				String					mDestination;
	private				int						mDuration;
	private				String					mLineName;
	private				int						mInternalLineType;
	private				String					mOperator;
	private				Vector<TripPartHop>		mTripPartHops;
	private				Vector<Pos>				mTripPartCoordinates;
	
	/**
	 * Integer coordinate pair compared by value. equals also requires the exact same class, and
	 * hashCode mixes both fields with 31 so that equal positions hash alike.
	 */
	public static class Pos
	{
		public int X_WGS;
		public int Y_WGS;
		
		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			result = prime * result + X_WGS;
			result = prime * result + Y_WGS;
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			
			if (obj == null){
				return false;
			}
			
			if (getClass() != obj.getClass())
				return false;
			
			Pos other = (Pos) obj;
			if (X_WGS != other.X_WGS)
				return false;
			
			if (Y_WGS != other.Y_WGS)
				return false;
			
			return true;
		}

		@Override
		public String toString()
		{
			return "X:" + X_WGS + " Y:" + Y_WGS;
		}
	}
	
	public TripPart()
	{
		// -1 marks an unset count, duration or line type; Trip.getLineTypes leaves out any leg
		// whose line type is still -1.
		mNumberOfPassedStations	= -1;
		mPassedStations			= new Vector<Station>();
		mPlatform				= null;
		mDestination			= null;
		mDuration				= -1;
		mLineName				= null;
		mInternalLineType		= -1;
		mOperator				= null;
		// Hops and coordinates start as empty vectors rather than null, but the setters can
		// replace them with null.
		mTripPartHops			= new Vector<TripPartHop>();
		mTripPartCoordinates	= new Vector<Pos>();
	}
	
	public int getNumberOfPassedStations()
	{
		return mNumberOfPassedStations;
	}
	
	public void setNumberOfPassedStations(int numberOfPassedStations)
	{
		this.mNumberOfPassedStations = numberOfPassedStations;
	}
	
	public Vector<Station> getPassedStations()
	{
		return mPassedStations;
	}
	
	public void setPassedStations(Vector<Station> passedStations)
	{
		this.mPassedStations = passedStations;
	}
	
	public String getPlatform()
	{
		return mPlatform;
	}
	
	public void setPlatform(String platform)
	{
		this.mPlatform = platform;
	}
	
	public String getDestination()
	{
		return mDestination;
	}
	
	public void setDestination(String destination)
	{
		this.mDestination = destination;
	}
	
	public int getDuration()
	{
		return mDuration;
	}
	
	public void setDuration(int duration)
	{
		this.mDuration = duration;
	}
	
	public String getLineName()
	{
		return mLineName;
	}
	
	public void setLineName(String lineName)
	{
		this.mLineName = lineName;
	}
	
	public int getInternalLineType()
	{
		return mInternalLineType;
	}
	
	public void setInternalLineType(int internalLineType)
	{
		this.mInternalLineType = internalLineType;
	}
	
	public String getOperator()
	{
		return mOperator;
	}
	
	public void setOperator(String operator)
	{
		this.mOperator = operator;
	}
	
	public Vector<TripPartHop> getTripPartHops()
	{
		return mTripPartHops;
	}
	
	public void setTripPartHops(Vector<TripPartHop> tripPartHops)
	{
		this.mTripPartHops = tripPartHops;
	}

	/**
	 * Returns the stored coordinates when there are any. Otherwise it builds one Pos per hop that
	 * has a station, with X from the station's longitude getter and Y from its latitude getter,
	 * and stores the result so later calls reuse it. Hops without a station are skipped. If no hop
	 * has one, an empty list is stored and the next call builds again. With a null hop vector
	 * nothing is stored and the current field is returned as it is.
	 */
	public Vector<Pos> getTripPartCoordinatesExtended()
	{
		if ((mTripPartCoordinates == null) || (mTripPartCoordinates.size() <= 0))
		{
			Vector<Pos> poses = new Vector<Pos>();
			
			Vector<TripPartHop> hops = getTripPartHops();
			if (hops != null)
			{
				for (int k = 0; k < hops.size(); k++)
				{
					TripPartHop hop = hops.get(k);
					if (hop != null)
					{
						Station station = hop.getStation();
						if (station != null)
						{
							Pos pos = new Pos();
							pos.X_WGS = station.getLongitude1E6();
							pos.Y_WGS = station.getLatitude1E6();
							
							poses.add(pos);
						}
					}
				}
				
				setTripPartCoordinates(poses);
			}
		}
		
		return mTripPartCoordinates;
	}
	
	/**
	 * Returns the field as stored, without deriving anything from the hops.
	 */
	public Vector<Pos> getTripPartCoordinates()
	{
		return mTripPartCoordinates;
	}
	
	public void setTripPartCoordinates(Vector<Pos> tripPartCoordinates)
	{
		this.mTripPartCoordinates = tripPartCoordinates;
	}
}
