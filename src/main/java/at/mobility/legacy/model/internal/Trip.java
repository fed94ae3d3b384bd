/*
 * Models one journey as an ordered list of TripPart legs, each leg holding ordered TripPartHop
 * stops. Departure data is read from the first hop of the first leg and arrival data from the last
 * hop of the last leg. When either end is missing, the string getters return null and the long
 * getters return 0. getLineTypes flattens the legs into three parallel lists of segment type,
 * short label and share of a total time, inserting a waiting segment where a transfer gap reaches
 * five minutes.
 */
package at.mobility.legacy.model.internal;

import android.content.Context;
import android.view.View;

import at.mobility.legacy.model.database.Station;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class Trip implements Comparable<Trip>
{
	private				String				mDuration;
	private				long				mDurationTime;
	private				String				mChanges;
	private				Vector<TripPart>	mTripParts;

	/**
	 * Views attached to this trip by a caller; this class only stores and returns the list.
	 */
	private				ArrayList<View>		mItemHolder;
	
	public Trip()
	{
		// Only the parts vector is created, so the duration text, the changes and the view list
		// start as null, and the duration time starts as 0.
		mTripParts	= new Vector<TripPart>();
	}
	
	
	@Override
	public String toString()
	{
		return "DURATION:" + mDuration + " CHANGES:" + mChanges + " PARTS:" + mTripParts.size();
	}
	
	public String getArriveTime(Context ctx)
	{
		TripPartHop trp = getArrivePoint();
		if (trp != null)
			return trp.getTimeAsString(ctx);
		
		return null;
	}
	
	public long getArriveTimeLong()
	{
		TripPartHop trp = getArrivePoint();
		if (trp != null)
			return trp.getDate().getTime();
		
		return 0;
	}

	public long getDepartureTimeLong()
	{
		TripPartHop trp = getDeparturePoint();
		if (trp != null)
			return trp.getDate().getTime();
		
		// A trip with no legs or no hops yields 0, so TripResponse.sortTrips places it before
		// every dated trip.
		return 0;
	}
	
	public String getDepartureTime(Context ctx)
	{
		TripPartHop trp = getDeparturePoint();
		if (trp != null)
			return trp.getTimeAsString(ctx);
		
		return null;
	}
	
	private TripPartHop getDeparturePoint()
	{
		// A trip with no legs, or whose first leg has a null or empty hop vector, has no departure
		// point.
		TripPart trp	= (mTripParts.size() > 0) ? mTripParts.firstElement() : null;
		if ((trp != null) && (trp.getTripPartHops() != null))
		{
			if (trp.getTripPartHops().size() > 0)
			{
				return trp.getTripPartHops().firstElement();
			}
		}
		
		return null;
	}	
	
	private TripPartHop getArrivePoint()
	{
		TripPart trp	= (mTripParts.size() > 0) ? mTripParts.lastElement() : null;
		if ((trp != null) && (trp.getTripPartHops() != null))
		{
			if (trp.getTripPartHops().size() > 0)
			{
				return trp.getTripPartHops().lastElement();
			}
		}
		
		return null;
	}
	
	public String getDateString()
	{
		TripPartHop trp = getDeparturePoint();
		if (trp != null)
			return trp.getDateAsString();
		
		return null;
	}
	
	public String getDateDayString()
	{
		TripPartHop trp = getDeparturePoint();
		if (trp != null)
			return trp.getDateDayAsString();
		
		return null;
	}
	
	/**
	 * Appends one entry per drawn segment to nums, lineNames and durations, so the three lists
	 * grow by the same count; they are not cleared first. Legs whose line type is -1 are skipped.
	 * Each duration is that segment's minutes divided by totalTime, so a totalTime of 0 gives
	 * Infinity or NaN through float division rather than an exception.
	 */
	public void getLineTypes(Vector<Integer> nums, List<String> lineNames, List<Float> durations, long totalTime)
	{
		Vector<Integer> durationNums = new Vector<Integer>();
		
		for (int k = 0; k < mTripParts.size(); k++)
		{
			TripPart trp = mTripParts.get(k);
			if (trp != null)
			{
				int internalLineType = trp.getInternalLineType();
				if (internalLineType != -1)
				{
					int timeMin = 0;					
					if (k > 0)
					{
						try
						{
							TripPartHop last = mTripParts.get(k - 1).getTripPartHops().lastElement();
							TripPartHop first = trp.getTripPartHops().firstElement();
							
							Date tLast	= last.getDate();
							Date tFirst = first.getDate();
							
							long timeLast  = Math.abs(tLast.getTime());
							long timeFirst = Math.abs(tFirst.getTime());
							long diff = Math.abs(timeLast - timeFirst);
							// Milliseconds become whole minutes by truncation: a 450000 ms gap
							// gives 7. The gap is taken from the previous list entry, even if that
							// entry was skipped for type -1.
							diff = (long) (((double) diff / (double)60000));
							
							timeMin = (int) diff;
							
							// a waiting time of five minutes or more gets its own segment
							if (diff >= 5)
							{
								// -2 marks a waiting segment that carries the gap as its duration.
								// timeMin is reset so the gap is not also added to the leg.
								// Example: the previous leg ends at 10:00, this leg starts at
								// 10:07 and lasts 20, which gives a -2 segment of 7 and then this
								// leg with 20. With a 3 minute gap the leg alone gets 23.
								nums.add(-2);
								lineNames.add("");
								
								durationNums.add((int) diff);
								
								timeMin = 0;
							}
						}
						catch (Exception e)
						{
							// An empty hop vector or a missing date lands here; timeMin stays 0
							// and the leg is still added without a gap.
							e.printStackTrace();
						}

					}
					
					durationNums.add(trp.getDuration() + timeMin);
					if (internalLineType == 5)
					{
						nums.add(internalLineType);
						lineNames.add("");
					}
					else
					{
						nums.add(internalLineType);
												
						String lineName = trp.getLineName();
						if (lineName != null)
						{
							String toks[]	= lineName.split(" ");
							if ((toks != null) && (toks.length > 0))
							{										
								// The label is the first space-separated token, cut to four
								// characters: "Bus 13A" gives "Bus" and "Regional 5" gives "Regi".
								// A name made only of spaces splits into no tokens and gets an
								// empty label.
								String shortName = toks[0];
								if (shortName.length() > 4)
									shortName = shortName.substring(0, 4);
								
								lineNames.add(shortName);
							}
							else
								lineNames.add("");
						}
						else
							lineNames.add("");
					}
				}
			}
		}
		
		for (int k = 0; k < durationNums.size(); k++)
		{
			int time = durationNums.get(k);
			float pc = (float) time / (float) totalTime;
			
			durations.add(pc);
		}
	}

	@Override
	public int compareTo(Trip another)
	{
		// Reports every pair as equal, so a natural-order sort keeps the input order;
		// TripResponse.sortTrips supplies its own comparator.
		return 0;
	}

	public void setItemHolder(ArrayList<View> itemHolder)
	{
		this.mItemHolder = itemHolder;
	}

	public ArrayList<View> getItemHolder()
	{
		return mItemHolder;
	}
	
	public long getDurationTime()
	{
		return mDurationTime;
	}
	
	public void setDurationTime(long durationTime)
	{
		mDurationTime = durationTime;
	}
	
	public void setDuration(String duration)
	{
		// Stored wrapped in parentheses, so "25 min" is kept and returned as "(25 min)".
		this.mDuration = "(" + duration + ")";
	}

	public String getDuration()
	{
		return mDuration;
	}

	public String getChanges()
	{
		return mChanges;
	}

	public void setChanges(String changes)
	{
		this.mChanges = changes;
	}


	public Vector<TripPart> getTripParts()
	{
		return mTripParts;
	}

	public void addTripPart(TripPart trp)
	{
		mTripParts.add(trp);
	}
	
	public String getDestinationName()
	{
		try
		{
			if ((mTripParts != null) && (mTripParts.size() > 0))
			{
				TripPart trp	= mTripParts.lastElement();
				if ((trp != null) && (trp.getTripPartHops() != null))
				{
					// lastElement throws on an empty hop vector; the catch below turns that into a
					// null result.
					TripPartHop trph = trp.getTripPartHops().lastElement();
					if (trph != null)
					{
						Station station = trph.getStation();
						if ((station != null) && ((station.getName() != null) && (station.getName().length() > 0)))
						{
							return station.getName();
						}						
					}
					
					// Falls back to the first hop of the same last leg when the final hop has no
					// station or an empty name.
					trph = trp.getTripPartHops().firstElement();
					if (trph != null)
					{
						Station station = trph.getStation();
						if ((station != null) && ((station.getName() != null) && (station.getName().length() > 0)))
						{
							return station.getName();
						}						
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
}
